/*
 * Holds an update-check response: a list of RecordBean entries and one PropertiesBean. Both bean
 * types carry the same fifteen string fields. The class decides from the PropertiesBean whether
 * the caller's version is older. Every type here is Parcelable except Version. Each Parcelable's
 * writeToParcel has a matching Parcel constructor and readFromParcel that read the fields back in
 * the same order, so the three must be edited together. isNeedUpdate screens the current version
 * string and the isExistsNewUpdate flag, then turns both version strings into four-part Version
 * objects through parseVersion and compares them part by part. The records list is only carried;
 * the check never reads it.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UpdatePluginInfo implements Parcelable {
    /**
     * Both unparceling paths assign a fresh ArrayList here before filling it, so after unparceling
     * it is never null; setRecords can still store null.
     */
    private List<RecordBean> records;
    /**
     * isNeedUpdate reads isExistsNewUpdate and versionNo from this object, so properties and both
     * of those fields must be non-null before that call.
     */
    private PropertiesBean properties;

    /**
     * Entry type of records; its parcel layout is independent of PropertiesBean even though the
     * field lists match, so editing one class leaves the other unchanged.
     */
    public static class RecordBean implements Parcelable {
        private String adaptOSRemark;
        private String modifyBy;
        private String updateRemark;
        private String QCodeImagePath;
        private String releaseDate;
        private String downloadUrl;
        private String isMustUpdate;
        private String isSilentlyUpdate;
        private String excuteStatus;
        private String applyUser;
        private String isExistsNewUpdate;
        private String reviewEmpID;
        private String versionNo;
        private String reviewEmpName;
        private String reviewStatus;

        public RecordBean() {
        }

        /**
         * Reads the fifteen strings in exactly the order writeToParcel writes them; reordering one
         * side without the other shifts every later field into the wrong variable.
         */
        protected RecordBean(Parcel in) {
            adaptOSRemark = in.readString();
            modifyBy = in.readString();
            updateRemark = in.readString();
            QCodeImagePath = in.readString();
            releaseDate = in.readString();
            downloadUrl = in.readString();
            isMustUpdate = in.readString();
            isSilentlyUpdate = in.readString();
            excuteStatus = in.readString();
            applyUser = in.readString();
            isExistsNewUpdate = in.readString();
            reviewEmpID = in.readString();
            versionNo = in.readString();
            reviewEmpName = in.readString();
            reviewStatus = in.readString();
        }

        /**
         * readList and readParcelable look this field up by reflection to rebuild instances, so it
         * must stay public, static, final and named CREATOR.
         */
        public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel in) {
                return new RecordBean(in);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };

        public String getAdaptOSRemark() {
            return adaptOSRemark;
        }

        public String getApplyUser() {
            return applyUser;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getExcuteStatus() {
            return excuteStatus;
        }

        public String getIsExistsNewUpdate() {
            return isExistsNewUpdate;
        }

        public String getIsMustUpdate() {
            return isMustUpdate;
        }

        public String getIsSilentlyUpdate() {
            return isSilentlyUpdate;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public String getQCodeImagePath() {
            return QCodeImagePath;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getReviewEmpID() {
            return reviewEmpID;
        }

        public String getReviewEmpName() {
            return reviewEmpName;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getUpdateRemark() {
            return updateRemark;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setAdaptOSRemark(String adaptOSRemark) {
            this.adaptOSRemark = adaptOSRemark;
        }

        public void setApplyUser(String applyUser) {
            this.applyUser = applyUser;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setExcuteStatus(String excuteStatus) {
            this.excuteStatus = excuteStatus;
        }

        public void setIsExistsNewUpdate(String isExistsNewUpdate) {
            this.isExistsNewUpdate = isExistsNewUpdate;
        }

        public void setIsMustUpdate(String isMustUpdate) {
            this.isMustUpdate = isMustUpdate;
        }

        public void setIsSilentlyUpdate(String isSilentlyUpdate) {
            this.isSilentlyUpdate = isSilentlyUpdate;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setQCodeImagePath(String QCodeImagePath) {
            this.QCodeImagePath = QCodeImagePath;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public void setReviewEmpID(String reviewEmpID) {
            this.reviewEmpID = reviewEmpID;
        }

        public void setReviewEmpName(String reviewEmpName) {
            this.reviewEmpName = reviewEmpName;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public void setUpdateRemark(String updateRemark) {
            this.updateRemark = updateRemark;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so unset fields round-trip as null; this sequence is the
            // layout that both the Parcel constructor and readFromParcel depend on.
            dest.writeString(adaptOSRemark);
            dest.writeString(modifyBy);
            dest.writeString(updateRemark);
            dest.writeString(QCodeImagePath);
            dest.writeString(releaseDate);
            dest.writeString(downloadUrl);
            dest.writeString(isMustUpdate);
            dest.writeString(isSilentlyUpdate);
            dest.writeString(excuteStatus);
            dest.writeString(applyUser);
            dest.writeString(isExistsNewUpdate);
            dest.writeString(reviewEmpID);
            dest.writeString(versionNo);
            dest.writeString(reviewEmpName);
            dest.writeString(reviewStatus);
        }

        /**
         * Performs the same reads as the Parcel constructor but fills an existing instance; keep
         * it in step with both writeToParcel and that constructor.
         */
        public void readFromParcel(Parcel in) {
            adaptOSRemark = in.readString();
            modifyBy = in.readString();
            updateRemark = in.readString();
            QCodeImagePath = in.readString();
            releaseDate = in.readString();
            downloadUrl = in.readString();
            isMustUpdate = in.readString();
            isSilentlyUpdate = in.readString();
            excuteStatus = in.readString();
            applyUser = in.readString();
            isExistsNewUpdate = in.readString();
            reviewEmpID = in.readString();
            versionNo = in.readString();
            reviewEmpName = in.readString();
            reviewStatus = in.readString();
        }

        @Override
        public String toString() {
            // Built from the getters, so unset fields appear as the text null through string
            // concatenation.
            return "UpdatePluginInfo.RecordBean(adaptOSRemark=" + this.getAdaptOSRemark() + ", modifyBy=" + this.getModifyBy() + ", updateRemark=" + this.getUpdateRemark() + ", QCodeImagePath=" + this.getQCodeImagePath() + ", releaseDate=" + this.getReleaseDate() + ", downloadUrl=" + this.getDownloadUrl() + ", isMustUpdate=" + this.getIsMustUpdate() + ", isSilentlyUpdate=" + this.getIsSilentlyUpdate() + ", excuteStatus=" + this.getExcuteStatus() + ", applyUser=" + this.getApplyUser() + ", isExistsNewUpdate=" + this.getIsExistsNewUpdate() + ", reviewEmpID=" + this.getReviewEmpID() + ", versionNo=" + this.getVersionNo() + ", reviewEmpName=" + this.getReviewEmpName() + ", reviewStatus=" + this.getReviewStatus() + ")";
        }
    }

    /**
     * The single entry that isNeedUpdate consults: only isExistsNewUpdate and versionNo are read
     * there, while the other thirteen fields are only stored, printed and parceled in this file.
     */
    public static class PropertiesBean implements Parcelable {
        private String adaptOSRemark;
        private String modifyBy;
        private String updateRemark;
        private String QCodeImagePath;
        private String releaseDate;
        private String downloadUrl;
        private String isMustUpdate;
        private String isSilentlyUpdate;
        private String excuteStatus;
        private String applyUser;
        private String isExistsNewUpdate;
        private String reviewEmpID;
        private String versionNo;
        private String reviewEmpName;
        private String reviewStatus;

        public PropertiesBean() {
        }

        /**
         * Same fifteen-string read order as this class's writeToParcel; it mirrors RecordBean's
         * order but does not depend on it.
         */
        protected PropertiesBean(Parcel in) {
            adaptOSRemark = in.readString();
            modifyBy = in.readString();
            updateRemark = in.readString();
            QCodeImagePath = in.readString();
            releaseDate = in.readString();
            downloadUrl = in.readString();
            isMustUpdate = in.readString();
            isSilentlyUpdate = in.readString();
            excuteStatus = in.readString();
            applyUser = in.readString();
            isExistsNewUpdate = in.readString();
            reviewEmpID = in.readString();
            versionNo = in.readString();
            reviewEmpName = in.readString();
            reviewStatus = in.readString();
        }

        public static final Creator<PropertiesBean> CREATOR = new Creator<PropertiesBean>() {
            @Override
            public PropertiesBean createFromParcel(Parcel in) {
                return new PropertiesBean(in);
            }

            @Override
            public PropertiesBean[] newArray(int size) {
                return new PropertiesBean[size];
            }
        };

        public String getAdaptOSRemark() {
            return adaptOSRemark;
        }

        public String getApplyUser() {
            return applyUser;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getExcuteStatus() {
            return excuteStatus;
        }

        public String getIsExistsNewUpdate() {
            return isExistsNewUpdate;
        }

        public String getIsMustUpdate() {
            return isMustUpdate;
        }

        public String getIsSilentlyUpdate() {
            return isSilentlyUpdate;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public String getQCodeImagePath() {
            return QCodeImagePath;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getReviewEmpID() {
            return reviewEmpID;
        }

        public String getReviewEmpName() {
            return reviewEmpName;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getUpdateRemark() {
            return updateRemark;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setAdaptOSRemark(String adaptOSRemark) {
            this.adaptOSRemark = adaptOSRemark;
        }

        public void setApplyUser(String applyUser) {
            this.applyUser = applyUser;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setExcuteStatus(String excuteStatus) {
            this.excuteStatus = excuteStatus;
        }

        public void setIsExistsNewUpdate(String isExistsNewUpdate) {
            this.isExistsNewUpdate = isExistsNewUpdate;
        }

        public void setIsMustUpdate(String isMustUpdate) {
            this.isMustUpdate = isMustUpdate;
        }

        public void setIsSilentlyUpdate(String isSilentlyUpdate) {
            this.isSilentlyUpdate = isSilentlyUpdate;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setQCodeImagePath(String QCodeImagePath) {
            this.QCodeImagePath = QCodeImagePath;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public void setReviewEmpID(String reviewEmpID) {
            this.reviewEmpID = reviewEmpID;
        }

        public void setReviewEmpName(String reviewEmpName) {
            this.reviewEmpName = reviewEmpName;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public void setUpdateRemark(String updateRemark) {
            this.updateRemark = updateRemark;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor and readFromParcel of PropertiesBean field for
            // field, since a Parcel stores values by position only.
            dest.writeString(adaptOSRemark);
            dest.writeString(modifyBy);
            dest.writeString(updateRemark);
            dest.writeString(QCodeImagePath);
            dest.writeString(releaseDate);
            dest.writeString(downloadUrl);
            dest.writeString(isMustUpdate);
            dest.writeString(isSilentlyUpdate);
            dest.writeString(excuteStatus);
            dest.writeString(applyUser);
            dest.writeString(isExistsNewUpdate);
            dest.writeString(reviewEmpID);
            dest.writeString(versionNo);
            dest.writeString(reviewEmpName);
            dest.writeString(reviewStatus);
        }

        /**
         * Refills this instance with the same reads as the Parcel constructor; change all three
         * readers and writers together.
         */
        public void readFromParcel(Parcel in) {
            adaptOSRemark = in.readString();
            modifyBy = in.readString();
            updateRemark = in.readString();
            QCodeImagePath = in.readString();
            releaseDate = in.readString();
            downloadUrl = in.readString();
            isMustUpdate = in.readString();
            isSilentlyUpdate = in.readString();
            excuteStatus = in.readString();
            applyUser = in.readString();
            isExistsNewUpdate = in.readString();
            reviewEmpID = in.readString();
            versionNo = in.readString();
            reviewEmpName = in.readString();
            reviewStatus = in.readString();
        }

        @Override
        public String toString() {
            return "UpdatePluginInfo.PropertiesBean(adaptOSRemark=" + this.getAdaptOSRemark() + ", modifyBy=" + this.getModifyBy() + ", updateRemark=" + this.getUpdateRemark() + ", QCodeImagePath=" + this.getQCodeImagePath() + ", releaseDate=" + this.getReleaseDate() + ", downloadUrl=" + this.getDownloadUrl() + ", isMustUpdate=" + this.getIsMustUpdate() + ", isSilentlyUpdate=" + this.getIsSilentlyUpdate() + ", excuteStatus=" + this.getExcuteStatus() + ", applyUser=" + this.getApplyUser() + ", isExistsNewUpdate=" + this.getIsExistsNewUpdate() + ", reviewEmpID=" + this.getReviewEmpID() + ", versionNo=" + this.getVersionNo() + ", reviewEmpName=" + this.getReviewEmpName() + ", reviewStatus=" + this.getReviewStatus() + ")";
        }
    }

    public UpdatePluginInfo() {
    }

    /**
     * records is created before readList because readList appends into the list it is given;
     * RecordBean's class loader lets each entry be rebuilt. properties is read second, matching
     * the order in writeToParcel.
     */
    protected UpdatePluginInfo(Parcel in) {
        records = new ArrayList<>();
        in.readList(records, RecordBean.class.getClassLoader());
        properties = in.readParcelable(PropertiesBean.class.getClassLoader());
    }

    /**
     * Splits on a literal dot, because the backslashes escape the regex wildcard. It maps up to
     * four leading parts to first through four; missing parts become 0 and parts past the fourth
     * are ignored. For example, "2.10" gives 2,10,0,0 and "1.2.3.4.5" gives 1,2,3,4.
     * Integer.parseInt throws NumberFormatException for a part that is not a decimal integer or
     * exceeds Integer.MAX_VALUE.
     */
    private Version parseVersion(String version){
        // String.split drops trailing empty strings, so "3.1." yields two parts and parses as
        // 3,1,0,0.
        String[] versionArray = version.split("\\.");
        int first = versionArray.length > 0? Integer.parseInt(versionArray[0]):0;
        int second = versionArray.length > 1? Integer.parseInt(versionArray[1]):0;
        int three = versionArray.length > 2? Integer.parseInt(versionArray[2]):0;
        int four = versionArray.length > 3? Integer.parseInt(versionArray[3]):0;
        Version v = new Version();
        v.setFirst(first);
        v.setSecond(second);
        v.setThird(three);
        v.setFour(four);
        return v;
    }

    /**
     * Returns true only when the properties version is strictly newer than currentVersionStr; a
     * null currentVersionStr fails at the matches call.
     */
    public boolean isNeedUpdate(String currentVersionStr) {

        //版本号不正确 不更新
        if (!currentVersionStr.matches("[0-9.]*")) {
            // matches needs the whole string to consist of digits and dots, so "1.2.3-beta" or
            // "v1.2" returns false here before any parsing; versionNo from properties gets no such
            // screening.
            return false;
        }

        //是否最新版本
        if (properties.getIsExistsNewUpdate().equals("0")){
            // Only the exact string "0" stops the check here; any other value, such as "1", falls
            // through to the version comparison.
            return false;
        }

        Version current = parseVersion(currentVersionStr);
        Version pro = parseVersion(this.properties.getVersionNo());

        // Compares part by part from the left, and the first part that differs decides. For
        // current "1.2.3" (1,2,3,0) against versionNo "1.3" (1,3,0,0), the first parts tie and 3 >
        // 2 at the second part, so the result is true. Against "1.1.9", the second part is lower,
        // no branch matches, and the result is false.
        if (pro.getFirst() > current.getFirst()){
            return true;
        }else if (pro.getFirst() == current.getFirst() && pro.getSecond() > current.getSecond()){
            return true;
        }else if (pro.getFirst() == current.getFirst() && pro.getSecond() == current.getSecond() && pro.getThird() > current.getThird()){
            return true;
        }else if (pro.getFirst() == current.getFirst() && pro.getSecond() == current.getSecond() && pro.getThird() == current.getThird() && pro.getFour() > current.getFour()){
            return true;
        }

        // Reached when all four parts are equal or the current version is newer at the first
        // differing part.
        return false;
    }

    public static final Creator<UpdatePluginInfo> CREATOR = new Creator<UpdatePluginInfo>() {
        @Override
        public UpdatePluginInfo createFromParcel(Parcel in) {
            return new UpdatePluginInfo(in);
        }

        @Override
        public UpdatePluginInfo[] newArray(int size) {
            return new UpdatePluginInfo[size];
        }
    };

    public List<RecordBean> getRecords() {
        return records;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public void setRecords(List<RecordBean> records) {
        this.records = records;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and properties second; both unparceling paths read in this same
        // order.
        dest.writeList(records);
        // writeParcelable stores the class name so readParcelable can locate
        // PropertiesBean.CREATOR with the supplied class loader; a null properties reads back as
        // null.
        dest.writeParcelable(properties, flags);
    }

    /**
     * Replaces records with a new list instead of appending to the old one, then reads properties,
     * mirroring the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        records = new ArrayList<>();
        in.readList(records, RecordBean.class.getClassLoader());
        properties = in.readParcelable(PropertiesBean.class.getClassLoader());
    }

    @Override
    public String toString() {
        // The nested toString calls print every record and the properties with all their fields.
        return "UpdatePluginInfo(records=" + this.getRecords() + ", properties=" + this.getProperties() + ")";
    }

    /**
     * Plain holder for the four numeric parts that parseVersion produces; its fields default to 0
     * and it is not Parcelable.
     */
    public static class Version{
        private int first;
        private int second;
        private int third;
        private int four;

        public int getFirst() {
            return first;
        }

        public int getFour() {
            return four;
        }

        public int getSecond() {
            return second;
        }

        public int getThird() {
            return third;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setFour(int four) {
            this.four = four;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setThird(int third) {
            this.third = third;
        }

        @Override
        public String toString() {
            return "UpdatePluginInfo.Version(first=" + this.getFirst() + ", second=" + this.getSecond() + ", third=" + this.getThird() + ", four=" + this.getFour() + ")";
        }
    }


}
