/*
 * Thin Android receiver whose onReceive does no work itself and passes the context and intent
 * straight to the notifier fixed at construction. The wildcard type lets it serve a notifier of
 * any state type.
 */
package splitinstall.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by StateBroadcastNotifier; hands each broadcast to it.
 */
final class StateBroadcastReceiver extends BroadcastReceiver {
    private final StateBroadcastNotifier<?> notifier;

    StateBroadcastReceiver(StateBroadcastNotifier<?> notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        notifier.onReceive(context, intent);
    }
}
