/*
 * Forwards declaring-class and annotation queries to one reflective object. That object is both an
 * AccessibleObject and a Member, and it is held under both static types so each call reaches the
 * API that declares it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;

/**
 * Wraps a reflective member and answers for it: its declaring class and its annotations.
 */
public abstract class MemberWrapper implements AnnotatedElement {

    private final AccessibleObject accessibleObject;
    private final Member member;

    /**
     * The intersection bound demands one object of both kinds, such as a Method or a Constructor;
     * both fields then refer to that same object.
     */
    public <M extends AccessibleObject & Member> MemberWrapper(M member) {
        this.accessibleObject = member;
        this.member = member;
    }

    public Class<?> getDeclaringClass() {
        return member.getDeclaringClass();
    }

    @Override
    public <A extends Annotation> A getAnnotation(Class<A> annotationClass) {
        // AnnotatedElement's default isAnnotationPresent goes through this method, which is how
        // ExecutableTokenTest's check for Deprecated gets answered.
        return accessibleObject.getAnnotation(annotationClass);
    }

    @Override
    public Annotation[] getAnnotations() {
        return accessibleObject.getAnnotations();
    }

    @Override
    public Annotation[] getDeclaredAnnotations() {
        return accessibleObject.getDeclaredAnnotations();
    }
}
