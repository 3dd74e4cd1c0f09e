/*
 * Fragment that shows dine-in business detail in a ManagerBusinessTakeoutView, reusing the takeout
 * layout and view contract. onCreate creates its presenter, initViews inflates the layout and
 * links the custom view back to this fragment, and initData starts loading. The presenter reads
 * the date type and range from this fragment's getters and delivers the merged result through
 * showBusinessDetail. Dates come from a BusinessCenterActivity host when there is one.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.eatin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.takeout.ManagerBusinessTakeoutView;
import com.pelvatix.supplychain.mendianbao.businesscenter.takeout.TakeoutFragmentContract;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

public class EatInFragment extends BaseLazyFragment implements TakeoutFragmentContract.ITakeoutFragmentView {
    private EatInFragmentPresenter presenter;
    private ManagerBusinessTakeoutView takeoutView;


    public static EatInFragment newInstance() {
        return new EatInFragment();
    }

    @Override
    public void showBusinessDetail(BusinessDetailResp response) {
        // takeoutView is set only in initViews, so results must not arrive before the views exist.
        takeoutView.bindBusinessDetail(response);
    }

    @Override
    public String getDateType() {
        // The date getters defer to a BusinessCenterActivity host; any other host gets defaults,
        // here "0".
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getDateType();
        }
        return "0";
    }

    @Override
    public String getBeginDate() {
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getBeginDate();
        }
        // Without that host, both begin and end dates fall back to today's date, formatted by
        // CalendarUtils.
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getEndDate();
        }
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public String getType() {
        return "3";
    }

    @Override
    protected void initData() {
        presenter.start();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class field; it is assigned here and then returned.
        rootView = inflater.inflate(R.layout.fragment_business_takeout, container, false);
        takeoutView = rootView.findViewById(R.id.manager_business_takeout_view);
        takeoutView.setFragmentView(this);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is bound to this fragment as its view, so its later getter calls read this
        // fragment's dates.
        presenter = EatInFragmentPresenter.create(this);
    }
}
