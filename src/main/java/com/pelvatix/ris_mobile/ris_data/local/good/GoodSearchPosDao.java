/*
 * Declares Room read queries on the GoodSearchPos table: by a list of goods ids, by productID, by
 * a single goods id, and lists of all goods and of weighed goods. Every query requires productType
 * > 0, three also require nonzero isActive and status, and the two list queries exclude two fixed
 * product codes.
 */
package com.pelvatix.ris_mobile.ris_data.local.good;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GoodSearchPosDao {

    @Nullable
    @Query("select * from GoodSearchPos where goodsID in (:goodsIDs) AND productType >0")
    List<GoodSearchPos> queryGoodsByIds(@NotNull Long[] goodsIDs);

    @Nullable
    @Query("select * from GoodSearchPos where productID = :productIDs AND productType >0")
    List<GoodSearchPos> queryGoodsBySpu(long productIDs);

    @Nullable
    @Query("select * from GoodSearchPos where isActive != 0 AND status != 0 AND productCode !='000000000' AND productCode !='000000001' AND productType >0")
    List<GoodSearchPos> getAllGoods();

    @Nullable
    @Query("select * from GoodSearchPos where isWeigh = 1 AND isActive != 0 AND status != 0 AND productCode !='000000000' AND productCode !='000000001' AND productType >0")
    List<GoodSearchPos> getWeighGoods();

    /**
     * Returns a single row; if several match, Room maps only the first one.
     */
    @Nullable
    @Query("select * from GoodSearchPos where goodsID = :goodsID AND isActive != 0 AND status != 0 AND productType > 0")
    GoodSearchPos queryGoodsById(long goodsID);

}
