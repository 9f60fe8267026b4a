/*
 * Inflates gzip or zlib compressed bytes and decodes the result as UTF-8. Both methods copy
 * through a 4096-byte buffer into a growing output buffer. On data that cannot be decoded, they
 * print the stack trace and return null instead of throwing.
 */
package com.dalmenex.kit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

/**
 * 解压gzip/zlib格式的响应体
 */
public class ZipHelper {

    public static String decompressForGzip(byte[] compressed) {
        // The try-with-resources closes the stream on every path. A bad header or truncated data
        // raises IOException, which becomes null.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(compressed))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decompressToStringForZlib(byte[] compressed) {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        // The compressed length is only the starting capacity. The output buffer grows as the
        // inflated text exceeds it.
        ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // A return of 0 while more input is needed means the input ended before the stream
                // did. Breaking here stops the loop from spinning, and the text inflated so far is
                // returned.
                if (n == 0 && inflater.needsInput()) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and error paths, so the Inflater's native zlib memory is
            // always released.
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
