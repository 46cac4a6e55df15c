/*
 * Collects fixed values shared across the client: the default retry count and connect timeout,
 * three config addresses, request method and business keys, the local config file name and the SDK
 * version strings. Three nested classes group the cache key names, the callback result codes and
 * their failure messages. Every member is a constant except ISBIZHTTP.
 */
package cn.gd.snmottclient.constant;

/**
 * Description: 变量名. <br>
 */

public class SNMConstants {
    /** 默认读取超时重试次数 */
    public static final int DEFAULT_TRY_TIMEOUT_COUNT = 1;
    /** 默认网关连接超时时间 */
    public static final int DEFAULT_CONNECT_TIMEOUT =3000 ;
    /** 默认配置网关 type */
    public static final int DEFAULT_URL_COUNT_TYPE = 0;


    /**
     * The only non-final field: a static flag that starts at false and can be changed at run time,
     * so its value is shared process-wide state.
     */
    public static boolean ISBIZHTTP = false;
    /** 获取配置信息默认请求地址 */
    public static final String DEFAULE_CONFIG_URL1 = "https://gtm.service.example/c_api.json";
    /**
     * Second and third config addresses; all three point at a resource named c_api.json, and the
     * third uses plain http to a numeric host.
     */
    public static final String DEFAULE_CONFIG_URL2 = "https://gtmnb.service.example/c_api.json";
    public static final String DEFAULE_CONFIG_URL3 ="http://203.0.113.10/c_api.json" ;

    /**GET 请求方法 */
    public static final String METHODKEY_GET ="get" ;
    /**POST 请求方法 */
    public static final String METHODKEY_POST ="post" ;
    /** 与SNM接口默认请求方法 */
    public static final boolean POSTMETHOD =true ;

    /**
     * 业务请求鉴权
     */
    public static final String BIZAUTHKEY ="pauth" ;
    /**
     * 业务登录信息
     */
    public static final String BIZLOGINKEY ="login" ;
    /**本地配置文件地址 */
    public static final String LOCAL_JSON_FILE ="SNM_IPSDK_Config.json" ;
    /**在线配置验证地址 */
    public static final String VERIFY_INITIALIZATION_URL = "https://proving.service.example/c_verify";
    /**超时日志 */
    public static final String SOCKET_TIMEOUT_EXCEPTION ="SocketTimeoutException" ;
    /**
     * The tag repeats the version 2.0.14 literally, so it must be edited together with
     * SDK_VERSIONNAME.
     */
    public static final String LOGTAG = "SNMOTTClient_V2.0.14";
    /**SDK版本号 */
    public static final String  SDK_VERSIONNAME ="2.0.14";
    /**
     * The version code is a digit string kept as text, not an int.
     */
    public static final String  SDK_VERSIONCODE ="2024082101";

    /**业务计费类型 */
    public static final String BIZAUTHFEETYPEKEY = "feetype";


    /**
     * Name strings for cached values. All eight are distinct, and only CONFIG_VERSION starts with
     * a capital letter.
     */
    public class Cache {
        /** 配置版本号 */
        public static final String CONFIG_VERSION = "Config_version";
        /** 缓存的配置数据 */
        public static final String CACHE_CONFIG_DATA = "cache_config_data";
        /** 无缓存的服务请求数据 */
        public static final String NO_CACHE_DATA = "no_cache_data";
        /** 读取超时重试次数 */
        public static final String TRY_TIMEOUT_COUNT = "try_timeout_count";
        /**网络连接超时时限*/
        public static final String CONNECT_TIMEOUT = "connect_timeout";
        /** SDK初始化存储验证是否通过 */
        public static final String INIT_VERIFY = "init_verify";
        /** SDK初始化配置时间 */
        public static final String INIT_CONFIG_TIME = "init_config_time";

        /**检查http升级时间 **/
        public static final String CHECK_HTTP_UPDATE_PRIORITY_TIME ="check_http_update_priority_time" ;



    }


    /**
     * Result codes held as strings. SUCC_CODE pairs with the SUCC_AUTH status text, and each
     * failure code has a message of the same name in CallBackFailMsg.
     */
    public class CallBackCode {
        /** 成功返回code */
        public static final String SUCC_CODE = "000";
        /** 成功返回鉴权状态 */
        public static final String SUCC_AUTH ="鉴权通过" ;
        /** 初始化参数错误 */
        public static final String FAIL_CODE_10400 = "10400";
        /** 服务器繁忙 */
        public static final String FAIL_CODE_10500 = "10500";
        /** 初始化验证不通过 */
        public static final String FAIL_CODE_10001 = "10001";
        /** 业务类型不能为空 */
        public static final String FAIL_CODE_10404 = "10404";
        /** 业务类型不存在 */
        public static final String FAIL_CODE_10405 = "10405";
        /** 配置信息错误 */
        public static final String FAIL_CODE_10406 = "10406";

    }
    /**
     * One message per failure code, named after its constant in CallBackCode; all six failure
     * codes there have an entry here.
     */
    public class CallBackFailMsg {
        public static final String FAIL_CODE_10400 = "初始化SDK参数错误";
        public static final String FAIL_CODE_10500 = "服务器繁忙";
        public static final String FAIL_CODE_10001 = "初始化验证不通过";
        public static final String FAIL_CODE_10404 = "业务类型不能为空";
        public static final String FAIL_CODE_10405 = "业务类型不存在";
        public static final String FAIL_CODE_10406 = "配置信息错误";
    }

}
