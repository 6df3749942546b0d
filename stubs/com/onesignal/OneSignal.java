// Stand-in for the OneSignal push SDK: sends no pushes; makes this device's user id.
package com.onesignal;

import android.content.Context;

import java.util.UUID;

public class OneSignal {
    private static String userId;

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
    }

    public static void initWithContext(Context context) {
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
    }

    public static void setAppId(String newAppId) {
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(userId);
    }
}
