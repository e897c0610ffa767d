/*
 * Decides whether the device has a codec for a MIME type that can handle a given video size. The
 * mediaCodeType flag selects encoders when true and decoders when false. Some device models from
 * PhoneUtil are rejected outright, as is one encoder size. Otherwise selectSupportCodec gathers
 * candidate codecs, each is checked against its width limit and its height limit at the requested
 * width, and the result is true if any candidate passes.
 */
package com.dorbevo.sdk.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.dorbevo.sdk.log.NLog;

import java.util.ArrayList;
import java.util.List;

public class MediaCodecUtil {

    private static String TAG = "MediaCodecUtil";

    public static boolean isMediaCodecSupportSize(boolean mediaCodeType, boolean video, String mimeType, int width, int height) {
        // On these models the answer is false for every size and MIME type.
        if (PhoneUtil.isRedmi7A() || PhoneUtil.isSamSungSMG9910() || PhoneUtil.isSamSungSMS908B() || PhoneUtil.isPixel4A() || PhoneUtil.isPixel3A() || PhoneUtil.isPixel7Pro() || PhoneUtil.isSamSungSMX916B() || PhoneUtil.isMotoG55()) {
            return false;
        }

        // Only encoders at exactly 2592x1456 are rejected; decoders at that size go on to the
        // normal check.
        if (mediaCodeType && 2592 == width && 1456 == height) {
            return false;
        }

        List<MediaCodecInfo> codecs = selectSupportCodec(mediaCodeType, video, mimeType);

        // This stays false when no candidate codec is found.
        boolean supported = false;
        for (MediaCodecInfo info : codecs) {
            MediaCodecInfo.CodecCapabilities capabilitiesInfo = null;
            // Candidates are matched by substring, so a codec may not list this exact type and
            // throw here; such a codec is then skipped.
            try {
                capabilitiesInfo = info.getCapabilitiesForType(mimeType);
            } catch (IllegalArgumentException e) {
                 e.printStackTrace();
            }
            if (capabilitiesInfo == null) {
                continue;
            }
            int maxWidth = capabilitiesInfo.getVideoCapabilities().getSupportedWidths().getUpper();
            if (maxWidth < width) {
                continue;
            }
            // The height limit is read at the requested width. For a 1920x1080 request, a
            // codec with width limit 4096 passes if its height limit at 1920 is at least 1080.
            int maxHeight;
            try {
                maxHeight = capabilitiesInfo.getVideoCapabilities().getSupportedHeightsFor(width).getUpper();
            } catch (IllegalArgumentException e) {
                // getSupportedHeightsFor rejects widths the codec cannot use, so in that case the
                // height limit is read at the codec's maximum width instead.
                maxHeight = capabilitiesInfo.getVideoCapabilities().getSupportedHeightsFor(maxWidth).getUpper();
            }
            NLog.e(TAG, "MediaCodecInfo " + info.getName() + " support width:" + maxWidth + " height:" + maxHeight);

            // The loop does not stop at the first match, so every candidate is logged.
            if (maxWidth >= width && maxHeight >= height) {
                supported = true;
            }
        }

        return supported;
    }

    /**
     * Builds a list of codecs in the requested direction that list a type of the wanted kind
     * containing mimeType.
     */
    private static List<MediaCodecInfo> selectSupportCodec(boolean mediaCodeType, boolean video, String mimeType) {
        NLog.e(TAG, "selectSupportCodec mimeType:" + mimeType + " encode:" + (mediaCodeType ? "true" : "false") + " video:" + (video ? "true" : "false"));
        List<MediaCodecInfo> codecs = new ArrayList<MediaCodecInfo>();
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            // These two checks keep decoders when mediaCodeType is false and encoders when it is
            // true.
            if (!mediaCodeType && info.isEncoder()) {
                continue;
            }
            if (mediaCodeType && !info.isEncoder()) {
                continue;
            }

            String[] types = info.getSupportedTypes();

            for (String type : types) {
                // The kind filter works by substring, so for video any type containing "audio" is
                // skipped, and the reverse holds for audio.
                if (video && type.contains("audio")) {
                    continue;
                }

                if (!video && type.contains("video")) {
                    continue;
                }

                NLog.e(TAG, "MediaCodecInfo:" + info.getName() + " type:" + type);
                // This is a substring test. For example, "video/avc" matches the type "video/avc",
                // and a shorter mimeType such as "avc" would match as well.
                if (type.contains(mimeType)) {
                    codecs.add(info);
                    // The break adds each codec once, even if several of its types match.
                    break;
                }
            }
        }

        return codecs;
    }
}
