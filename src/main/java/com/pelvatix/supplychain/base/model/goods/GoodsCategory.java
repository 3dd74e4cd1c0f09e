/*
 * A category tree node that carries its child categories and two goods lists, one full and one
 * filtered. Lombok @Data supplies accessors, toString and setters, while equality and hashing are
 * written by hand on categoryID alone. The object moves between Android components through
 * Parcelable, where the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. The checked flag is local UI state: it is kept out of JSON but still travels in the
 * parcel.
 */
package com.pelvatix.supplychain.base.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

@lombok.Data
@lombok.ToString
public class GoodsCategory implements Parcelable, Serializable {
    Long groupID;
    Long categoryID;
    String categoryName;
    String categoryCode;
    Long parentID;
    String parentCode;
    String parentName;
    Integer categoryLevel;
    String categoryImgPath;
    List<GoodsCategory> childs;
    /**
     * Lombok makes the setter throw on null, but the no-argument constructor still leaves this
     * list null until set.
     */
    @NonNull
    List<Goods> goodsList;
    @NonNull
    List<Goods> filterGoodsList;
    /**
     * Excluded from JSON, yet still written to and read from the parcel as a byte.
     */
    @JsonIgnore
    boolean checked;

    /**
     * Each read must line up one-to-one with the matching write below; a swapped pair would shift
     * every later value.
     */
    protected GoodsCategory(Parcel in) {
        groupID = (Long) in.readValue(Long.class.getClassLoader());
        categoryID = (Long) in.readValue(Long.class.getClassLoader());
        categoryName = in.readString();
        categoryCode = in.readString();
        parentID = (Long) in.readValue(Long.class.getClassLoader());
        parentCode = in.readString();
        parentName = in.readString();
        categoryLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryImgPath = in.readString();
        // readList appends into an existing list, so it must be created before the read.
        childs = new ArrayList<GoodsCategory>();
        in.readList(childs, GoodsCategory.class.getClassLoader());
        goodsList = in.createTypedArrayList(Goods.CREATOR);
        filterGoodsList = in.createTypedArrayList(Goods.CREATOR);
        checked = in.readByte() != 0;
    }

    public GoodsCategory() {
    }

    /**
     * Two categories with the same categoryID are equal even if their names or children differ;
     * this instance's categoryID must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so an instance of any subclass never equals a plain
        // GoodsCategory.
        return GoodsCategory.class == obj.getClass()
                && this.categoryID.equals(((GoodsCategory) obj).categoryID);
    }

    /**
     * Hashes only categoryID so it stays consistent with equals, for example when categories are
     * used as set or map keys.
     */
    @Override
    public int hashCode() {
        return categoryID.hashCode();
    }

    @JsonIgnore
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(groupID);
        dest.writeValue(categoryID);
        dest.writeString(categoryName);
        dest.writeString(categoryCode);
        dest.writeValue(parentID);
        dest.writeString(parentCode);
        dest.writeString(parentName);
        dest.writeValue(categoryLevel);
        dest.writeString(categoryImgPath);
        // Children are written generically, each tagged by type, and are read back with readList
        // using this class's loader.
        dest.writeList(childs);
        // Typed lists omit per-element class names and are rebuilt with Goods.CREATOR in the
        // constructor.
        dest.writeTypedList(goodsList);
        dest.writeTypedList(filterGoodsList);
        // Stored as 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Parcelable.Creator<GoodsCategory> CREATOR = new Parcelable.Creator<GoodsCategory>() {
        @Override
        public GoodsCategory createFromParcel(Parcel in) {
            return new GoodsCategory(in);
        }

        @Override
        public GoodsCategory[] newArray(int size) {
            return new GoodsCategory[size];
        }
    };
}
