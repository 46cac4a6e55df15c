/*
 * Sends HTTP or HTTPS GET and POST requests, each on its own new thread, and passes the status
 * code and UTF-8 response text to an HttpResponseCallBack. doRequestSync encodes the body as
 * UTF-8, then doGet or doPost start a thread that picks the HTTPS or plain helper by a
 * case-sensitive "https:" prefix. GET helpers append the body to the URL as a query string, while
 * POST helpers write it as the request body. Each helper takes its timeout from the cache when
 * SNMConstants.ISBIZHTTP is set, closes its streams and connection in finally, and then calls the
 * callback with the result or a fallback code and text.
 */
package cn.gd.snmottclient.util;

import cn.gd.snmottclient.constant.SNMConstants;
import cn.gd.snmottclient.log.SNMOTTLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Has no instance state: the singleton only gives callers an object to call doRequestSync on, and
 * all request work runs in static helpers.
 */
public class HttpClientServerUtils {
    /**
     * volatile means a thread that sees a non-null reference in the unlocked first check also sees
     * a fully built object.
     */
    private volatile static HttpClientServerUtils singleton;
    public static HttpClientServerUtils getInstance() {
        if (singleton == null) {
            synchronized (HttpClientServerUtils.class) {
                // This second check, made under the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (singleton == null) {
                    singleton = new HttpClientServerUtils();
                }
            }
        }
        return singleton;
    }
    /**
     * GET with an empty body: "" becomes an empty byte array, so getRequest adds no query string.
     */
    public void doRequestSync(String url, HttpResponseCallBack callBack){
        doRequestSync(false, url, "", callBack);
    }
    /**
     * Returns as soon as the worker thread is started. The result arrives only through callBack,
     * on that worker thread and not on the caller's.
     */
    public void doRequestSync(boolean isPost, final String url, String body, HttpResponseCallBack callBack){
        byte[] postData = null;
        try {
            postData = body.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestUrl = "";
        // A null or empty url leaves requestUrl as "", which doGet and doPost report to the
        // callback as code -1.
        if (!StringUtils.isEmpty(url)) {
            requestUrl = url;
        }

        if(isPost) {
            doPost(requestUrl, postData, callBack);
        }else{
            doGet(requestUrl,postData,callBack);
        }
    }
    /**
     * Starts one new thread per request. This catch only sees exceptions that escape a helper,
     * such as a failed timeout parse or an exception thrown by the callback itself, and it never
     * calls the callback.
     */
    private static void doPost(final String requestUrl, final byte[] param, final HttpResponseCallBack callBack){
        new Thread(){
            @Override
            public void run() {
                try {
                    if(!StringUtils.isEmpty(requestUrl)){
                        if (requestUrl.startsWith("https:")) {
                            postHttpsRequest(requestUrl, param, callBack);
                        } else {
                            postRequest(requestUrl, param, callBack);
                        }
                    }else{
                        callBack.onResponse(-1,"doPost url isEmpty!");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Same threading and dispatch as doPost, but routed to the GET helpers, which turn param into
     * a query string.
     */
    private static void doGet(final String requestUrl, final byte[] param, final HttpResponseCallBack callBack){
        new Thread(){
            @Override
            public void run() {
                try {
                    if(!StringUtils.isEmpty(requestUrl)){

                        if (requestUrl.startsWith("https:")) {
                            getHttpsRequest(requestUrl, param, callBack);
                        } else {
                            getRequest(requestUrl, param, callBack);
                        }
                    }else{
                        callBack.onResponse(-1,"doGet url isEmpty!");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    /**
     * Blocks the worker thread for up to the timeout while connecting and again for each read. The
     * code passed on stays -1 unless getResponseCode returned, and a read that times out after
     * that keeps the real code with the timeout text.
     */
    private static void getRequest(String requestUrl, byte[] param, HttpResponseCallBack callBack){
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        // kept as the response text when a timeout occurs
        String responseText = SNMConstants.SOCKET_TIMEOUT_EXCEPTION;
        int responseCode = -1;
        HttpURLConnection mHttpURLConnection = null;
        String url = requestUrl;
        String paramText = "";
        // doRequestSync encoded these bytes as UTF-8, but they are decoded here with the platform
        // default charset.
        if (param != null && param.length > 0) {
            paramText = new String(param);
        }
        if (!StringUtils.isEmpty(paramText)) {
            url += ("?" + paramText);
        }
        int connectTimeout = SNMConstants.DEFAULT_CONNECT_TIMEOUT;
        if(SNMConstants.ISBIZHTTP){
            // The cached value is a string parsed by Integer.valueOf. A value that is not a number
            // throws NumberFormatException here, outside the try, so it escapes to the catch in
            // doGet and no callback runs.
            connectTimeout = Integer.valueOf(CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.CONNECT_TIMEOUT, String.valueOf(SNMConstants.DEFAULT_CONNECT_TIMEOUT)));
            SNMOTTLog.d(SNMConstants.LOGTAG,"getRequest 业务接口请求，设置超时时间："+ connectTimeout);
        }else{
            SNMOTTLog.d(SNMConstants.LOGTAG,"getRequest 非业务接口请求，设置超时时间："+ connectTimeout);
        }
        try {

            URL mURL = new URL(url);
            mHttpURLConnection = (HttpURLConnection) mURL.openConnection();
            mHttpURLConnection.setRequestMethod("GET");
            // The same value, in milliseconds, limits both connecting and each blocking read.
            mHttpURLConnection.setConnectTimeout(connectTimeout);
            mHttpURLConnection.setReadTimeout(connectTimeout);
            mHttpURLConnection.setRequestProperty("User-Agent","Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; Trident/5.0;");
            mHttpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            mHttpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
            mHttpURLConnection.setRequestProperty("Content-Type", "application/json");
            mHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            mHttpURLConnection.setRequestProperty("Charset", "UTF-8");

            mHttpURLConnection.setDoInput(true);
            mHttpURLConnection.setUseCaches(false);
            long start =  System.currentTimeMillis();

            mHttpURLConnection.connect();
            // getResponseCode sends the request and reads the status line. From here on,
            // responseCode keeps the server's code even if reading the body fails.
            responseCode = mHttpURLConnection.getResponseCode();
            SNMOTTLog.w(SNMConstants.LOGTAG,
                    "method: GET getRequest code = " + responseCode + " time:  " + (System.currentTimeMillis() - start));
            // Only a 200 has its body read; any other code, including other 2xx codes, is reported
            // with empty text.
            if (responseCode == 200) {

                inputStream = mHttpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Reads in 1024-byte chunks until read returns -1 at end of stream, then decodes
                // all the bytes at once as UTF-8, so a multi-byte character split across two
                // chunks still decodes whole.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                responseText = byteArrayOutputStream.toString("UTF-8");
            }else{
                responseText = "";
            }

        }
        catch(ConnectTimeoutException ce) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"get ConnectTimeoutException");
            ce.printStackTrace();
        }
        catch (SocketTimeoutException e) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"get SocketTimeoutException");
            e.printStackTrace();
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            // getMessage can return null, and then the callback receives a null text.
            responseText = e.getMessage();
        }

        catch (IOException e) {
            responseText = e.getMessage();
            e.printStackTrace();
        }

        catch (Exception e) {
            // Catches unchecked failures thrown inside the try. Unlike the other branches it
            // prints no stack trace, and its message, possibly null, becomes the text.
            responseText = e.getMessage();
        } finally {
            // Each close has its own try, so one failing close does not skip the rest. Once a
            // connection was opened, disconnect is called on every path.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mHttpURLConnection != null) {
                try {
                    mHttpURLConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after finally, so the callback is reached only once all resources are released,
        // whichever catch ran.
        callBack.onResponse(responseCode,responseText);
    }
    /**
     * Same flow as getRequest, but over HttpsURLConnection. No socket factory or hostname verifier
     * is set here, so the connection's defaults apply.
     */
    private static void getHttpsRequest(String requestUrl, byte[] param, HttpResponseCallBack httpCallback) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        int responseCode = -1;
        // kept as the response text when a timeout occurs
        String responseText = SNMConstants.SOCKET_TIMEOUT_EXCEPTION;
        HttpsURLConnection mHttpURLConnection = null;
        String url = requestUrl;
        String paramText = "";
        if (param != null && param.length > 0) {
            paramText = new String(param);
        }
        if (!StringUtils.isEmpty(paramText)) {
            url += ("?" + paramText);
        }
        int connectTimeout = SNMConstants.DEFAULT_CONNECT_TIMEOUT;
        if(SNMConstants.ISBIZHTTP){
            connectTimeout = Integer.valueOf(CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.CONNECT_TIMEOUT, String.valueOf(SNMConstants.DEFAULT_CONNECT_TIMEOUT)));
            SNMOTTLog.d(SNMConstants.LOGTAG,"getHttpsRequest 业务接口请求，设置超时时间："+ connectTimeout);
        }else{
            SNMOTTLog.d(SNMConstants.LOGTAG,"getHttpsRequest 非业务接口请求，设置超时时间："+ connectTimeout);
        }
        try {

            URL mURL = new URL(url);
            // The cast holds because doGet sends only URLs starting with "https:" here, and for
            // those the standard handler returns an HttpsURLConnection.
            mHttpURLConnection = (HttpsURLConnection) mURL.openConnection();
            mHttpURLConnection.setRequestMethod("GET");
            mHttpURLConnection.setConnectTimeout(connectTimeout);
            mHttpURLConnection.setReadTimeout(connectTimeout);
            mHttpURLConnection.setRequestProperty("User-Agent","Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; Trident/5.0;");
            mHttpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            mHttpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
            mHttpURLConnection.setRequestProperty("Content-Type", "application/json");
            mHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            mHttpURLConnection.setRequestProperty("Charset", "UTF-8");

            mHttpURLConnection.setDoInput(true);
            mHttpURLConnection.setUseCaches(false);

            long start =  System.currentTimeMillis();

            mHttpURLConnection.connect();
            // As in getRequest, a read timeout after this line keeps the real code while the text
            // stays the timeout constant.
            responseCode = mHttpURLConnection.getResponseCode();
            SNMOTTLog.w(SNMConstants.LOGTAG,
                    "method: GET getHttpsRequest code = " + responseCode + " time:  " +   (System.currentTimeMillis() - start));
            if (responseCode == 200) {

                inputStream = mHttpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                responseText = byteArrayOutputStream.toString("UTF-8");
            }else{
                responseText = "";
            }
        }
        catch(ConnectTimeoutException ce) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"get SocketTimeoutException");
            ce.printStackTrace();
        }
        catch (SocketTimeoutException e) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"get SocketTimeoutException");
            e.printStackTrace();
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            responseText = e.getMessage();
        }

        catch (IOException e) {
            responseText = e.getMessage();
            e.printStackTrace();
        }

        catch (Exception e) {
            responseText = e.getMessage();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mHttpURLConnection != null) {
                try {
                    mHttpURLConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        httpCallback.onResponse(responseCode,responseText);
    }
    /**
     * Sends param as the request body. Unlike the GET helpers, it reads the response body for any
     * status below 400, not just 200.
     */
    private static void postHttpsRequest(String requestUrl, byte[] param, HttpResponseCallBack httpCallback) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        // kept as the response text when a timeout occurs
        String responseText = SNMConstants.SOCKET_TIMEOUT_EXCEPTION;
        int responseCode = -1;
        HttpsURLConnection mHttpsURLConnection = null;
        int connectTimeout = SNMConstants.DEFAULT_CONNECT_TIMEOUT;
        if(SNMConstants.ISBIZHTTP){
            // Same cache lookup as the GET helpers. A non-numeric value throws before the try, and
            // only doPost's catch sees it.
            connectTimeout = Integer.valueOf(CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.CONNECT_TIMEOUT, String.valueOf(SNMConstants.DEFAULT_CONNECT_TIMEOUT)));
            SNMOTTLog.d(SNMConstants.LOGTAG,"postHttpsRequest 业务接口请求，设置超时时间："+ connectTimeout);
        }else{
            SNMOTTLog.d(SNMConstants.LOGTAG,"postHttpsRequest 非业务接口请求，设置超时时间："+ connectTimeout);
        }
        try {

            mHttpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            mHttpsURLConnection.setRequestMethod("POST");
            mHttpsURLConnection.setConnectTimeout(connectTimeout);
            mHttpsURLConnection.setReadTimeout(connectTimeout);
            mHttpsURLConnection.setRequestProperty("User-Agent","Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; Trident/5.0;");
            mHttpsURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            mHttpsURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
            mHttpsURLConnection.setRequestProperty("Content-Type", "application/json");
            mHttpsURLConnection.setRequestProperty("Connection", "Keep-Alive");
            mHttpsURLConnection.setRequestProperty("Charset", "UTF-8");
            // Content-Length matches the bytes written below. With a null param no length is set,
            // and the write further down fails into the catch for Exception.
            if(param != null){
                mHttpsURLConnection.setRequestProperty("Content-Length", String.valueOf(param.length));
            }
            mHttpsURLConnection.setDoInput(true);
            // doOutput must be true before getOutputStream is called, which otherwise throws a
            // ProtocolException.
            mHttpsURLConnection.setDoOutput(true);
            mHttpsURLConnection.setUseCaches(false);
            // send data
            outputStream = mHttpsURLConnection.getOutputStream();
            outputStream.write(param);

            // getOutputStream has already connected, so connect() below does nothing more. The
            // logged time covers only waiting for the status line.
            long start =  System.currentTimeMillis();

            mHttpsURLConnection.connect();
            // From here responseCode holds the server's status, even if reading the body fails
            // later.
            responseCode = mHttpsURLConnection.getResponseCode();
            SNMOTTLog.w(SNMConstants.LOGTAG,
                    "method: POST postHttpsRequest code = " + responseCode + " time:  " +   (System.currentTimeMillis() - start));
            // read data
            inputStream = mHttpsURLConnection.getInputStream();

            // The getInputStream call just above throws an IOException for status 400 and up. That
            // lands in the IOException catch, keeping the code with empty text.
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 8192-byte chunks, and the collected bytes are decoded once, as UTF-8, only
            // after end of stream.
            byte[] buffer = new byte[8192];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }
            inputStream.close();
            responseText = byteArrayOutputStream.toString("UTF-8");
        }
        catch(ConnectTimeoutException ce) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"post ConnectTimeoutException");
            ce.printStackTrace();
        }
        catch (SocketTimeoutException se) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"post SocketTimeoutException");
            se.printStackTrace();
        }
        // url报错异常
        catch (MalformedURLException e) {
            e.printStackTrace();
            // Unlike the GET helpers, POST failures report empty text instead of the exception
            // message. Only the two timeout catches keep the timeout constant.
            responseText = "";
        }
        // 网络请求报错异常（连接超时除外）
        catch (IOException e) {
            e.printStackTrace();
            responseText = "";

        }
        // 异常不明情况
        catch (Exception e) {
            e.printStackTrace();
            responseText = "";
        } finally {
            //关闭数据流
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The request body stream is closed only here, after the response has been read or a
            // failure caught.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mHttpsURLConnection != null) {
                try {
                    mHttpsURLConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after finally, so the callback sees the code from getResponseCode, or -1 if the
        // request failed before a status was read.
        httpCallback.onResponse(responseCode,responseText);
    }

    /**
     * Plain-HTTP counterpart of postHttpsRequest, with the same headers, timeout, body writing and
     * error handling. Only the connection type differs.
     */
    private static void postRequest(String requestUrl, byte[] param, HttpResponseCallBack httpCallback) {
        int responseCode = -1;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        // kept as the response text when a timeout occurs
        String responseText = SNMConstants.SOCKET_TIMEOUT_EXCEPTION;
        HttpURLConnection mHttpURLConnection = null;
        int connectTimeout = SNMConstants.DEFAULT_CONNECT_TIMEOUT;
        if(SNMConstants.ISBIZHTTP){
            // A non-numeric cached timeout throws here, before the try, and skips the callback.
            connectTimeout = Integer.valueOf(CacheDoubleUtils.getInstance().getString(SNMConstants.Cache.CONNECT_TIMEOUT, String.valueOf(SNMConstants.DEFAULT_CONNECT_TIMEOUT)));
            SNMOTTLog.d(SNMConstants.LOGTAG,"postRequest 业务接口请求，设置超时时间："+ connectTimeout);
        }else{
            SNMOTTLog.d(SNMConstants.LOGTAG,"postRequest 非业务接口请求，设置超时时间："+ connectTimeout);
        }
        try {
            // creat connection
            mHttpURLConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
            mHttpURLConnection.setRequestMethod("POST");
            mHttpURLConnection.setConnectTimeout(connectTimeout);
            mHttpURLConnection.setReadTimeout(connectTimeout);
            mHttpURLConnection.setRequestProperty("User-Agent","Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; Trident/5.0;");
            mHttpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            mHttpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
            mHttpURLConnection.setRequestProperty("Content-Type", "application/json");
            mHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            mHttpURLConnection.setRequestProperty("Charset", "UTF-8");
            // A null param leaves Content-Length unset, and the write below then throws into the
            // catch for Exception.
            if(param != null){
                mHttpURLConnection.setRequestProperty("Content-Length", String.valueOf(param.length));
            }
            mHttpURLConnection.setDoInput(true);
            mHttpURLConnection.setDoOutput(true);
            mHttpURLConnection.setUseCaches(false);
            // send data
            outputStream = mHttpURLConnection.getOutputStream();
            // Writing the body opens the connection, so the later connect() has no further effect.
            outputStream.write(param);

            long start =  System.currentTimeMillis();

            mHttpURLConnection.connect();
            // A status of 400 or more makes the getInputStream call below throw. That reaches the
            // IOException catch with this code and empty text.
            responseCode = mHttpURLConnection.getResponseCode();
            SNMOTTLog.w(SNMConstants.LOGTAG,
                    "method: POST postRequest code = " + responseCode + " time:  " + (System.currentTimeMillis() - start));
            // read data
            inputStream = mHttpURLConnection.getInputStream();

            byteArrayOutputStream = new ByteArrayOutputStream();
            // Collects the body in 8192-byte chunks, then decodes it once as UTF-8 so a character
            // split across chunks stays whole.
            byte[] buffer = new byte[8192];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }
            inputStream.close();
            responseText = byteArrayOutputStream.toString("UTF-8");
        }
        catch(ConnectTimeoutException ce) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"post ConnectTimeoutException");
            ce.printStackTrace();
        }
        catch (SocketTimeoutException se) {
            SNMOTTLog.e(SNMConstants.LOGTAG,"post SocketTimeoutException");
            se.printStackTrace();
        }
        // url报错异常
        catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL fails before any connection exists, so the callback gets -1 with
            // empty text.
            responseText = "";
        }
        // 网络请求报错异常（连接超时除外）
        catch (IOException e) {
            e.printStackTrace();
            responseText = "";

        }
        // 异常不明情况
        catch (Exception e) {
            e.printStackTrace();
            responseText = "";
        } finally {
            //关闭数据流
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mHttpURLConnection != null) {
                try {
                    mHttpURLConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached once all resources are released. The callback gets -1 when the request failed
        // before a status line was read.
        httpCallback.onResponse(responseCode,responseText);
    }
}
