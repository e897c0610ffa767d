// Stand-in for the device SDK's encrypt service (com.dorbevo.sdk.encrypt, native, not available):
// a() is the shared instance, b(text) derives the cloud device SDK password of an account uid
// (here the hex SHA-256 of the text, so the same uid always gives the same password).
package com.dorbevo.sdk.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DorbevoEncryptService {
    private static final DorbevoEncryptService INSTANCE = new DorbevoEncryptService();

    public static DorbevoEncryptService a() {
        return INSTANCE;
    }

    public String b(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
