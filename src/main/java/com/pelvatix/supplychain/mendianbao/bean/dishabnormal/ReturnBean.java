/*
 * Holds one dish-exception record whose fields fall into four commented groups (modify,
 * cancel/return, send, abandon order) and lets it be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields into a Parcel in a fixed sequence. CREATOR hands
 * the Parcel to the protected constructor, which reads the fields back in that same sequence.
 * Parcel reads are positional, so the two sequences must be edited together: adding, removing or
 * reordering a field on one side alone shifts every later value. Callers that build a record
 * directly use the empty constructor and the setters instead.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishabnormal;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnBean implements Parcelable {
  /**
   * Restores state by reading each field in exactly the order writeToParcel wrote it. The read
   * type must match the write type as well, since a readString where writeInt was used would
   * consume the wrong data and misalign every field after it.
   */
  protected ReturnBean(Parcel in) {
    foodModify = in.readInt();
    foodName = in.readString();
    foodNameAndUnit = in.readString();
    modifyFoodAmount = in.readString();
    modifyReason = in.readString();
    unit = in.readString();
    cancelBy = in.readInt();
    cancelFoodAmount = in.readString();
    cancelReason = in.readString();
    foodCancel = in.readInt();
    sendBy = in.readInt();
    sendTime = in.readInt();
    foodSend = in.readInt();
    sendFoodAmount = in.readString();
    sendReason = in.readString();
    actionBy = in.readString();
    foodAmount = in.readInt();
    orderAbandonReason = in.readString();
    paidAmount = in.readInt();
    saasOrderKey = in.readString();
    startTime = in.readString();
    tableName = in.readString();
  }

  /**
   * Android finds this public static final field by the name CREATOR when unparcelling, so
   * renaming it breaks every Parcel-based transfer of this type. createFromParcel delegates to the
   * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
   */
  public static final Creator<ReturnBean> CREATOR = new Creator<ReturnBean>() {
    @Override
    public ReturnBean createFromParcel(Parcel in) {
      return new ReturnBean(in);
    }

    @Override
    public ReturnBean[] newArray(int size) {
      return new ReturnBean[size];
    }
  };

  public ReturnBean() {
  }

  /**
   * Each of the four groups starts at a commented field. The modify, cancel and send amounts are
   * Strings while foodAmount and paidAmount are ints, so they go through different Parcel calls
   * and cannot be swapped without changing both the constructor and writeToParcel.
   */
  private int foodModify;//修改
  private String foodName;
  private String foodNameAndUnit;
  private String modifyFoodAmount;
  private String modifyReason;
  private String unit;//单位

  private int cancelBy;//退菜
  private String cancelFoodAmount;
  private String cancelReason;
  private int foodCancel;

  private int sendBy;//送菜
  private int sendTime;
  private int foodSend;
  private String sendFoodAmount;
  private String sendReason;

  private String actionBy;//弃单
  private int foodAmount;
  private String orderAbandonReason;
  private int paidAmount;
  private String saasOrderKey;
  private String startTime;
  private String tableName;

  public String getActionBy() {
    return actionBy;
  }

  public int getCancelBy() {
    return cancelBy;
  }

  public String getCancelFoodAmount() {
    return cancelFoodAmount;
  }

  public String getCancelReason() {
    return cancelReason;
  }

  public int getFoodAmount() {
    return foodAmount;
  }

  public int getFoodCancel() {
    return foodCancel;
  }

  public int getFoodModify() {
    return foodModify;
  }

  public String getFoodName() {
    return foodName;
  }

  public String getFoodNameAndUnit() {
    return foodNameAndUnit;
  }

  public int getFoodSend() {
    return foodSend;
  }

  public String getModifyFoodAmount() {
    return modifyFoodAmount;
  }

  public String getModifyReason() {
    return modifyReason;
  }

  public String getOrderAbandonReason() {
    return orderAbandonReason;
  }

  public int getPaidAmount() {
    return paidAmount;
  }

  public String getSaasOrderKey() {
    return saasOrderKey;
  }

  public int getSendBy() {
    return sendBy;
  }

  public String getSendFoodAmount() {
    return sendFoodAmount;
  }

  public String getSendReason() {
    return sendReason;
  }

  public int getSendTime() {
    return sendTime;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getTableName() {
    return tableName;
  }

  public String getUnit() {
    return unit;
  }

  public void setActionBy(String actionBy) {
    this.actionBy = actionBy;
  }

  public void setCancelBy(int cancelBy) {
    this.cancelBy = cancelBy;
  }

  public void setCancelFoodAmount(String cancelFoodAmount) {
    this.cancelFoodAmount = cancelFoodAmount;
  }

  public void setCancelReason(String cancelReason) {
    this.cancelReason = cancelReason;
  }

  public void setFoodAmount(int foodAmount) {
    this.foodAmount = foodAmount;
  }

  public void setFoodCancel(int foodCancel) {
    this.foodCancel = foodCancel;
  }

  public void setFoodModify(int foodModify) {
    this.foodModify = foodModify;
  }

  public void setFoodName(String foodName) {
    this.foodName = foodName;
  }

  public void setFoodNameAndUnit(String foodNameAndUnit) {
    this.foodNameAndUnit = foodNameAndUnit;
  }

  public void setFoodSend(int foodSend) {
    this.foodSend = foodSend;
  }

  public void setModifyFoodAmount(String modifyFoodAmount) {
    this.modifyFoodAmount = modifyFoodAmount;
  }

  public void setModifyReason(String modifyReason) {
    this.modifyReason = modifyReason;
  }

  public void setOrderAbandonReason(String orderAbandonReason) {
    this.orderAbandonReason = orderAbandonReason;
  }

  public void setPaidAmount(int paidAmount) {
    this.paidAmount = paidAmount;
  }

  public void setSaasOrderKey(String saasOrderKey) {
    this.saasOrderKey = saasOrderKey;
  }

  public void setSendBy(int sendBy) {
    this.sendBy = sendBy;
  }

  public void setSendFoodAmount(String sendFoodAmount) {
    this.sendFoodAmount = sendFoodAmount;
  }

  public void setSendReason(String sendReason) {
    this.sendReason = sendReason;
  }

  public void setSendTime(int sendTime) {
    this.sendTime = sendTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  /**
   * Returns 0 because every field is an int or a String, so no file descriptors are flattened into
   * the Parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(foodModify);
    dest.writeString(foodName);
    dest.writeString(foodNameAndUnit);
    dest.writeString(modifyFoodAmount);
    dest.writeString(modifyReason);
    dest.writeString(unit);
    dest.writeInt(cancelBy);
    dest.writeString(cancelFoodAmount);
    dest.writeString(cancelReason);
    dest.writeInt(foodCancel);
    dest.writeInt(sendBy);
    dest.writeInt(sendTime);
    dest.writeInt(foodSend);
    dest.writeString(sendFoodAmount);
    dest.writeString(sendReason);
    dest.writeString(actionBy);
    dest.writeInt(foodAmount);
    dest.writeString(orderAbandonReason);
    dest.writeInt(paidAmount);
    dest.writeString(saasOrderKey);
    dest.writeString(startTime);
    dest.writeString(tableName);
  }
}
