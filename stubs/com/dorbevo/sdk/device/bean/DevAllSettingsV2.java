// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native); plain in-memory bean.
package com.dorbevo.sdk.device.bean;

import java.util.ArrayList;
import java.util.List;

public class DevAllSettingsV2 {
    public CommSettings commSettings = new CommSettings();
    public List<AlertPlanItem> motionPlans = new ArrayList<>();
    public List<AlertPlanItem> soundPlans = new ArrayList<>();

    public static class CommSettings {
        public boolean powerOnWithAudioPlay;
        public boolean flip;
        public boolean audioRec;
        public boolean led;
        public boolean loopRec;
        public boolean sleep;
        public int audDetect;
        public int motDetect;
        public int icr;
        public boolean motTrack;
    }
}
