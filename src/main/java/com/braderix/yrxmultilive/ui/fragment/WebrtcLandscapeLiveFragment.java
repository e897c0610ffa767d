/*
 * Handles the two taps of a full-screen camera view; the view fields are read only in onViewClick.
 */
package com.braderix.yrxmultilive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braderix.xplayer.widget.PlayerControlPanelView;
import com.braderix.xplayer.widget.ThumbnailImageView;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.helper.YRWebrtcController;

/**
 * The full-screen view of one WebRTC camera (argument LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID):
 * a tap on the picture shows or hides the control panel, the play button starts the stream.
 */
public class WebrtcLandscapeLiveFragment extends BaseFragment {
    LinearLayout mPlayer;
    TextView deviceName;
    ConstraintLayout cslRoot;
    ImageView ivPlay;
    ImageView ivPreview;
    ImageView ivPreviewShadow;
    PlayerControlPanelView vPlayerControl;
    View vScreen;
    ThumbnailImageView ivThumbnail;
    LinearLayout vRecodingTimeBar;
    ImageView ivTimeDot;
    TextView tvTime;

    public void onViewClick(View view) {
        if (view.getId() == R.id.cslRoot) {
            // isShown also requires every ancestor to be visible. A panel that is VISIBLE under a
            // hidden parent therefore reads as hidden and is set VISIBLE again.
            vPlayerControl.setVisibility(vPlayerControl.isShown() ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.ivPlay && getArguments() != null) {
            ivPlay.setVisibility(View.GONE);
            ivPreview.setVisibility(View.GONE);
            ivPreviewShadow.setVisibility(View.GONE);
            // The start result is discarded; the preview layers are already hidden whether or not
            // the stream comes up.
            YRWebrtcController.INSTANCE.startPlayer(getArguments().getString("LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID"), result -> null);
        }
    }
}
