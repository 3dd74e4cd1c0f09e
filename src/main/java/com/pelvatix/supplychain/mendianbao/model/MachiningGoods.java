/*
 * Mutable goods record with 22 fields, nearly all Strings, set one by one through setters and read
 * back through getters. Identity for equals and hashCode rests on the ID, code and name alone. The
 * quantity, the flags and every other field can change without affecting membership in a set or
 * map, but changing any of those three does. toString renders every field. The two identity
 * methods use java.util.Objects, which is why they carry the KITKAT API requirement.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.List;
import java.util.Objects;

/**
 * Goods record whose equality and hash both look at only the same three fields; see equals
 * and hashCode.
 */
public class MachiningGoods
{
    private String                 costUnit;
    private String                 actionTime;
    private String                 assistUnit;
    private Long                   goodsID;
    private String                 categoryCode;
    private String                 standardUnit;
    private String                 categoryName;
    private String                 costcardID;
    private String                 createTime;
    /**
     * Price and other numeric-looking values such as detailCount are kept as Strings, so any
     * arithmetic needs the caller to parse them first.
     */
    private String                 price;
    private String                 costUnitper;
    private String                 action;
    private String                 goodsCode;
    private String                 goodsMnemonicCode;
    private String                 goodsName;
    private String                 categoryID;
    private String                 goodsDesc;
    private String                 detailCount;
    /**
     * Untyped list whose reference the setter stores as given and the getter hands back unchanged,
     * so edits made through it change this object.
     */
    private List<?>                detailRecords;
    /**
     * Boxed, so an unset quantity is null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Double                 goodsNum;
    /**
     * A String flag kept alongside the boolean selected; the two are stored independently and
     * nothing here keeps them in step.
     */
    private String                 isChecked;
    private boolean                selected;

    public String getAction()
    {
        return action;
    }

    public String getActionTime()
    {
        return actionTime;
    }

    public String getAssistUnit()
    {
        return assistUnit;
    }

    public String getCategoryCode()
    {
        return categoryCode;
    }

    public String getCategoryID()
    {
        return categoryID;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public String getCostUnit()
    {
        return costUnit;
    }

    public String getCostUnitper()
    {
        return costUnitper;
    }

    public String getCostcardID()
    {
        return costcardID;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public String getDetailCount()
    {
        return detailCount;
    }

    public List<?> getDetailRecords()
    {
        return detailRecords;
    }

    public String getGoodsCode()
    {
        return goodsCode;
    }

    public String getGoodsDesc()
    {
        return goodsDesc;
    }

    public Long getGoodsID()
    {
        return goodsID;
    }

    public String getGoodsMnemonicCode()
    {
        return goodsMnemonicCode;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public Double getGoodsNum()
    {
        return goodsNum;
    }

    public String getIsChecked()
    {
        return isChecked;
    }

    public String getPrice()
    {
        return price;
    }

    public String getStandardUnit()
    {
        return standardUnit;
    }

    /**
     * Compares by exact class, so an instance of a subclass is never equal to a MachiningGoods.
     * Objects.equals treats two nulls as equal, so two records with null ID, code and name compare
     * equal. Example: ID 7, code "A01", name "Flour" with goodsNum 1.0 equals the same triple with
     * goodsNum 5.0.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean equals(Object obj)
    {
        // The same reference short-circuits to true before any field is read.
        if (this == obj){
            return true;
        }
        // Null or any other class, including a subclass, is rejected here, which also keeps the
        // cast below from failing.
        if (obj == null || obj.getClass() != MachiningGoods.class)
        {
            return false;
        }
        MachiningGoods goods = (MachiningGoods)obj;
        return (Objects.equals(goodsID,goods.goodsID)
                && Objects.equals(goodsCode,goods.goodsCode)
                && Objects.equals(goodsName,goods.goodsName));
    }

    /**
     * Example: the triple 7, "A01", "Flour" gives the same hash whatever goodsNum holds, so a
     * HashSet keeps only one of two such records.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public int hashCode()
    {
        // Hashes exactly the fields that equals compares (goodsID, goodsCode and goodsName), so
        // two objects that are equal always hash alike. goodsNum and selected are left out of the hash.
        return Objects.hash(goodsID, goodsCode, goodsName);
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setActionTime(String actionTime)
    {
        this.actionTime = actionTime;
    }

    public void setAssistUnit(String assistUnit)
    {
        this.assistUnit = assistUnit;
    }

    public void setCategoryCode(String categoryCode)
    {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(String categoryID)
    {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public void setCostUnit(String costUnit)
    {
        this.costUnit = costUnit;
    }

    public void setCostUnitper(String costUnitper)
    {
        this.costUnitper = costUnitper;
    }

    public void setCostcardID(String costcardID)
    {
        this.costcardID = costcardID;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public void setDetailCount(String detailCount)
    {
        this.detailCount = detailCount;
    }

    public void setDetailRecords(List<?> detailRecords)
    {
        this.detailRecords = detailRecords;
    }

    public void setGoodsCode(String goodsCode)
    {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc)
    {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Changing goodsID, goodsCode or goodsName while this object sits in a HashSet or serves as a
     * HashMap key leaves it filed under its old hash, so remove it first and add it back after the
     * change.
     */
    public void setGoodsID(Long goodsID)
    {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode)
    {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(Double goodsNum)
    {
        this.goodsNum = goodsNum;
    }

    public void setIsChecked(String isChecked)
    {
        this.isChecked = isChecked;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    /**
     * A new object starts with this flag false.
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setStandardUnit(String standardUnit)
    {
        this.standardUnit = standardUnit;
    }

    @Override
    public String toString()
    {
        // Calls every getter, so detailRecords prints through the list's own toString and null
        // fields print as "null".
        return "MachiningGoods(costUnit=" + this.getCostUnit() + ", actionTime=" + this.getActionTime() + ", assistUnit=" + this.getAssistUnit() + ", goodsID=" + this.getGoodsID() + ", categoryCode=" + this.getCategoryCode() + ", standardUnit=" + this.getStandardUnit() + ", categoryName=" + this.getCategoryName() + ", costcardID=" + this.getCostcardID() + ", createTime=" + this.getCreateTime() + ", price=" + this.getPrice() + ", costUnitper=" + this.getCostUnitper() + ", action=" + this.getAction() + ", goodsCode=" + this.getGoodsCode() + ", goodsMnemonicCode=" + this.getGoodsMnemonicCode() + ", goodsName=" + this.getGoodsName() + ", categoryID=" + this.getCategoryID() + ", goodsDesc=" + this.getGoodsDesc() + ", detailCount=" + this.getDetailCount() + ", detailRecords=" + this.getDetailRecords() + ", goodsNum=" + this.getGoodsNum() + ", isChecked=" + this.getIsChecked() + ", selected=" + this.isSelected() + ")";
    }
}
