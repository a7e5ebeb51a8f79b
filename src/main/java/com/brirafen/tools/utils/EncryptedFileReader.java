/*
 * Reads a whole file whose first four bytes hold a little-endian length and whose remaining bytes
 * are AES data. It decrypts those bytes through AesDecryptor and trims the result to that length,
 * returning null on failure.
 */
package com.brirafen.tools.utils;

import java.io.File;
import java.util.Arrays;

import okio.BufferedSource;
import okio.Okio;

public final class EncryptedFileReader {
    public static byte[] readAndDecrypt(File inputFile, String key) {
        try (BufferedSource source = Okio.buffer(Okio.source(inputFile))) {
            byte[] fileData = source.readByteArray();

            // 提取加密数据
            byte[] encryptedData = Arrays.copyOfRange(fileData, 4, fileData.length);

            // 解密数据
            byte[] decryptedData = AesDecryptor.decryptAes(key, encryptedData);
            if (decryptedData == null) {
                return null;
            }

            // 提取原始数据长度（前四个字节，小端序）
            int originalDataLength = ((fileData[0] & 0xFF) | ((fileData[1] & 0xFF) << 8) |
                    ((fileData[2] & 0xFF) << 16) | ((fileData[3] & 0xFF) << 24));

            // 截取原始数据
            if (originalDataLength < decryptedData.length) {
                // Header bytes 10 00 00 00 give 16, so a 32-byte decrypted block is cut to 16
                // bytes; a header with the top bit set gives a negative length, which throws and
                // ends in null.
                return Arrays.copyOfRange(decryptedData, 0, originalDataLength);
            } else {
                return decryptedData; // 如果长度异常，返回完整解密数据
            }

        } catch (Exception e) {
            // Files shorter than 4 bytes also land here, because copying from index 4 past the end
            // throws.
            LOG.e(e, "readAndDecrypt");
        }
        return null;
    }
}
