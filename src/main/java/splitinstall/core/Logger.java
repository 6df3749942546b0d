package splitinstall.core;

/**
 * Named logger. Its callers only construct it; nothing is logged through it.
 */
public final class Logger {
    public Logger(String tag) {}
}
