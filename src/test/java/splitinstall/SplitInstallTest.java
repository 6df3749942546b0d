/*
 * Exercises StateBroadcastNotifier through a subclass that records the state extra of each
 * broadcast it receives and exposes the protected listeners set. The receiver test sends
 * broadcasts to the application and idles the main looper so they are delivered, then compares
 * what the subclass recorded. The other tests check that notifyListeners reaches every listener
 * and that InstallInfoProviderFactory builds a fresh provider on each get.
 */
package splitinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import splitinstall.core.Logger;
import splitinstall.info.InstallInfoProviderFactory;
import splitinstall.state.StateBroadcastNotifier;
import splitinstall.state.StateListener;

/** The state notifier's receiver and listeners, and the install info provider factory. */
@RunWith(RobolectricTestRunner.class)
public class SplitInstallTest {

    private static final String ACTION = "splitinstall.test.STATE";

    private static class Notifier extends StateBroadcastNotifier<String> {
        final List<String> received = new ArrayList<>();

        Notifier(Context context) {
            // The filter matches only ACTION, so broadcasts with any other action never reach
            // onReceive.
            super(new Logger("test"), new IntentFilter(ACTION), context);
        }

        @Override
        protected void onReceive(Context context, Intent intent) {
            received.add(intent.getStringExtra("state"));
        }

        /**
         * Gives the tests direct access to the inherited listeners set.
         */
        Set<StateListener<String>> listeners() {
            return listeners;
        }
    }

    @Test
    public void receiverIsRegisteredWhileListeningOrWhileThereAreListeners() {
        Notifier notifier = new Notifier(RuntimeEnvironment.getApplication());
        assertFalse(notifier.isReceiverRegistered());
        notifier.setListening(true);
        assertTrue(notifier.isReceiverRegistered());
        broadcast(ACTION, "installing");
        broadcast("splitinstall.test.OTHER", "other");
        assertEquals(List.of("installing"), notifier.received);

        StateListener<String> listener = state -> { };
        notifier.listeners().add(listener);
        // Turning listening off does not unregister while a listener remains, so installed still
        // arrives. Only once the set is empty does setListening(false) unregister, and gone is
        // dropped.
        notifier.setListening(false);
        assertTrue(notifier.isReceiverRegistered());
        broadcast(ACTION, "installed");
        notifier.listeners().remove(listener);
        notifier.setListening(false);
        assertFalse(notifier.isReceiverRegistered());
        broadcast(ACTION, "gone");
        assertEquals(List.of("installing", "installed"), notifier.received);
    }

    @Test
    public void notifyListenersTellsEachListener() {
        Notifier notifier = new Notifier(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        notifier.listeners().add(state -> heard.add("first " + state));
        notifier.listeners().add(state -> heard.add("second " + state));
        notifier.notifyListeners("installed");
        // Sorted because the listeners live in a Set whose iteration order is not fixed.
        heard.sort(null);
        assertEquals(List.of("first installed", "second installed"), heard);
    }

    @Test
    public void factoryBuildsANewProviderOnEachGet() {
        InstallInfoProviderFactory factory = InstallInfoProviderFactory.create(RuntimeEnvironment::getApplication);
        assertNotNull(factory.get());
        assertNotSame(factory.get(), factory.get());
        // The method reference evaluates create at once; get then throws NullPointerException
        // because the supplier yields no Context.
        assertThrows(NullPointerException.class, InstallInfoProviderFactory.create(() -> null)::get);
    }

    private static void broadcast(String action, String state) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).putExtra("state", state));
        // The broadcast is delivered through the main looper, so the looper is idled before the
        // caller checks what was received.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
