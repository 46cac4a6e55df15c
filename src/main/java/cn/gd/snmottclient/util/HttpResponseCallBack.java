package cn.gd.snmottclient.util;

/**
 * Result of one HttpClientServerUtils request, called on the request's worker thread.
 */
public interface HttpResponseCallBack {

    /**
     * @param responseCode HTTP status, or -1 when no status was read
     * @param response     the response body ("" or an error text when there is none)
     */
    void onResponse(int responseCode, String response);
}
