/*
 * Value object for an item id, quantity and unit. Equality and hash cover all three, so it works
 * as a hash key only while left unchanged.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.Objects;

public class InventoryAdd {
   private int id;
   private double num;
   private String unit;

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && InventoryAdd.class == other.getClass()) {
         InventoryAdd add = (InventoryAdd)other;
         // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching
         // Double.hashCode; Objects.equals lets two null units match.
         return Double.compare(add.num, this.num) == 0 && this.id == add.id && Objects.equals(this.unit, add.unit);
      } else {
         return false;
      }
   }

   public int getId() {
      return this.id;
   }

   public double getNum() {
      return this.num;
   }

   public String getUnit() {
      return this.unit;
   }

   public int hashCode() {
      return Objects.hash(new Object[]{this.unit, Double.valueOf(this.num), Integer.valueOf(this.id)});
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setNum(double num) {
      this.num = num;
   }

   public void setUnit(String unit) {
      this.unit = unit;
   }
}
