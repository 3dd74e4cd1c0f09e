/*
 * Base class for order tab fragments that start their presenter lazily. The presenter starts once,
 * when the fragment is first both resumed and visible, whichever of onResume or setUserVisibleHint
 * comes second. It starts only if the parent order fragment can submit. Later returns to the tab
 * rerun a price or detail refresh when the U8C balance setting is on. The class also opens the
 * goods detail screen and suppresses error dialogs while the tab is off screen.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import android.content.Intent;

import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.BaseOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all.VAllFragmentPresenter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.detail.VDetailActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.recent.VRecentFragmentPresenter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template.VTemplatePresenter;

public abstract class BaseVOrderFragment extends BaseOrderFragment {
    private IPresenter presenter;
    protected boolean resumed;
    protected boolean hasLoaded;
    private void refreshCurrentPresenter() {
        // Dispatches on the presenter's type. A presenter of any other type gets no refresh.
        if (presenter instanceof VRecentFragmentPresenter)
            ((VRecentFragmentPresenter) presenter).refreshPrices();
        else if (presenter instanceof VAllFragmentPresenter)
            ((VAllFragmentPresenter) presenter).reloadDetails();
        else if (presenter instanceof VTemplatePresenter)
            ((VTemplatePresenter) presenter).refreshDetails();
    }

    protected void setPresenter(IPresenter p) {
        presenter = p;
    }

    protected void openDetail(PurchaseDetail detail) {
        // If the goods are already in the cart, the cart's entry is opened instead of the list's,
        // so the detail screen starts from what the cart holds.
        PurchaseDetail d = PurchaseCartManager.instance.contains(detail.getGoodsID()) ?
                PurchaseCartManager.instance.getCartDetail(detail.getGoodsID()) : detail;
        var intent = new Intent(getContext(), VDetailActivity.class);
        intent.putExtra("Detail", d);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever the request or result code, so editing is switched back
        // on whenever the detail screen closes.
        setEditable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (getUserVisibleHint() && !hasLoaded) {
            // Set before the canSubmit check, so if submitting is not allowed at this moment, the
            // presenter is never started by this fragment afterwards.
            hasLoaded = true;
            if (getParentOrderFragment() != null && getParentOrderFragment().canSubmit())
                presenter.start();
        } else if (getUserVisibleHint() && hasLoaded && UserConfig.isOpenU8CBalance()) {
            refreshCurrentPresenter();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Mirrors onResume. The resumed flag keeps this path from starting the presenter before
        // onResume has run.
        if (getUserVisibleHint() && !hasLoaded && resumed) {
            hasLoaded = true;
            if (getParentOrderFragment() != null && getParentOrderFragment().canSubmit())
                presenter.start();
        } else if (getUserVisibleHint() && hasLoaded && resumed && UserConfig.isOpenU8CBalance()) {
            refreshCurrentPresenter();
        }
    }

    @Override
    public void showDialog(UseCaseException e) {
        // Errors are dropped unless this tab is visible and its parent fragment is present and not
        // hidden.
        if (getUserVisibleHint() && getParentOrderFragment() != null && !getParentOrderFragment().isHidden())
            super.showDialog(e);
    }

    protected VOrderFragment getParentOrderFragment() {
        // A parent of another type throws ClassCastException here. With no parent, this returns
        // null.
        return (VOrderFragment) getParentFragment();
    }
}
