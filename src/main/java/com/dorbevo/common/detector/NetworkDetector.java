/*
 * Keeps one shared detector that holds the detection callbacks and a Handler, which turns posted
 * Messages into event callbacks. The handler is bound to a Looper when the singleton is first
 * built, so callbacks run on that Looper's thread. Each Message maps what to the event, arg1 to
 * the status and obj to a double error value.
 */
package com.dorbevo.common.detector;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class NetworkDetector {

    public interface OnNetworkDetectionListener {

        void onDetected(TrackerRouterInfo trackerRouterInfo);
    }

    public interface OnNetworkDetectionEventListener {

        void onEvent(int event, int status, double err);

    }

    public enum DetectorPacketType {
        DETECTOR_PACKET_TYPE_ICMP,
        DETECTOR_PACKET_TYPE_UDP,
        DETECTOR_PACKET_TYPE_TCP
    }

    public OnNetworkDetectionListener listener;
    public OnNetworkDetectionEventListener eventListener;
    public EventHandler handler;
    public final String routerNumberKey = "router_number";

    public static class NetworkDetectorHolder {
        public static final NetworkDetector instance = new NetworkDetector();
    }

    /**
     * Runs on first access to NetworkDetectorHolder.instance, so the thread that first touches it
     * picks the Looper.
     */
    private NetworkDetector() {
        Looper looper;
        // myLooper is non-null only on a thread that has prepared a Looper; otherwise the main
        // Looper is used.
        if ((looper = Looper.myLooper()) != null) {
            handler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            handler = new EventHandler(this, looper);
        }
    }

    public class EventHandler extends Handler {
        public WeakReference<NetworkDetector> detectorRef;

        public EventHandler(NetworkDetector detector, Looper looper) {
            super(looper);
            detectorRef = new WeakReference<NetworkDetector>(detector);
        }

        @Override
        public void handleMessage(Message msg) {
            // Examples: obj null gives 0; obj "12.5" or Double 12.5 gives 12.5; text that is not
            // numeric makes parseDouble throw NumberFormatException.
            double err = 0;
            if (msg.obj != null) {
                err = Double.parseDouble(msg.obj.toString());
            }
            if (eventListener != null) {
                eventListener.onEvent(msg.what, msg.arg1, err);
            }
        }
    }
}
