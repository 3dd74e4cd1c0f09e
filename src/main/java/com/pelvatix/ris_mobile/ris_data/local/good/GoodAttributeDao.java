/*
 * Declares the queries on the goods attribute value table, where each row holds one named
 * attribute of one product. Writes are a bulk replace-insert and a full wipe. The three reads
 * select rows by attributeName: province and city are folded into one address per product,
 * guarantee days are read per product, and isOpenScore rows are read for all products.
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
public interface GoodAttributeDao {
    //删除所有商品属性
    @Query("delete from tbl_ris_org_goods_attribute_value")
    void deleteAll();

    /**
     * A row whose primary key already exists is replaced, and the returned list holds one row id
     * per input element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    List<Long> insertGoodAttribute(@NotNull List<GoodAttribute> attributes);

    //省市地址
    @Query("SELECT productID, (max(case attributeName when 'province' then attributeValue end) || max(case attributeName when 'city' then attributeValue end)) as address FROM tbl_ris_org_goods_attribute_value where attributeName in ('province', 'city') and productID in (:productID) group by productID")
    @Nullable
    List<Address> getGoodAttributeList(@NotNull Long[] productID);

    //保质期天数
    @Query("SELECT productID, attributeValue as GuaranteeDay FROM tbl_ris_org_goods_attribute_value where attributeName = 'guaranteeDay' and productID in (:productID)")
    @Nullable
    List<GuaranteeDay> getGoodGuaranteeDay(@NotNull Long[] productID);

    //商品属性
    @Query("SELECT productID, attributeName,attributeValue FROM tbl_ris_org_goods_attribute_value where attributeName = 'isOpenScore'")
    @Nullable
    List<SimpleGoodsAttr> getOpenScoreAttrs();

}
