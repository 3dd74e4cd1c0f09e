/*
 * Builds the base multipart form for business data requests, filled with the current group and
 * shop IDs, three fixed flag values, the device ID and a fixed version string.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;

import okhttp3.MultipartBody;

public class BusinessDataReq {
    /**
     * Returns the builder rather than a built body so callers can add parts before build(); each
     * call reads UserConfig and the device ID again.
     */
    public static MultipartBody.Builder getRequest() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("groupID", String.valueOf(UserConfig.getGroupID()));
        builder.addFormDataPart("shopIDs",  String.valueOf(UserConfig.getShopID()));
        builder.addFormDataPart("amountType", "0");
        builder.addFormDataPart("mobileType", "1");
        builder.addFormDataPart("upToNow", "0");
        builder.addFormDataPart("deviceId", Utils.getDeviceId(MDBApplication.getAppContext()));
        builder.addFormDataPart("version", "3.0.15");
        return builder;
    }
}
