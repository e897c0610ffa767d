package com.braderix.appcore.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.braderix.appcore.widget.bean.MediaTypeBean;

/**
 * PopupWindow that holds its content view and a media click listener; the static accessors let its
 * separate listener classes read both fields.
 */
public class MediaAdapterPopupWindows extends PopupWindow {

    public View contentView;
    public OnClickMediaListener mediaListener;

    public static OnClickMediaListener getMediaListener(MediaAdapterPopupWindows windows) {
        return windows.mediaListener;
    }

    public static View getPopupContent(MediaAdapterPopupWindows windows) {
        return windows.contentView;
    }

    /**
     * Called with the clicked MediaTypeBean just before the popup is dismissed.
     */
    public interface OnClickMediaListener{
        void onMediaClick(MediaTypeBean mediaBean);
    }


}
