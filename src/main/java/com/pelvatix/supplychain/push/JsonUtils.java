/*
 * Converts PushMessage to and from the socket's JSON text, mapping id to the key "ID" and userId
 * to "userID". Both directions skip absent values: a null field is not written, and a missing key
 * leaves the field null.
 */
package com.pelvatix.supplychain.push;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    /**
     * 将PushMessage 转成json字符串
     */
    public static String toJson(PushMessage message) throws JSONException {
        // Builds only the keys whose fields are set. A keep-alive made with type 1 becomes
        // {"msgType":1}, and an ack for ID 42 holds just ID and msgType.
        JSONObject json = new JSONObject();
        if (message.getId() != null) {
            json.put("ID", message.getId());
        }
        if (message.getMsgType() != null) {
            json.put("msgType", message.getMsgType());
        }
        if (message.getBusinessType() != null) {
            json.put("businessType", message.getBusinessType());
        }
        if (message.getClientId() != null) {
            json.put("clientId", message.getClientId());
        }
        if (message.getDeviceType() != null) {
            json.put("deviceType", message.getDeviceType());
        }
        if (message.getErrorCode() != null) {
            json.put("errorCode", message.getErrorCode());
        }
        if (message.getErrorMsg() != null) {
            json.put("errorMsg", message.getErrorMsg());
        }
        if (message.getExpire() != null) {
            json.put("expire", message.getExpire());
        }
        if (message.getUserId() != null) {
            json.put("userID", message.getUserId());
        }
        if (message.getUserToken() != null) {
            json.put("userToken", message.getUserToken());
        }
        if (message.getVersion() != null) {
            json.put("version", message.getVersion());
        }
        if (message.getWsVersion() != null) {
            json.put("wsVersion", message.getWsVersion());
        }
        if (message.getData() != null) {
            json.put("data", message.getData());
        }
        return json.toString();
    }

    /**
     * 将收到的json数据转成pushMessage
     */
    public static PushMessage fromJson(String jsonData) throws JSONException {
        PushMessage message = new PushMessage();
        // Throws JSONException if the text is not a JSON object, and onMessage catches that.
        JSONObject json = new JSONObject(jsonData);
        // opt returns null only for a missing key, so each present key is converted. optLong and
        // optInt coerce numbers and numeric strings ("msgType":"2" reads as 2) and fall back to 0
        // when conversion fails.
        if (json.opt("ID") != null) {
            message.setId(json.optLong("ID"));
        }
        if (json.opt("msgType") != null) {
            message.setMsgType(json.optInt("msgType"));
        }
        if (json.opt("businessType") != null) {
            message.setBusinessType(json.optInt("businessType"));
        }
        if (json.opt("clientId") != null) {
            message.setClientId(json.optString("clientId"));
        }
        if (json.opt("deviceType") != null) {
            message.setDeviceType(json.optInt("deviceType"));
        }
        if (json.opt("errorCode") != null) {
            // errorCode stays a string, so onMessage compares it with "000" exactly.
            message.setErrorCode(json.optString("errorCode"));
        }
        if (json.opt("errorMsg") != null) {
            message.setErrorMsg(json.optString("errorMsg"));
        }
        if (json.opt("expire") != null) {
            message.setExpire(json.optInt("expire"));
        }
        if (json.opt("userID") != null) {
            message.setUserId(json.optLong("userID"));
        }
        if (json.opt("userToken") != null) {
            message.setUserToken(json.optString("userToken"));
        }
        if (json.opt("version") != null) {
            message.setVersion(json.optString("version"));
        }
        if (json.opt("wsVersion") != null) {
            message.setWsVersion(json.optInt("wsVersion"));
        }
        if (json.opt("data") != null) {
            // optString returns the text form of the value, so a nested object in data arrives as
            // its JSON string.
            message.setData(json.optString("data"));
        }
        return message;
    }

}
