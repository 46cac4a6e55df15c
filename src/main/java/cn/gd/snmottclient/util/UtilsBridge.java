package cn.gd.snmottclient.util;

import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

class UtilsBridge {

    public UtilsBridge() {
    }

    /**
     * bytes转换成字符串
     *
     * @param bytes 字节数组
     * @return 字符串
     */
    public static String bytes2String(final byte[] bytes) {
        return ConvertUtils.bytes2String(bytes);
    }

    /**
     * 字符串转换成bytes
     *
     * @param string 字符串
     * @return String的bytes
     */
    public static byte[] string2Bytes(final String string) {
        return ConvertUtils.string2Bytes(string);
    }

    /**
     * 读取文件的bytes
     *
     * @param file 文件
     * @return 字节数组
     */
    public static byte[] readFile2Bytes(final File file) {
        return FileIOUtils.readFile2BytesByChannel(file);
    }

    /**
     * 根据路径获取文件
     *
     * @param filePath 路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        return FileUtils.getFileByPath(filePath);
    }

    /**
     * 空白检测
     */
    public static boolean isSpace(final String s) {
        return StringUtils.isSpace(s);
    }

    /**
     * 创建文件
     *
     * @param file 被创建的文件
     * @return {@code true}: 创建成功<br>{@code false}: 创建失败
     */
    public static boolean createOrExistsFile(final File file) {
        return FileUtils.createOrExistsFile(file);
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean isFileExists(final File file) {
        return FileUtils.isFileExists(file);
    }

    /**
     * 文件写入bytes
     *
     * @param file    文件
     * @param content 写入的数据
     * @return {@code true}: 写入成功<br>{@code false}: 写入失败
     */
    public static boolean writeFileFromBytes(final File file, final byte[] content) {
        return FileIOUtils.writeFileFromBytesByChannel(file, content, true);
    }

    /**
     * 序列对象转换成bytes
     *
     * @param object 要序列化的对象
     * @return 序列化后的bytes
     */
    public static byte[] serializable2Bytes(final Serializable object) {
        return ConvertUtils.serializable2Bytes(object);
    }

    /**
     * bytes转换成反序列对象
     *
     * @param bytes bytes
     * @return 反序列化后的对象
     */
    public static Object bytes2Object(final byte[] bytes) {
        return ConvertUtils.bytes2Object(bytes);
    }

    /**
     * 可序列化的对象转换成bytes
     *
     * @param parcelable 可序列化的对象
     * @return 序列化后的bytes
     */
    public static byte[] parcelable2Bytes(final Parcelable parcelable) {
        return ConvertUtils.parcelable2Bytes(parcelable);
    }

    /**
     * bytes转换成可序列化的对象
     *
     * @param bytes   bytes
     * @param creator creator对象
     * @param <T>     可序列化的对象
     * @return 反序列化后的对象
     */
    public static <T> T bytes2Parcelable(final byte[] bytes, final Parcelable.Creator<T> creator) {
        return ConvertUtils.bytes2Parcelable(bytes, creator);
    }

    /**
     * bytes转成json数组
     *
     * @param bytes bytes数组
     * @return json数组
     */
    public static JSONArray bytes2JSONArray(final byte[] bytes) {
        return ConvertUtils.bytes2JSONArray(bytes);
    }

    /**
     * bytes转成jsonObject
     *
     * @param bytes bytes数组
     * @return json对象
     */
    public static JSONObject bytes2JSONObject(final byte[] bytes) {
        return ConvertUtils.bytes2JSONObject(bytes);
    }

    /**
     * jsonArray转成bytes
     *
     * @param jsonArray json数组
     * @return bytes
     */
    public static byte[] jsonArray2Bytes(final JSONArray jsonArray) {
        return ConvertUtils.jsonArray2Bytes(jsonArray);
    }

    /**
     * jsonObject转成bytes
     *
     * @param jsonObject json对象
     * @return bytes
     */
    public static byte[] jsonObject2Bytes(final JSONObject jsonObject) {
        return ConvertUtils.jsonObject2Bytes(jsonObject);
    }
}
