// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): the reply to a speaker info read.
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.SpeakerInfo;

public interface OnGetSpeakerInfoListener {
    void onSpeakerInfo(int code, SpeakerInfo info);
}
