/*
 * Holds configuration metadata as six string fields that all start with non-null defaults. A fresh
 * instance already reads as version empty, retry count 1, timeout 5000, both update periods 0 and
 * authconfig empty. Numeric settings are kept as text, so whoever reads them must parse them; the
 * bean does no conversion.
 */
package cn.gd.snmottclient.bean;

import java.io.Serializable;

/**
 * Description: 配置信息类. <br>
 */

public class SNMConfigMetaDataBean implements Serializable {

    /** 版本号 */
    private String version="";
    /** 重试次数 */
    private String tryTimeoutCount="1";
    /**
     * 接口超时时间
     */
    private String tryTimeout="5000";
    /** 强制检测升级周期 */
    private String forceUpdateDuration="0";
    /** 恢复检测升级周期 */
    private String recoveryTryUpdateDuration="0";

    /**
     * Defaults to the empty string rather than null, the same as version.
     */
    private String authconfig="";

    public String getAuthconfig() {
        return authconfig;
    }

    public String getForceUpdateDuration() {
        return forceUpdateDuration;
    }

    public String getRecoveryTryUpdateDuration() {
        return recoveryTryUpdateDuration;
    }

    public String getTryTimeout() {
        return tryTimeout;
    }

    /**
     * The default "1" matches SNMConstants.DEFAULT_TRY_TIMEOUT_COUNT, but is held as a string
     * instead of an int.
     */
    public String getTryTimeoutCount() {
        return tryTimeoutCount;
    }

    public String getVersion() {
        return version;
    }


    public void setAuthconfig(String authconfig) {
        this.authconfig = authconfig;
    }

    /**
     * Setters replace the default outright; passing null makes the matching getter return null
     * from then on.
     */
    public void setForceUpdateDuration(String forceUpdateDuration) {
        this.forceUpdateDuration = forceUpdateDuration;
    }

    public void setRecoveryTryUpdateDuration(String recoveryTryUpdateDuration) {
        this.recoveryTryUpdateDuration = recoveryTryUpdateDuration;
    }

    public void setTryTimeout(String tryTimeout) {
        this.tryTimeout = tryTimeout;
    }

    public void setTryTimeoutCount(String tryTimeoutCount) {
        this.tryTimeoutCount = tryTimeoutCount;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    @Override
    public String toString() {
        // Lists the six fields in declaration order, each in single quotes.
        return "SNMConfigMetaDataBean{" +
                "version='" + version + '\'' +
                ", tryTimeoutCount='" + tryTimeoutCount + '\'' +
                ", tryTimeout='" + tryTimeout + '\'' +
                ", forceUpdateDuration='" + forceUpdateDuration + '\'' +
                ", recoveryTryUpdateDuration='" + recoveryTryUpdateDuration + '\'' +
                ", authconfig='" + authconfig + '\'' +
                '}';
    }
}
