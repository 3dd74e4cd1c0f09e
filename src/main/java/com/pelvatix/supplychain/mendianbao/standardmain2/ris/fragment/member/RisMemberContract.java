/*
 * Pairs the member screen's view with its presenter. The view supplies the query inputs the
 * presenter reads when it builds requests: search type, begin date, end date and comma-joined shop
 * IDs. It receives three results back: member totals, a trend series and a combined member
 * breakdown.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.MemberBusinessAll;

public interface RisMemberContract {

    interface IRisMemberView extends ILoadView {
        String getSearchType();

        String getBeginDate();

        String getEndDate();
        String getShopIds();

        void showMemberBusiness(MemberBusinessAll response);

        void showBusinessTrend(BusinessTrendResp response);

        void showCombineData(CombineBean combineBean);

    }

    interface IRisMemberPresenter extends IPresenter<IRisMemberView> {

    }
}
