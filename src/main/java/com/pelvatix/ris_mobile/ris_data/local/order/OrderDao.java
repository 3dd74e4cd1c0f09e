/*
 * Room data-access interface over tbl_ris_sales_order, one row per order, looked up by orderNO.
 * Rows enter through insertOrder, which replaces a conflicting row and returns the new row id. The
 * read methods filter by store (shopID), orderStatus, uploadState and billType, and by ranges over
 * uploadTime, workdate or createTime. The uploadTime and workdate bounds are inclusive at both
 * ends, while the createTime filters use a strict less-than. The updateOrderUploadStatus overloads
 * set uploadState, and optionally uploadTime, for one order number or a list of them. Line items,
 * coupons and payment records for an order sit in tables served by the sibling DAOs, each with its
 * own delete-by-orderNo methods.
 */
package com.pelvatix.ris_mobile.ris_data.local.order;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 订单单据表
 */
@Dao
public interface OrderDao {
    //删除表
    @Query("delete from tbl_ris_sales_order")
    void deleteAll();

    //查询需要上传小于某个时间的单据（单据上传状态，和上传时间区间条件）
    @Query("select * from tbl_ris_sales_order where  orderStatus = :status and uploadState = :uploadState and uploadTime <= :uploadTime")
    @Nullable
    List<Order> queryNotUploadOrder(int status, int uploadState, long uploadTime);

    /**
     * Same filter as the three-argument overload but without the uploadTime cutoff, so it returns
     * every row with that status and uploadState whatever its time. For example, with the same
     * status and state, a row with uploadTime 5000 is returned here but left out by the other form
     * when its cutoff is 4000.
     */
    @Query("select * from tbl_ris_sales_order where  orderStatus = :status and uploadState = :uploadState")
    @Nullable
    List<Order> queryNotUploadOrder(int status, int uploadState);

    // 只查询 billType=7 的单据
    @Query("select * from tbl_ris_sales_order where shopID=:orgID and orderStatus = :status and billType=7")
    @Nullable
    List<Order> queryOrder(long orgID, int status);

    // 按门店、单据状态和单号查询
    @Query("select * from tbl_ris_sales_order where shopID=:orgID and orderStatus = :status and orderNO=:orderNo")
    @Nullable
    List<Order> queryOrder(long orgID, int status, @NotNull String orderNo);

    //查询某时间之前已上传或指定单据状态的单据
    @Query("select * from tbl_ris_sales_order where createTime < :day and ( uploadState = :uploadState or orderStatus =:orderStatus)")
    @Nullable
    List<Order> queryUploadedOrder(long day, int uploadState, int orderStatus);

    //查询某时间之前指定单据状态的单据
    @Query("select * from tbl_ris_sales_order where createTime < :day and orderStatus = :status")
    @Nullable
    List<Order> queryOrderBeforeDay(long day, int status);

    //添加
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrder(@NotNull Order orderDetail);

    //查询某上传时间段的单据（开始，结束 ）
    @Query("select * from tbl_ris_sales_order where  uploadTime >=:startTime and uploadTime<=:endTime")
    @Nullable
    List<Order> queryOrderAll(long startTime, long endTime);

    //查询某营业日期段内指定类型的单据（开始，结束 ）
    @Query("select * from tbl_ris_sales_order where  workdate >=:startTime and workdate<=:endTime and billType in (:billType)")
    @Nullable
    List<Order> queryOrderTime(long startTime, long endTime, @NotNull List<String> billType);

    //按单号、单据状态和上传状态查询单据
    @Query("select * from tbl_ris_sales_order where  orderNO=:orderNo and orderStatus = :status and uploadState=:state")
    @Nullable
    Order queryOrderByOrderNo(@NotNull String orderNo, int status, int state);

    //按单号查询单据
    @Query("select * from tbl_ris_sales_order where  orderNO=:orderNo")
    @Nullable
    Order queryOrderSearchOrderNo(@NotNull String orderNo);
    //按会员手机号或单号搜索

    @Query("select * from tbl_ris_sales_order where  workdate >=:startTime and workdate<=:endTime and (memberMobile =:searchKey or orderNO=:searchKey)")
    @Nullable
    List<Order> queryOrderSearchKey(long startTime, long endTime, @NotNull String searchKey);

    //批量更新上传状态 uploadState
    @Query("update tbl_ris_sales_order set uploadState = :uploadState  where orderNO in (:orderNos)")
    int updateOrderUploadStatus(@NotNull List<String> orderNos, int uploadState);
    //查询某上传时间段内指定上传状态的单据（开始，结束 ）

    @Query("select * from tbl_ris_sales_order where  uploadTime >=:startTime and uploadTime<=:endTime and uploadState=:state")
    @Nullable
    List<Order> queryOrderUp(long startTime, long endTime, int state);

    //更新此订单上传状态及上传时间
    @Query("update tbl_ris_sales_order set uploadState = :uploadState , uploadTime = :uploadTime where orderNO =:orderNo")
    void updateOrderUploadStatus(@NotNull String orderNo, int uploadState, long uploadTime);

    //批量更新上传状态 uploadState 及上传时间
    @Query("update tbl_ris_sales_order set uploadState = :uploadState , uploadTime = :uploadTime where orderNO in (:orderNos)")
    void updateOrderUploadStatus(@NotNull List<String> orderNos, int uploadState, long uploadTime);

    /**
     * Removes every order whose number appears in the list, with Room binding each element as its
     * own parameter. SQLite column names ignore case, so orderNo here is the same column as
     * orderNO in the queries above.
     */
    @Query("delete from tbl_ris_sales_order where orderNo in (:orderNo)")
    void deleteOrder(@NotNull List<String> orderNo);

    /**
     * Deletes all rows carrying this number. queryOrderSearchOrderNo returns a single Order, but
     * nothing in this table's queries stops several rows from sharing an orderNo.
     */
    @Query("delete from tbl_ris_sales_order where orderNo = :orderNo")
    void deleteOrder(@NotNull String orderNo);

}
