/*
 * Dismisses the popup on click without calling any listener method.
 */
package com.braderix.appcore.widget;

import android.view.View;

class MediaPopupWindows$5 implements View.OnClickListener {
    public MediaPopupWindows popupWindows;

    @Override
    public void onClick(View v) {
        this.popupWindows.dismiss();
    }
}
