/*
 * Defines the two-sided contract for the shop information screen. The presenter loads shop
 * details, fixed model lists, cities, areas and cuisines, uploads images and submits edits. It
 * pushes each result back to the view through a matching show method. The view also inherits
 * loading, dialog and activity hooks from its base interface, and the presenter checks these
 * before it touches the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.shopinfo;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.AreaInfoResp;
import com.pelvatix.supplychain.mendianbao.model.BusinessModelResp;
import com.pelvatix.supplychain.mendianbao.model.CityInfoResp;
import com.pelvatix.supplychain.mendianbao.model.CuisineInfoResp;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.OperationModelResp;
import com.pelvatix.supplychain.mendianbao.model.ShopInfoResp;

import java.io.File;
import java.util.List;

public interface ShopInfoContract {

    interface IShopInfoView extends ILoadView {

        void showShopInfo(ShopInfoResp shopInfo);

        @Override
        void showToast(String msg);

        void showUpdateSuccess();

        void showOperationModels(List<OperationModelResp> models);

        void showBusinessModels(List<BusinessModelResp> models);

        void showCities(List<CityInfoResp> cities);

        void showAreas(List<AreaInfoResp> areas);

        void showArea(AreaInfoResp area);

        void showCuisine(CuisineInfoResp cuisineInfoResp);

        void showCuisineGroups(List<CuisineInfoResp> cuisineInfoRespList);

        void showCuisines(List<CuisineInfoResp> cuisineInfoResps);

        void showImageUpload(ImageUploadResp uploadResp);
    }

    interface IShopInfoPresenter extends IPresenter<IShopInfoView> {

        void onCityChanged(String cityID);

        void loadOperationModels();

        void loadBusinessModels();

        void loadCities();

        /**
         * The clickable flag picks how loaded areas are shown: in the presenter, -1 shows the
         * whole list and 0 shows only the first area.
         */
        void loadAreas(String cityId, int clickable);

        /**
         * In the presenter, show 1 lists the cuisines, 2 shows them as groups and 0 shows only the
         * first one.
         */
        void loadCuisines(String cityId, int show);

        void loadCuisinesCached(String cityId, int mode);

        void loadAreasCached(String cityId, int clickable);

        void uploadImage(File file);

        ShopInfoResp getShopInfo();

        void updateShopInfo(String shopInfo);
    }
}
