// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): a plain in-memory device.
package com.dorbevo.sdk.audio;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records a quick-reply audio clip. The stand-in has no microphone: it writes an empty clip of the
 * asked duration to the path and reports it to the listener when the duration has passed.
 */
public class DorbevoSmartAudService {
    public interface AudServiceListener {
        void onAudRecordFinish(int code, String path);
    }

    private static DorbevoSmartAudService instance;
    private AudServiceListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized DorbevoSmartAudService getInstance() {
        if (instance == null) instance = new DorbevoSmartAudService();
        return instance;
    }

    public void setAudServiceListener(AudServiceListener listener) {
        this.listener = listener;
    }

    public boolean startAudRecord(String path, int durationSecond) {
        if (path == null || path.isEmpty() || durationSecond <= 0) return false;
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[0]);
        } catch (IOException e) {
            return false;
        }
        handler.postDelayed(() -> {
            if (listener != null) listener.onAudRecordFinish(0, path);
        }, durationSecond * 1000L);
        return true;
    }
}
