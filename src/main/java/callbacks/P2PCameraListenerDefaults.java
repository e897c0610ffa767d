/*
 * Static no-op fallback for an event-info callback, so every argument, including the listener, is
 * ignored.
 */
package callbacks;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;

public abstract class P2PCameraListenerDefaults {
    public static void onEventInfo(OnP2PCameraListener onP2PCameraListener, int type, int code, long reserved, String info) {
    }
}
