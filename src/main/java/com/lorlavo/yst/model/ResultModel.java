package com.lorlavo.yst.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {"code":0,"msg":"…","data":…} envelope of the login host, read from the raw body. data is
 * kept as text: an object gives its JSON text, a string gives the string itself, and an absent or
 * null data gives null. A body that is not a JSON object reads as code -1.
 */
public class ResultModel {

    private int code = -1;
    private String msg;
    private String data;

    public ResultModel(String json) {
        try {
            JSONObject object = new JSONObject(json);
            code = object.optInt("code", -1);
            msg = object.optString("msg");
            data = object.isNull("data") ? null : object.optString("data");
        } catch (JSONException | NullPointerException e) {
            msg = e.getMessage();
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
