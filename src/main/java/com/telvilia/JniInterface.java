/*
 * Bridges Java code and the native library loaded in the static initializer: the native methods
 * take server, host-check and string-encryption calls, while the static helpers expose AES, Base64
 * and gzip as plain static calls. packEncrypt wraps a URL in an EncryptBean and serializes it to
 * JSON. The gzip pair converts between strings and compressed bytes using the platform default
 * charset on both sides.
 */
package com.telvilia;

import android.util.Base64;

import com.common.net.bean.EncryptBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import unnamed.AesCipher;
import unnamed.IoUtils;
import unnamed.UserAccountService;

public class JniInterface {
    static {
        // Runs once, when the class is first initialized, so the library is loaded before any
        // native method here can be called.
        System.loadLibrary("atalk");
    }

    public static String packEncrypt(String url) {
        EncryptBean bean = new EncryptBean(url);
        return UserAccountService.toJson(bean);
    }

    public static native String getServers(boolean isTest);

    public static native boolean verifyHost(String validateStr, boolean isTest);

    public static native String encrypt(String value);

    public static native String encrypt1(String orig, String value) throws Exception;

    public static native String decrypt(byte[] data);

    public static byte[] AESencrypt(byte[] buf, byte[] key, byte[] iv) throws Exception {
        return AesCipher.encrypt(buf, key, iv);
    }

    public static byte[] AESdecrypt(byte[] buf, String key, String iv) throws Exception {
        return AesCipher.decrypt(buf, key, iv);
    }

    public static byte[] Base64encrypt(byte[] buf) {
        // Flag 0 is Base64.DEFAULT, so the encoded output is wrapped with line breaks.
        return Base64.encode(buf, 0);
    }

    public static byte[] Base64decrypt(byte[] buf) {
        return Base64.decode(buf, 0);
    }

    public static String decompressForGzip(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream ungzip = null;

        try {
            in = new ByteArrayInputStream(bytes);
            ungzip = new GZIPInputStream(in, bytes.length);
            byte[] buffer = new byte[1024];

            int n;
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }

            // Decodes with the default charset. Any IOException, such as input that is not gzip
            // data, returns null instead of throwing.
            return out.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(ungzip);
            IoUtils.closeQuietly(in);
        }
    }

    public static byte[] compressForGzip(String unGzipStr) {
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream out = null;

        byte[] compressed;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(unGzipStr.getBytes());
            // Closing finishes the deflater and writes the gzip trailer, so reading the bytes
            // before this would give incomplete output.
            gzip.close();
            compressed = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(gzip);
            IoUtils.closeQuietly(out);
        }

        return compressed;
    }
}
