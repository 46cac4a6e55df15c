/*
 * Keeps the SDK's shared configuration in a lazily created singleton: parsed init parameters,
 * fetched config metadata and URL beans, the config-download URL list, the app signature MD5 and
 * the current source's auth type. initSdkConfig hands the raw init string to SNMOTTClientManager,
 * then stores the signature MD5 from AppUtils. setsMetaData relies on setsInitParamBean having run
 * first, because the auth type is derived from the init bean's source. Config URLs default to
 * three addresses, and setConfigUrls moves a chosen one to the front.
 */
package cn.gd.snmottclient;

import cn.gd.snmottclient.bean.SDKInitParamBean;
import cn.gd.snmottclient.bean.SNMConfigMetaDataBean;
import cn.gd.snmottclient.bean.SNMUrlsBean;
import cn.gd.snmottclient.log.SNMOTTLog;
import cn.gd.snmottclient.util.AppUtils;
import cn.gd.snmottclient.util.SNMOTTSDKCallBack;
import cn.gd.snmottclient.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SNMOTTClientConfig {

    private static volatile SNMOTTClientConfig instance;

    private SDKInitParamBean sInitParamBean;

    private SNMConfigMetaDataBean sMetaData;

    private List<SNMUrlsBean> sUrlsBeans = new ArrayList<>();

    private List<String> configUrls = new ArrayList<>();

    private boolean verifyInitialization = false;  //  核验初始化标志

    private String apkInfoMd5 = "";  //获取当前app的签名信息 经加密后的md5值

    /**
     * Stays "0" until setsMetaData runs while init parameters are present.
     */
    private String sourceAuthType = "0";   // 当前Source的鉴权类型

    /**
     * 禁止外部实例化
     */
    private SNMOTTClientConfig() {

        // Throws once an instance exists, so reflective construction after getInstance fails with
        // RuntimeException.
        if (instance != null) {
            throw new RuntimeException("dont construct more SNMOTTClientConfig!");
        }

    }

    //获取当前{实例对象}
    public static SNMOTTClientConfig getInstance() {
        // Double-checked locking on the volatile field, so only one instance is built even under
        // concurrent first calls.
        if (instance == null) {
            synchronized (SNMOTTClientConfig.class) {
                if (instance == null) {
                    instance = new SNMOTTClientConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so no instance is needed; init parameters are processed first, then the signature
     * MD5 is stored on the singleton.
     */
    public static void initSdkConfig(String initParam, SNMOTTSDKCallBack callBack) {
        //SDK初始化参数   config信息填充
        SNMOTTClientManager.getInstance().sdkInitParam(initParam, callBack);

        //获取当前apk的签名md5信息
        getInstance().setApkInfoMd5(AppUtils.getSignInfoMd5());
    }

    public String getApkInfoMd5() {
        return this.apkInfoMd5;
    }

    public List<String> getConfigUrls() {
        // Fills the three defaults on the first call that finds the list empty; the live list is
        // returned, so changes made by callers show up in later reads.
        if (this.configUrls.size() == 0) {
            this.configUrls.add("https://primary.config.example/c_api.json");
            this.configUrls.add("https://backup.config.example/c_api.json");
            this.configUrls.add("http://203.0.113.10/c_api.json");
        }

        return this.configUrls;
    }

    public String getSourceAuthType() {
        return this.sourceAuthType;
    }

    public SDKInitParamBean getsInitParamBean() {
        return this.sInitParamBean;
    }

    public SNMConfigMetaDataBean getsMetaData() {
        return this.sMetaData;
    }

    public List<SNMUrlsBean> getsUrlsBeans() {
        return this.sUrlsBeans;
    }

    public boolean isVerifyInitialization() {
        return this.verifyInitialization;
    }

    public void setApkInfoMd5(String apkInfoMd5) {
        this.apkInfoMd5 = apkInfoMd5;
        SNMOTTLog.d("SNMOTTClient_V2.0.14", "SNMOTTSDK initSdkConfig appmd5 --> " + apkInfoMd5);
    }

    /**
     * Ensures the defaults exist, then swaps the given slot with slot 0; for example, index 2
     * moves the third URL to the front and the former first URL to slot 2. An index outside 0 to
     * size-1 throws IndexOutOfBoundsException.
     */
    public void setConfigUrls(int index) {
        if (this.configUrls.size() == 0) {
            this.configUrls.add("https://primary.config.example/c_api.json");
            this.configUrls.add("https://backup.config.example/c_api.json");
            this.configUrls.add("http://203.0.113.10/c_api.json");
        }

        Collections.swap(this.configUrls, 0, index);
    }

    public void setVerifyInitialization(boolean verifyInitialization) {
        this.verifyInitialization = verifyInitialization;
    }

    public void setsInitParamBean(SDKInitParamBean sInitParamBean) {
        this.sInitParamBean = sInitParamBean;
    }

    public void setsMetaData(SNMConfigMetaDataBean metaData) {
        this.sMetaData = metaData;
        // Without init parameters, sourceAuthType keeps its previous value, while the metadata is
        // still stored.
        SDKInitParamBean sdkInitParamBean = this.sInitParamBean;
        if (sdkInitParamBean != null) {
            this.sourceAuthType = StringUtils.getSourceAuthType(sdkInitParamBean.getSource(), metaData.getAuthconfig());
            SNMOTTLog.d("SNMOTTClient_V2.0.14", "#setsMetaData sourceAuthType = 【" + this.sourceAuthType + "】 of the current Source【" + this.sInitParamBean.getSource() + "】");
        } else {
            SNMOTTLog.e("SNMOTTClient_V2.0.14", "#setsMetaData No initialization parameters！");
        }

    }

    /**
     * Stores the given reference as is, so a null argument makes getsUrlsBeans return null.
     */
    public void setsUrlsBeans(List<SNMUrlsBean> sUrlsBeans) {
        this.sUrlsBeans = sUrlsBeans;
    }
}
