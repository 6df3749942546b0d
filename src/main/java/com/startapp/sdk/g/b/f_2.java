package com.startapp.sdk.g.b;

/**
 * The fallback action, for anything g.a cannot read. The other actions extend it.
 */
public class f_2 {
}
