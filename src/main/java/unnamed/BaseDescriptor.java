/*
 * Abstract base for class descriptors. It keeps the annotation set given at construction and
 * leaves the rest to subclasses: member scope, inline flag, type parameters, type constructor and
 * underlying class.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDescriptor {

    private final AnnotationSet annotations;

    public BaseDescriptor(AnnotationSet annotations) {
        this.annotations = annotations;
    }

    @NotNull
    public AnnotationSet getAnnotations() {
        return annotations;
    }

    @NotNull
    public abstract MemberScope getMemberScope();

    public abstract boolean isInline();

    @NotNull
    public abstract List<TypeParameterDescriptor> getTypeParameters();

    @NotNull
    public abstract TypeConstructor getTypeConstructor();

    /**
     * Subclasses return the ClassDescriptor that finally backs them; ClassDescriptor returns
     * itself.
     */
    @NotNull
    public abstract ClassDescriptor getUnderlyingClass();
}
