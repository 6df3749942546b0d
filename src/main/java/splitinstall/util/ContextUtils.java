package splitinstall.util;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {}

    /**
     * @return the application context, or the given context itself when it has none
     */
    public static Context getApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }
}
