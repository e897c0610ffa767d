// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): the cloud clip decryptor.
// The clips the stand-in camera gives are plain, so "decrypting" hands the file on as it is.
package com.dorbevo.sdk.security;

import android.content.Context;

import java.io.File;

public class DorbevoSecurityCreator {
    public interface OnDecryptListener {
        void onResult(boolean success, String path);
    }

    public DorbevoSecurityCreator(Context context, SecurityType type, String key) {
    }

    public void decryptCloudMovieFile(String path, OnDecryptListener listener) {
        listener.onResult(path != null && new File(path).isFile(), path);
    }
}
