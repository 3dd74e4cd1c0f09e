/*
 * Carries one flat record of 48 text values covering account checks, transfer settings, bank
 * details, operator, receiver and settlement figures, with a getter and setter per field and no
 * logic between them. Values enter only through the setters and leave unchanged through the
 * getters. No field depends on another and no order of calls is required.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs. Neither equals, hashCode nor toString is overridden, so two instances holding
 * identical values are still unequal and print in the default Object form.
 */
public class WithDrawResp {
    /**
     * The five accountCheck fields, including the two times, are plain Strings. No date parsing or
     * format check happens here, and whatever text is set is returned as is.
     */
    private String accountCheckFlowNo;
    private String accountCheckMsg;
    private String accountCheckReturnTime;
    private String accountCheckStatus;
    private String accountCheckTriggerTime;
    private String action;
    private String actionTime;
    /**
     * Day counts and amounts such as these are kept as text, so callers must parse them before
     * comparing. Comparing the strings directly would order "10" before "9".
     */
    private String autoTransferDays;
    private String autoTransferMinAmount;
    private String bankAccount;
    private String bankCode;
    /**
     * The accessor pair for this field is spelled getBankNO and setBankNO with the same
     * capitalisation. Renaming one side without the other breaks the match between field and
     * accessors.
     */
    private String bankNO;
    private String bankName;
    private String createTime;
    private String defaultAccount;
    /**
     * Rates and charges are stored as unparsed text, so this class applies no rounding, scale or
     * range check. Invalid or empty values pass through untouched.
     */
    private String feeRatio;
    private String groupID;
    /**
     * These three flags are Strings, not booleans, so they can be null or hold any text, and their
     * getters are named getIs… rather than is…. Callers decide for themselves which values count
     * as true, and the field spellings such as isOutcomeAcount must stay in step with their
     * accessors.
     */
    private String isActiveAutoTransfer;
    private String isOutcomeAcount;
    private String isRemindAmount;
    private String lastTransactionID;
    private String lastTransferTime;
    private String maxTransferDays;
    private String minTransferAmount;
    private String operatorID;
    private String operatorMobile;
    private String operatorName;
    private String packageRemainAmount;
    private String poundageAmount;
    private String poundageMinAmount;
    private String py;
    private String receiverEmail;
    private String receiverLinkman;
    private String receiverMobile;
    private String receiverName;
    private String receiverPhone;
    private String receiverType;
    private String remark;
    private String remindAmount;
    /**
     * The settlement totals and balance are text, so an unset figure reads back as null rather
     * than zero. Callers should handle null before any arithmetic.
     */
    private String settleBalance;
    private String settleIncomTotal;
    private String settleMode;
    private String settleSpendingTotal;
    private String settleUnitID;
    private String settleUnitName;
    /**
     * The count is a String, so an absent count is null rather than 0, and non-numeric text is
     * accepted.
     */
    private String shopCount;
    private String startDate;
    private String timeAmountRship;

    /**
     * Each getter returns the stored reference directly and gives null for any field never set.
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

    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public String getFeeRatio() {
        return feeRatio;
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

    public String getMinTransferAmount() {
        return minTransferAmount;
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

    public String getStartDate() {
        return startDate;
    }

    public String getTimeAmountRship() {
        return timeAmountRship;
    }

    /**
     * Each setter overwrites its field without checks, so null and empty strings are accepted and
     * the last call wins.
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setFeeRatio(String feeRatio) {
        this.feeRatio = feeRatio;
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

    public void setMinTransferAmount(String minTransferAmount) {
        this.minTransferAmount = minTransferAmount;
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

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeAmountRship(String timeAmountRship) {
        this.timeAmountRship = timeAmountRship;
    }
}
