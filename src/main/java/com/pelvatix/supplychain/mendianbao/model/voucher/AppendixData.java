/*
 * Groups attachments under a relationID as a list of Info entries, each pairing a file name with a
 * URL. Both classes are Parcelable, so the whole set can travel between Android components. The
 * outer parcel holds the ID string and then the typed list, which writeTypedList and
 * createTypedArrayList carry through Info.CREATOR. Each Info in turn writes fileName and then url.
 * Both toString methods print every field for logging.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppendixData implements Parcelable {

    private String relationID;
    private List<Info> chainAppendixDetail;

    protected AppendixData(Parcel in) {
        relationID = in.readString();
        // Uses Info.CREATOR to rebuild each element; a list written as null comes back null, and
        // an empty list comes back as an empty ArrayList.
        chainAppendixDetail = in.createTypedArrayList(Info.CREATOR);
    }

    public static final Creator<AppendixData> CREATOR = new Creator<AppendixData>() {
        @Override
        public AppendixData createFromParcel(Parcel in) {
            return new AppendixData(in);
        }

        @Override
        public AppendixData[] newArray(int size) {
            return new AppendixData[size];
        }
    };

    public AppendixData() {
    }

    public List<Info> getChainAppendixDetail() {
        return chainAppendixDetail;
    }

    public String getRelationID() {
        return relationID;
    }

    public void setChainAppendixDetail(List<Info> chainAppendixDetail) {
        this.chainAppendixDetail = chainAppendixDetail;
    }

    public void setRelationID(String relationID) {
        this.relationID = relationID;
    }

    @Override
    public String toString() {
        // Goes through the getters; the list's own toString prints each Info through
        // Info.toString.
        return "AppendixData(relationID=" + this.getRelationID() + ", chainAppendixDetail=" + this.getChainAppendixDetail() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(relationID);
        // Must stay after relationID to match the constructor's read order.
        dest.writeTypedList(chainAppendixDetail);
    }

    /**
     * A single attachment; AppendixReq.details also uses this type.
     */
    public static class Info implements Parcelable {

        private String fileName;
        private String url;

        protected Info(Parcel in) {
            fileName = in.readString();
            url = in.readString();
        }

        /**
         * Convenience constructor for building an entry in code; neither value is checked.
         */
        public Info(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };

        public Info() {
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "AppendixData.Info(fileName=" + this.getFileName() + ", url=" + this.getUrl() + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fileName and then url, the order the Parcel constructor reads them.
            dest.writeString(fileName);
            dest.writeString(url);
        }
    }
}
