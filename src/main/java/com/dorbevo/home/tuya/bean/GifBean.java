/*
 * Holds the settings of a looping animation: its key, resource id, playback speed and loop count.
 * All are final, set only by the constructor, and exposed through getters alone.
 */
package com.dorbevo.home.tuya.bean;

/**
 * Beans of the GIF loop animations (BaseAnimView).
 */
public class GifBean {

    public static class BaseLoopAnimBean {
        private final String key;
        private final int resId;
        private final float speed;
        private final int loopCount;

        public BaseLoopAnimBean(String key, int resId, float speed, int loopCount) {
            this.key = key;
            this.resId = resId;
            this.speed = speed;
            this.loopCount = loopCount;
        }

        public String getKey() {
            return key;
        }

        public int getResId() {
            return resId;
        }

        public float getSpeed() {
            return speed;
        }

        public int getLoopCount() {
            return loopCount;
        }
    }
}
