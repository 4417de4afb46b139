/*
 * Checks that MethodToken and ConstructorToken report the declaring class, the type parameters,
 * the annotations and the parameters a caller passes explicitly. It also checks that
 * hasOuterInstance is true for constructors of inner classes and instance-method local classes and
 * false for static, top-level and static-method local ones. The nested and local classes here
 * supply each constructor shape.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.junit.Test;

import unnamed.ExecutableToken.ConstructorToken;
import unnamed.ExecutableToken.MethodToken;

public class ExecutableTokenTest {

    /**
     * Box has a class type parameter A and a constructor type parameter B; a constructor token is
     * expected to list both, class first.
     */
    static class Box<A> {
        <B> Box(B b) {
        }
    }

    static class StaticNested {
    }

    /**
     * Being non-static, Inner's constructor takes an ExecutableTokenTest before its String.
     */
    class Inner {
        Inner(String name) {
        }
    }

    @Deprecated
    <X> X pick(X value) {
        return value;
    }

    /**
     * A local class in a static method has no enclosing instance to capture.
     */
    private static Class<?> localInStaticMethod() {
        class Local {
        }
        return Local.class;
    }

    /**
     * A local class in an instance method captures this, so its constructor takes an
     * ExecutableTokenTest.
     */
    private Class<?> localInInstanceMethod() {
        class Local {
        }
        return Local.class;
    }

    private static boolean hasOuterInstance(Class<?> type) {
        // Each class passed here declares a single constructor, so index 0 is that one.
        return new ConstructorToken<>(type.getDeclaredConstructors()[0]).hasOuterInstance();
    }

    @Test
    public void tokensGiveDeclaringClassTypeParametersAndExplicitParameters() throws Exception {
        Method method = ExecutableTokenTest.class.getDeclaredMethod("pick", Object.class);
        MethodToken<ExecutableTokenTest> methodToken = new MethodToken<>(method);
        assertEquals(ExecutableTokenTest.class, methodToken.getDeclaringClass());
        assertArrayEquals(method.getTypeParameters(), methodToken.getTypeParameters());
        assertTrue(methodToken.isAnnotationPresent(Deprecated.class));

        ConstructorToken<Box<?>> boxToken = new ConstructorToken<>(Box.class.getDeclaredConstructors()[0]);
        assertEquals(Box.class, boxToken.getDeclaringClass());
        assertEquals("[A, B]", Arrays.toString(boxToken.getTypeParameters()));

        // The reflective signature lists the outer ExecutableTokenTest before String; the token is
        // expected to drop it from the explicit parameters.
        ConstructorToken<Inner> innerToken = new ConstructorToken<>(Inner.class.getDeclaredConstructor(ExecutableTokenTest.class, String.class));
        assertTrue(innerToken.hasOuterInstance());
        assertArrayEquals(new Type[] {String.class}, innerToken.getExplicitParameterTypes());
    }

    @Test
    public void hasOuterInstanceTellsInnerAndInstanceLocalClassesApart() {
        assertTrue(hasOuterInstance(Inner.class));
        assertFalse(hasOuterInstance(StaticNested.class));
        // A top-level class has no enclosing instance.
        assertFalse(hasOuterInstance(ExecutableTokenTest.class));
        assertFalse(hasOuterInstance(localInStaticMethod()));
        assertTrue(hasOuterInstance(localInInstanceMethod()));
    }
}
