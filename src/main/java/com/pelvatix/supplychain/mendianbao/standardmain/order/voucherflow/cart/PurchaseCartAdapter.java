/*
 * Binds each cart row to its PurchaseDetail and writes quantity edits straight into
 * PurchaseCartManager, then tells the change listener. Rows are recycled, so each bind removes the
 * NumberWatcher kept in the edit text's tag before setting the text. Row deletion goes through
 * OnDeleteListener. The keyboard's next and done actions go through
 * PurchaseCartEditorActionListener, which calls back onEditorAction with the next row's detail
 * worked out at bind time.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

/**
 * The goods of the purchase cart: each row edits its quantity in the cart and can be deleted;
 * "next" on the keyboard moves to the next row's quantity.
 */
public class PurchaseCartAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {

    public interface OnDeleteListener {
        void onDelete(PurchaseDetail detail);
    }

    public interface OnChangeNumListener {
        void onChangeNum();
    }

    private OnDeleteListener onDeleteListener;
    private OnChangeNumListener onChangeNumListener;

    public PurchaseCartAdapter() {
        super(R.layout.item_purchase_cart, null);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnChangeNumListener(OnChangeNumListener onChangeNumListener) {
        this.onChangeNumListener = onChangeNumListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDetail detail) {
        helper.setText(R.id.txt_goodsName, detail.getGoodsName());
        helper.setText(R.id.txt_orderUnit, detail.getOrderUnit());
        // The price is shown with up to 8 decimals, trimmed.
        helper.setText(R.id.txt_goods_price, CommonUitls.formatTrimmedNumber(detail.getTaxPrice(), 8));
        EditText numEdit = helper.getView(R.id.et_goodsNum);
        Object oldWatcher = numEdit.getTag();
        // Without this, the old watcher would fire on the setText below and write this row's
        // number to the goods bound before.
        if (oldWatcher instanceof NumberWatcher) {
            numEdit.removeTextChangedListener((NumberWatcher) oldWatcher);
        }
        // Filled before the new watcher is attached, so showing the value does not count as an
        // edit.
        numEdit.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 8));
        NumberWatcher watcher = new NumberWatcher(number -> {
            PurchaseCartManager.instance.update(detail.getGoodsID(), number, true);
            if (onChangeNumListener != null) onChangeNumListener.onChangeNum();
        });
        numEdit.addTextChangedListener(watcher);
        numEdit.setTag(watcher);
        // The adapter position counts header views, and subtracting them gives the data index. For
        // example, with one header, a holder at position 3 is data index 2, so the next row is
        // index 3.
        int next = helper.getAdapterPosition() - getHeaderLayoutCount() + 1;
        // The last row gets null, which makes "next" close the keyboard.
        PurchaseDetail nextDetail = next < getData().size() ? getData().get(next) : null;
        numEdit.setOnEditorActionListener(new PurchaseCartEditorActionListener(this, helper, detail, numEdit, nextDetail));
        helper.getView(R.id.img_delete).setOnClickListener(v -> {
            if (onDeleteListener != null) onDeleteListener.onDelete(detail);
        });
    }

    /**
     * "Next" moves to the quantity of the next row (otherDetail) when there is one; otherwise the
     * keyboard closes.
     */
    boolean onEditorAction(BaseViewHolder holder, PurchaseDetail detail, EditText editText, PurchaseDetail otherDetail,
                           TextView v, int actionId, KeyEvent event) {
        // Other actions return false and get the default handling.
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // indexOf finds the next row's detail in the current data. Adding the header count turns
        // that index back into an adapter position, and -1 means there is no next row.
        int nextPosition = otherDetail == null ? -1 : getData().indexOf(otherDetail) + getHeaderLayoutCount();
        if (actionId == EditorInfo.IME_ACTION_NEXT && nextPosition >= 0 && getRecyclerView() != null) {
            // Scrolling can bring the next row on screen, but its holder may still be null until
            // it is laid out; in that case the keyboard closes below.
            getRecyclerView().scrollToPosition(nextPosition);
            BaseViewHolder nextHolder = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(nextPosition);
            if (nextHolder != null) {
                ViewUtils.showKeyboard(nextHolder.getView(R.id.et_goodsNum));
                return true;
            }
        }
        // Done, the last row and an unreachable next row all end here.
        ViewUtils.hideKeyboard(editText);
        return true;
    }
}
