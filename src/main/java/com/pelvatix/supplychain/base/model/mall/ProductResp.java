/*
 * Models one ordered item on a receipt, covering its prices, ordered, refunded and returnable
 * quantities, amounts, and editable working values such as the refund quantity and the selection
 * flag, and can nest child items of the same type. Public fields start from non-null defaults.
 * writeToParcel defines a fixed field sequence that the Parcel constructor (reached through
 * CREATOR) and readFromParcel read back in the same order. Child items travel inside that sequence
 * and are written and rebuilt through this same class, so a whole tree of items is copied
 * recursively.
 */
package com.pelvatix.supplychain.base.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductResp implements Parcelable {

    /**
     * id : 244
     * productID : 18327426
     * productName : 假定一波大涨价！40元可以买回后厨吗？
     * productCode : 9000000180
     * productSpec :
     * unitPrice : 6.0
     * returnablePrice : 5.99
     * saleUnitName : 次
     * oldProductNum : 0
     * productNum : -1
     * subtotalAmount : 6.0
     * transactionAmount : 6.0
     * integralAmount : 0
     * discountAmt : 0.0
     * isWeigh : 1
     * relationProductDetailID : 0
     * refundedNum : 0.0
     * returnableNum : 1.0
     * goodsPayPrice : 0.0
     */

    /**
     * 小票详情ID(订单里退菜时需要传的字段)
     */
    public Long id = 0L;
    /**
     * 商品信息ID
     */
    public Long productID = 0L;
    /**
     * 商品名称
     */
    public String productName = "";
    /**
     * 商品编码
     */
    public String productCode = "";
    public String productSpec = "";
    /**
     * 菜品原单价
     */
    public Double unitPrice = 0.0;
    /**
     * 可退单价
     */
    public Double returnablePrice = 0.0;
    public String saleUnitName = "";
    public Double oldProductNum = 0.0;
    /**
     * 下单数量
     */
    public Double productNum = 0.0;
    /**
     * 小计 = 下单数量*单价
     */
    public Double subtotalAmount = 0.0;
    public Double transactionAmount = 0.0;
    public int integralAmount = 0;
    public Double discountAmt = 0.0;
    public String pictureUrl = "";
    public int isWeigh = 0;
    public Long relationProductDetailID = 0L;
    /**
     * 已退数量
     */
    public Double refundedNum = 0.0;
    /**
     * 应退数量
     */
    public Double returnableNum = 0.0;
    public Double goodsPayPrice = 0.0;
    /**
     * 子项商品列表
     */
    public List<ProductResp> childProducts = new ArrayList<>();
    /**
     * 菜品数量编辑数字
     */
    public Double productNumEdit = 0.0;
    /**
     * 签收数量
     */
    public Double productNumtotal = 0.0;
    /**
     * 是否选中（手动）
     */
    public Boolean isSelected = false;
    /**
     * 退菜数量（编辑框数量）
     */
    public Double refundNumEdit = 0.0;
    /**
     * 计量单位转化率
     */
    public Double stockConvertRate = 0.0;
    /**
     * 实退金额=退菜数量*实退单价
     */
    public Double goodsPayAmt = 0.0;
    /**
     * 商品类型(08-商品卡商品,11-菜品,12-套餐，14-现金礼品卡)
     */
    public int productType = 0;

    /**
     * 服务券/商品券 条码
     */
    public String barcode = "";
    /**
     * 是否传给后台时用于标记免单
     */
    public int isGift = 0;
    /**
     * 是否商品券
     */
    public int isCommodityCoupon = 0;

    /**
     * Keeps every declared default: zero numbers, empty strings, false selection and an empty
     * child list.
     */
    public ProductResp() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order because integralAmount, returnablePrice and productNumtotal come last. Fields read
     * with readValue come back null if they were null when written, which replaces their non-null
     * defaults.
     */
    protected ProductResp(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        productID = (Long) in.readValue(Long.class.getClassLoader());
        productName = in.readString();
        productCode = in.readString();
        productSpec = in.readString();
        unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        saleUnitName = in.readString();
        oldProductNum = (Double) in.readValue(Double.class.getClassLoader());
        productNum = (Double) in.readValue(Double.class.getClassLoader());
        subtotalAmount = (Double) in.readValue(Double.class.getClassLoader());
        transactionAmount = (Double) in.readValue(Double.class.getClassLoader());
        discountAmt = (Double) in.readValue(Double.class.getClassLoader());
        pictureUrl = in.readString();
        isWeigh = in.readInt();
        relationProductDetailID = (Long) in.readValue(Long.class.getClassLoader());
        refundedNum = (Double) in.readValue(Double.class.getClassLoader());
        returnableNum = (Double) in.readValue(Double.class.getClassLoader());
        goodsPayPrice = (Double) in.readValue(Double.class.getClassLoader());
        // readList appends into the list it is given, so a fresh list is created first; each
        // element is rebuilt through this class's CREATOR, which readList locates via the supplied
        // class loader.
        childProducts = new ArrayList<>();
        in.readList(childProducts, ProductResp.class.getClassLoader());
        productNumEdit = (Double) in.readValue(Double.class.getClassLoader());
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        refundNumEdit = (Double) in.readValue(Double.class.getClassLoader());
        stockConvertRate = (Double) in.readValue(Double.class.getClassLoader());
        goodsPayAmt = (Double) in.readValue(Double.class.getClassLoader());
        productType = in.readInt();
        barcode = in.readString();
        isGift = in.readInt();
        isCommodityCoupon = in.readInt();
        integralAmount = in.readInt();
        // Read as a primitive double and auto-boxed, so unlike the neighbouring Double fields this
        // one never comes back null.
        returnablePrice = in.readDouble();
        productNumtotal = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the Parcel constructor, which also handles nested children;
     * newArray only allocates an array whose slots are all null.
     */
    public static final Creator<ProductResp> CREATOR = new Creator<ProductResp>() {
        @Override
        public ProductResp createFromParcel(Parcel in) {
            return new ProductResp(in);
        }

        @Override
        public ProductResp[] newArray(int size) {
            return new ProductResp[size];
        }
    };

    /**
     * 0 signals that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout, so any change to the order, count or write method used here
     * (writeValue versus writeInt, writeDouble or writeString) must be mirrored in both the Parcel
     * constructor and readFromParcel, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(productID);
        dest.writeString(productName);
        dest.writeString(productCode);
        dest.writeString(productSpec);
        dest.writeValue(unitPrice);
        dest.writeString(saleUnitName);
        dest.writeValue(oldProductNum);
        dest.writeValue(productNum);
        dest.writeValue(subtotalAmount);
        dest.writeValue(transactionAmount);
        dest.writeValue(discountAmt);
        dest.writeString(pictureUrl);
        dest.writeInt(isWeigh);
        dest.writeValue(relationProductDetailID);
        dest.writeValue(refundedNum);
        dest.writeValue(returnableNum);
        dest.writeValue(goodsPayPrice);
        // Each child is written as its class name followed by its own writeToParcel output, so
        // children of children are written recursively through this same method.
        dest.writeList(childProducts);
        dest.writeValue(productNumEdit);
        dest.writeValue(isSelected);
        dest.writeValue(refundNumEdit);
        dest.writeValue(stockConvertRate);
        dest.writeValue(goodsPayAmt);
        dest.writeInt(productType);
        dest.writeString(barcode);
        dest.writeInt(isGift);
        dest.writeInt(isCommodityCoupon);
        dest.writeInt(integralAmount);
        // writeDouble takes a primitive, so returnablePrice is unboxed here and a null value
        // throws NullPointerException, whereas the Double fields written with writeValue may be
        // null.
        dest.writeDouble(returnablePrice);
        dest.writeValue(productNumtotal);
    }

    /**
     * Refills this existing instance in place, reading the same sequence as the Parcel
     * constructor, so it must be changed together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        productID = (Long) in.readValue(Long.class.getClassLoader());
        productName = in.readString();
        productCode = in.readString();
        productSpec = in.readString();
        unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        saleUnitName = in.readString();
        oldProductNum = (Double) in.readValue(Double.class.getClassLoader());
        productNum = (Double) in.readValue(Double.class.getClassLoader());
        subtotalAmount = (Double) in.readValue(Double.class.getClassLoader());
        transactionAmount = (Double) in.readValue(Double.class.getClassLoader());
        discountAmt = (Double) in.readValue(Double.class.getClassLoader());
        pictureUrl = in.readString();
        isWeigh = in.readInt();
        relationProductDetailID = (Long) in.readValue(Long.class.getClassLoader());
        refundedNum = (Double) in.readValue(Double.class.getClassLoader());
        returnableNum = (Double) in.readValue(Double.class.getClassLoader());
        goodsPayPrice = (Double) in.readValue(Double.class.getClassLoader());
        // Replacing the list rather than reading into the old one keeps children from the previous
        // contents from being mixed with the parcelled ones, since readList appends.
        childProducts = new ArrayList<>();
        in.readList(childProducts, ProductResp.class.getClassLoader());
        productNumEdit = (Double) in.readValue(Double.class.getClassLoader());
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        refundNumEdit = (Double) in.readValue(Double.class.getClassLoader());
        stockConvertRate = (Double) in.readValue(Double.class.getClassLoader());
        goodsPayAmt = (Double) in.readValue(Double.class.getClassLoader());
        productType = in.readInt();
        barcode = in.readString();
        isGift = in.readInt();
        isCommodityCoupon = in.readInt();
        integralAmount = in.readInt();
        returnablePrice = in.readDouble();
        productNumtotal = (Double) in.readValue(Double.class.getClassLoader());
    }

}
