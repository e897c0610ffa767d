/*
 * Forwards a click to the popup's listener as a pick-from-gallery request, skipped when no
 * listener is set, and then always dismisses the popup.
 */
package com.braderix.appcore.widget;

import android.view.View;

class MediaPopupWindows$3 implements View.OnClickListener {
    public MediaPopupWindows popupWindows;

    @Override
    public void onClick(View v) {
        if (MediaPopupWindows.getListener(this.popupWindows) != null) {
            MediaPopupWindows.getListener(this.popupWindows).onPickFromGallery();
        }
        this.popupWindows.dismiss();
    }
}
