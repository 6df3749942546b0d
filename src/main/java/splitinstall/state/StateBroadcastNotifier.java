/*
 * Keeps one broadcast receiver registered on the application context only while it is needed, that
 * is while the notifier is set to listening or has listeners. It passes each state it is given to
 * every listener in the set. Subclasses turn incoming intents into states in onReceive.
 * setListening changes the flag and rechecks registration under the instance lock.
 */
package splitinstall.state;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import splitinstall.core.Logger;
import splitinstall.util.ContextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Base class that registers a broadcast receiver and notifies registered listeners of state updates.
 */
public abstract class StateBroadcastNotifier<StateT> {
    protected final Set<StateListener<StateT>> listeners = new HashSet<>();
    private final Context appContext;
    protected final Logger dispatcher;
    private final IntentFilter filter;
    private StateBroadcastReceiver receiver = null;
    private volatile boolean listening = false;

    protected StateBroadcastNotifier(Logger dispatcher, IntentFilter filter, Context context) {
        this.dispatcher = dispatcher;
        this.filter = filter;
        appContext = ContextUtils.getApplicationContext(context);
    }

    private final void updateReceiver() {
        // The null checks make registration idempotent: repeated calls never register a second
        // receiver or unregister the same one twice.
        if ((listening || !listeners.isEmpty()) && receiver == null) {
            receiver = new StateBroadcastReceiver(this);
            appContext.registerReceiver(receiver, filter);
        }

        if (!listening && listeners.isEmpty() && receiver != null) {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    protected abstract void onReceive(Context context, Intent intent);

    public final synchronized void notifyListeners(StateT state) {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (StateListener listener : new HashSet<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }

    public final synchronized void setListening(boolean listening) {
        this.listening = listening;
        updateReceiver();
    }

    public final synchronized boolean isReceiverRegistered() {
        return receiver != null;
    }
}
