// Stand-in for the StartApp ad SDK's InfoEventCategory.
package com.startapp.sdk.adsbase.infoevents;

public enum InfoEventCategory {
    GENERAL, ERROR, EXCEPTION, PERIODIC;

    /** The category of exactly that name, or null. */
    public static InfoEventCategory a(String name) {
        for (InfoEventCategory category : values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
