/*
 * Has no fields; building one only reads the context's package name.
 */
package splitinstall.info;

import android.content.Context;

import splitinstall.core.Logger;

public final class InstallInfoProvider {
    static {
        new Logger("SplitInstallInfoProvider");
    }

    public InstallInfoProvider(Context context) {
        context.getPackageName();
    }
}
