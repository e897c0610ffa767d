/*
 * PopupWindow that holds a menu view and a listener for four media actions; the static getters let
 * the separate click and touch handler classes read both when each event arrives.
 */
package com.braderix.appcore.widget;

import android.view.View;
import android.widget.PopupWindow;

public class MediaPopupWindows extends PopupWindow {
    public View menuView;
    public OnClickMediaListener listener;

    public static OnClickMediaListener getListener(MediaPopupWindows windows) {
        return windows.listener;
    }

    public static View getMenuView(MediaPopupWindows windows) {
        return windows.menuView;
    }

    public interface OnClickMediaListener {

        void onTakePhoto();

        void onPickFromGallery();

        void onRecordVideo();

        void onPickVideo();

    }
}
