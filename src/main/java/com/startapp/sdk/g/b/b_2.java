/*
 * An f_2 subtype that carries an action string and a string-to-string extras map, both fixed at
 * construction.
 */
package com.startapp.sdk.g.b;

import java.util.Map;

public final class b_2 extends f_2 {
    public final String action;
    public final Map<String, String> extras;

    public b_2(String action, Map<String, String> extras) {
        this.action = action;
        this.extras = extras;
    }
}
