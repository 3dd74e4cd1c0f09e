/*
 * Declares the category table queries: level-1 categories, categories of a given level that are
 * shown, a replace-insert, and deletes of either the rows whose action is 2 or all rows.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GoodCategoryDao {
    /**
     * Returns level-1 rows whatever their isShow value, unlike getGoodCategory.
     */
    @Query("select * from tbl_ris_goods_category where categoryLevel =1 ")
    @Nullable
    List<GoodCategory> getPrimaryCategory();

    /**
     * isShow != 0 drops hidden rows, and a NULL isShow is dropped too, because the comparison is
     * not true.
     */
    @Query("select * from tbl_ris_goods_category where categoryLevel == :categoryLevel AND isShow != 0")
    @Nullable
    List<GoodCategory> getGoodCategory(int categoryLevel);

    // 删除action为2的数据
    @Query("delete from tbl_ris_goods_category where `action` =2")
    void deleteUselessData();

    /**
     * Existing keys are replaced, and one row id is returned per category.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertGoodCategory(@NotNull List<GoodCategory> categories);

    @Query("delete from tbl_ris_goods_category")
    void deleteAll();
}
