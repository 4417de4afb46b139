/*
 * Holds each descriptor part exactly as its constructor receives it and returns that part
 * unchanged from the matching getter. It therefore ends any chain of descriptors that forward to a
 * delegate.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

/**
 * A computed class descriptor that holds its parts.
 */
public class ClassDescriptor extends BaseDescriptor {

    private final MemberScope memberScope;
    private final boolean inline;
    private final List<TypeParameterDescriptor> typeParameters;
    private final TypeConstructor typeConstructor;

    public ClassDescriptor(AnnotationSet annotations, MemberScope memberScope, boolean inline,
                           List<TypeParameterDescriptor> typeParameters, TypeConstructor typeConstructor) {
        super(annotations);
        this.memberScope = memberScope;
        this.inline = inline;
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // through getTypeParameters.
        this.typeParameters = typeParameters;
        this.typeConstructor = typeConstructor;
    }

    @Override
    @NotNull
    public MemberScope getMemberScope() {
        return memberScope;
    }

    @Override
    public boolean isInline() {
        return inline;
    }

    @Override
    @NotNull
    public List<TypeParameterDescriptor> getTypeParameters() {
        return typeParameters;
    }

    @Override
    @NotNull
    public TypeConstructor getTypeConstructor() {
        return typeConstructor;
    }

    @Override
    @NotNull
    public ClassDescriptor getUnderlyingClass() {
        // Returning this makes the instance the end of a forwarding chain. LazyClassDescriptorTest
        // expects two nested lazy wrappers to resolve to this very object.
        return this;
    }
}
