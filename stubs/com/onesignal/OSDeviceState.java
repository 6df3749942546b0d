// Stand-in for the OneSignal push SDK's OSDeviceState.
package com.onesignal;

public class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** Null until OneSignal.initWithContext has run. */
    public String getUserId() {
        return userId;
    }
}
