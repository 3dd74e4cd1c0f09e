/*
 * Holds the static lookup tables for the app's action entries, all keyed by the same string keys
 * such as "purchase" or "distInv". actionsByKey builds one Action per key from fifteen positional
 * constructor arguments. Three maps repeat parts of that data per key: iconResIds mirrors the
 * eighth argument, standardIconResIds the tenth, and actionSubtitles the second. The five key
 * lists pick subsets of those keys in a fixed order, and each list matches one Action argument, so
 * a caller can walk a list and look each key up in the maps. Every table is filled by a
 * double-brace initialiser when the class is initialised, and the class has no methods, so nothing
 * has to be called first.
 */
package com.pelvatix.mendianbao.injecter;

import com.pelvatix.mendianbao.lib.Action;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is a public static final collection, so its reference cannot change, but the HashMap
 * and ArrayList contents stay mutable: a put, remove or add from any caller changes what every
 * other reader sees. Each double-brace initialiser creates an anonymous subclass whose instance
 * block runs its put or add calls in source order. No table reads another while it is being built,
 * so the order of the field declarations does not matter.
 */
public class IconHelper {

    /**
     * Maps an action key to a drawable resource id, with 59 entries; each value equals the eighth
     * argument of the same key's Action in actionsByKey. It has an entry for exactly those actions
     * whose ninth argument is true. Keys such as yanhuo, auditReport, dayinji, serviceHandle, the
     * three ris- keys and marketActivity therefore get null from get, and a caller that unboxes
     * that null to int throws NullPointerException. Several keys share one drawable; report and
     * distreport, for example, both map to baobiao.
     */
    public static final Map<String, Integer> iconResIds = new HashMap<String, Integer>() {{

        // 库存管理
        put("orderStatistics", R.drawable.ic_action_order_statistics);   // 订单统计

        // Worked example of the mirroring: the purchase Action passes ic_action_dinghuo,
        // manager_purchase and baohuo as its sixth to eighth arguments, and this map takes the
        // eighth, baohuo, while standardIconResIds takes the tenth, standard_baohuo.
        put("purchase", R.drawable.baohuo);         // 订货
        put("order", R.drawable.dinghuodan);        // 订货单
        put("shopsupply", R.drawable.yanhuo);    // 验货
        put("decrementBill", R.drawable.decrement_bill);    // 减量单
        put("orderdish", R.drawable.cailanzi);     //菜品订货
        put("fastPurchase", R.drawable.shandian);      // 闪订
        put("voice", R.drawable.pandian);          // 盘点
        put("shopPurchase", R.drawable.ic_purchase);      // 采购
        put("shopPurchaseOrd", R.drawable.ic_purchase_list);   // 采购单
        put("report", R.drawable.baobiao);          // 库存报表
        put("yanhuoRuku", R.drawable.inhouse);      // 验收入库
        put("rukuTuihuo", R.drawable.rerugoodes);   // 入库退货
        put("voucher", R.drawable.danjuguanli);     // 库存单据
        put("baosun", R.drawable.baosun_two);       // 报损
        put("yuangongcan", R.drawable.ic_employeefood_list);   // 员工餐
        put("tongpeiTuiHuo", R.drawable.delivery);      // 统配退货
        put("saomaRuKu", R.drawable.saomaruku);         // 智能扫码
        put("zhinengCaiGou", R.drawable.procurement);   // 智能采购
        // zhinengDingHuo and zhinengCaiGou map to the same procurement drawable because their
        // Actions pass identical sixth, seventh, eighth and tenth arguments; a change to one of
        // the two images here leaves the other key unchanged.
        put("zhinengDingHuo", R.drawable.procurement);   // 智能订货
        put("autoChuKu", R.drawable.autochuku);    // 自动出库

        put("fayundan", R.drawable.fayundan);       // 门店签收
        put("fancang", R.drawable.fancang);         // 返仓单

        // 配送管理
        put("distreport", R.drawable.baobiao);   // 库存报表
        // These keys reuse store-side drawables. fayun takes dinghuodan as order does, fancangdan
        // takes yanhuo as shopsupply does, distInv takes pandian as voice does, and
        // dinghuodanshenhe takes ic_purchase_list as shopPurchaseOrd does. Replacing one of these
        // resources changes both keys' icons.
        put("fayun", R.drawable.dinghuodan);
        put("fancangdan", R.drawable.yanhuo);
        put("distInv", R.drawable.pandian);
        put("dinghuodanshenhe", R.drawable.ic_purchase_list);
        put("caigouKanban", R.drawable.action_caigoukanban);
        // schedule through shuiDianQi below cover the SHOP_MANAGEMENT and BASIS_FILES actions,
        // plus rejectBill, which is STOCK_MANAGEMENT. Only those with a true ninth argument appear
        // here, so auditReport, sale_amount, yingkuiFenXi, mySuppliers, myGoods, dayinji and
        // zhiduodan get null.
        put("schedule", R.drawable.paiban);                  // 排班
        put("hrCheck", R.drawable.kaoqinshenhe);             // 考勤审核
        put("noteToday", R.drawable.jinribeizhu);            // 今日备注
        put("keepAccount", R.drawable.keepaccount);          // 记账管理
        put("yingyeYugu", R.drawable.yingyeyugu);            // 营业预估
        put("yingyeYuguFenxi", R.drawable.yingyeyugufenxi);  // 营业预估分析
        // caipinYuGu and caipinYuGuFenxi share foodestimateanalyze in this map, but
        // standardIconResIds gives them two different drawables, standard_foodestimate and
        // standard_foodestimateanalyze.
        put("caipinYuGu", R.drawable.foodestimateanalyze);   // 菜品销售预估
        put("caipinYuGuFenxi", R.drawable.foodestimateanalyze);   // 菜品预估分析
        put("cookbook", R.drawable.wodecaipu);              // 我的菜谱

        put("caipinfenlei", R.drawable.ic_foodcategory);    // 菜品分类
        put("employee", R.drawable.dianyuanguanli);         // 店员管理
        put("rejectBill", R.drawable.manager_rejectbill); // 配送差异申请
        // This id comes from the R class of the com.pelvatix.supplychain.utility package rather
        // than the imported R. The shuiDianQi Action passes the same id as its eighth argument,
        // while its tenth argument, and so its standardIconResIds value, uses the imported R.
        put("shuiDianQi", com.pelvatix.supplychain.utility.R.drawable.shuidianqi);   // 水电气

        put("carManage", R.drawable.cheliangguanli);        // 车辆管理
        put("driverManage", R.drawable.sijiguanli);            // 司机管理
        put("lineArrangeList", R.drawable.line_arrange);      // 线路排班
        put("distriPurAdd", R.drawable.ic_purchase);                // 采购
        put("distriPurList", R.drawable.ic_purchase_list);          // 采购单
        put("dinghuoKanban", R.drawable.action_caigoukanban);        // 订货看板
        put("disOrderQuery", R.drawable.ic_disorderquery);  // 门店订货查询
        put("realInventory", R.drawable.ic_realinventory);  // 实时库存
        put("transTask", R.drawable.ic_trans_task_scene); // 运输任务
        put("scanInOrOut", R.drawable.ic_scan_receive_scene);
        put("orderSupReject", R.drawable.ic_supplyreturn);
        put("processStock", R.drawable.ic_machiningin);
        put("partCheck", R.drawable.ic_separateinventory);
        // mallOrder, mallRefund and mallScan map to the action_mall_new_version_ drawables, which
        // their Actions pass as both the seventh and the eighth argument.
        put("mallOrder",R.drawable.action_mall_new_version_order);
        put("mallRefund",R.drawable.action_mall_new_version_refund);
        put("mallScan",R.drawable.action_mall_new_version_scan);
        put("inspectionSend", R.drawable.action_inspection_send);

    }};

    /**
     * Maps each of the 72 keys of actionsByKey to an empty string, the same value every Action
     * receives as its second argument. Because all values are equal, get distinguishes keys only
     * by returning null for a key that is not listed. That holds only while each new action also
     * gets a put here.
     */
    public static final Map<String, String> actionSubtitles = new HashMap<String, String>() {{

        // 库存管理
        put("orderStatistics", "");   // 订单统计

        put("purchase", "");         // 订货
        put("decrementBill", "");    // 减量单
        put("orderdish", "");     // 菜品订货
        put("fastPurchase", "");      // 闪订
        put("order", "");            // 订货单

        put("shopsupply", "");       // 验货
        put("voice", "");            // 盘点
        put("shopPurchase", "");     // 采购
        put("shopPurchaseOrd", "");  // 采购单
        // yanhuo has a subtitle and a standardIconResIds entry but no iconResIds entry, because
        // its Action passes false as the ninth argument.
        put("yanhuo", "");
        put("report", "");           // 库存报表
        put("yanhuoRuku", "");       // 验收入库
        put("rukuTuihuo", "");       // 入库退货
        put("voucher", "");          // 库存单据
        put("baosun", "");           // 报损
        put("yuangongcan", "");      // 员工餐
        put("tongpeiTuiHuo", "");      // 统配退货
        put("saomaRuKu", "");         // 智能扫码
        put("zhinengCaiGou", "");   // 智能采购
        put("zhinengDingHuo", "");   // 智能订货
        put("autoChuKu", "");    // 自动出库

        put("fayundan", "");         // 门店签收
        put("fancang", "");         // 返仓单

        // 配送管理
        put("distreport", "");
        put("fayun", "");
        put("fancangdan", "");
        put("distInv", "");
        put("dinghuodanshenhe", "");
        put("caigouKanban", "");

        // 门店数据
        put("schedule", "");      // 排班
        put("hrCheck", "");       // 考勤审核
        put("noteToday", "");     // 今日备注
        // auditReport, sale_amount and, below, yingkuiFenXi, mySuppliers, myGoods, dayinji and
        // zhiduodan appear here and in standardIconResIds only; iconResIds returns null for each
        // of them.
        put("auditReport", "");      // 门店稽核报告
        put("sale_amount", "");      // 营业数据
        put("keepAccount", "");    // 记账管理
        put("yingyeYugu", "");     // 营业预估
        put("yingyeYuguFenxi", "");    // 营业预估分析
        put("caipinYuGu", "");     // 菜品销售预估
        put("caipinYuGuFenxi", "");    // 菜品预估分析
        put("yingkuiFenXi", "");   // 盈亏分析
        put("cookbook", "");        // 我的菜谱
        put("caipinfenlei", "");  // 菜品分类
        put("employee", "");      // 店员管理
        put("rejectBill", "");    // 配送差异申请
        put("mySuppliers", "");        // 我的供应商
        put("myGoods", "");         // 我的品项
        put("shuiDianQi", "");      // 水电气
        put("dayinji", "");       // 基础文件：打印机设置
        put("zhiduodan", ""); // 基础文件：打印设置

        put("carManage", "");        // 车辆管理
        put("driverManage", "");            // 司机管理
        put("lineArrangeList", "");      // 线路排班
        put("distriPurAdd", "");                // 采购
        put("distriPurList", "");          // 采购单
        put("dinghuoKanban", "");
        put("disOrderQuery", "");  // 门店订货查询
        // serviceHandle is the only key with an entry here but in neither icon map. Its Action
        // passes 0 as both the eighth and the tenth argument.
        put("serviceHandle", "");    // 业务开关
        put("realInventory", "");    // 实时库存
        put("transTask", ""); // 运输任务
        put("scanInOrOut", "");
        put("orderSupReject", "");
        put("processStock", "");
        put("partCheck", "");
        put("mallOrder","");
        put("mallRefund","");

        // The three hyphenated ris- keys, like marketActivity below, are listed here and in
        // standardIconResIds but not in iconResIds.
        put("ris-pos", "");
        put("ris-pos-order", "");
        put("ris-daily-report", "");
        put("mallScan","");
        put("inspectionSend","");
        put("marketActivity", "");
    }};

    /**
     * Maps an action key to the tenth argument of its Action, with an entry for exactly the 70
     * actions where that argument is non-zero. fastPurchase and serviceHandle pass 0 there and are
     * the only keys of actionsByKey without an entry. They are also the only Actions whose
     * eleventh argument is false, so that flag and this map agree key for key.
     */
    public static final Map<String, Integer> standardIconResIds = new HashMap<String, Integer>() {{

        // 库存管理
        put("orderStatistics", R.drawable.standard_orderstatistics);   // 订单统计

        // Worked example: purchase maps to standard_baohuo here and to baohuo in iconResIds. These
        // are the tenth and eighth arguments of its Action.
        put("purchase", R.drawable.standard_baohuo);         // 订货
        put("decrementBill", R.drawable.standaard_decrement_bill);    // 减量单
        put("orderdish", R.drawable.ic_stand_order_dish);     // 菜品订货
        put("order", R.drawable.standard_dinghuodan);      //订货单

        put("shopsupply", R.drawable.standard_yanhuo);       // 验货
        put("voice", R.drawable.standard_pandian);           // 盘点
        put("shopPurchase", R.drawable.standard_ic_purchase);           // 采购
        put("shopPurchaseOrd", R.drawable.standard_ic_purchase_list);   // 采购单
        put("yanhuo", R.drawable.standard_yanhuo);
        put("report", R.drawable.standard_baobiao);          // 库存报表
        put("yanhuoRuku", R.drawable.standard_inhouse);      // 验收入库
        put("rukuTuihuo", R.drawable.standard_rerugoodes);   // 入库退货
        put("voucher", R.drawable.standard_danjuguanli);     // 库存单据
        put("baosun", R.drawable.standard_baosun_two);       // 报损
        put("yuangongcan", R.drawable.standard_ic_employeefood_list);   // 员工餐
        put("tongpeiTuiHuo", R.drawable.standard_delivery);      // 统配退货
        put("saomaRuKu", R.drawable.standard_saomaruku);         // 智能扫码
        put("zhinengCaiGou", R.drawable.standard_procurement); // 智能采购
        put("zhinengDingHuo", R.drawable.standard_procurement); // 智能订货
        put("autoChuKu", R.drawable.standard_autochuku);    // 自动出库

        put("fayundan", R.drawable.standard_fayundan);      // 门店签收
        put("fancang", R.drawable.standard_fancangdan);        // 返仓单

        // 配送管理
        put("distreport", R.drawable.standard_baobiao);    // 库存报表
        put("fayun", R.drawable.standard_dinghuodan);
        // fancangdan shares standard_yanhuo with shopsupply and yanhuo, while fancang above gets
        // standard_fancangdan. In iconResIds, fancangdan likewise takes the yanhuo drawable.
        put("fancangdan", R.drawable.standard_yanhuo);
        put("distInv", R.drawable.standard_pandian);

        //门店审核
        put("dinghuodanshenhe", R.drawable.standard_ic_purchase_list);
        put("caigouKanban", R.drawable.standard_ic_caigoukanban);

        // 门店数据
        put("schedule", R.drawable.standard_paiban);      // 排班
        put("hrCheck", R.drawable.standard_kaoqinshenhe);         // 考勤审核
        put("noteToday", R.drawable.standard_jinribeizhu);        // 今日备注
        put("auditReport", R.drawable.standard_auditreport);  // 门店稽核报告
        put("sale_amount", R.drawable.standard_ic_sale_amount);   // 营业数据
        put("keepAccount", R.drawable.standard_keepaccount);  // 记账管理
        put("yingyeYugu", R.drawable.standard_yingyeyugu);    // 营业预估
        put("yingyeYuguFenxi", R.drawable.standard_yingyeyugufenxi); // 营业预估分析
        // The two estimate keys get different drawables here, although iconResIds gives both of
        // them foodestimateanalyze.
        put("caipinYuGu", R.drawable.standard_foodestimate);  // 菜品销售预估
        put("caipinYuGuFenxi", R.drawable.standard_foodestimateanalyze);  // 菜品预估分析
        put("yingkuiFenXi", R.drawable.standard_yingkuifenxi);    // 盈亏分析
        put("cookbook", R.drawable.standard_wodecaipu);            // 我的菜谱
        put("caipinfenlei", R.drawable.ic_standard_foodcategory);  // 菜品分类
        put("employee", R.drawable.standard_dianyuanguanli);       // 店员管理
        put("rejectBill", R.drawable.standard_rejectbill);   // 配送差异申请
        put("mySuppliers", R.drawable.standard_mysuppliers);           // 我的供应商
        put("myGoods", R.drawable.standard_mygoods);         // 我的品项
        put("shuiDianQi", R.drawable.standard_shuidianqi);   // 水电气
        put("dayinji", R.drawable.standard_dayinji);         // 基础文件：打印机设置
        put("zhiduodan", R.drawable.standard_zhizuodan);     // 基础文件：打印设置

        put("carManage", R.drawable.standard_cheliangguanli);        // 车辆管理
        put("driverManage", R.drawable.standard_sijiguanli);            // 司机管理
        put("lineArrangeList", R.drawable.standard_line_arrange);
        put("distriPurAdd", R.drawable.standard_ic_purchase);
        put("distriPurList", R.drawable.standard_ic_purchase_list);
        put("dinghuoKanban", R.drawable.standard_ic_caigoukanban);
        put("disOrderQuery", R.drawable.standard_ic_disorderquery);  // 门店订货查询
        put("realInventory", R.drawable.standard_ic_realinventory);  // 实时库存
        put("transTask", R.drawable.standard_trans_task); // 运输任务
        put("scanInOrOut", R.drawable.ic_standard_scan_receive);
        put("orderSupReject", R.drawable.standard_ic_supplyreturn);
        put("processStock", R.drawable.standard_ic_machiningin);
        put("partCheck", R.drawable.standard_ic_separateinventory);
        put("mallOrder",R.drawable.action_mall_home_order);
        put("mallRefund",R.drawable.action_mall_home_refund);

        // The ris- keys have values in this map only, not in iconResIds, so a standard-icon lookup
        // finds them while the other icon map returns null.
        put("ris-pos", R.drawable.action_mall_home_pos);
        put("ris-pos-order", R.drawable.action_mall_home_pos_order);
        put("ris-daily-report", R.drawable.action_daily_report_standard_icon);
        put("mallScan",R.drawable.action_mall_home_scan);

        put("inspectionSend", R.drawable.standard_ic_inspection_send);

        // marketActivity's value here, icon_market_activity, is also the sixth argument of its
        // Action. Its eighth argument is a different drawable, icon_market_activity_light, which
        // no map records because its ninth argument is false.
        put("marketActivity", R.drawable.icon_market_activity);
    }};


    /**
     * Builds one Action for each of the 72 keys. In every entry the first argument repeats the map
     * key, and the third is the text given beside that key in the other tables. The other
     * arguments are positional: a comma-separated string of dotted names or an empty string, a
     * group name or an empty string, three drawable ids or 0, a boolean, a drawable id or 0, and
     * then five booleans. Each other table in this class agrees with one of these arguments key by
     * key, so changing an argument here without the matching table puts the two out of step.
     */
    public static final Map<String, Action> actionsByKey = new HashMap<String, Action>() {{


        // 库存管理
        put("orderStatistics", new Action("orderStatistics", "", "订单统计", "mendianbao.mendianbaodinghuodan.add", "STOCK_MANAGEMENT",
                R.drawable.ic_action_orderstatistics, R.drawable.ic_action_order_statistics, R.drawable.ic_action_order_statistics,
                true, R.drawable.standard_orderstatistics
                , true, true, false, false, true));

        put("purchase", new Action("purchase", "", "订货",
                "mendianbao.mendianbaodinghuodan.add", "STOCK_MANAGEMENT", R.drawable.ic_action_dinghuo, R.drawable.manager_purchase, R.drawable.baohuo,
                true, R.drawable.standard_baohuo
                , true, true, false, false, true));

        // decrementBill passes the same fourth argument as shopPurchase. It passes true as the
        // fifteenth argument, which is why it appears in primaryActionKeys.
        put("decrementBill", new Action("decrementBill", "", "减量单",
                "mendianbao.caigou.add,mendianbao.dandiancaigou.add", "STOCK_MANAGEMENT", R.drawable.ic_action_decrement_bill, R.drawable.manager_decrement_bill, R.drawable.decrement_bill,
                true, R.drawable.standaard_decrement_bill
                , true, true, false, false, true));

        // orderdish passes false as the fifteenth argument. It is therefore absent from
        // primaryActionKeys but still present in homeActionKeys through its STOCK_MANAGEMENT
        // group.
        put("orderdish", new Action("orderdish", "", "菜品订货",
                "mendianbao.caipindinghuo.add", "STOCK_MANAGEMENT", R.drawable.ic_action_order_dish, R.drawable.purchaserequest, R.drawable.cailanzi,
                true, R.drawable.ic_stand_order_dish
                , true, true, false, false, false));

        // fastPurchase passes 0 as the tenth argument and false as the eleventh, matching its
        // absence from standardIconResIds. Its fourth argument joins the names used by purchase
        // and by shopPurchase into one three-name string.
        put("fastPurchase", new Action("fastPurchase", "", "闪订",
                "mendianbao.mendianbaodinghuodan.add,mendianbao.caigou.add,mendianbao.dandiancaigou.add", "STOCK_MANAGEMENT",
                R.drawable.ic_action_shanding, R.drawable.manager_shandian, R.drawable.shandian,
                true, 0
                , false, true, true, false, true));

        put("order", new Action("order", "", "订货单",
                "mendianbao.dinghuodan.query,mendianbao.dangkoudinghuo.query", "STOCK_MANAGEMENT", R.drawable.ic_action_dinghuodan, R.drawable.manager_purchase_list, R.drawable.dinghuodan,
                true, R.drawable.standard_dinghuodan
                , true, true, false, false, true));

        put("shopsupply", new Action("shopsupply", "", "验货",
                "mendianbao.yanhuo.query", "STOCK_MANAGEMENT", R.drawable.ic_action_yanhuo, R.drawable.manager_yanhuowu, R.drawable.yanhuo,
                true, R.drawable.standard_yanhuo
                , true, true, false, false, true));

        put("voice", new Action("voice", "", "盘点",
                "mendianbao.pandian.query,mendianbao.dandianpandian.query", "STOCK_MANAGEMENT", R.drawable.ic_action_pandian, R.drawable.manager_pandian, R.drawable.pandian,
                true, R.drawable.standard_pandian
                , true, true, true, false, true));

        put("shopPurchase", new Action("shopPurchase", "", "采购",
                "mendianbao.caigou.add,mendianbao.dandiancaigou.add", "STOCK_MANAGEMENT", R.drawable.ic_action_mendianzicai, R.drawable.manager_purchase, R.drawable.ic_purchase,
                true, R.drawable.standard_ic_purchase
                , true, true, true, false, true));

        put("shopPurchaseOrd", new Action("shopPurchaseOrd", "", "采购单",
                "mendianbao.caigou.query,mendianbao.dandiancaigou.query", "STOCK_MANAGEMENT", R.drawable.ic_action_zicaidingdan, R.drawable.manager_purchase_list, R.drawable.ic_purchase_list,
                true, R.drawable.standard_ic_purchase_list
                , true, true, true, false, true));

        // yanhuo shares its label, fourth argument and sixth to eighth drawables with shopsupply.
        // It passes false as the ninth argument, so iconResIds has no entry for it, and it differs
        // from shopsupply in the thirteenth argument, true here against false there.
        put("yanhuo", new Action("yanhuo", "", "验货",
                "mendianbao.yanhuo.query", "STOCK_MANAGEMENT", R.drawable.ic_action_yanhuo, R.drawable.manager_yanhuowu, R.drawable.yanhuo,
                false, R.drawable.standard_yanhuo
                , true, true, true, false, true));

        put("report", new Action("report", "", "库存报表",
                "mendianbao.baobiao.query,mendianbao.dandianbaobiao.query", "STOCK_MANAGEMENT", R.drawable.ic_action_baobiao, R.drawable.manager_baobiao, R.drawable.baobiao,
                true, R.drawable.standard_baobiao
                , true, true, true, false, true));

        put("yanhuoRuku", new Action("yanhuoRuku", "", "验收入库",
                "mendianbao.yanhuorukudan.add,mendianbao.dandiandanju.add", "STOCK_MANAGEMENT", R.drawable.ic_action_inhouse, R.drawable.manager_inhouse, R.drawable.inhouse,
                true, R.drawable.standard_inhouse
                , true, true, true, false, true));

        put("rukuTuihuo", new Action("rukuTuihuo", "", "入库退货",
                "mendianbao.rukutuihuodan.add,mendianbao.dandiandanju.add", "STOCK_MANAGEMENT", R.drawable.ic_action_returngoods, R.drawable.manager_returngoods, R.drawable.rerugoodes,
                true, R.drawable.standard_rerugoodes
                , true, true, true, false, true));

        put("voucher", new Action("voucher", "", "库存单据",
                "mendianbao.danju.query,mendianbao.dandiandanju.query", "STOCK_MANAGEMENT", R.drawable.ic_action_danjuguanli, R.drawable.manager_danjuguanli, R.drawable.danjuguanli,
                true, R.drawable.standard_danjuguanli
                , true, true, true, false, true));

        put("baosun", new Action("baosun", "", "报损",
                "mendianbao.baosun.query,mendianbao.dandianbaosun.query", "STOCK_MANAGEMENT", R.drawable.ic_action_baosun, R.drawable.manager_baosun, R.drawable.baosun_two,
                true, R.drawable.standard_baosun_two
                , true, true, true, false, true));

        put("yuangongcan", new Action("yuangongcan", "", "员工餐",
                "mendianbao.yuangongcan.query", "STOCK_MANAGEMENT", R.drawable.ic_action_employeefood, R.drawable.manager_employeefood, R.drawable.ic_employeefood_list,
                true, R.drawable.standard_ic_employeefood_list
                , true, true, true, false, true));

        put("tongpeiTuiHuo", new Action("tongpeiTuiHuo", "", "统配退货",
                "mendianbao.tongpeituihuo.query", "STOCK_MANAGEMENT", R.drawable.ic_action_delivery, R.drawable.manager_delivery, R.drawable.delivery,
                true, R.drawable.standard_delivery
                , true, true, false, false, true));

        // saomaRuKu passes true for all five trailing booleans and an empty fourth argument. Since
        // primaryActionKeys follows the fifteenth argument and distributionActionKeys the
        // fourteenth, this is the one key listed in both.
        put("saomaRuKu", new Action("saomaRuKu", "", "智能扫码",
                "", "STOCK_MANAGEMENT", R.drawable.ic_action_barcode, R.drawable.manager_saomaruku, R.drawable.saomaruku,
                true, R.drawable.standard_saomaruku
                , true, true, true, true, true));

        // zhinengCaiGou and zhinengDingHuo below pass identical drawables. They differ in the
        // fourth argument and in the thirteenth boolean, true here and false there. Note that the
        // fourth argument here has a space after its comma.
        put("zhinengCaiGou", new Action("zhinengCaiGou", "", "智能采购",
                "mendianbao.caigou.add, mendianbao.dandiancaigou.add", "STOCK_MANAGEMENT", R.drawable.ic_action_zhinengcaigou, R.drawable.manager_procurement, R.drawable.procurement,
                true, R.drawable.standard_procurement
                , true, true, true, false, false));

        put("zhinengDingHuo", new Action("zhinengDingHuo", "", "智能订货",
                "mendianbao.mendianbaodinghuodan.add,mendianbao.dandiandinghuodan.add", "STOCK_MANAGEMENT", R.drawable.ic_action_zhinengcaigou, R.drawable.manager_procurement, R.drawable.procurement,
                true, R.drawable.standard_procurement
                , true, true, false, false, false));

        put("autoChuKu", new Action("autoChuKu", "", "自动出库",
                "mendianbao.zidongchuku.query", "STOCK_MANAGEMENT", R.drawable.action_autochuku, R.drawable.manager_autochuku, R.drawable.autochuku,
                true, R.drawable.standard_autochuku
                , true, true, true, false, false));

        put("fayundan", new Action("fayundan", "", "门店签收",
                "mendianbao.mendianyundan.query", "STOCK_MANAGEMENT", R.drawable.ic_action_fayundan, R.drawable.manager_fayundan, R.drawable.fayundan,
                true, R.drawable.standard_fayundan
                , true, true, false, false, true));

        put("fancang", new Action("fancang", "", "返仓单",
                "mendianbao.mendianfancang.query", "STOCK_MANAGEMENT", R.drawable.ic_action_fancang, R.drawable.manager_fancang, R.drawable.fancang,
                true, R.drawable.standard_fancangdan
                , true, true, false, false, true));

        // 配送管理
        put("distreport", new Action("distreport", "", "库存报表", "mendianbao.zongbubaobiao.query", "",
                R.drawable.ic_action_baobiao, R.drawable.manager_baobiao, R.drawable.baobiao,
                true, R.drawable.standard_baobiao
                , true, true, true, true, false));

        // The distribution entries from distreport onward pass an empty fifth argument and true as
        // the fourteenth, the flag distributionActionKeys follows. fayun, fancangdan,
        // dinghuodanshenhe and caigouKanban pass 0 as the seventh argument, while distreport and
        // distInv keep a manager_ drawable there.
        put("fayun", new Action("fayun", "", "发运单", "mendianbao.zongbufayun.query", "",
                R.drawable.ic_action_dinghuodan, 0, R.drawable.dinghuodan,
                true, R.drawable.standard_dinghuodan
                , true, true, false, true, false));

        put("fancangdan", new Action("fancangdan", "", "返仓签收", "mendianbao.fancang.query", "",
                R.drawable.ic_action_yanhuo, 0, R.drawable.yanhuo,
                true, R.drawable.standard_yanhuo
                , true, true, false, true, false));

        put("distInv", new Action("distInv", "", "盘点", "mendianbao.zongbupandian.query", "",
                R.drawable.ic_action_pandian, R.drawable.manager_pandian, R.drawable.pandian,
                true, R.drawable.standard_pandian
                , true, true, true, true, false));

        put("dinghuodanshenhe", new Action("dinghuodanshenhe", "", "订货单审核", "mendianbao.zongbudingdan.query", "",
                R.drawable.ic_action_zicaidingdan, 0, R.drawable.ic_purchase_list,
                true, R.drawable.standard_ic_purchase_list
                , true, true, false, true, false));

        put("caigouKanban", new Action("caigouKanban", "", "采购看板", "mendianbao.zongbukanban.query", "",
                R.drawable.ic_action_zicaidingdan, 0, R.drawable.action_caigoukanban,
                true, R.drawable.standard_ic_caigoukanban
                , true, true, false, true, false));

        // 门店数据
        put("schedule", new Action("schedule", "", "排班", "mendianbao.paiban.query", "SHOP_MANAGEMENT", R.drawable.ic_action_paiban, R.drawable.paiban, R.drawable.paiban,
                true, R.drawable.standard_paiban
                , true, false, true, false, false));

        // schedule, hrCheck and noteToday pass the same drawable as both seventh and eighth
        // argument, unlike most entries, which put a manager_ drawable seventh.
        put("hrCheck", new Action("hrCheck", "", "考勤审核", "mendianbao.kaoqin.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_kaoqin, R.drawable.kaoqinshenhe, R.drawable.kaoqinshenhe,
                true, R.drawable.standard_kaoqinshenhe
                , true, false, true, false, false));

        put("noteToday", new Action("noteToday", "", "今日备注", "mendianbao.beizhu.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_jinribeizhu, R.drawable.jinribeizhu, R.drawable.jinribeizhu,
                true, R.drawable.standard_jinribeizhu
                , true, false, true, false, false));

        // auditReport passes 0 as the eighth argument and false as the ninth, so it has no
        // iconResIds entry; its fourth argument is the same string as report's. sale_amount,
        // yingkuiFenXi, mySuppliers, myGoods, dayinji, zhiduodan and serviceHandle below use the
        // same 0-and-false pattern.
        put("auditReport", new Action("auditReport", "", "门店稽核报告", "mendianbao.baobiao.query,mendianbao.dandianbaobiao.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_auditreport, R.drawable.manager_jihebaogao, 0,
                false, R.drawable.standard_auditreport
                , true, false, true, false, false));

        put("sale_amount", new Action("sale_amount", "", "营业数据", "mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_yingyeshuju, R.drawable.manager_yingyeshuju, 0,
                false, R.drawable.standard_ic_sale_amount
                , true, false, true, false, false));

        put("keepAccount", new Action("keepAccount", "", "记账管理", "mendianbao.zhichu.query,mendianbao.dandianzhichu.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_account, R.drawable.manager_jizhangguanli, R.drawable.keepaccount,
                true, R.drawable.standard_keepaccount
                , true, false, true, false, false));

        put("yingyeYugu", new Action("yingyeYugu", "", "营业预估", "mendianbao.yingyeyugu.query,mendianbao.dandianyingyeyugu.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_yingyeyugu, R.drawable.manager_yingyeyugu, R.drawable.yingyeyugu,
                true, R.drawable.standard_yingyeyugu
                , true, false, true, false, false));

        put("yingyeYuguFenxi", new Action("yingyeYuguFenxi", "", "营业预估分析", "mendianbao.yingyeyugufenxi.query,mendianbao.dandianyingyeyugufenxi.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_yingyeyugufenxi, R.drawable.manager_yingyeyugufenxi, R.drawable.yingyeyugufenxi,
                true, R.drawable.standard_yingyeyugufenxi
                , true, false, true, false, false));

        put("caipinYuGu", new Action("caipinYuGu", "", "菜品销售预估", "mendianbao.caipinyugu.query,mendianbao.dandiancaipinyugu.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_foodestimate, R.drawable.manager_foodestimate, R.drawable.foodestimateanalyze,
                true, R.drawable.standard_foodestimate
                , true, false, true, false, false));

        put("caipinYuGuFenxi", new Action("caipinYuGuFenxi", "", "菜品预估分析", "mendianbao.caipinyugufenxi.query,mendianbao.dandiancaipinyugufenxi.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_foodestimate_analyze, R.drawable.manager_foodestimateanalyze, R.drawable.foodestimateanalyze,
                true, R.drawable.standard_foodestimateanalyze
                , true, false, true, false, false));

        // yingkuiFenXi passes exactly the same fourth argument as sale_amount above.
        put("yingkuiFenXi", new Action("yingkuiFenXi", "", "盈亏分析", "mendianbao.yingyeshuju.query,mendianbao.dandianyingyeshuju.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_redline, R.drawable.manager_yingkuianalysis, 0,
                false, R.drawable.standard_yingkuifenxi
                , true, false, true, false, false));

        put("cookbook", new Action("cookbook", "", "我的菜谱", "mendianbao.caipu.query,mendianbao.dandiancaipu.query", "BASIS_FILES",
                R.drawable.ic_action_caipu, R.drawable.manager_wodecaopu, R.drawable.wodecaipu,
                true, R.drawable.standard_wodecaipu
                , true, false, true, false, false));

        put("caipinfenlei", new Action("caipinfenlei", "", "菜品分类", "mendianbao.caipinfenlei.query", "BASIS_FILES",
                R.drawable.ic_action_foodcategory, R.drawable.manager_foodcategory, R.drawable.ic_foodcategory,
                true, R.drawable.ic_standard_foodcategory
                , true, false, true, false, false));
        put("employee", new Action("employee", "", "店员管理", "mendianbao.dianyuan.query,mendianbao.dandiandianyuan.query", "BASIS_FILES",
                R.drawable.ic_action_dianyuan, R.drawable.manager_personguanli, R.drawable.dianyuanguanli,
                true, R.drawable.standard_dianyuanguanli
                , true, false, true, false, false));

        // rejectBill sits among the shop and basis entries but passes STOCK_MANAGEMENT, which puts
        // it in homeActionKeys. Its seventh and eighth arguments are both manager_rejectbill, the
        // same value iconResIds holds for it.
        put("rejectBill", new Action("rejectBill", "", "配送差异申请", "mendianbao.chayidan.query", "STOCK_MANAGEMENT",
                R.drawable.ic_action_rejectbill, R.drawable.manager_rejectbill, R.drawable.manager_rejectbill,
                true, R.drawable.standard_rejectbill
                , true, true, false, false, false));

        // mySuppliers and myGoods are the only BASIS_FILES entries that pass true as the twelfth
        // argument. Each joins three dotted names in its fourth argument.
        put("mySuppliers", new Action("mySuppliers", "", "我的供应商", "mendianbao.gongyingshang.query,mendianbao.dandiangongyingshang.query,mendianbao.newgongyingshang.query", "BASIS_FILES",
                R.drawable.ic_action_supply, R.drawable.manager_mysuppliers, 0,
                false, R.drawable.standard_mysuppliers
                , true, true, true, false, false));

        put("myGoods", new Action("myGoods", "", "我的品项", "mendianbao.pinxiang.query,mendianbao.dandianpinxiang.query,mendianbao.newpinxiang.query", "BASIS_FILES",
                R.drawable.ic_action_goods, R.drawable.manager_mygoods, 0,
                false, R.drawable.standard_mygoods
                , true, true, true, false, false));

        // The eighth argument is the utility package's drawable, matching iconResIds. The tenth
        // argument uses the imported R, matching standardIconResIds.
        put("shuiDianQi", new Action("shuiDianQi", "", "水电气", "mendianbao.shuiqianqi.query,mendianbao.dandianshuidanqi.query", "SHOP_MANAGEMENT",
                R.drawable.ic_action_shuidianqi, R.drawable.manager_shuidianqi, com.pelvatix.supplychain.utility.R.drawable.shuidianqi,
                true, R.drawable.standard_shuidianqi
                , true, false, true, false, false));

        put("dayinji", new Action("dayinji", "", "打印机设置", "mendianbao.dayin.query,mendianbao.dandiandayin.query", "BASIS_FILES",
                R.drawable.ic_action_dayinji, R.drawable.manager_printer, 0,
                false, R.drawable.standard_dayinji
                , true, false, true, false, false));

        put("zhiduodan", new Action("zhiduodan", "", "打印设置", "mendianbao.zhichuandan.query,mendianbao.dandianzhichuandan.query", "BASIS_FILES",
                R.drawable.ic_action_dispatch_printer, R.drawable.manager_zhizuodan, 0,
                false, R.drawable.standard_zhizuodan
                , true, false, true, false, false));

        put("carManage", new Action("carManage", "", "车辆管理", "mendianbao.cheliang.query", "",
                R.drawable.ic_action_dinghuodan, 0, R.drawable.cheliangguanli,
                true, R.drawable.standard_cheliangguanli
                , true, true, false, true, false));
        put("driverManage", new Action("driverManage", "", "司机管理", "mendianbao.siji.query", "",
                R.drawable.ic_action_dinghuodan, 0, R.drawable.sijiguanli,
                true, R.drawable.standard_sijiguanli
                , true, true, false, true, false));
        // lineArrangeList passes the same fourth argument as driverManage above, and the same
        // trailing booleans.
        put("lineArrangeList", new Action("lineArrangeList", "", "线路排班", "mendianbao.siji.query", "",
                R.drawable.ic_action_line_arrange, 0, R.drawable.line_arrange,
                true, R.drawable.standard_line_arrange
                , true, true, false, true, false));
        put("distriPurAdd", new Action("distriPurAdd", "", "采购", "mendianbao.zongbucaigou.add", "",
                R.drawable.ic_action_mendianzicai, R.drawable.manager_purchase, R.drawable.ic_purchase,
                true, R.drawable.standard_ic_purchase
                , true, true, false, true, false));

        put("distriPurList", new Action("distriPurList", "", "采购单", "mendianbao.zongbucaigou.query", "",
                R.drawable.ic_action_zicaidingdan, R.drawable.manager_purchase_list, R.drawable.ic_purchase_list,
                true, R.drawable.standard_ic_purchase_list
                , true, true, false, true, false));

        put("dinghuoKanban", new Action("dinghuoKanban", "", "订货看板", "mendianbao.zongbudinghuokanban.query", "",
                R.drawable.ic_action_dinghuodan, 0, R.drawable.action_caigoukanban,
                true, R.drawable.standard_ic_caigoukanban
                , true, true, false, true, false));

        put("disOrderQuery", new Action("disOrderQuery", "", "门店订货查询", "mendianbao.mendiandinghuo.query", "",
                R.drawable.ic_action_zicaidingdan, 0, R.drawable.ic_disorderquery,
                true, R.drawable.standard_ic_disorderquery
                , true, true, false, true, false));

        // serviceHandle is the only Action with 0 in both the eighth and tenth positions and false
        // in both the ninth and eleventh, so it has no entry in either icon map. It is also the
        // only entry whose fourth argument contains a .update name.
        put("serviceHandle", new Action("serviceHandle", "", "业务开关", "mendianbao.yewukaiguan.update", "SHOP_MANAGEMENT",
                R.drawable.ic_action_servicehandle, R.drawable.manager_servicehandle, 0,
                false, 0
                , false, false, true, false, false));

        put("realInventory", new Action("realInventory", "", "实时库存", "mendianbao.shishikucun.query", "STOCK_MANAGEMENT",
                R.drawable.ic_action_realinventory, R.drawable.manager_realinventory, R.drawable.ic_realinventory,
                true, R.drawable.standard_ic_realinventory
                , true, true, true, false, false));
        put("transTask", new Action("transTask", "", "运输任务", "mendianbao.yunshurenwu.query", "",
                R.drawable.ic_action_yanhuo, 0, R.drawable.ic_trans_task_scene,
                true, R.drawable.standard_trans_task
                , true, true, false, true, false));

        // scanInOrOut passes empty strings as both the fourth and fifth arguments but true as the
        // fourteenth, so it is listed in distributionActionKeys.
        put("scanInOrOut", new Action("scanInOrOut", "", "扫码出入库", "", "",
                R.drawable.ic_action_yanhuo, 0, R.drawable.ic_scan_receive_scene,
                true, R.drawable.ic_standard_scan_receive
                , true, true, false, true, false));
        put("orderSupReject", new Action("orderSupReject", "", "自采退货", "mendianbao.gongyingshangtuihuo.add,mendianbao.gongyingshangtuihuo.query", "STOCK_MANAGEMENT",
                R.drawable.ic_action_supplyreturn, R.drawable.manager_purchase_reject, R.drawable.ic_supplyreturn,
                true, R.drawable.standard_ic_supplyreturn
                , true, true, false, false, true));

        put("processStock", new Action("processStock", "", "加工入库", "mendianbao.jiagongruku.query", "STOCK_MANAGEMENT",
                R.drawable.ic_action_machiningin, R.drawable.manager_machiningin, R.drawable.ic_machiningin,
                true, R.drawable.standard_ic_machiningin
                , true, true, false, false, true));

        put("partCheck", new Action("partCheck", "", "分量盘点", "mendianbao.fenliangpandian.query", "STOCK_MANAGEMENT",
                R.drawable.ic_action_separateinventory, R.drawable.manager_separateinventory, R.drawable.ic_separateinventory,
                true, R.drawable.standard_ic_separateinventory
                , true, true, false, false, true));
        // mallOrder, mallRefund and mallScan pass SHOP_MANAGEMENT and an empty fourth argument,
        // and they appear at the end of shopActionKeys.
        put("mallOrder", new Action("mallOrder", "","商城订单","", "SHOP_MANAGEMENT",
                R.drawable.ic_action_mall_order, R.drawable.action_mall_new_version_order, R.drawable.action_mall_new_version_order,
                true, R.drawable.action_mall_home_order
                , true, false, true, false, false));
        put("mallRefund", new Action("mallRefund", "","商城退货单","", "SHOP_MANAGEMENT",
                R.drawable.ic_action_mall_refund, R.drawable.action_mall_new_version_refund, R.drawable.action_mall_new_version_refund,
                true, R.drawable.action_mall_home_refund
                , true, false, true, false, false));

        // The three ris- entries pass STOCK_MANAGEMENT, which places them at the end of
        // homeActionKeys. They pass false as the ninth argument, so they have no iconResIds entry
        // even though their seventh and eighth drawables are set. They also pass false as the
        // fifteenth argument, which keeps them out of primaryActionKeys.
        put("ris-pos", new Action("ris-pos", "", "收银", "", "STOCK_MANAGEMENT",
                R.drawable.ic_action_mall_pos, R.drawable.action_mall_new_version_pos, R.drawable.action_mall_new_version_pos,
                false, R.drawable.action_mall_home_pos
                , true, false, true, false, false));

        put("ris-pos-order", new Action("ris-pos-order", "", "订单查询", "", "STOCK_MANAGEMENT",
                R.drawable.ic_action_mall_pos_order, R.drawable.action_mall_new_version_pos_order, R.drawable.action_mall_new_version_pos_order,
                false, R.drawable.action_mall_home_pos_order
                , true, false, true, false, false));

        put("ris-daily-report", new Action("ris-daily-report", "", "收银日报", "", "STOCK_MANAGEMENT",
                R.drawable.ic_action_daily_report, R.drawable.action_ris_new_version_daily_reoprt, R.drawable.action_ris_new_version_daily_reoprt,
                false, R.drawable.action_daily_report_standard_icon
                , true, false, true, false, false));
        put("mallScan", new Action("mallScan", "","商城核销","", "SHOP_MANAGEMENT",
                R.drawable.ic_action_mall_scan, R.drawable.action_mall_new_version_scan, R.drawable.action_mall_new_version_scan,
                true, R.drawable.action_mall_home_scan
                , true, false, true, false, false));
        // inspectionSend passes the same fourth argument as dinghuoKanban. Like the other
        // distribution entries, it has an empty fifth argument and a true fourteenth.
        put("inspectionSend", new Action("inspectionSend", "", "验货直发", "mendianbao.zongbudinghuokanban.query", "",
                R.drawable.ic_action_dinghuodan, 0, R.drawable.action_inspection_send,
                true, R.drawable.standard_ic_inspection_send
                , true, true, false, true, false));
        // marketActivity passes an empty fifth argument like the distribution entries, but false
        // as the fourteenth. It therefore belongs to none of the five key lists and is reached
        // only through the maps by its key.
        put("marketActivity", new Action("marketActivity", "", "营销活动", "", "",
                R.drawable.icon_market_activity, 0, R.drawable.icon_market_activity_light,
                false, R.drawable.icon_market_activity
                , true, false, true, false, false));
    }};

    /**
     * Holds, in this order, exactly the 23 keys whose Action passes true as the fifteenth
     * argument, all of them STOCK_MANAGEMENT entries. Unlike the HashMaps, this ArrayList keeps
     * its insertion order when iterated. Every key here is also in homeActionKeys.
     */
    public static final List<String> primaryActionKeys = new ArrayList<String>() {{

        add("orderStatistics");     // 订单统计
        add("purchase");            // 订货
        add("decrementBill");       // 减量单
        add("fastPurchase");        // 闪订
        add("order");               // 订货单
        add("shopsupply");          // 验货
        add("voice");               // 盘点
        add("shopPurchase");        // 采购
        add("shopPurchaseOrd");    // 采购单
        add("yanhuo");              // 验货
        add("report");              // 库存报表
        add("yanhuoRuku");          // 验收入库
        add("rukuTuihuo");          // 入库退货
        add("voucher");             // 库存单据
        add("baosun");              // 报损
        add("yuangongcan");         // 员工餐
        add("tongpeiTuiHuo");       // 统配退货
        add("saomaRuKu");           // 智能扫码
        add("fayundan");            // 门店签收
        add("fancang");             // 返仓单
        add("orderSupReject");
        add("processStock");          // 加工入库
        add("partCheck"); //分量盘点

    }};

    /**
     * Holds exactly the 17 keys whose Action passes true as the fourteenth argument. All except
     * saomaRuKu pass an empty fifth argument, and saomaRuKu, a STOCK_MANAGEMENT entry, is the only
     * key shared with primaryActionKeys.
     */
    public static final List<String> distributionActionKeys = new ArrayList<String>() {{
        add("saomaRuKu");           // 智能扫码
        add("distreport");
        add("fayun");
        add("fancangdan");
        add("distInv");
        add("dinghuodanshenhe");
        add("caigouKanban");
        add("carManage");
        add("driverManage");
        add("lineArrangeList");
        add("distriPurAdd");
        add("distriPurList");
        add("dinghuoKanban");
        add("disOrderQuery");
        add("transTask");
        add("scanInOrOut");
        add("inspectionSend");
    }};

    /**
     * Holds exactly the 16 keys whose Action passes SHOP_MANAGEMENT as the fifth argument, in the
     * same relative order in which they are put into actionsByKey. That order comes only from this
     * list, because the HashMap keeps none.
     */
    public static final List<String> shopActionKeys = new ArrayList<String>() {{

        add("schedule");
        add("hrCheck");
        add("noteToday");
        add("auditReport");
        add("sale_amount");
        add("keepAccount");
        add("yingyeYugu");
        add("yingyeYuguFenxi");
        add("caipinYuGu");
        add("caipinYuGuFenxi");
        add("yingkuiFenXi");
        add("shuiDianQi");
        // serviceHandle is the one key in this list that gets null from both iconResIds and
        // standardIconResIds.
        add("serviceHandle");
        add("mallOrder");
        add("mallRefund");
        add("mallScan");


    }};

    /**
     * Holds exactly the seven keys whose Action passes BASIS_FILES as the fifth argument. Of
     * these, mySuppliers, myGoods, dayinji and zhiduodan have no iconResIds entry, and cookbook,
     * caipinfenlei and employee do.
     */
    public static final List<String> basisActionKeys = new ArrayList<String>() {{

        add("cookbook");
        add("caipinfenlei");
        add("employee");
        add("mySuppliers");
        add("myGoods");
        add("dayinji");
        add("zhiduodan");

    }};

    /**
     * Holds exactly the 32 keys whose Action passes STOCK_MANAGEMENT as the fifth argument, a
     * superset of primaryActionKeys. It adds orderdish, zhinengCaiGou, zhinengDingHuo, autoChuKu,
     * rejectBill, realInventory and the three ris- keys, each of which passes false as the
     * fifteenth argument.
     */
    public static final List<String> homeActionKeys = new ArrayList<String>() {{

        add("orderStatistics"); // 订单统计
        add("purchase");        // 订货
        add("decrementBill");
        add("orderdish");
        add("fastPurchase");    // 闪订
        add("order");           // 订货单
        add("shopsupply");      // 验货
        add("voice");           // 盘点
        add("shopPurchase");    // 采购
        add("shopPurchaseOrd"); // 采购单
        add("yanhuo");          // 验货
        add("report");          // 库存报表
        add("yanhuoRuku");      // 验收入库
        add("rukuTuihuo");      // 入库退货
        add("voucher");         // 库存单据
        add("baosun");          // 报损
        add("yuangongcan");     // 员工餐
        add("tongpeiTuiHuo");   // 统配退货
        add("saomaRuKu");       // 智能扫码
        add("zhinengCaiGou");   // 智能采购
        add("zhinengDingHuo");  // 智能订货
        add("autoChuKu");       // 自动出库

        add("fayundan");        // 门店签收
        add("fancang");         // 返仓单

        add("rejectBill");//配送差异申请
        add("realInventory"); // 实时库存
        add("orderSupReject");//自采退货
        add("processStock"); // 加工入库
        add("partCheck"); //分量盘点

        // These three keys and yanhuo above are the entries of this list with no iconResIds entry,
        // because their Actions pass false as the ninth argument.
        add("ris-pos");
        add("ris-pos-order");
        add("ris-daily-report");

    }};
}
