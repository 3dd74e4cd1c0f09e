/*
 * Holds the event key strings for tracing page views and clicks in the supply chain screens,
 * grouped by flow: purchase orders, linked orders, inspection and stocktaking. Names ending in PV
 * mark page views and names ending in CLK mark clicks, matching the suffix of each value.
 */
package com.pelvatix.supplychain.base.annotation;

public interface TraceKey {

  // 基础采购单下单
  String SUPPLY_BILL_PURCHASE_CREATE_PV = "supply_bill_purchase_create_pv";
  String SUPPLY_BILL_PURCHASE_EDIT_PV = "supply_bill_purchase_edit_pv";
  String SUPPLY_BILL_PURCHASE_FAST_CREATE_PV = "supply_bill_purchase_fast_create_pv";
  String SUPPLY_BILL_PURCHASE_CHECK_PV = "supply_bill_purchase_check_pv";
  String SUPPLY_BILL_PURCHASE_CREATE_CHECK_CLK = "supply_bill_purchase_create_check_clk";
  String SUPPLY_BILL_PURCHASE_CREATE_SAVE_CLK = "supply_bill_purchase_create_save_clk";

  // 联动采购单下单

  String SUPPLY_BILL_ORDER_CREATE_PV = "supply_bill_purchase_create_pv";
  String SUPPLY_BILL_ORDER_EDIT_PV = "supply_bill_purchase_edit_pv";
  String SUPPLY_BILL_ORDER_FAST_CREATE_PV = "supply_bill_purchase_fast_create_pv";
  String SUPPLY_BILL_ORDER_CHECK_PV = "supply_bill_purchase_check_pv";
  String SUPPLY_BILL_ORDER_CREATE_CHECK_CLK = "supply_bill_purchase_create_check_clk";
  String SUPPLY_BILL_ORDER_CREATE_SAVE_CLK = "supply_bill_purchase_create_save_clk";
  
  // 验货
  String SUPPLY_CHECK_PV = "supply_check_pv";
  String SUPPLY_CHECK_SAVE_CLK = "supply_check_save_clk";

  // 盘点
  String SUPPLY_INVENTORY_CREATE_PV = "supply_inventory_create_pv";
  String SUPPLY_INVENTORY_SAVE_CLK = "supply_inventory_save_clk";
  String SUPPLY_INVENTORY_STOP_CLK = "supply_inventory_stop_clk";


}
