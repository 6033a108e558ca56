/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed, located by
 * reflection, and also supplies a fallback random source. The lookup runs in the static
 * initializer of a nested holder, so it happens on first access to its fields; if no matching
 * method is found, suppress does nothing. Any failure, including null checks and reflective call
 * errors, is rethrown unchanged without being declared.
 */
package app.throwable;

import kotlin.collections.ArraysKt;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
  public void suppress(Throwable cause, Throwable exception) {
    try {
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Method method = SuppressionMethods.addSuppressedMethod;
      if (method != null) method.invoke(cause, exception);
    } catch (Throwable thrown) {
      // rethrow never returns; its return type only lets this line be written as a throw so the
      // compiler sees the branch end.
      throw rethrow(thrown);
    }
  }

  public Random createStrategy() {
    return new FallbackThreadLocalRandom();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Looks up Throwable.addSuppressed(Throwable) and Throwable.getSuppressed() by reflection.
  private static final class SuppressionMethods {
    public static final SuppressionMethods INSTANCE = new SuppressionMethods();
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
      // getMethods lists public methods, inherited ones included.
      Method[] methods = Throwable.class.getMethods();
      Intrinsics.checkNotNull(methods);
      Method addSuppressed = null;
      int i = 0;
      for (int length = methods.length; i < length; ++i) {
        Method method = methods[i];
        if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
          Class[] parameterTypes = method.getParameterTypes();
          Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
          // singleOrNull gives null unless there is exactly one parameter, so only the
          // one-argument overload taking Throwable matches.
          Class parameterType = (Class) ArraysKt.singleOrNull(parameterTypes);
          if (Intrinsics.areEqual(parameterType, Throwable.class)) {
            addSuppressed = method;
            break;
          }
        }
      }
      addSuppressedMethod = addSuppressed;
      Method getSuppressed = null;
      for (i = 0; i < methods.length; ++i) {
        Method method = methods[i];
        // Matched by name only, taking the first method found.
        if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
          getSuppressed = method;
          break;
        }
      }
      getSuppressedMethod = getSuppressed;
    }
  }
}
