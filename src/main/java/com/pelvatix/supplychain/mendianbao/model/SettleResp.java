/*
 * Holds one settlement account record as a flat set of String fields and carries it between
 * Android components as a Parcelable. Every value is kept as unparsed text, including amounts,
 * dates, flags and counts, so any numeric or date handling has to happen in the code that reads
 * it. An instance is filled in one of two ways: the public no-argument constructor followed by
 * setters, or CREATOR, which rebuilds it from a Parcel through the protected Parcel constructor.
 * writeToParcel and that constructor walk the same fixed field order, and they must stay in step
 * for a round trip to put each value back into its own field.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain data holder with no logic beyond field access and Parcel copying. No getter or setter
 * checks, trims or converts its value, so the object carries whatever the caller supplied,
 * including null.
 */
public class SettleResp implements Parcelable {

    /**
     * Status codes are Strings, not ints, so comparing one with processStatus needs equals()
     * rather than ==. Two equal strings built at runtime, for example from a parsed response, need
     * not be the same object as this constant.
     */
    public static final String STATUS_PROCESS_NO_NEED = "5";
    public static final String STATUS_PROCESS_SUCCESS = "3";

    /**
     * The first of two declaration blocks for instance fields; the second follows the setters.
     * Declaration order has no effect on serialization. Only the sequence used in the Parcel
     * constructor and in writeToParcel decides where each value travels.
     */
    private String accountCheckMsg;
    private String settleBalance;
    private String processStatus;
    private String maxTransferDays;
    private String settleSpendingTotal;
    private String py;
    private String poundageMinAmount;
    private String smsBalance;
    private String isOutcomeAcount;
    private String packageRemainAmount;
    private String accountCheckFlowNo;
    private String receiverPhone;
    private String action;
    private String receiverLinkman;
    private String isRemindAmount;
    private String bankAccount;
    private String accountCheckTriggerTime;
    private String autoTransferMinAmount;
    private String settleIncomTotal;
    private String auditLimitDate;
    private String groupID;
    private String reportStatus;
    private String unionBankNo;
    private String bankPersonType;
    private String receiverType;
    private String shopCount;
    private String bankNO;
    /**
     * The last field of the first block. In both Parcel methods it is also the last value of the
     * first group, and settleUnitID comes right after it.
     */
    private String lastTransferTime;

    /**
     * Each getter returns the stored reference unchanged, with no default and no conversion. On an
     * instance built with the no-argument constructor, any field not yet set returns null.
     */
    public String getAccountCheckFlowNo() {
        return accountCheckFlowNo;
    }

    public String getAccountCheckMsg() {
        return accountCheckMsg;
    }

    public String getAccountCheckReturnTime() {
        return accountCheckReturnTime;
    }

    public String getAccountCheckStatus() {
        return accountCheckStatus;
    }

    public String getAccountCheckTriggerTime() {
        return accountCheckTriggerTime;
    }

    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAuditLimitDate() {
        return auditLimitDate;
    }

    public String getAuditRecentLimitDate() {
        return auditRecentLimitDate;
    }

    public String getAutoTransferDays() {
        return autoTransferDays;
    }

    public String getAutoTransferMinAmount() {
        return autoTransferMinAmount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankNO() {
        return bankNO;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPersonType() {
        return bankPersonType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public String getFeeRatio() {
        return feeRatio;
    }

    public String getFreezeBalance() {
        return freezeBalance;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIsActiveAutoTransfer() {
        return isActiveAutoTransfer;
    }

    public String getIsOutcomeAcount() {
        return isOutcomeAcount;
    }

    public String getIsRemindAmount() {
        return isRemindAmount;
    }

    public String getLastTransactionID() {
        return lastTransactionID;
    }

    public String getLastTransferTime() {
        return lastTransferTime;
    }

    public String getMaxTransferDays() {
        return maxTransferDays;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMinTransferAmount() {
        return minTransferAmount;
    }

    public String getNormalWithdrawalAmount() {
        return normalWithdrawalAmount;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getOperatorMobile() {
        return operatorMobile;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPackageRemainAmount() {
        return packageRemainAmount;
    }

    public String getPoundageAmount() {
        return poundageAmount;
    }

    public String getPoundageMinAmount() {
        return poundageMinAmount;
    }

    public String getProcessFailReason() {
        return processFailReason;
    }

    public String getProcessInstanceID() {
        return processInstanceID;
    }

    /**
     * Returns the raw status text. Callers decide what it means by comparing it with the
     * STATUS_PROCESS_* constants above.
     */
    public String getProcessStatus() {
        return processStatus;
    }

    public String getPy() {
        return py;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public String getReceiverLinkman() {
        return receiverLinkman;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemindAmount() {
        return remindAmount;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public String getSettleBalance() {
        return settleBalance;
    }

    public String getSettleIncomTotal() {
        return settleIncomTotal;
    }

    public String getSettleMode() {
        return settleMode;
    }

    public String getSettleSpendingTotal() {
        return settleSpendingTotal;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public String getSettleUnitName() {
        return settleUnitName;
    }

    public String getShopCount() {
        return shopCount;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSmsBalance() {
        return smsBalance;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTimeAmountRship() {
        return timeAmountRship;
    }

    public String getUnionBankNo() {
        return unionBankNo;
    }

    /**
     * Each setter stores its argument unchanged, with no validation. An empty string, null, or
     * non-numeric text in an amount field is kept as given and written to the Parcel as is.
     */
    public void setAccountCheckFlowNo(String accountCheckFlowNo) {
        this.accountCheckFlowNo = accountCheckFlowNo;
    }

    public void setAccountCheckMsg(String accountCheckMsg) {
        this.accountCheckMsg = accountCheckMsg;
    }

    public void setAccountCheckReturnTime(String accountCheckReturnTime) {
        this.accountCheckReturnTime = accountCheckReturnTime;
    }

    public void setAccountCheckStatus(String accountCheckStatus) {
        this.accountCheckStatus = accountCheckStatus;
    }

    public void setAccountCheckTriggerTime(String accountCheckTriggerTime) {
        this.accountCheckTriggerTime = accountCheckTriggerTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAuditLimitDate(String auditLimitDate) {
        this.auditLimitDate = auditLimitDate;
    }

    public void setAuditRecentLimitDate(String auditRecentLimitDate) {
        this.auditRecentLimitDate = auditRecentLimitDate;
    }

    public void setAutoTransferDays(String autoTransferDays) {
        this.autoTransferDays = autoTransferDays;
    }

    public void setAutoTransferMinAmount(String autoTransferMinAmount) {
        this.autoTransferMinAmount = autoTransferMinAmount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankNO(String bankNO) {
        this.bankNO = bankNO;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPersonType(String bankPersonType) {
        this.bankPersonType = bankPersonType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setFeeRatio(String feeRatio) {
        this.feeRatio = feeRatio;
    }

    public void setFreezeBalance(String freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsActiveAutoTransfer(String isActiveAutoTransfer) {
        this.isActiveAutoTransfer = isActiveAutoTransfer;
    }

    public void setIsOutcomeAcount(String isOutcomeAcount) {
        this.isOutcomeAcount = isOutcomeAcount;
    }

    public void setIsRemindAmount(String isRemindAmount) {
        this.isRemindAmount = isRemindAmount;
    }

    public void setLastTransactionID(String lastTransactionID) {
        this.lastTransactionID = lastTransactionID;
    }

    public void setLastTransferTime(String lastTransferTime) {
        this.lastTransferTime = lastTransferTime;
    }

    public void setMaxTransferDays(String maxTransferDays) {
        this.maxTransferDays = maxTransferDays;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMinTransferAmount(String minTransferAmount) {
        this.minTransferAmount = minTransferAmount;
    }

    public void setNormalWithdrawalAmount(String normalWithdrawalAmount) {
        this.normalWithdrawalAmount = normalWithdrawalAmount;
    }

    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPackageRemainAmount(String packageRemainAmount) {
        this.packageRemainAmount = packageRemainAmount;
    }

    public void setPoundageAmount(String poundageAmount) {
        this.poundageAmount = poundageAmount;
    }

    public void setPoundageMinAmount(String poundageMinAmount) {
        this.poundageMinAmount = poundageMinAmount;
    }

    public void setProcessFailReason(String processFailReason) {
        this.processFailReason = processFailReason;
    }

    public void setProcessInstanceID(String processInstanceID) {
        this.processInstanceID = processInstanceID;
    }

    /**
     * Stores any text, including codes other than the two STATUS_PROCESS_* constants. Nothing here
     * restricts processStatus to known values.
     */
    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public void setReceiverLinkman(String receiverLinkman) {
        this.receiverLinkman = receiverLinkman;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindAmount(String remindAmount) {
        this.remindAmount = remindAmount;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setSettleBalance(String settleBalance) {
        this.settleBalance = settleBalance;
    }

    public void setSettleIncomTotal(String settleIncomTotal) {
        this.settleIncomTotal = settleIncomTotal;
    }

    public void setSettleMode(String settleMode) {
        this.settleMode = settleMode;
    }

    public void setSettleSpendingTotal(String settleSpendingTotal) {
        this.settleSpendingTotal = settleSpendingTotal;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public void setSettleUnitName(String settleUnitName) {
        this.settleUnitName = settleUnitName;
    }

    public void setShopCount(String shopCount) {
        this.shopCount = shopCount;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSmsBalance(String smsBalance) {
        this.smsBalance = smsBalance;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeAmountRship(String timeAmountRship) {
        this.timeAmountRship = timeAmountRship;
    }

    public void setUnionBankNo(String unionBankNo) {
        this.unionBankNo = unionBankNo;
    }

    /**
     * The second block of fields. Its values are parcelled after the first block's, in this same
     * declaration order, from settleUnitID through operatorMobile.
     */
    private String settleUnitID;
    private String freezeBalance;
    private String feeRatio;
    private String startDate;
    private String merchantNo;
    private String processInstanceID;
    private String remindAmount;
    private String actionTime;
    private String processFailReason;
    private String signStatus;
    private String accountCheckReturnTime;
    private String bankName;
    private String remark;
    private String operatorName;
    private String settleUnitName;
    private String poundageAmount;
    private String lastTransactionID;
    private String settleMode;
    private String isActiveAutoTransfer;
    private String timeAmountRship;
    private String bankCode;
    private String normalWithdrawalAmount;
    private String receiverName;
    private String receiverMobile;
    private String defaultAccount;
    private String autoTransferDays;
    private String accountCheckStatus;
    private String minTransferAmount;
    private String createTime;
    private String auditRecentLimitDate;
    private String operatorID;
    private String receiverEmail;
    private String operatorMobile;

    /**
     * Leaves every field null. Callers that build a record by hand must call the setters for each
     * value they need before reading it or writing it to a Parcel.
     */
    public SettleResp() {
    }


    /**
     * Rebuilds an instance by reading the 61 Strings in exactly the order writeToParcel writes
     * them. Parcel values carry no names, so position is the only link between a write and its
     * read. If a field is added to writeToParcel but read elsewhere here, every later field
     * shifts. For example, a value written right after accountCheckMsg but read last would land in
     * settleBalance, and each field after that would take its neighbour's value.
     */
    protected SettleResp(Parcel in) {
        // readString returns null wherever writeString was given null, so a field that was unset
        // before parcelling comes back null, not empty.
        accountCheckMsg = in.readString();
        settleBalance = in.readString();
        processStatus = in.readString();
        maxTransferDays = in.readString();
        settleSpendingTotal = in.readString();
        py = in.readString();
        poundageMinAmount = in.readString();
        smsBalance = in.readString();
        isOutcomeAcount = in.readString();
        packageRemainAmount = in.readString();
        accountCheckFlowNo = in.readString();
        receiverPhone = in.readString();
        action = in.readString();
        receiverLinkman = in.readString();
        isRemindAmount = in.readString();
        bankAccount = in.readString();
        accountCheckTriggerTime = in.readString();
        autoTransferMinAmount = in.readString();
        settleIncomTotal = in.readString();
        auditLimitDate = in.readString();
        groupID = in.readString();
        reportStatus = in.readString();
        unionBankNo = in.readString();
        bankPersonType = in.readString();
        receiverType = in.readString();
        shopCount = in.readString();
        bankNO = in.readString();
        lastTransferTime = in.readString();
        // This is where the second block of fields begins. It must sit at the same position as
        // settleUnitID in writeToParcel, right after lastTransferTime.
        settleUnitID = in.readString();
        freezeBalance = in.readString();
        feeRatio = in.readString();
        startDate = in.readString();
        merchantNo = in.readString();
        processInstanceID = in.readString();
        remindAmount = in.readString();
        actionTime = in.readString();
        processFailReason = in.readString();
        signStatus = in.readString();
        accountCheckReturnTime = in.readString();
        bankName = in.readString();
        remark = in.readString();
        operatorName = in.readString();
        settleUnitName = in.readString();
        poundageAmount = in.readString();
        lastTransactionID = in.readString();
        settleMode = in.readString();
        isActiveAutoTransfer = in.readString();
        timeAmountRship = in.readString();
        bankCode = in.readString();
        normalWithdrawalAmount = in.readString();
        receiverName = in.readString();
        receiverMobile = in.readString();
        defaultAccount = in.readString();
        autoTransferDays = in.readString();
        accountCheckStatus = in.readString();
        minTransferAmount = in.readString();
        createTime = in.readString();
        auditRecentLimitDate = in.readString();
        operatorID = in.readString();
        receiverEmail = in.readString();
        // The last read must match the last write. If fewer Strings are read than were written,
        // the leftover data stays unread in the Parcel.
        operatorMobile = in.readString();
    }

    /**
     * Android looks up this public static final CREATOR field by name when it unparcels a
     * SettleResp. Renaming it or making it non-static breaks reading instances back from an Intent
     * or Bundle.
     */
    public static final Creator<SettleResp> CREATOR = new Creator<SettleResp>() {
        @Override
        public SettleResp createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which takes its Strings in
            // writeToParcel order from the Parcel's current read position.
            return new SettleResp(in);
        }

        @Override
        public SettleResp[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. The framework
            // fills them when it reads a parcelled array of SettleResp.
            return new SettleResp[size];
        }
    };

    /**
     * Returns 0 because the object holds only Strings and no file descriptors, so the framework
     * needs no special handling for its contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 61 fields as Strings in a fixed sequence that the Parcel constructor reads back
     * in the same sequence. The flags argument is ignored, since every field is written the same
     * way whatever it holds. Null fields are allowed, because writeString records null and
     * readString restores it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first of the first-block fields. Any field added to this class needs a writeString
        // here and a readString at the matching position in the Parcel constructor.
        dest.writeString(accountCheckMsg);
        dest.writeString(settleBalance);
        dest.writeString(processStatus);
        dest.writeString(maxTransferDays);
        dest.writeString(settleSpendingTotal);
        dest.writeString(py);
        dest.writeString(poundageMinAmount);
        dest.writeString(smsBalance);
        dest.writeString(isOutcomeAcount);
        dest.writeString(packageRemainAmount);
        dest.writeString(accountCheckFlowNo);
        dest.writeString(receiverPhone);
        dest.writeString(action);
        dest.writeString(receiverLinkman);
        dest.writeString(isRemindAmount);
        dest.writeString(bankAccount);
        dest.writeString(accountCheckTriggerTime);
        dest.writeString(autoTransferMinAmount);
        dest.writeString(settleIncomTotal);
        dest.writeString(auditLimitDate);
        dest.writeString(groupID);
        dest.writeString(reportStatus);
        dest.writeString(unionBankNo);
        dest.writeString(bankPersonType);
        dest.writeString(receiverType);
        dest.writeString(shopCount);
        dest.writeString(bankNO);
        dest.writeString(lastTransferTime);
        // The second block of fields starts here, following lastTransferTime. The constructor
        // reads settleUnitID at the same point, so the two orders stay aligned.
        dest.writeString(settleUnitID);
        dest.writeString(freezeBalance);
        dest.writeString(feeRatio);
        dest.writeString(startDate);
        dest.writeString(merchantNo);
        dest.writeString(processInstanceID);
        dest.writeString(remindAmount);
        dest.writeString(actionTime);
        dest.writeString(processFailReason);
        dest.writeString(signStatus);
        dest.writeString(accountCheckReturnTime);
        dest.writeString(bankName);
        dest.writeString(remark);
        dest.writeString(operatorName);
        dest.writeString(settleUnitName);
        dest.writeString(poundageAmount);
        dest.writeString(lastTransactionID);
        dest.writeString(settleMode);
        dest.writeString(isActiveAutoTransfer);
        dest.writeString(timeAmountRship);
        dest.writeString(bankCode);
        dest.writeString(normalWithdrawalAmount);
        dest.writeString(receiverName);
        dest.writeString(receiverMobile);
        dest.writeString(defaultAccount);
        dest.writeString(autoTransferDays);
        dest.writeString(accountCheckStatus);
        dest.writeString(minTransferAmount);
        dest.writeString(createTime);
        dest.writeString(auditRecentLimitDate);
        dest.writeString(operatorID);
        dest.writeString(receiverEmail);
        // The final write, matching the constructor's final read of operatorMobile. Appending new
        // fields after this line, in both methods, keeps every existing position unchanged.
        dest.writeString(operatorMobile);
    }
}
