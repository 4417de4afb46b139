/*
 * Wraps a reflected method or constructor so both can be handled as one generic declaration, with
 * the declaring class typed as a supertype of T. Method tokens report only the method's own type
 * parameters. Constructor tokens put the declaring class's parameters first. Constructor tokens
 * can also tell whether the class needs an enclosing instance and drop that hidden leading
 * parameter from the parameter types.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

/**
 * Common supertype for {@link MethodToken} and {@link ConstructorToken}.
 *
 */
@Beta

public abstract class ExecutableToken<T, R> extends MemberWrapper implements GenericDeclaration {

    /**
     * The bound accepts only objects that are both `AccessibleObject` and `Member`, as `Method`
     * and `Constructor` are, and hands them to `MemberWrapper`.
     */
    public <M extends AccessibleObject & Member> ExecutableToken(M member) {
        super(member);
    }

    @Override
    public final Class<? super T> getDeclaringClass() {
        // Unchecked cast: nothing verifies that the wrapped member's class really is a supertype
        // of T.
        return (Class<? super T>) super.getDeclaringClass();
    }

    /**
     * Binds R to Object, since a method's return type is not tied to T.
     */
    public static class MethodToken<T> extends ExecutableToken<T, Object> {

        public final Method method;

        public MethodToken(Method method) {
            super(method);
            this.method = method;
        }

        @Override
        public final TypeVariable<?>[] getTypeParameters() {
            return method.getTypeParameters();
        }
    }

     /**
      * Binds R to T, the type the constructor creates.
      */
     public static class ConstructorToken<T> extends ExecutableToken<T, T> {

        public final Constructor<?> constructor;

        public ConstructorToken(Constructor<?> constructor) {
            super(constructor);
            this.constructor = constructor;
        }

        /** Returns the declaring class's type parameters, followed by constructor-local type parameters. */
        @Override
        public final TypeVariable<?>[] getTypeParameters() {
            // For `class Box<A>` with constructor `<B> Box(B b)`, the result is [A, B].
            TypeVariable<?>[] classParams = getDeclaringClass().getTypeParameters();
            TypeVariable<?>[] constructorParams = constructor.getTypeParameters();
            TypeVariable<?>[] allParams =
                    new TypeVariable<?>
                            [classParams.length + constructorParams.length];
            System.arraycopy(classParams, 0, allParams, 0, classParams.length);
            System.arraycopy(constructorParams, 0, allParams, classParams.length, constructorParams.length);
            return allParams;
        }

        /**
         * A class declared inside a constructor always has an enclosing instance. Inside a method
         * it has one only when that method is not static. A member class has one when it is not
         * static, and a top-level class never does.
         */
        public final boolean hasOuterInstance() {
            Class<?> declaringClass = constructor.getDeclaringClass();
            Constructor<?> enclosingConstructor = declaringClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return true;
            } else {
                Method enclosingMethod = declaringClass.getEnclosingMethod();
                if (enclosingMethod != null) {
                    return !Modifier.isStatic(enclosingMethod.getModifiers());
                } else {
                    return declaringClass.getEnclosingClass() != null
                            && !Modifier.isStatic(declaringClass.getModifiers());
                }
            }
        }

        /** Returns the types of the constructor parameters ignoring the enclosing instance parameter, if any. */
      public  Type[] getExplicitParameterTypes() {
            // The generic parameter list can differ from the raw one for inner classes, so both
            // are compared below.
            Type[] types = constructor.getGenericParameterTypes();
            if (types.length <= 0) {
                return types;
            }
            if (hasOuterInstance()) {
                Class<?>[] rawParamTypes = constructor.getParameterTypes();
                // Trims only when both lists have equal length and the first raw type is the
                // enclosing class. For `Outer.Inner(String s)`, raw [Outer, String] with generic
                // [Outer, String] becomes [String]; a generic [String] has a different length and
                // is returned unchanged.
                if (types.length == rawParamTypes.length
                        && rawParamTypes[0] == getDeclaringClass().getEnclosingClass()) {
                    return Arrays.copyOfRange(types, 1, types.length);
                }
            }
            return types;
        }

    }
}
