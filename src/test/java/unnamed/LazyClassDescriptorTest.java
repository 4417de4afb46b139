/*
 * Checks that a LazyClassDescriptor forwards every descriptor query through its delegate. Even
 * through two levels of lazy wrapping, it should end at the very objects the ClassDescriptor
 * holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.junit.Test;

public class LazyClassDescriptorTest {

    /**
     * Each wrapper returns one fixed delegate, so lazy(lazy(real)) forms a two-step chain.
     */
    private static LazyClassDescriptor lazy(BaseDescriptor delegate) {
        return new LazyClassDescriptor() {
            @Override
            public BaseDescriptor getDelegate() {
                return delegate;
            }
        };
    }

    @Test
    public void nestedLazyDescriptorsForwardToTheClassDescriptor() {
        AnnotationSet annotations = new AnnotationSet() { };
        List<TypeParameterDescriptor> typeParameters = Collections.singletonList(new TypeParameterDescriptor() { });
        TypeConstructor typeConstructor = new TypeConstructor() { };
        ClassDescriptor real = new ClassDescriptor(annotations, MemberScope.Empty.INSTANCE, true, typeParameters, typeConstructor);

        LazyClassDescriptor outer = lazy(lazy(real));

        assertSame(annotations, outer.getAnnotations());
        assertSame(MemberScope.Empty.INSTANCE, outer.getMemberScope());
        // The descriptor is built inline true, so a forwarded value can be told apart from a
        // default false.
        assertTrue(outer.isInline());
        assertSame(typeParameters, outer.getTypeParameters());
        assertSame(typeConstructor, outer.getTypeConstructor());
        assertSame(real, outer.getUnderlyingClass());
        // Object's default toString is identity-based, so a match here shows that toString is
        // forwarded as well.
        assertEquals(real.toString(), outer.toString());
    }
}
