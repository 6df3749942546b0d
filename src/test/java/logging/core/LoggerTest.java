/*
 * Checks that Logger.log passes a message and its arguments to each tree in the static
 * Logger.forest array, in array order, and that logging with an empty array fails nothing.
 */
package logging.core;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The logger hands each message to every tree, and is silent with none. */
public class LoggerTest {

    @After
    public void clearForest() {
        // forest is static, so it is emptied after each test to keep trees from leaking into other
        // tests.
        Logger.forest = new Logger.LogTree[0];
    }

    @Test
    public void logReachesEveryTreeAndIsSilentWithNone() {
        Logger.log("nobody hears %s", "this");
        List<String> heard = new ArrayList<>();
        Logger.forest = new Logger.LogTree[]{tree("a", heard), tree("b", heard)};
        Logger.log("saved %s of %d", "bookmark", 3);
        assertEquals(List.of("a saved bookmark of 3", "b saved bookmark of 3"), heard);
    }

    private static Logger.LogTree tree(String name, List<String> heard) {
        return new Logger.LogTree() {
            @Override
            public void log(String message, Object... args) {
                // Each tree puts its name before the formatted text, so "saved %s of %d" with
                // bookmark and 3 gives "a saved bookmark of 3".
                heard.add(name + " " + String.format(message, args));
            }
        };
    }
}
