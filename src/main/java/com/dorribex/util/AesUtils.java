/*
 * Both public methods build a new Cipher on every call through cipher, so no cipher state is
 * shared between calls or threads. A failure in any step is caught and logged rather than thrown.
 */
package com.dorribex.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求与返回数据的AES加解密(AES/CBC/PKCS5Padding,Base64),密钥与IV取自assets/server.properties
 */
public class AesUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The key and IV are the UTF-8 bytes of the aes_key and aes_iv settings. AES needs a key of
     * 16, 24 or 32 bytes and CBC a 16-byte IV, or init throws. A missing setting makes getProperty
     * return null and the call throw, and the callers catch that.
     */
    private static Cipher cipher(int mode) throws Exception {
        Properties settings = URLs.getSettings();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode,
                new SecretKeySpec(settings.getProperty("aes_key").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(settings.getProperty("aes_iv").getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /**
     * 加密,失败时返回""
     */
    public static String encryptSafe(String plain) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inside it.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("AesUtils", "encrypt failed", e);
            return "";
        }
    }

    /**
     * 解密,失败时(如未加密的返回)原样返回
     */
    public static String decryptSafe(String encrypted) {
        try {
            // Invalid Base64, a wrong key and bad padding all throw here and end in the catch
            // below.
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("AesUtils", "decrypt failed", e);
            return encrypted;
        }
    }
}
