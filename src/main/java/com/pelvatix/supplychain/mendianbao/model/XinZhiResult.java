/*
 * Wraps a list of Result entries, each pairing a last_update string with a Weather of text, code
 * and temperature, so the set can be passed between Android components as a Parcelable. The outer
 * list is written with writeList and read back into a fresh ArrayList. Result travels by Java
 * serialization, while Weather can be parceled on its own as well.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import java.util.ArrayList;
import java.util.List;

public class XinZhiResult implements Parcelable {

    /**
     * The field is package-private and stays null on an instance made with the no-argument
     * constructor.
     */
    List<Result> results;

    public XinZhiResult() {
    }

    protected XinZhiResult(Parcel in) {
        this.results = new ArrayList<>();
        // readList appends into the list it is given, so the ArrayList must exist first. Result's
        // class loader is passed so the stored entries' classes can be resolved. A rebuilt
        // instance therefore never shares the original list object.
        in.readList(this.results, Result.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcel looks up a public static final field named CREATOR to rebuild this type. It delegates
     * to the protected constructor.
     */
    public static final Creator<XinZhiResult> CREATOR = new Creator<XinZhiResult>() {
        @Override
        public XinZhiResult createFromParcel(Parcel in) {
            return new XinZhiResult(in);
        }

        @Override
        public XinZhiResult[] newArray(int size) {
            return new XinZhiResult[size];
        }
    };

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because Result is only Serializable, writeList writes each entry in serialized form. The
        // entries keep their list order, which readList in the constructor depends on.
        dest.writeList(results);
    }

    /**
     * Result implements only Serializable, so its fields, including the nested Weather, go through
     * Java serialization whenever the outer list is parceled. Weather must therefore stay
     * Serializable.
     */
    public static class Result implements Serializable {
        String last_update;

        public String getLast_update() {
            return last_update;
        }

        public Weather getNow() {
            return now;
        }

        public void setLast_update(String last_update) {
            this.last_update = last_update;
        }

        public void setNow(Weather now) {
            this.now = now;
        }

        Weather now;
    }

    public static class Weather implements Parcelable, Serializable {
        String text;
        /**
         * code and temperature are Integer rather than int, so they can be null when absent.
         */
        Integer code;
        Integer temperature;

        public Weather() {
        }

        /**
         * The fields are read in the same order writeToParcel writes them, and changing one order
         * without the other shifts values between fields. readValue pairs with writeValue so a
         * null Integer survives the round trip.
         */
        protected Weather(Parcel in) {
            this.text = in.readString();
            this.code = (Integer) in.readValue(Integer.class.getClassLoader());
            this.temperature = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeValue(this.code);
            dest.writeValue(this.temperature);
        }

        public static final Creator<Weather> CREATOR = new Creator<Weather>() {
            @Override
            public Weather createFromParcel(Parcel in) {
                return new Weather(in);
            }

            @Override
            public Weather[] newArray(int size) {
                return new Weather[size];
            }
        };

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public Integer getTemperature() {
            return temperature;
        }

        public void setTemperature(Integer temperature) {
            this.temperature = temperature;
        }
    }
}
