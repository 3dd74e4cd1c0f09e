/*
 * Shows the store's recently ordered goods inside a parent order fragment and acts as the view for
 * the recent-goods presenter. onCreate creates and registers the presenter. onCreateView builds
 * the list and subscribes to cart changes, and onDestroyView undoes that subscription. The
 * presenter fills the list through showList and showEmpty. setEditable either redraws the rows or
 * clears them and asks for a reload, and isEditable ties loading to whether the parent order
 * fragment has finished loading.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.ICartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.BaseDOrderFragment;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.DOrderFragment;

import java.util.List;

public class DRecentFragment extends BaseDOrderFragment implements DRecentContract.IRecentView, ICartManager.OnChangeListener {

    private AddBillGoodsAdapter adapter;
    private DRecentContract.IRecentPresenter recentPresenter;

    private void initView() {

        RecyclerView recyclerView = rootView.findViewById(R.id.list_all);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration removes the change animation, so notifyDataSetChanged redraws
            // rows without a cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setLayoutManager(new CustomLayoutManager(getContext()));

        // The adapter starts with no data, and rows arrive later through showList.
        adapter = new AddBillGoodsAdapter(R.layout.item_standard_order_list_d_child, null);
        adapter.setOrderFragment(getParentOrderFragment());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setItemClickListener(goods -> {

            showDetailWindow(goods);
        });
    }

    @Override
    public void onChanged(ICartManager.TYPE push) {

        // While the parent order fragment reports page index 0, cart changes are ignored and the
        // rows are not redrawn.
        if (getParentOrderFragment().getCurrentPageIndex() == 0) {
            return;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(boolean isDelivery) {

        // true selects the text empty layout and false the default one. The presenter passes true
        // when it makes no query at all.
        adapter.setEmptyView(isDelivery ? getLayoutInflater().inflate(R.layout.view_list_empty_txt, null) :
                                    getLayoutInflater().inflate(R.layout.view_list_empty, null));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        recentPresenter = DRecentPresenter.create();
        // The presenter needs its view before start runs, because start calls view.isEditable.
        recentPresenter.register(this);
        setPresenter(recentPresenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_standard_order_recent, container, false);

        initView();

        // The listener lives only as long as the view and is removed in onDestroyView, so cart
        // changes never reach an adapter whose view is gone.
        BillCartManager.INSTANCE.addOnChangeListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {

        BillCartManager.INSTANCE.removeOnChangeListener(this);

        super.onDestroyView();
    }

    @Override
    public void setEditable(boolean editable) {

        // setEditable can arrive before onCreateView has built the adapter, and in that case there
        // is nothing to update.
        if (adapter == null) {
            return;
        }

        if (editable) {

            adapter.notifyDataSetChanged();
        } else if (started) {

            adapter.setNewData(null);
            recentPresenter.reload();
        }
    }

    @Override
    public boolean isEditable() {

        // Only a DOrderFragment parent can report loaded. Any other parent, or none, yields false,
        // and the presenter's start then skips loading.
        if (getParentFragment() instanceof DOrderFragment) {

            return ((DOrderFragment) getParentFragment()).isLoaded();
        }
        return false;
    }

    @Override
    public void showList(List<BillDetail> records) {

        adapter.setNewData(records);
    }
}
