/*
 * A BaseQuickAdapter that inflates item_employee_food_list for each ScrapDetail and fills its four
 * text views in convert.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;

import java.util.List;

/**
 * One row per employee meal: item, quantity with unit, remark and status (1 saved, 2 audited).
 */
public class EmployeeFoodListAdaper extends BaseQuickAdapter<ScrapQueryListRes.ScrapDetail, BaseViewHolder> {

  public EmployeeFoodListAdaper(List<ScrapQueryListRes.ScrapDetail> data) {
    super(R.layout.item_employee_food_list, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ScrapQueryListRes.ScrapDetail item) {
    // The unit follows the quantity with no separator, and a null unit adds nothing. Any status
    // other than 2, not only 1, shows as 未审核.
    helper.setText(R.id.txt_food_name, item.getItemName())
        .setText(R.id.txt_food_num, item.getNum() + (item.getItemUnit() == null ? "" : item.getItemUnit()))
        .setText(R.id.txt_food_remark, item.getRemark())
        .setText(R.id.txt_food_status, item.getStatus() == 2 ? "已审核" : "未审核");
  }
}
