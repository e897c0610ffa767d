// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): a tap on its player view.
package com.dorbevo.sdk.media.listener;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public interface PlayerClickListener {
    void onClick(DorbevoMediaPlayer player);
}
