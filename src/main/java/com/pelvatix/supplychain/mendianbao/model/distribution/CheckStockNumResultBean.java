/*
 * Result row that names a goods item by ID and name and gives a house ID and a whole-number fill
 * count, each reached through a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class CheckStockNumResultBean {
       /**
        * Primitive int, so a row whose fill count was never set reads 0.
        */
       private  int fillNum;
       private  long goodsID;
       private  String goodsName;
       private  long houseID;

    public int getFillNum() {
        return fillNum;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getHouseID() {
        return houseID;
    }

    public void setFillNum(int fillNum) {
        this.fillNum = fillNum;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHouseID(long houseID) {
        this.houseID = houseID;
    }
}
