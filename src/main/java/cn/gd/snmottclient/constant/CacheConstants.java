package cn.gd.snmottclient.constant;

/**
 * 缓存时间.
 */
public interface CacheConstants {
    /** 缓存时长SEC */
    int SEC = 1;
    /** 缓存时长MIN */
    int MIN = SEC * 60;
    /** 缓存时长HOUR */
    int HOUR = MIN * 60;
    /** 缓存时长DAY */
    int DAY = HOUR * 24;

}
