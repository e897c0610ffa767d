/*
 * Static fallbacks for two camera listener callbacks. Each ignores the listener argument and
 * writes one line through the SDK manager's logger: event details at info level, and local video
 * frames at error level.
 */
package app.camera.defaults;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.api.ThingCameraListener;

import java.nio.ByteBuffer;

public abstract class CameraListenerDefaults {
    public static void logEventInfo(ThingCameraListener cameraListener, int type, int p2pType, long reserved, String content) {
        ThingCameraSDKManager.Builder().getILog().i("ThingCameraListener", "onEventInfoReceived. Default implementation. Event: " + type + ", Error Code: " + p2pType + ", Reserved: " + reserved + ", Info: " + content);
    }

    /**
     * None of the Y, U or V plane buffers is read. Only the width and height reach the message,
     * for example "size:640x480".
     */
    public static void logLocalVideoFrame(ThingCameraListener cameraListener, int type, ByteBuffer yData, ByteBuffer uData, ByteBuffer vData, int width, int height) {
        ThingCameraSDKManager.Builder().getILog().e("ThingCameraListener", "onLocalVideoFrameRecved. And app not rewrite the interface. size:" + width + "x" + height);
    }
}
