/*
 * Converts values to and from byte arrays in four families: UTF-8 text, Java serialization,
 * Android Parcels and org.json arrays and objects. The JSON methods go through string2Bytes and
 * bytes2String, so JSON is stored as its UTF-8 text, and each "to" method pairs with a "from"
 * method that reverses it. Every method is static and keeps no state.
 */
package cn.gd.snmottclient.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Byte conversions behind UtilsBridge. Text is UTF-8. A null input gives null; a conversion
 * that fails is printed and gives null.
 */
public class ConvertUtils {

    private ConvertUtils() {
    }

    public static String bytes2String(final byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] string2Bytes(final String string) {
        return string == null ? null : string.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] serializable2Bytes(final Serializable serializable) {
        if (serializable == null) {
            return null;
        }
        // The stream writes its header on construction, and closing it in the try flushes
        // everything into baos, so the array is taken only after the try ends.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            oos.writeObject(serializable);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return baos.toByteArray();
    }

    public static Object bytes2Object(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Gives back the graph written by serializable2Bytes as a plain Object; the caller casts
        // it, and bytes that are not a serialization stream end in the catch.
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] parcelable2Bytes(final Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        // The Parcel comes from a shared pool, so it is recycled only after marshall has copied
        // its bytes out.
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public static <T> T bytes2Parcelable(final byte[] bytes, final Parcelable.Creator<T> creator) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end, so it is reset to 0; without this the
        // creator would read past the data.
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    public static JSONArray bytes2JSONArray(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            // The bytes are decoded as UTF-8 first; text that is not a JSON array, such as
            // {"a":1}, lands in the catch.
            return new JSONArray(bytes2String(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject bytes2JSONObject(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            return new JSONObject(bytes2String(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] jsonArray2Bytes(final JSONArray jsonArray) {
        // toString gives compact JSON, so [1,"a"] becomes the 7 bytes of that text.
        return jsonArray == null ? null : string2Bytes(jsonArray.toString());
    }

    public static byte[] jsonObject2Bytes(final JSONObject jsonObject) {
        return jsonObject == null ? null : string2Bytes(jsonObject.toString());
    }
}
