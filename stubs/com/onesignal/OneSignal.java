// Stand-in for the OneSignal push SDK: remembers its settings and makes this device's user id.
package com.onesignal;

import android.content.Context;

import java.util.UUID;

public class OneSignal {
    private static LOG_LEVEL logLevel;
    private static LOG_LEVEL visualLogLevel;
    private static String appId;
    private static String userId;

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logCat, LOG_LEVEL visual) {
        logLevel = logCat;
        visualLogLevel = visual;
    }

    public static void initWithContext(Context context) {
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(userId);
    }
}
