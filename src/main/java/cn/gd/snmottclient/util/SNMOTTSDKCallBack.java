package cn.gd.snmottclient.util;

/**
 * Result of SNMOTTClient.initSdk and SNMOTTClient.getData. Both methods get a JSON text: the
 * server's body, or an SDK callback such as {"code":"10500","msg":"服务器繁忙"}.
 */
public interface SNMOTTSDKCallBack {

    void onSuccess(String result);

    void onFailure(String result);
}
