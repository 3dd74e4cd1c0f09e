/*
 * Shows the takeout section of the business center screen. onCreate builds a
 * TakeoutFragmentPresenter bound to this fragment, initViews inflates the layout and links the
 * ManagerBusinessTakeoutView back to it, and initData calls presenter.start. The presenter then
 * reads the query values through the getters here and hands the merged result to
 * showBusinessDetail. The getters read a hosting BusinessCenterActivity and fall back to defaults
 * under any other host.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.takeout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

public class TakeoutFragment extends BaseLazyFragment implements TakeoutFragmentContract.ITakeoutFragmentView {

    private ManagerBusinessTakeoutView takeoutView;
    private TakeoutFragmentPresenter presenter;

    public static TakeoutFragment newInstance() {
        return new TakeoutFragment();
    }

    @Override
    public void showBusinessDetail(BusinessDetailResp detail) {
        takeoutView.bindTakeoutDetail(detail);
    }

    @Override
    public String getDateType() {
        // Only a BusinessCenterActivity host supplies the selected date type; any other host, or
        // none, gets "0".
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
        // Without that host, begin and end both fall back to today's formatted date, so they name
        // the same day.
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
        return "2";
    }

    @Override
    protected void initData() {
        presenter.start();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_business_takeout, container, false);
        takeoutView = rootView.findViewById(R.id.manager_business_takeout_view);
        takeoutView.setFragmentView(this);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initData calls presenter.start, so it is created here in
        // onCreate.
        presenter = TakeoutFragmentPresenter.create(this);
    }
}
