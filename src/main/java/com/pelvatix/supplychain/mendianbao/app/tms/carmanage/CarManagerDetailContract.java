/*
 * Splits the car detail screen between a view that only draws and a presenter that holds the
 * state: the request being edited, the carrier, driver, type and use lists, the items picked from
 * them and three dates. Load calls are answered through the view's show callbacks, while select
 * and set calls store what the user chose. The activity calls saveCar for a loaded car and commit
 * for a new one, after writing the plate into getInsertCarReq.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import android.content.Context;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsInsertCarReq;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface CarManagerDetailContract {

    interface ICarManagerDetailView extends ILoadView {
        void showCarDetail(TmsInsertCarReq insertCarReq);
        void showCarrierSelector();
        void showLabelSelector();
        void showStatusUpdated();
        void showSaveSuccess();
        void showDriverSelector();
        void showUseCharacterSelector();
        void fillCarForm(TmsInsertCarReq insertCarReq);
        void showAddSuccess();
    }

    interface ICarManagerDetailPresenter extends IPresenter<ICarManagerDetailView> {
        void loadCarDetail(String carId);
        void loadCarriers();
        void loadCarLabels();
        void updateCarStatus();
        void saveCar();
        void loadDrivers();
        void loadUseCharacters();
        TmsInsertCarReq getInsertCarReq();
        List<CarrierCompanyRes> getCarrierList();
        List<TmsCarLabelRes> getCarLabels();
        List<TmsCarLabelRes> getUseCharacters();
        /**
         * The activity treats null here as no carrier chosen and refuses to save.
         */
        CarrierCompanyRes getSelectedCarrier();
        List<TmsDriverListRes> getDriverList();
        TmsDriverListRes getSelectedDriver();
        void selectCarrier(CarrierCompanyRes carrierCompanyRes);
        void selectCarLabel(TmsCarLabelRes carLabel);
        void selectDriver(TmsDriverListRes driver);
        void selectUseCharacter(TmsCarLabelRes useCharacter);
        /**
         * Takes picked image items, the same kind ImageSelectAdapter shows, together with a
         * Context.
         */
        void uploadPhotos(Context context, ArrayList<ImageItem> images);
        void commit();
        TmsCarLabelRes getUseCharacter();
        Date getRegisterDate();
        void setRegisterDate(Date registerDate);
        Date getInspectionDate();
        void setInspectionDate(Date inspectionDate);
        Date getExpiryDate();
        void setExpiryDate(Date expiryDate);
        TmsCarLabelRes getCarLabel();
    }
}
