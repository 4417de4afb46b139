/*
 * Declares an empty interface; BaseDescriptor holds one as its annotations.
 */
package unnamed;

public interface AnnotationSet {
}
