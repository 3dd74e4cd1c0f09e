/*
 * The model-view-presenter contract for the home screen. The presenter side takes commands from
 * the view: refresh, scene selection, loading, permission results and release. The view side is
 * what the presenter calls to render scenes, weather, user info and the QR code dialog, or to
 * leave for the standard main screen.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;

import java.util.List;

interface HomeContract {

    interface IHomePresenter extends IPresenter<IHomeView> {

        void refreshUser(boolean showLoading);

        void selectScene(SceneModel scene);

        void loadScenes(boolean showLoading);

        /**
         * The returned value is passed to setImageResource by HomeActivity.showWeather.
         */
        int weatherIcon(XinZhiResult.Weather w);

        void requestWxQrcode();

        void loadRisData();
        
        void onLocationGranted();

        void release();

    }

    interface IHomeView extends ILoadView {

        void showScenes(List<SceneModel> scenes);

        void showSceneInfo(SceneModel scene);

        void showWeather(XinZhiResult.Weather weather);

        void showUserInfo(boolean reload);

        void showWxQrcode(String url);

        void clearScenes();

        void navigateToStandardMain();

    }
}
