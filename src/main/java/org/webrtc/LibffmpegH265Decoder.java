/*
 * WrappedNativeVideoDecoder subclass whose native decoder handle, a long, comes from the static
 * JNI factory nativeCreateDecoder.
 */
package org.webrtc;

public class LibffmpegH265Decoder extends WrappedNativeVideoDecoder {
    @Override // org.webrtc.WrappedNativeVideoDecoder
    public long createNativeVideoDecoder() {
        return nativeCreateDecoder();
    }

    public static native long nativeCreateDecoder();

    public static native boolean nativeIsSupported();
}
