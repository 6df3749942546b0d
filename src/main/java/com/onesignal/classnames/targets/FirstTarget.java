/*
 * An empty public class that declares no fields or methods.
 */
package com.onesignal.classnames.targets;

public class FirstTarget {
}
