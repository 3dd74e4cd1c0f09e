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
        void showInsertResult(TmsInsertCarReq insertCarReq);
        void showDatePicker();
        void finishPage();
        void showDriverSelector();
        void showLabelSelector();
        void showImagePicker();
        void showSubmitSuccess();
        void fillCarForm(TmsInsertCarReq insertCarReq);
        void showCarrierSelector();
    }

    interface ICarManagerDetailPresenter extends IPresenter<ICarManagerDetailView> {
        void setPlateNumber(String plateNumber);
        void loadCarDetail();
        void showCarrierPicker();
        void showLabelPicker();
        void showDriverPicker();
        void showDatePicker();
        void deleteImage();
        TmsInsertCarReq buildInsertCarReq();
        List<CarrierCompanyRes> getCarrierList();
        List<TmsCarLabelRes> getSelectedCarLabels();
        List<TmsCarLabelRes> getAllCarLabels();
        CarrierCompanyRes getSelectedCarrier();
        List<TmsDriverListRes> getDriverList();
        TmsDriverListRes getSelectedDriver();
        void selectCarrier(CarrierCompanyRes carrierCompanyRes);
        void selectCarLabel(TmsCarLabelRes children);
        void selectDriver(TmsDriverListRes driver);
        void unselectCarLabel(TmsCarLabelRes carTypeLabel);
        void uploadPhotos(Context context, ArrayList<ImageItem> images);
        void commit();
        TmsCarLabelRes getCarType();
        Date getRegisterDate();
        void setRegisterDate(Date registerDate);
        Date getInspectionDate();
        void setInspectionDate(Date inspectionDate);
        Date getExpiryDate();
        void setExpiryDate(Date expiryDate);
        TmsCarLabelRes getCarLabel();
    }
}
