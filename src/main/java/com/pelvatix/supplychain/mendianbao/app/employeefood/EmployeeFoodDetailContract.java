/*
 * Declares the view and presenter pair for the employee meal detail screen. The presenter loads
 * the dictionary, checks a food's cost, and builds or sends scrap save requests. The view receives
 * the dictionary list, the cost-check result and the save confirmation, along with the loading and
 * dialog calls from ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.scrap.LoadSaveOrAuditReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;

import java.util.List;

public class EmployeeFoodDetailContract {

  interface IEmployeeFoodDetailView extends ILoadView {
    void showDictionary(List<QueryDictionaryRes.Dictionary> dictionaryList);

    void onSaveSuccess();

    /**
     * Called with the same food object that was passed to checkFoodCost, once that check succeeds.
     */
    void showFoodCost(QueryShopFoodsRes res);
  }

  interface IEmployeeFoodDetailPresenter extends IPresenter<IEmployeeFoodDetailView> {
    void loadDictionary();

    void saveScrap(LoadSaveOrAuditReq req);

    /**
     * Results arrive through showFoodCost on success, or through a dialog on failure.
     */
    void checkFoodCost(QueryShopFoodsRes res);

    /**
     * 保存菜品和食材报损
     */
    void saveScrapList(String date, List<ScrapQueryListRes.ScrapDetail> datas, Goods good, QueryShopFoodsRes qrs, String num, String remark);

    /**
     * 更新菜品和食材报损
     */
    void updateScrapDetail(String date, List<ScrapQueryListRes.ScrapDetail> datas, Goods good, QueryShopFoodsRes qrs, String num, String remark, ScrapQueryListRes.ScrapDetail oldDetail);
  }
}
