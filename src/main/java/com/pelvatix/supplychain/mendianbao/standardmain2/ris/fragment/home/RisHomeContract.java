/*
 * Defines the contract between the home fragment and its presenter. The presenter is typed to this
 * view. The view shows four result kinds and supplies the search type, date range and shop ids
 * that queries are built from.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;

public interface RisHomeContract {
  interface IRisHomePresenter extends IPresenter<IRisHomeView> {
  }

  interface IRisHomeView extends ILoadView {
     void showBusinessAll(BusinessAll data);

     void showTrend(BusinessTrendResp data);
     void showRank(RisRankResp data);
     /**
      * Takes the same BusinessAll type as the summary; the fragment reads the refund fields from
      * its sum.
      */
     void showRefund(BusinessAll data);
     String getSearchType();

     String getBeginDate();
     String getEndDate();
     String getShopIds();
  }
}
