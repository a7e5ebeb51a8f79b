/*
 * Computes MD5 and SHA-1 digests of files, input streams and strings and renders them as lowercase
 * hexadecimal text. Each public method gets a fresh MessageDigest, feeds it the input and turns
 * the digest bytes into hex, so no state is shared between calls. Missing input or a hashing or
 * read failure gives an empty string, or null from sha1, instead of an exception.
 */
package com.xs.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    private static final String TAG = "MD5Utils";

    /**
     * Each byte becomes two hex digits: masking with 255 turns a signed byte such as -1 into 255
     * ("ff"), and values below 16 get a leading zero so 0x0a becomes "0a", keeping the result at
     * twice the byte count.
     */
    private static String bytes2hex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i] & 255;
            //如果小于16则在前拼接一个0
            if (digital < 16) {
                md5str.append(0);
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    /**
     * Returns "" for a null or missing file or on any read error; otherwise hashes the file in
     * 2048-byte blocks and returns 32 hex digits.
     */
    public static String getFileMD5(File file) {
        MessageDigest digest = null;
        String ret = "";
        RandomAccessFile in = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            if (file == null) {
                return ret;
            }
            if (!file.exists()) {
                return ret;
            }
            in = new RandomAccessFile(file, "r");
            byte buffer[] = new byte[2048];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 makes the digest an unsigned number; toString(16) drops leading zeros, so a
            // digest starting 0x00 0x1f gives 30 digits, and the loop below pads it back to 32.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            ret = bigInt.toString(16);
            while (ret.length() < 32) {
                ret = "0" + ret;
            }
            return ret;
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            // Closing here releases the file on the success, failure and early-return paths alike.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * The given stream is always closed before returning, so the caller must not reuse it; a null
     * stream is logged and gives "".
     */
    public static String getMD5ByInputStream(InputStream inputStream) {
        if (inputStream == null) {
            LocalLog.e(TAG, "zip InputStream is null");
            return "";
        }
        MessageDigest digest = null;
        StringBuffer buf = new StringBuffer("");
        try {
            try {
                digest = MessageDigest.getInstance("MD5");
                byte[] bytes = new byte[1024];
                int len = -1;
                while ((len = inputStream.read(bytes)) != -1) {
                    digest.update(bytes, 0, len);
                }
                byte[] bytes2 = digest.digest();
                for (int i = 0; i < bytes2.length; i++) {
                    // Adding 0x100 makes every byte three hex digits (0x0a becomes 0x10a, "10a"),
                    // and substring(1) keeps the last two, giving "0a" with its leading zero.
                    buf.append(Integer.toString((bytes2[i] & 0xff) + 0x100, 16).substring(1));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buf.toString();
    }

    /**
     * Memory-maps the whole file read-only and hashes it in one update; the hex is returned
     * without zero-padding, null comes back on a hashing error, and a file that cannot be opened
     * throws FileNotFoundException.
     */
    private static String getMd5ByFile(File file) throws FileNotFoundException {
        String value = null;
        FileInputStream in = new FileInputStream(file);
        try {
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }


    public static String getStrMD5(String str) {
        String strResult = "";
        // Null and empty strings both return "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return strResult;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that encoding
            // for non-ASCII text.
            byte[] digestBytes = digest.digest(str.getBytes());
            for (byte b : digestBytes) {
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                strResult += hex;
            }
            return strResult;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Any failure, including a null text, is caught and leaves the result null.
     */
    public static String sha1(String text) {
        String sha1 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(text.getBytes());
            sha1 = bytes2hex(digest.digest());

        } catch (Exception e) {
            e.printStackTrace();

        }
        return sha1;
    }
}
