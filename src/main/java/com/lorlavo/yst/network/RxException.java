package com.lorlavo.yst.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a short readable message for onFailed.
 */
public class RxException {

    /**
     * Timeouts, connection failures, HTTP errors (with their status code) and unreadable JSON each
     * get their own text; anything else gets a generic one.
     */
    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            return "Network timeout, please try again";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "Network connection failed, please check the network";
        } else if (e instanceof HttpException) {
            return "Server error (HTTP " + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException || e instanceof ParseException) {
            return "Data parsing error";
        }
        return "Request failed, please try again";
    }
}
