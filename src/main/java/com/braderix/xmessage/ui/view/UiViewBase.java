/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.braderix.xmessage.ui.view;

public abstract class UiViewBase {
}
