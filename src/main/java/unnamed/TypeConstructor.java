/*
 * Declares a memberless interface that adds no methods to implementers.
 */
package unnamed;

public interface TypeConstructor {
}
