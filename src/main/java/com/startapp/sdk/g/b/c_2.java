package com.startapp.sdk.g.b;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

public final class c_2 extends f_2 {
    public final InfoEventCategory category;
    /**
     * Null when g.a was given no second element.
     */
    public final String value;

    public c_2(InfoEventCategory category, String value) {
        this.category = category;
        this.value = value;
    }
}
