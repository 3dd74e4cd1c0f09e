/*
 * Declares the view and presenter interfaces for the verification list screen. The presenter is
 * Parcelable so that each tab fragment can receive it through its argument Bundle.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.os.Parcelable;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;

import java.util.Date;
import java.util.List;

public class OrderVerifyListContract {

  interface IOrderVerifyListView extends ILoadView {

    void showOrgs(List<QueryOrgAndDelShopOrShopOrgRes> orgs);
  }

  /**
   * Parcelable lets OrderVerifyFragment.newInstance place the presenter in a Bundle.
   */
  interface IOrderVerifyListPresenter
      extends IPresenter<IOrderVerifyListView>, Parcelable {

    void onFilterClick();

    void queryBills(Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg);
  }
}
