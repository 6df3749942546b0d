/*
 * An f_2 subtype that holds a list of InfoEventCategory values; the constructor stores the
 * reference it is given.
 */
package com.startapp.sdk.g.b;

import com.startapp.sdk.adsbase.infoevents.InfoEventCategory;

import java.util.List;

public final class d_2 extends f_2 {
    public final List<InfoEventCategory> categories;

    public d_2(List<InfoEventCategory> categories) {
        this.categories = categories;
    }
}
