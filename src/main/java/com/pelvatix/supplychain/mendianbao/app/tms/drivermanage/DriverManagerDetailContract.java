package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import android.content.Context;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface DriverManagerDetailContract {

    interface IDriverManagerDetailView extends ILoadView {
        void dismissDialog();
        void onSaveSuccess();
        void showInputError();
        void showBasicInfo(TmsDriverListRes tmsDriverListRes);
        void showLicenseInfo(TmsDriverListRes tmsDriverListRes);
        void showVehicleInfo(TmsDriverListRes tmsDriverListRes);
        void showAccountInfo(TmsDriverListRes tmsDriverListRes);
        void hideKeyboard();
    }

    interface IDriverManagerDetailPresenter extends IPresenter<IDriverManagerDetailView> {
        void commit();
        TmsDriverListRes getDriver();
        CarrierCompanyRes getCarrierCompany();
        Date getIdExpire();
        Date getLicenseStart();
        Date getBirthDate();
        Date getLicenseEnd();
        Date getEntryDate();
        void setLicenseEnd(Date licenseEnd);
        void setLicenseStart(Date licenseStart);
        void setIdExpire(Date date);
        void setEntryDate(Date date);
        void setBirthDate(Date birthDate);
        void pickLicenseImages(Context context, ArrayList<ImageItem> items);
        void pickIdCardImages(Context context, ArrayList<ImageItem> items);
        void pickOtherImages(Context context, ArrayList<ImageItem> items);
        void loadDetail();
        String checkDuplicate(String dateStr);
        void setDriverId(long id);
        List<CarrierCompanyRes> getCarrierCompanyList();
        void setCarrierCompany(CarrierCompanyRes companyRes);
        void validateForm();
        void clearErrors();
    }
}
