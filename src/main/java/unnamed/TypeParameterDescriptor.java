/*
 * Declares an empty interface whose implementers owe no methods at all.
 */
package unnamed;

public interface TypeParameterDescriptor {
}
