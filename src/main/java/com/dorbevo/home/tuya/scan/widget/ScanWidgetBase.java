/*
 * An empty abstract class with no members, state or behavior.
 */
package com.dorbevo.home.tuya.scan.widget;

public abstract class ScanWidgetBase {
}
