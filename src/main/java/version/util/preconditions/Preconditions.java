package version.util.preconditions;

import java.util.Arrays;

/**
 * Preconditions is responsible for checking method pre-conditions and throwing the appropriate exception.
 */
public class Preconditions {
  private Preconditions() {}

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @throws NullPointerException if "reference" is null
   */
  public static void checkNotNull(Object reference) {
    if (reference == null) {
      throwNpe();
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null, throws {@code
   * NullPointerException}, and adds {@code message} parameter to NPE message.
   *
   * @param reference an object reference
   * @param message parameter name what to print in exception
   * @throws NullPointerException if "reference" is null
   */
  public static void checkNotNullNamed(Object reference, String message) {
    if (reference == null) {
      throwNpeWithMessage(message);
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null, throws {@code
   * NullPointerException} with message.
   *
   * @param reference an object reference
   * @param message message for error exception
   * @throws NullPointerException if "reference" is null
   */
  public static void checkNotNullMessage(Object reference, String message) {
    if (reference == null) {
      // The message reads "<message> must not be null".
      NullPointerException exception = new NullPointerException(message + " must not be null");
      throw sanitizeTrace(exception); // trim the frames of this class off the stack trace
    }
  }

  /** Throws a {@link NullPointerException} with the frames of this class trimmed from its stack trace. */
  public static void throwNpe() {
    NullPointerException exception = new NullPointerException();
    throw sanitizeTrace(exception); // trim the frames of this class off the stack trace
  }

  /** Throws a {@link NullPointerException} naming the parameter, with the frames of this class trimmed from its stack trace. */
  private static void throwNpeWithMessage(String param) {
    NullPointerException exception = new NullPointerException(buildNpeMessage(param));
    throw sanitizeTrace(exception); // trim the frames of this class off the stack trace
  }

  /** @return constructed message for {@link NullPointerException} */
  private static String buildNpeMessage(String parameter) {
    // Index 4 relies on a fixed chain: getStackTrace, this method, throwNpeWithMessage,
    // checkNotNullNamed, then the caller. This holds only where element 0 is Thread.getStackTrace.
    // Adding a frame names the wrong method.
    StackTraceElement element = Thread.currentThread().getStackTrace()[4];

    // From Version.compareTo this gives "...: method version.Version.compareTo, parameter other".
    return "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() +
            ", parameter " + parameter;
  }

  /** @return original {@code exception}, but with the frames of this class trimmed from its stack trace */
  private static <T extends Throwable> T sanitizeTrace(T exception){
    return trimTrace(exception, Preconditions.class.getName());
  }

  /** @return original {@code exception}, with every stack trace element up to the last one of the supplied className trimmed */
  // Returns T so it can be thrown immediately
  static <T extends Throwable> T trimTrace(T exception, String className) {
    StackTraceElement[] elements = exception.getStackTrace();
    // Stays -1 when no frame matches, so the whole trace is kept.
    int lastMatch = -1;
    for (int i = 0, length = elements.length; i < length; i++) {
      if (className.equals(elements[i].getClassName())) {
        lastMatch = i;
      }
    }
    // Cuts everything up to the last matching frame, including unrelated frames above it. A match
    // at the final element leaves an empty trace.
    exception.setStackTrace(Arrays.copyOfRange(elements, lastMatch + 1, elements.length));
    return exception;
  }

  /**
   * @param objectA an object or null
   * @param objectB an object or null
   * @return whether both objects are null or equal
   */
  public static boolean equalsNullSafe(Object objectA, Object objectB) {
    // Two nulls are equal. A null against a non-null is not. Otherwise objectA.equals decides.
    if (objectA == null) {
      return objectB == null;
    } else {
      return objectA.equals(objectB);
    }
  }
}
