/*
 * Click listener that closes its popup; popupWindows must be set before any click.
 */
package com.braderix.appcore.widget;

import android.view.View;

class MediaAdapterPopupWindows$2 implements View.OnClickListener {
    public MediaAdapterPopupWindows popupWindows;

    @Override
    public void onClick(View v) {
        popupWindows.dismiss();
    }
}
