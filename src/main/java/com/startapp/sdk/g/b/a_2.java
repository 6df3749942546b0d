/*
 * An f_2 subtype that carries one int, fixed at construction.
 */
package com.startapp.sdk.g.b;

public final class a_2 extends f_2 {
    public final int value;

    public a_2(int value) {
        this.value = value;
    }
}
