/*
 * Dialog for entering a goods return in up to four units. onCreateView shows a row only for each
 * unit whose name is non-empty and prefills the edits from the goods. On confirm, the converted
 * total is checked against the remaining quantity; if it fits, the four quantities are written
 * back to the goods, which is then marked selected. setOnSelectedListener must be called before
 * confirming, because the confirm button does nothing without a listener.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

public class InputWindow extends BaseDialog {

    private TextView standardUnitView;
    private TextView purchaseUnitView;
    private TextView orderUnitView;
    private TextView costUnitView;
    private EditText standardNumEdit;
    private EditText purchaseNumEdit;
    private EditText orderNumEdit;
    private EditText costNumEdit;

    /**
     * Edited in place on a valid confirm, so the caller sees the new quantities through its own
     * reference.
     */
    private DeliveryGoods goods;

    private OnSelectedListener listener;

    public InputWindow(@NonNull Activity context, DeliveryGoods goods) {
        super(context);
        this.goods = goods;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.dialog_input_unit, null);
        standardUnitView = contentView.findViewById(R.id.txt_standard_unit);
        purchaseUnitView = contentView.findViewById(R.id.txt_purchase_unit);
        orderUnitView = contentView.findViewById(R.id.txt_order_unit);
        costUnitView = contentView.findViewById(R.id.txt_cost_unit);
        standardNumEdit = contentView.findViewById(R.id.et_standard_number);
        purchaseNumEdit = contentView.findViewById(R.id.et_purchase_number);
        orderNumEdit = contentView.findViewById(R.id.et_order_number);
        costNumEdit = contentView.findViewById(R.id.et_cost_number);

        // Rows follow the unit names: an empty name hides the row and its edit.
        contentView.findViewById(R.id.ll_standard).setVisibility(TextUtils.isEmpty(goods.getMultiReturnUnit1()) ? View.GONE : View.VISIBLE );
        contentView.findViewById(R.id.ll_purchase).setVisibility(TextUtils.isEmpty(goods.getMultiReturnUnit2()) ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.ll_order).setVisibility(TextUtils.isEmpty(goods.getMultiReturnUnit3()) ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.ll_cost).setVisibility(TextUtils.isEmpty(goods.getMultiReturnUnit4()) ? View.GONE : View.VISIBLE);

        standardUnitView.setText(TextUtils.isEmpty(goods.getMultiReturnUnit1()) ? "" : goods.getMultiReturnUnit1());
        purchaseUnitView.setText(TextUtils.isEmpty(goods.getMultiReturnUnit2()) ? "" : goods.getMultiReturnUnit2());
        orderUnitView.setText(TextUtils.isEmpty(goods.getMultiReturnUnit3()) ? "" : goods.getMultiReturnUnit3());
        costUnitView.setText(TextUtils.isEmpty(goods.getMultiReturnUnit4()) ? "" : goods.getMultiReturnUnit4());

        // Zero quantities show as empty fields; other values use the double's string form, such as
        // "2.0".
        standardNumEdit.setText(goods.getStandardNum() == 0 ? "" : String.valueOf(goods.getStandardNum()));
        purchaseNumEdit.setText(goods.getPurchaseNum() == 0 ? "" : String.valueOf(goods.getPurchaseNum()));
        orderNumEdit.setText(goods.getOrderNum() == 0 ? "" : String.valueOf(goods.getOrderNum()));
        costNumEdit.setText(goods.getCostNum() == 0 ? "" : String.valueOf(goods.getCostNum()));

        // 取消按钮
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // 确认按钮
        contentView.findViewById(R.id.btn_commit).setOnClickListener(v -> {
                    // onCommit runs first, before validation and before the goods is updated, so
                    // at that moment the goods still holds the old quantities.
                    if (null != listener) {
                        listener.onCommit();
                        if (isQuantityValid()) {
                            goods.setStandardNum(CommonUitls.parseYuanAmount(standardNumEdit.getText().toString()));
                            goods.setPurchaseNum(CommonUitls.parseYuanAmount(purchaseNumEdit.getText().toString()));
                            goods.setOrderNum(CommonUitls.parseYuanAmount(orderNumEdit.getText().toString()));
                            goods.setCostNum(CommonUitls.parseYuanAmount(costNumEdit.getText().toString()));
                            goods.setSelect(true);
                            dismiss();
                        } else {
                            ToastUtils.showWarning(Utils.getContext(), "没有足够数量的品项");
                        }
                    }
                }
        );
        return contentView;

    }

    /**
     * Sums each parsed quantity times its unit factor (unitper1 to unitper4) and compares the sum
     * with the remaining quantity, both rounded to two decimals; an equal total is allowed.
     * Example: standard 3 at factor 1 plus purchase 1 at factor 2 gives 5, which is valid for
     * remaining 5 but not for 4.99.
     */
    private boolean isQuantityValid() {
        // 退货品项的换算数量总和不能大于可退数量
        double total = CommonUitls.parseYuanAmount(standardNumEdit.getText().toString()) * goods.getMultiReturnUnitUnitper1() +
                CommonUitls.parseYuanAmount(purchaseNumEdit.getText().toString()) * goods.getMultiReturnUnitUnitper2() +
                CommonUitls.parseYuanAmount(orderNumEdit.getText().toString()) * goods.getMultiReturnUnitUnitper3() +
                CommonUitls.parseYuanAmount(costNumEdit.getText().toString()) * goods.getMultiReturnUnitUnitper4();
        return !(CommonUitls.roundToDouble(total, 2) > CommonUitls.roundToDouble(goods.getRemainNumber(), 2));
    }

    /**
     * Called on confirm before validation, whether or not the input is then accepted.
     */
    public interface OnSelectedListener {
        void onCommit();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }
}
