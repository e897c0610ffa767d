/*
 * Static no-op fallback for a local video frame callback, so the listener, plane buffers and
 * dimensions passed in are all ignored.
 */
package callbacks;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;

import java.nio.ByteBuffer;

public abstract class IotcListenerDefaults {
    public static void onLocalVideoFrame(IRegistorIOTCListener iRegistorIOTCListener, int type, ByteBuffer yData, ByteBuffer uData, ByteBuffer vData, int width, int height) {
    }
}
