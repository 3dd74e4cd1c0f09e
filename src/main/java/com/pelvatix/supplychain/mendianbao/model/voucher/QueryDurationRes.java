/*
 * Plain holder for one duration record: its IDs, a year and month, twelve numbered bdat fields and
 * twelve numbered edat fields, a yearID, a chktag and a nested CommRequest. Each getter returns
 * its field as stored and each setter replaces it, with no parsing or checks, so every value stays
 * a String exactly as given. The class defines no equals or hashCode, so two instances compare by
 * identity.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

public class QueryDurationRes {
    /**
     * Typed as the private nested CommRequest declared at the end of this class.
     */
    private CommRequest commRequest;
    private String durationID;
    private String flag;
    /**
     * orgID, demandID and groupID are Strings here, while QueryAllShopStallReq keeps the same IDs
     * as Long; converting between the two is left to the caller.
     */
    private String orgID;
    private String demandID;
    private String groupID;
    /**
     * year and month are free Strings; nothing rejects a month of "13" or an empty year.
     */
    private String year;
    private String month;
    /**
     * Each numbered bdat and edat field is independent; no code here ties bdatN to edatN or checks
     * that one comes before the other.
     */
    private String bdat1;
    private String edat1;
    private String bdat2;
    private String edat2;
    private String bdat3;
    private String edat3;
    private String bdat4;
    private String edat4;
    /**
     * bdat5 to bdat12 are declared before edat5 to edat12, unlike the interleaved pairs above, and
     * the accessors further down follow that same order.
     */
    private String bdat5;
    private String bdat6;
    private String bdat7;
    private String bdat8;
    private String bdat9;
    private String bdat10;
    private String bdat11;
    private String bdat12;
    private String edat5;
    private String edat6;
    private String edat7;
    private String edat8;
    private String edat9;
    private String edat10;
    private String edat11;
    private String edat12;
    /**
     * yearID is a separate String from year; setting one does not update the other.
     */
    private String yearID;
    private String chktag;

    /**
     * Returns the stored nested object, or null if none was set; that object exposes no accessors
     * of its own.
     */
    public CommRequest getCommRequest() {
        return commRequest;
    }

    public String getDurationID() {
        return durationID;
    }

    public String getFlag() {
        return flag;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getBdat1() {
        return bdat1;
    }

    public String getEdat1() {
        return edat1;
    }

    public String getBdat2() {
        return bdat2;
    }

    public String getEdat2() {
        return edat2;
    }

    public String getBdat3() {
        return bdat3;
    }

    public String getEdat3() {
        return edat3;
    }

    public String getBdat4() {
        return bdat4;
    }

    public String getEdat4() {
        return edat4;
    }

    public String getBdat5() {
        return bdat5;
    }

    public String getBdat6() {
        return bdat6;
    }

    public String getBdat7() {
        return bdat7;
    }

    public String getBdat8() {
        return bdat8;
    }

    public String getBdat9() {
        return bdat9;
    }

    public String getBdat10() {
        return bdat10;
    }

    public String getBdat11() {
        return bdat11;
    }

    public String getBdat12() {
        return bdat12;
    }

    public String getEdat5() {
        return edat5;
    }

    public String getEdat6() {
        return edat6;
    }

    public String getEdat7() {
        return edat7;
    }

    public String getEdat8() {
        return edat8;
    }

    public String getEdat9() {
        return edat9;
    }

    public String getEdat10() {
        return edat10;
    }

    public String getEdat11() {
        return edat11;
    }

    public String getEdat12() {
        return edat12;
    }

    public String getYearID() {
        return yearID;
    }

    public String getChktag() {
        return chktag;
    }

    /**
     * Because CommRequest is private, code outside this class can only pass null here or a value
     * it got back from getCommRequest.
     */
    public void setCommRequest(CommRequest commRequest) {
        this.commRequest = commRequest;
    }

    public void setDurationID(String durationID) {
        this.durationID = durationID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setBdat1(String bdat1) {
        this.bdat1 = bdat1;
    }

    public void setEdat1(String edat1) {
        this.edat1 = edat1;
    }

    public void setBdat2(String bdat2) {
        this.bdat2 = bdat2;
    }

    public void setEdat2(String edat2) {
        this.edat2 = edat2;
    }

    public void setBdat3(String bdat3) {
        this.bdat3 = bdat3;
    }

    public void setEdat3(String edat3) {
        this.edat3 = edat3;
    }

    public void setBdat4(String bdat4) {
        this.bdat4 = bdat4;
    }

    public void setEdat4(String edat4) {
        this.edat4 = edat4;
    }

    public void setBdat5(String bdat5) {
        this.bdat5 = bdat5;
    }

    public void setBdat6(String bdat6) {
        this.bdat6 = bdat6;
    }

    public void setBdat7(String bdat7) {
        this.bdat7 = bdat7;
    }

    public void setBdat8(String bdat8) {
        this.bdat8 = bdat8;
    }

    public void setBdat9(String bdat9) {
        this.bdat9 = bdat9;
    }

    public void setBdat10(String bdat10) {
        this.bdat10 = bdat10;
    }

    public void setBdat11(String bdat11) {
        this.bdat11 = bdat11;
    }

    public void setBdat12(String bdat12) {
        this.bdat12 = bdat12;
    }

    public void setEdat5(String edat5) {
        this.edat5 = edat5;
    }

    public void setEdat6(String edat6) {
        this.edat6 = edat6;
    }

    public void setEdat7(String edat7) {
        this.edat7 = edat7;
    }

    public void setEdat8(String edat8) {
        this.edat8 = edat8;
    }

    public void setEdat9(String edat9) {
        this.edat9 = edat9;
    }

    public void setEdat10(String edat10) {
        this.edat10 = edat10;
    }

    public void setEdat11(String edat11) {
        this.edat11 = edat11;
    }

    public void setEdat12(String edat12) {
        this.edat12 = edat12;
    }

    public void setYearID(String yearID) {
        this.yearID = yearID;
    }

    public void setChktag(String chktag) {
        this.chktag = chktag;
    }

    /**
     * Private static nested holder with five private String fields and no methods; only code
     * inside QueryDurationRes, or reflection, can read those fields, and QueryDurationRes itself
     * never reads them.
     */
    private static class CommRequest {
        private String groupID;
        private String rpcID;
        private String traceID;
        private String version;
        private String userID;
    }
}
