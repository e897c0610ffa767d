package com.braderix.appcore.widget;

import com.braderix.appcore.widget.adapter.MediaAdapter;
import com.braderix.appcore.widget.bean.MediaTypeBean;

/**
 * Forwards a media click from the adapter to the popup's listener when one is set, then dismisses
 * the popup whether or not a listener exists.
 */
class MediaAdapterPopupWindows$1 implements MediaAdapter.MediaListener {
    public MediaAdapterPopupWindows popupWindows;

    @Override
    public void onMediaClick(MediaTypeBean mediaBean) {
        if (MediaAdapterPopupWindows.getMediaListener(popupWindows) != null) {
            MediaAdapterPopupWindows.getMediaListener(popupWindows).onMediaClick(mediaBean);
        }
        popupWindows.dismiss();
    }
}
