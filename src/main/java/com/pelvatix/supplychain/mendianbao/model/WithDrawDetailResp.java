/*
 * Holds one record of withdrawal and transfer detail as 67 text fields and carries it in two ways:
 * Jackson fills it from JSON through the no-argument constructor and the setters, and Android
 * moves it between components as a Parcelable. writeToParcel flattens the fields into a Parcel,
 * and CREATOR rebuilds them through the Parcel constructor. Both methods walk the fields in the
 * same fixed order. The class never converts, checks or combines values; amounts, rates, times and
 * flags all stay as the strings that were given to it.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Every field is a plain String, so a missing JSON key or a null written to the parcel just leaves
 * the field null. Callers must check for null and parse numbers or dates themselves.
 */
public class WithDrawDetailResp implements Parcelable {
    /**
     * The order in which these fields are declared is the order used by both the Parcel
     * constructor and writeToParcel. The accessors further down are in a different, mostly
     * alphabetical order that has no effect on parcelling. A field added here must also be added
     * to both parcel methods, at the same position in each.
     */
    private String transSettleRate;
    private String saveMoneySetID;
    private String transferBeginTime;
    private String transCloseTime;
    private String transSalesCommission;
    private String py;
    private String accountTransferTriggerTime;
    private String payRemark;
    private String transPoundageRemark;
    private String trdMyOrderNo;
    private String orderTime;
    private String payAmount;
    private String payType;
    private String action;
    private String receiverLinkman;
    private String transStatus;
    private String bankAccount;
    private String orderKey;
    private String empRemark;
    private String transSalesCommissionRemark;
    private String groupID;
    private String shopOpratorInfo;
    private String transAfterBalance;
    private String cardKey;
    private String trdTransAmount;
    private String invoiceTotal;
    private String accountTransferFlowNo;
    private String transAmount;
    private String groupName;
    private String checkTime;
    private String empInfo;
    private String transType;
    private String receiverType;
    private String bankNO;
    private String accountTransferStatus;
    private String settleUnitID;
    private String shopID;
    private String delayDay;
    private String transPoundage;
    private String actionTime;
    private String giftDetailItemID;
    private String shopName;
    private String bankName;
    private String createType;
    /**
     * The annotation fixes the JSON key to exactly "SUATransItemID". Without it, Jackson would
     * derive the key from the field or from the getSUATransItemID/setSUATransItemID accessors. For
     * a name with a run of leading capitals, that derived name need not match the server's key,
     * and the value would stay null.
     */
    @JsonProperty("SUATransItemID")
    private String sUATransItemID;
    private String operatorName;
    private String settleUnitName;
    private String itemID;
    private String payVouchersImage;
    private String checkStatus;
    private String settleMode;
    private String brandID;
    private String cardID;
    private String trdPayWayCode;
    private String invoiceID;
    private String bankCode;
    private String accountTransferReturnTime;
    private String transCreateTime;
    private String orderID;
    private String receiverName;
    private String receiverMobile;
    private String transSuccessTime;
    private String checkRemark;
    private String accountTransferMsg;
    private String createTime;
    private String operatorID;
    private String operatorMobile;


    /**
     * Rebuilds an instance from a Parcel by reading one string per field. A Parcel has no field
     * names, so each readString takes whatever string is next. The reads must follow writeToParcel
     * exactly. Swapping two lines here, or reading one string too many or too few, shifts every
     * later value into the wrong field without any error.
     */
    protected WithDrawDetailResp(Parcel in) {
        // The first value read must be the first value written: writeToParcel also starts with
        // transSettleRate.
        transSettleRate = in.readString();
        saveMoneySetID = in.readString();
        transferBeginTime = in.readString();
        transCloseTime = in.readString();
        transSalesCommission = in.readString();
        py = in.readString();
        accountTransferTriggerTime = in.readString();
        payRemark = in.readString();
        transPoundageRemark = in.readString();
        trdMyOrderNo = in.readString();
        orderTime = in.readString();
        payAmount = in.readString();
        payType = in.readString();
        action = in.readString();
        receiverLinkman = in.readString();
        transStatus = in.readString();
        bankAccount = in.readString();
        orderKey = in.readString();
        empRemark = in.readString();
        transSalesCommissionRemark = in.readString();
        groupID = in.readString();
        shopOpratorInfo = in.readString();
        transAfterBalance = in.readString();
        cardKey = in.readString();
        trdTransAmount = in.readString();
        invoiceTotal = in.readString();
        accountTransferFlowNo = in.readString();
        transAmount = in.readString();
        groupName = in.readString();
        checkTime = in.readString();
        empInfo = in.readString();
        transType = in.readString();
        receiverType = in.readString();
        bankNO = in.readString();
        accountTransferStatus = in.readString();
        settleUnitID = in.readString();
        shopID = in.readString();
        delayDay = in.readString();
        transPoundage = in.readString();
        actionTime = in.readString();
        giftDetailItemID = in.readString();
        shopName = in.readString();
        bankName = in.readString();
        createType = in.readString();
        // The annotated field is parcelled like every other field. The JSON key name plays no part
        // in the Parcel layout, only its position between createType and operatorName does.
        sUATransItemID = in.readString();
        operatorName = in.readString();
        settleUnitName = in.readString();
        itemID = in.readString();
        payVouchersImage = in.readString();
        checkStatus = in.readString();
        settleMode = in.readString();
        brandID = in.readString();
        cardID = in.readString();
        trdPayWayCode = in.readString();
        invoiceID = in.readString();
        bankCode = in.readString();
        accountTransferReturnTime = in.readString();
        transCreateTime = in.readString();
        orderID = in.readString();
        receiverName = in.readString();
        receiverMobile = in.readString();
        transSuccessTime = in.readString();
        checkRemark = in.readString();
        accountTransferMsg = in.readString();
        createTime = in.readString();
        operatorID = in.readString();
        // This is the last of the 67 reads and matches the final writeString of operatorMobile in
        // writeToParcel.
        operatorMobile = in.readString();
    }

    /**
     * Returns 0 to tell Android that the flattened form contains no file descriptors. Only strings
     * are written, so no special handling is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string in declaration order. Parcel.writeString accepts null and
     * readString returns null for it, so unset fields round-trip as null rather than as empty
     * text. The flags argument is ignored because nothing written depends on whether the object is
     * a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor. For example, if
        // transSettleRate and saveMoneySetID were swapped here only, the receiver would see each
        // value in the other's field.
        dest.writeString(transSettleRate);
        dest.writeString(saveMoneySetID);
        dest.writeString(transferBeginTime);
        dest.writeString(transCloseTime);
        dest.writeString(transSalesCommission);
        dest.writeString(py);
        dest.writeString(accountTransferTriggerTime);
        dest.writeString(payRemark);
        dest.writeString(transPoundageRemark);
        dest.writeString(trdMyOrderNo);
        dest.writeString(orderTime);
        dest.writeString(payAmount);
        dest.writeString(payType);
        dest.writeString(action);
        dest.writeString(receiverLinkman);
        dest.writeString(transStatus);
        dest.writeString(bankAccount);
        dest.writeString(orderKey);
        dest.writeString(empRemark);
        dest.writeString(transSalesCommissionRemark);
        dest.writeString(groupID);
        dest.writeString(shopOpratorInfo);
        dest.writeString(transAfterBalance);
        dest.writeString(cardKey);
        dest.writeString(trdTransAmount);
        dest.writeString(invoiceTotal);
        dest.writeString(accountTransferFlowNo);
        dest.writeString(transAmount);
        dest.writeString(groupName);
        dest.writeString(checkTime);
        dest.writeString(empInfo);
        dest.writeString(transType);
        dest.writeString(receiverType);
        dest.writeString(bankNO);
        dest.writeString(accountTransferStatus);
        dest.writeString(settleUnitID);
        dest.writeString(shopID);
        dest.writeString(delayDay);
        dest.writeString(transPoundage);
        dest.writeString(actionTime);
        dest.writeString(giftDetailItemID);
        dest.writeString(shopName);
        dest.writeString(bankName);
        dest.writeString(createType);
        // sUATransItemID is written between createType and operatorName, matching its position in
        // the constructor reads.
        dest.writeString(sUATransItemID);
        dest.writeString(operatorName);
        dest.writeString(settleUnitName);
        dest.writeString(itemID);
        dest.writeString(payVouchersImage);
        dest.writeString(checkStatus);
        dest.writeString(settleMode);
        dest.writeString(brandID);
        dest.writeString(cardID);
        dest.writeString(trdPayWayCode);
        dest.writeString(invoiceID);
        dest.writeString(bankCode);
        dest.writeString(accountTransferReturnTime);
        dest.writeString(transCreateTime);
        dest.writeString(orderID);
        dest.writeString(receiverName);
        dest.writeString(receiverMobile);
        dest.writeString(transSuccessTime);
        dest.writeString(checkRemark);
        dest.writeString(accountTransferMsg);
        dest.writeString(createTime);
        dest.writeString(operatorID);
        // operatorMobile closes the record. Anything written after it must also be read after
        // operatorMobile in the Parcel constructor.
        dest.writeString(operatorMobile);
    }

    /**
     * Android finds this public static final field by its name CREATOR when it unmarshals the
     * object, for example from an Intent extra or a Bundle. Renaming it or making it non-static
     * breaks that lookup.
     */
    public static final Creator<WithDrawDetailResp> CREATOR = new Creator<WithDrawDetailResp>() {
        @Override
        public WithDrawDetailResp createFromParcel(Parcel in) {
            return new WithDrawDetailResp(in);
        }

        @Override
        public WithDrawDetailResp[] newArray(int size) {
            return new WithDrawDetailResp[size];
        }
    };

    /**
     * Jackson needs this empty constructor to create the object before calling the setters, since
     * it has no annotated creator. Declaring the Parcel constructor removes Java's implicit
     * default constructor, so this one has to be written out. Every field starts as null.
     */
    public WithDrawDetailResp() {
    }

    /**
     * Like every accessor here, this returns the stored reference unchanged, with no defaulting,
     * trimming or parsing.
     */
    public String getAccountTransferFlowNo() {
        return accountTransferFlowNo;
    }

    /**
     * Setters store the argument as given, null included, and never check its format. A change
     * made after writeToParcel has already run does not affect the Parcel that was written.
     */
    public void setAccountTransferFlowNo(String accountTransferFlowNo) {
        this.accountTransferFlowNo = accountTransferFlowNo;
    }

    public String getAccountTransferMsg() {
        return accountTransferMsg;
    }

    public void setAccountTransferMsg(String accountTransferMsg) {
        this.accountTransferMsg = accountTransferMsg;
    }

    public String getAccountTransferReturnTime() {
        return accountTransferReturnTime;
    }

    public void setAccountTransferReturnTime(String accountTransferReturnTime) {
        this.accountTransferReturnTime = accountTransferReturnTime;
    }

    public String getAccountTransferStatus() {
        return accountTransferStatus;
    }

    public void setAccountTransferStatus(String accountTransferStatus) {
        this.accountTransferStatus = accountTransferStatus;
    }

    public String getAccountTransferTriggerTime() {
        return accountTransferTriggerTime;
    }

    public void setAccountTransferTriggerTime(String accountTransferTriggerTime) {
        this.accountTransferTriggerTime = accountTransferTriggerTime;
    }

    public String getAction() {
        return action;
    }

    /**
     * action is read and written under the JSON key "action", taken from the field and accessor
     * names. Unlike sUATransItemID, it needs no annotation.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankNO() {
        return bankNO;
    }

    public void setBankNO(String bankNO) {
        this.bankNO = bankNO;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    /**
     * delayDay is held as text, so a caller wanting a day count must parse it and handle null or
     * non-numeric input itself.
     */
    public String getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(String delayDay) {
        this.delayDay = delayDay;
    }

    public String getEmpInfo() {
        return empInfo;
    }

    public void setEmpInfo(String empInfo) {
        this.empInfo = empInfo;
    }

    public String getEmpRemark() {
        return empRemark;
    }

    public void setEmpRemark(String empRemark) {
        this.empRemark = empRemark;
    }

    public String getGiftDetailItemID() {
        return giftDetailItemID;
    }

    public void setGiftDetailItemID(String giftDetailItemID) {
        this.giftDetailItemID = giftDetailItemID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorMobile() {
        return operatorMobile;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * payAmount is a string, so no rounding or number conversion happens in this class. Any
     * arithmetic is up to the caller, and for decimal money values it is usually done with
     * BigDecimal.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayVouchersImage() {
        return payVouchersImage;
    }

    public void setPayVouchersImage(String payVouchersImage) {
        this.payVouchersImage = payVouchersImage;
    }

    /**
     * The getter and setter keep the bare name py, so its JSON key is "py".
     */
    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getReceiverLinkman() {
        return receiverLinkman;
    }

    public void setReceiverLinkman(String receiverLinkman) {
        this.receiverLinkman = receiverLinkman;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    /**
     * The capitalised accessor name follows the field. The JSON key is still pinned by the field's
     * annotation, not by this method's name.
     */
    public String getSUATransItemID() {
        return sUATransItemID;
    }

    /**
     * Stores the value that ends up under "SUATransItemID" when the object is written by Jackson,
     * and writeToParcel also writes it.
     */
    public void setSUATransItemID(String sUATransItemID) {
        this.sUATransItemID = sUATransItemID;
    }

    public String getSaveMoneySetID() {
        return saveMoneySetID;
    }

    public void setSaveMoneySetID(String saveMoneySetID) {
        this.saveMoneySetID = saveMoneySetID;
    }

    public String getSettleMode() {
        return settleMode;
    }

    public void setSettleMode(String settleMode) {
        this.settleMode = settleMode;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public String getSettleUnitName() {
        return settleUnitName;
    }

    public void setSettleUnitName(String settleUnitName) {
        this.settleUnitName = settleUnitName;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopOpratorInfo() {
        return shopOpratorInfo;
    }

    public void setShopOpratorInfo(String shopOpratorInfo) {
        this.shopOpratorInfo = shopOpratorInfo;
    }

    /**
     * transAfterBalance is kept as whatever text was delivered. The class does not compute it from
     * transAmount or any other field, so the two can disagree without any check.
     */
    public String getTransAfterBalance() {
        return transAfterBalance;
    }

    public void setTransAfterBalance(String transAfterBalance) {
        this.transAfterBalance = transAfterBalance;
    }

    /**
     * transAmount and trdTransAmount are separate, unrelated strings here, and the class never
     * compares or derives one from the other.
     */
    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransCloseTime() {
        return transCloseTime;
    }

    public void setTransCloseTime(String transCloseTime) {
        this.transCloseTime = transCloseTime;
    }

    public String getTransCreateTime() {
        return transCreateTime;
    }

    public void setTransCreateTime(String transCreateTime) {
        this.transCreateTime = transCreateTime;
    }

    public String getTransPoundage() {
        return transPoundage;
    }

    public void setTransPoundage(String transPoundage) {
        this.transPoundage = transPoundage;
    }

    public String getTransPoundageRemark() {
        return transPoundageRemark;
    }

    public void setTransPoundageRemark(String transPoundageRemark) {
        this.transPoundageRemark = transPoundageRemark;
    }

    public String getTransSalesCommission() {
        return transSalesCommission;
    }

    public void setTransSalesCommission(String transSalesCommission) {
        this.transSalesCommission = transSalesCommission;
    }

    public String getTransSalesCommissionRemark() {
        return transSalesCommissionRemark;
    }

    public void setTransSalesCommissionRemark(String transSalesCommissionRemark) {
        this.transSalesCommissionRemark = transSalesCommissionRemark;
    }

    /**
     * transSettleRate is text as well. A caller applying it to an amount must parse both values
     * itself.
     */
    public String getTransSettleRate() {
        return transSettleRate;
    }

    public void setTransSettleRate(String transSettleRate) {
        this.transSettleRate = transSettleRate;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public String getTransSuccessTime() {
        return transSuccessTime;
    }

    public void setTransSuccessTime(String transSuccessTime) {
        this.transSuccessTime = transSuccessTime;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransferBeginTime() {
        return transferBeginTime;
    }

    public void setTransferBeginTime(String transferBeginTime) {
        this.transferBeginTime = transferBeginTime;
    }

    public String getTrdMyOrderNo() {
        return trdMyOrderNo;
    }

    public void setTrdMyOrderNo(String trdMyOrderNo) {
        this.trdMyOrderNo = trdMyOrderNo;
    }

    public String getTrdPayWayCode() {
        return trdPayWayCode;
    }

    public void setTrdPayWayCode(String trdPayWayCode) {
        this.trdPayWayCode = trdPayWayCode;
    }

    /**
     * trdTransAmount is the last accessor pair. As with the others, it has no effect on the Parcel
     * layout, which follows field declaration order.
     */
    public String getTrdTransAmount() {
        return trdTransAmount;
    }

    /**
     * Plain assignment. A null passed here is written to a Parcel as null and read back as null.
     */
    public void setTrdTransAmount(String trdTransAmount) {
        this.trdTransAmount = trdTransAmount;
    }
}
