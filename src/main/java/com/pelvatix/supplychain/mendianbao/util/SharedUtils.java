/*
 * Stores lists as JSON strings under caller keys in one SharedPreferences file, using Gson.
 * putList serializes any list, and getProductList reads a key back as product rows. The
 * preferences object and a single editor are created in the constructor and reused for every
 * write.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;
import com.moor.imkf.gson.Gson;
import com.moor.imkf.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedUtils {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    public SharedUtils(Context mContext) {
        preferences = mContext.getSharedPreferences("men_dian_bao", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    public List<RisProductResp.RowsBean> getProductList(String key) {
        List<RisProductResp.RowsBean> productList = new ArrayList<>();
        String string = preferences.getString(key, null);
        // The anonymous subclass keeps the generic element type, so Gson builds RowsBean objects
        // rather than maps.
        Type type = new TypeToken<List<RisProductResp.RowsBean>>() {
        }.getType();
        // A missing key returns a new empty list. Otherwise the stored JSON is parsed as product
        // rows, whatever type was written under that key.
        if (null == string) {
            return productList;
        }
        List<RisProductResp.RowsBean> list = new Gson().fromJson(string, type);
        return list;
    }

    public <T> void putList(String key, List<T> datalist) {
        if (null == datalist || datalist.size() <= 0) {
            editor.putString(key, "");
            editor.commit();
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        editor.putString(key, strJson);
        // commit writes synchronously before returning.
        editor.commit();
    }
}
