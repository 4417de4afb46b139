/*
 * Forwards annotation, member-scope, inline, type-parameter and type-constructor queries to
 * whatever descriptor the subclass's getDelegate returns, calling it again on every query.
 * getUnderlyingClass unwraps chains of these wrappers down to a concrete class.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class LazyClassDescriptor extends BaseDescriptor {

    public LazyClassDescriptor() {
        super(null);
    }

    /**
     * Returns true here, and only a subclass override returning false makes toString skip the
     * delegate.
     */
    public boolean isComputed() { return true; }

    @NotNull
    public abstract BaseDescriptor getDelegate();

    @Override
    @NotNull
    public AnnotationSet getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    @NotNull
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public boolean isInline() {
        return getDelegate().isInline();
    }

    @Override
    @NotNull
    public List<TypeParameterDescriptor> getTypeParameters() {
        return getDelegate().getTypeParameters();
    }

    @Override
    @NotNull
    public TypeConstructor getTypeConstructor() {
        return getDelegate().getTypeConstructor();
    }

    @Override
    @NotNull
    public final ClassDescriptor getUnderlyingClass() {
        // Follow nested lazy wrappers down to the first real descriptor
        BaseDescriptor current = getDelegate();
        // Nested wrappers unwrap one level per pass: A delegating to B delegating to class C
        // reaches C after two steps.
        while (current instanceof LazyClassDescriptor) {
            current = ((LazyClassDescriptor) current).getDelegate();
        }
        // The innermost delegate must be a ClassDescriptor, otherwise this cast throws
        // ClassCastException.
        return (ClassDescriptor) current;
    }

    @Override
    @NotNull
    public String toString() {
        return isComputed() ? getDelegate().toString() : "<Not computed yet>";
    }
}
