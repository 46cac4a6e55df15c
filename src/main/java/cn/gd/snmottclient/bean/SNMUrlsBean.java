package cn.gd.snmottclient.bean;

import java.io.Serializable;

/**
 * Description: 业务服务地址. <br>
 * One entry of the config's "urls" list. It is cached on disk under its biz key by
 * CacheDoubleUtils, so it is Serializable.
 */
public class SNMUrlsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /** 业务类型，例如 login、pauth、synclogin */
    private String key;
    private String name;
    private String url;
    /** 渠道号或 "all" */
    private String source;
    /** "get" 或 "post" */
    private String method;
    /** 优先级，"1" 为最高 */
    private String priority;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
