/*
 * Pins the exact fully qualified strings that ClassNames.INSTANCE returns, so moving or renaming
 * either target also changes these expectations.
 */
package com.onesignal.classnames;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The two target classes' canonical names. */
public class ClassNamesTest {

    @Test
    public void namesTheTwoTargets() {
        assertEquals("com.onesignal.classnames.targets.FirstTarget", ClassNames.INSTANCE.getFirstName());
        assertEquals("com.onesignal.classnames.targets.SecondTarget", ClassNames.INSTANCE.getSecondName());
    }
}
