/*
 * Binds outbound log records to rows of a RecyclerView, one row per record. Plain fields are
 * formatted directly into the row. Three JSON string fields are decoded into extra sections: the
 * foods without a cost card, the goods short of stock keyed by an org id, and end-of-day data
 * shown in a collapsible table. The failure cause text is then matched by substring to choose the
 * error message. The org list is used only to turn the org id key of the short-stock data into an
 * org name.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.outbound.widget.AutoOutStockTableView;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataRespBean;
import com.pelvatix.supplychain.mendianbao.model.outBound.NoEnoughGoods;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundFood;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundLog;
import com.pelvatix.supplychain.mendianbao.util.compresshelper.StringUtil;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出库记录适配器
 */
public class OutBoundLogAdapter extends RecyclerView.Adapter<OutBoundLogAdapter.OutBoundLogViewHolder> {

    /**
     * Holds the list passed to the constructor, replacing this empty default; it must not be null,
     * since getItemCount calls size on it.
     */
    private List<OutBoundLog> outBoundLogs = new ArrayList<>();

    private Context context;
    private final List<UserOrg> userOrgs;

    /**
     * Both lists are kept as references, so the adapter reads whatever the caller's lists hold at
     * bind time.
     */
    OutBoundLogAdapter(Context context, List<OutBoundLog> list,List<UserOrg> userOrgs) {
        this.context = context;
        this.outBoundLogs = list;
        this.userOrgs = userOrgs;
    }

    @NonNull
    @Override
    public OutBoundLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_out_bound_log, null);
        return new OutBoundLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OutBoundLogViewHolder holder, int i) {
        OutBoundLog outBoundLog = outBoundLogs.get(i);
        // The operate time is parsed as a 14-digit yyyyMMddHHmmss string and shown to the minute
        // as yyyy.MM.dd HH:mm, dropping the seconds.
        holder.itemDate.setText(CalendarUtils.formatDate(
                CalendarUtils.parseDate(outBoundLog.getOperateTime(), "yyyyMMddHHmmss"),
                "yyyy.MM.dd HH:mm"));
        holder.itemUser.setText("操作人：" + outBoundLog.getOperateBy());
        // Only the type "1" counts as manual; any other value, null included, is shown as
        // end-of-day outbound.
        if (TextUtils.equals(outBoundLog.getOperateType(), "1")) {
            holder.itemWay.setText("执行方式：手动出库");
        } else {
            holder.itemWay.setText("执行方式：日结出库");
        }
        holder.itemGoodsNum.setText("共查询出" + outBoundLog.getFoodTotalNum() + "条菜品");
        holder.itemHasCardNum.setText("共查询出" + outBoundLog.getHasCardFoodNum() + "条销售并有成本卡设置的");
        holder.itemNoCardNum.setText("有" + outBoundLog.getNoCardFoodNum() + "条销售未设置成本卡");
        holder.itemNoSetOutDemandNum.setText("有" + outBoundLog.getNoSetOutDemandNum() + "条成本卡未设置出品及领料部门");
        // A null or empty food JSON hides the no-cost-card line; otherwise the string is parsed as
        // an array of OutBoundFood.
        if (TextUtils.isEmpty(outBoundLog.getNoCardFoodMsg())) {
            holder.itemNoCardMsg.setVisibility(View.GONE);
        } else {
            List<OutBoundFood> outBoundFoods = JsonUtils.parseArray(outBoundLog.getNoCardFoodMsg(), OutBoundFood.class);
            if (!CommonUitls.isEmpty(outBoundFoods)) {
                StringBuilder sb = new StringBuilder();
                sb.append("未设置成本卡的菜品有：");
                // Each food is written as name(unit), with "、" only between entries, so foods A in
                // kg and B in box give "未设置成本卡的菜品有：A(kg)、B(box)".
                for (int j = 0; j < outBoundFoods.size(); j++) {
                    OutBoundFood outBoundFood = outBoundFoods.get(j);
                    sb.append(outBoundFood.getFoodName());
                    sb.append("(");
                    sb.append(outBoundFood.getUnit());
                    sb.append(")");
                    if (j != outBoundFoods.size() - 1) {
                        sb.append("、");
                    }
                }
                holder.itemNoCardMsg.setText(sb.toString());
                holder.itemNoCardMsg.setVisibility(View.VISIBLE);
            }
        }

        // The short-stock section is bound before the success label and only touches its own
        // views.
        bindNoEnoughGoods(holder, outBoundLog);
        // Only the value 1 shows the green success label; any other value hides the label, even
        // though red failure text is set on it.
        if (outBoundLog.getIsSuccess() == 1) {
            holder.logSuccess.setVisibility(View.VISIBLE);
            holder.logSuccess.setText("自动出库成功");
            holder.logSuccess.setTextColor(context.getResources().getColor(R.color.base_green_2DC1AA));
        } else {
            holder.logSuccess.setVisibility(View.GONE);
            holder.logSuccess.setTextColor(context.getResources().getColor(R.color.base_reject_red));
            holder.logSuccess.setText("自动出库失败\n" +
                    "没有菜品销售，可能造成的原因有：\n" +
                    "  *没有卖菜。\n" +
                    "  *老版POS没有配置SaaS.ini文件。\n" +
                    "  *老版POS上传账单会有延时。");
        }

        // With no end-of-day data, the arrow, its title and the table are all hidden.
        if (StringUtil.isEmpty(outBoundLog.getEndDaySuccessData())) {
            holder.arrowIv.setVisibility(View.GONE);
            holder.autoOutStockTv.setVisibility(View.GONE);
            holder.tableView.setVisibility(View.GONE);
        } else {
            // A result that parses to null is treated like missing data, hiding the same three
            // views in the else branch below.
            PreOutStockCheckDataRespBean.RecordsBean recordsBean = JsonUtils.parseObject(outBoundLog.getEndDaySuccessData(), PreOutStockCheckDataRespBean.RecordsBean.class);
            if (recordsBean != null) {
                // Each setter returns the TableData, so the report fields are copied over in one
                // chain before being handed to the table view.
                AutoOutStockTableView.TableData tableData = new AutoOutStockTableView.TableData()
                        .setDate(recordsBean.getReportDate())
                        .setTotalPaidAmount(recordsBean.getTotalPaidAmount())
                        .setFoodAmount(recordsBean.getFoodAmount())
                        .setPaidAmount(recordsBean.getPaidAmount())
                        .setTotalFoodAmount(recordsBean.getTotalFoodAmount())
                        .setTotalOrderCount(recordsBean.getTotalOrderCount())
                        .setOrderCount(recordsBean.getOrderCount());
                holder.tableView.setTableData(tableData);

                holder.arrowIv.setVisibility(View.VISIBLE);
                holder.autoOutStockTv.setVisibility(View.VISIBLE);
                // A new listener is set on every bind and replaces the one from the row's earlier
                // record; it toggles the table and swaps the arrow between the up and down images.
                holder.arrowIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.tableView.getVisibility() == View.GONE) {
                            holder.tableView.setVisibility(View.VISIBLE);
                            holder.arrowIv.setImageResource(R.drawable.up);
                        } else {
                            holder.tableView.setVisibility(View.GONE);
                            holder.arrowIv.setImageResource(R.drawable.down);
                        }
                    }
                });
                // The table starts expanded each time a row with valid data is bound.
                holder.tableView.setVisibility(View.VISIBLE);
            } else {
                holder.tableView.setVisibility(View.GONE);
                holder.arrowIv.setVisibility(View.GONE);
                holder.autoOutStockTv.setVisibility(View.GONE);
            }
        }

        // With no failure cause the error text is cleared, so a recycled row does not keep the text
        // of an earlier log.
        if (TextUtils.isEmpty(outBoundLog.getFailureCause())) {
            holder.logErrorTv.setText("");
            return;
        }
        // The no-sales phrase is checked first: it is cut out of the cause and the remaining text
        // gets a list of likely reasons, so a cause of "X" plus the phrase shows "X" followed by
        // those reasons.
        if (outBoundLog.getFailureCause().contains("没有查到销售菜品数据，请检查是否有销售菜品")) {
            String outMsg = outBoundLog.getFailureCause().replace("没有查到销售菜品数据，请检查是否有销售菜品", "");
            holder.logErrorTv.setText(outMsg + "\n没有菜品销售,可能造成的原因有:\n*没有卖菜。\n*老版POS没有配置Saas.ini文件\n*老版POS上传账单会有延时。");
        } else if (outBoundLog.getFailureCause().contains("POS未日结")) {
            // A cause reporting that the POS has not closed the day is shown as it is.
            holder.logErrorTv.setText(outBoundLog.getFailureCause());
        } else if (!TextUtils.isEmpty(outBoundLog.getFailureCause()) && outBoundLog.getNoSetOutDemandNum() != 0) {
            // When some cost cards lack output and requisition departments (count not 0), a
            // sentence saying so is appended to the cause.
            String result = outBoundLog.getFailureCause() + "\n以上菜品成本卡未设置出品及领料部门，出库失败";
            holder.logErrorTv.setText(result);
        } else if (!TextUtils.isEmpty(outBoundLog.getFailureCause())) {
            // Any other non-empty cause is shown unchanged.
            holder.logErrorTv.setText(outBoundLog.getFailureCause());
        }
    }

    /**
     * Reads the short-stock field as a JSON object whose key is an org id and whose value is a
     * JSON array of NoEnoughGoods. It fills the org name, a joined summary line and a nested list.
     * For example, a key of 1001 with goods Rice and Oil shows the name of org 1001 and
     * "以下品项因库存不足自动出库失败：Rice，Oil".
     */
    private void bindNoEnoughGoods(@NonNull OutBoundLogViewHolder holder, OutBoundLog outBoundLog) {
        // 库存不足
        if (TextUtils.isEmpty(outBoundLog.getNoEnoughGoods())) {
            holder.llNotEnough.setVisibility(View.GONE);
            holder.txtNoEnoughGoods.setVisibility(View.GONE);
        } else {
            holder.llNotEnough.setVisibility(View.VISIBLE);
            holder.txtNoEnoughGoods.setVisibility(View.VISIBLE);

            // The layout manager and divider are set up only once per holder, so a reused list
            // does not gain extra decorations.
            if (holder.rvList.getLayoutManager() == null) {
                holder.rvList.setLayoutManager(new LinearLayoutManager(context));
                holder.rvList.addItemDecoration(new LineItemDecoration());
            }
            String noEnoughGoodsMsg = outBoundLog.getNoEnoughGoods();
            JSONObject noEnoughJson;
            // Malformed JSON only has its stack trace printed; the block has already been made
            // visible above.
            try {
                noEnoughJson = new JSONObject(noEnoughGoodsMsg);
                List<NoEnoughGoods> noEnoughGoodsList = null;
                Iterator<String> iterator = noEnoughJson.keys();
                // Only the first key from the iterator is read, so any further orgs in the object
                // are ignored.
                if (iterator.hasNext()) {
                    String key = iterator.next();
                    String val = noEnoughJson.getString(key);
                    for (UserOrg userOrg : userOrgs) {
                        // JSON keys are strings, so the numeric org id is turned into a string
                        // before comparing; with no match the org name text is not set.
                        if (TextUtils.equals(String.valueOf(userOrg.getOrgID()), key)) {
                            holder.txtOrgName.setText(userOrg.getOrgName());
                            break;
                        }
                    }
                    noEnoughGoodsList = JsonUtils.parseArray(val, NoEnoughGoods.class);
                }
                // The summary and nested list are filled only when at least one goods record was
                // parsed.
                if (!CommonUitls.isEmpty(noEnoughGoodsList)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("以下品项因库存不足自动出库失败：");
                    for (int j = 0; j < noEnoughGoodsList.size(); j++) {
                        sb.append(noEnoughGoodsList.get(j).getGoodsName());
                        if (j != noEnoughGoodsList.size() - 1) {
                            sb.append("，");
                        }
                    }
                    holder.txtNoEnoughGoods.setText(sb.toString());
                    // A fresh adapter is created on each bind, replacing the list shown for the
                    // row's earlier record.
                    NotEnoughAdapter notEnoughAdapter = new NotEnoughAdapter(R.layout.item_not_enough, noEnoughGoodsList);
                    holder.rvList.setAdapter(notEnoughAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        return outBoundLogs.size();
    }

    /**
     * Looks up every child view once when a row is inflated, so binding a recycled row reuses
     * these references instead of searching the view tree again.
     */
    class OutBoundLogViewHolder extends RecyclerView.ViewHolder {

        TextView tipTitle;
        TextView logSuccess;
        TextView itemDate;
        TextView itemUser;
        TextView itemWay;
        TextView itemGoodsNum;
        TextView itemHasCardNum;
        TextView itemNoCardNum;
        TextView itemNoCardMsg;
        TextView txtNoEnoughGoods;
        RecyclerView rvList;
        TextView txtOrgName;
        LinearLayout llTitle;
        LinearLayout llNotEnough;
        ImageView arrowIv;
        TextView autoOutStockTv;
        AutoOutStockTableView tableView;
        TextView logErrorTv;
        TextView itemNoSetOutDemandNum;


        OutBoundLogViewHolder(View itemView) {
            super(itemView);
            tipTitle = itemView.findViewById(R.id.tip_title);
            logSuccess = itemView.findViewById(R.id.log_success);
            itemDate = itemView.findViewById(R.id.item_date);
            itemUser = itemView.findViewById(R.id.item_user);
            itemWay = itemView.findViewById(R.id.item_way);
            itemGoodsNum = itemView.findViewById(R.id.item_goods_num);
            itemHasCardNum = itemView.findViewById(R.id.item_has_card_num);
            itemNoCardNum = itemView.findViewById(R.id.item_no_card_num);
            itemNoCardMsg = itemView.findViewById(R.id.item_no_card_msg);
            txtNoEnoughGoods = itemView.findViewById(R.id.txt_noEnoughGoods);
            rvList = itemView.findViewById(R.id.rv_list);
            txtOrgName = itemView.findViewById(R.id.txt_orgName);
            llTitle = itemView.findViewById(R.id.ll_title);
            llNotEnough = itemView.findViewById(R.id.ll_notEnough);
            arrowIv = itemView.findViewById(R.id.arrow_iv);
            autoOutStockTv = itemView.findViewById(R.id.auto_out_stock_tv);
            tableView = itemView.findViewById(R.id.table_view);
            logErrorTv = itemView.findViewById(R.id.log_error_tv);
            itemNoSetOutDemandNum = itemView.findViewById(R.id.item_noSetOutDemandNum);
        }
    }

}
