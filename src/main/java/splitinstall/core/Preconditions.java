package splitinstall.core;

public final class Preconditions {
    private Preconditions() {}

    /**
     * @throws IllegalStateException with the given message if the state is false
     */
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * @return the reference, when it is not null
     * @throws NullPointerException with the given message if the reference is null
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
