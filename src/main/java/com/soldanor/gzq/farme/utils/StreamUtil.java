package com.soldanor.gzq.farme.utils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtil {

    /**
     * Closes the stream, ignoring null and any error on close.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Close failures are only logged and never reach the caller.
                e.printStackTrace();
            }
        }
    }
}
