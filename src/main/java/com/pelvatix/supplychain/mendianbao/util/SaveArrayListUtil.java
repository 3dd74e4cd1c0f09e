/*
 * Persists a list of strings in a SharedPreferences file named after the list. It stores a count
 * key plus one item_i key per element, and reads them back in index order. saveList writes the
 * filter value of each module wrapper, and loadStringList returns those values as strings.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;

import java.util.ArrayList;
import java.util.List;

public class SaveArrayListUtil {
    // 读取数据
    public static List<String> loadStringList(Context context, String arrayName){
        SharedPreferences preferences = context.getSharedPreferences(arrayName + "List", Context.MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        // A count of 0 when nothing was saved yields an empty list. A missing item key adds null
        // at that index.
        int size = preferences.getInt(arrayName + "Nums", 0);
        for (int i = 0; i < size; i++) {
            list.add(preferences.getString("item_" + i, null));
        }
        return list;
    }

    public static void saveList(Context context, List<AllActionActivity.ModuleWrapper> lists, String arrayName) {
        SharedPreferences preferences = context.getSharedPreferences(arrayName + "List", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        //大小
        editor.putInt(arrayName + "Nums", lists.size());
        //条目
        for (int i = 0; i < lists.size(); i++) {
            // Keys left over from a longer earlier save stay in the file but are never read,
            // because loading stops at the stored count. The "" + concatenation stores a null
            // filter as "null".
            editor.putString("item_" + i, "" + lists.get(i).t.getFilter());
        }
        // commit writes synchronously, so a load straight after this call sees the new list.
        editor.commit();//提交修改
    }
}
