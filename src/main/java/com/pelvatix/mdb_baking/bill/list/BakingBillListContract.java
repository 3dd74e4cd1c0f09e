/*
 * Declares the baking bill list screen: the presenter loads bills, and the view receives up to
 * four BakingStatus groups, any of which may be null. IBillListFragment is the base for fragments
 * that redraw from a list of PurchaseBill through refreshView.
 */
package com.pelvatix.mdb_baking.bill.list;

import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.baking.BakingStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BakingBillListContract {
    interface IBakingBillListView extends ILoadView {
        void showBillList(@Nullable BakingStatus initialStatus, @Nullable BakingStatus prepareStatus, @Nullable BakingStatus moldStatus, @Nullable BakingStatus bakeStatus);
    }

    interface IBakingBillListPresenter extends IPresenter<IBakingBillListView> {
        void loadBakingBill(boolean isOccupy);
    }

    public static abstract class IBillListFragment extends BaseLoadFragment {

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        public abstract void refreshView(@NotNull List<? extends PurchaseBill> data);
    }
}
