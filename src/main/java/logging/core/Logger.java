package logging.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging facility.
 *
 * To use call the static logging methods on this class directly. Unconfigured, this class is silent; otherwise every
 * message is passed to each {@link LogTree} in the forest.
 */
public final class Logger {

  /**
   * Log a message with optional format args.
   */
  public static void log(String message, Object... args) {
    dispatcher.log(message, args);
  }

  private static final LogTree[] EMPTY_TREES = new LogTree[0];
  private static final List<LogTree> trees = new ArrayList<>();
  /**
   * Volatile so the dispatcher sees an array assigned by another thread. It starts empty, so log
   * calls do nothing.
   */
  static volatile LogTree[] forest = EMPTY_TREES;

  /**
   * Receives the messages logged through {@link Logger}.
   */
  public abstract static class LogTree {

    private final ThreadLocal<String> tag = new ThreadLocal<>();

    public abstract void log(String message, Object... args);

  }

  /**
   * Passes each message on to every tree in the forest.
   */
  private static final LogTree dispatcher = new LogTree() {
    @Override
    public void log(String message, Object... args) {
      // The array read at loop start is used throughout, so a later reassignment does not affect
      // this call.
      for (LogTree tree : forest) {
        tree.log(message, args);
      }
    }
  };
}
