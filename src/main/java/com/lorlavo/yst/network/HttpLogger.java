/*
 * Passes OkHttp logging lines through URL decoding, so escapes and '+' become readable, and logs
 * them at debug level; a line that fails to decode logs only the error message.
 */
package com.lorlavo.yst.network;

import com.lorlavo.yst.utils.SKLog;

import java.net.URLDecoder;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        try {
            String text = URLDecoder.decode(message, "utf-8");
            SKLog.d(text);
        } catch (Exception ex) {
            SKLog.e(ex.getMessage());
        }
    }
}
