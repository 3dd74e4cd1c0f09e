/*
 * Base for order detail pages nested in a DOrderFragment. It starts the presenter once, after the
 * page is both resumed and visible, whichever of onResume and setUserVisibleHint comes last. It
 * also opens the goods detail popup and suppresses error dialogs while the page or its parent is
 * not shown.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow;

import android.view.Gravity;
import android.widget.PopupWindow;

import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.BaseOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart.DBillDetailWindow;

public abstract class BaseDOrderFragment extends BaseOrderFragment {
    /**
     * Must be set through setPresenter before the page is resumed and visible, since start is
     * called on it without a null check.
     */
    private IPresenter presenter;
    protected boolean started;
    protected boolean resumed;

    protected void setPresenter(IPresenter presenter) {
        this.presenter = presenter;
    }

    protected void showDetailWindow(BillDetail detail) {
        BillDetail billDetail;
        // The popup edits the cart's entry when one exists; dismissing it makes the page editable
        // again.
        if (BillCartManager.instance.contains(detail.getGoodsID())) {
            billDetail = BillCartManager.instance.getDetail(detail.getGoodsID());
        } else {
            billDetail = detail;
        }
        PopupWindow detailWindow = new DBillDetailWindow(getActivity(), billDetail);
        detailWindow.setOnDismissListener(() -> {
            setEditable(true);
        });
        detailWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (getUserVisibleHint() && !started) {
            started = true;
            presenter.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && !started && resumed) {
            started = true;
            presenter.start();
        }
    }

    @Override
    public void showDialog(UseCaseException e) {
        // Dialogs appear only when this page is visible and the parent DOrderFragment exists and
        // is not hidden.
        if (getUserVisibleHint() && getParentOrderFragment() != null && !getParentOrderFragment().isHidden()) {
            super.showDialog(e);
        }
    }

    protected DOrderFragment getParentOrderFragment() {
        // Throws ClassCastException under any other parent type; returns null when the page is not
        // nested.
        return (DOrderFragment) getParentFragment();
    }
}
