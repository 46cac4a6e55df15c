/*
 * Carries the values a caller hands over when initializing the SDK. It has nine string fields,
 * each with a plain getter and setter and no checks, so the object is mutable and filled in one
 * field at a time. It is Serializable, so it can be passed or stored as a whole, and toString
 * renders all nine fields.
 */
package cn.gd.snmottclient.bean;

import java.io.Serializable;

/**
 * Description: 初始化SDK传入参数. <br>
 */

public class SDKInitParamBean implements Serializable {

    /**
     * None of the fields has an initializer, so any value that is never set stays null.
     */
    private String source;
    private String pt;
    private String channel;
    private String appid;
    private String secretkey;
    private String appPackageName;
    private String versionname;
    private String versioncode;
    private String extdata;

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppid() {
        return appid;
    }

    public String getChannel() {
        return channel;
    }

    public String getExtdata() {
        return extdata;
    }

    public String getPt() {
        return pt;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public String getSource() {
        return source;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    /**
     * Setters store the argument as given, including null or an empty string; nothing is trimmed
     * or validated here.
     */
    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, each wrapped in single quotes; an unset field
        // appears as the text null inside the quotes, e.g. source='null'.
        return "SDKInitParamBean{" +
                "source='" + source + '\'' +
                ", pt='" + pt + '\'' +
                ", channel='" + channel + '\'' +
                ", appid='" + appid + '\'' +
                ", secretkey='" + secretkey + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", versionname='" + versionname + '\'' +
                ", versioncode='" + versioncode + '\'' +
                ", extdata='" + extdata + '\'' +
                '}';
    }
}
