/*
 * Declares Room queries over tbl_ris_price that pick prices by goods id and time. A price counts
 * as current when startTime <= time <= realendTime, and as upcoming when its startTime is later
 * than the time.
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
public interface GoodPriceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
     @NotNull
    public List<Long> insertGoodPrice(@NotNull List<GoodPrice> list);

    @Nullable
    @Query("select * from tbl_ris_price where goodsID in (:ids) and startTime <= :currentTime and realendTime >= :currentTime order by createTime desc")
     public List<GoodPrice> getGoodPriceList(@NotNull Long[] ids, long currentTime);

    /**
     * With several matching rows the first is returned, which the descending order makes the one
     * with the latest createTime; with none, null is returned.
     */
    @Nullable
    @Query("select * from tbl_ris_price where goodsID in (:ids) and startTime <= :currentTime and realendTime >= :currentTime order by createTime desc")
     public GoodPrice getGoodPrice( long ids, long currentTime);

    @Nullable
    @Query("select * from tbl_ris_price where goodsID in (:ids) and startTime > :currentTime order by createTime desc")
     public List<GoodPrice> getGoodPriceInvalidList(@NotNull Long[] ids, long currentTime);

    @Nullable
    @Query("select startTime from tbl_ris_price where   startTime >= :currentTime")
     public List<Long> getStartTime(long currentTime);

    @Nullable
    @Query("select endTime from tbl_ris_price where   realendTime >= :currentTime")
     public List<Long> getEndTime(long currentTime);


    /**
     * This overload, which takes a time, removes prices whose realendTime has passed; the
     * no-argument overload below removes rows with action 2 instead.
     */
    @Query("delete from tbl_ris_price where realendTime < :currentTime")
     void deleteUselessData(long currentTime);

    @Query("delete from tbl_ris_price where `action` =2")
     void deleteUselessData();

    @Query("delete from tbl_ris_price")
     void deleteAll();
}
