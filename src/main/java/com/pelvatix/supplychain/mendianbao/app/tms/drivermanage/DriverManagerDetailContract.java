/*
 * Declares how the driver detail screen and its presenter split the work. The presenter holds the
 * driver being edited, its carrier company and five dates behind getters and setters. It loads a
 * driver by id and the list of carrier companies, uploads three sets of picked images with a
 * Context, and commits, updates the driver or changes the driver's status. The view is told
 * through its show methods to redraw each section or to report that an add or an update succeeded.
 */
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

    /**
     * The four section methods receive the driver record to draw. showCarrierCompanies and
     * showDriverStatus take no arguments.
     */
    interface IDriverManagerDetailView extends ILoadView {
        void showUpdateSuccess();
        void showCarrierCompanies();
        void showAddSuccess();
        void showBasicInfo(TmsDriverListRes tmsDriverListRes);
        void showIdentityCards(TmsDriverListRes tmsDriverListRes);
        void showDrivingLicences(TmsDriverListRes tmsDriverListRes);
        void showDriverPhotos(TmsDriverListRes tmsDriverListRes);
        void showDriverStatus();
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
        void uploadDriverPhotos(Context context, ArrayList<ImageItem> items);
        void uploadDrivingLicences(Context context, ArrayList<ImageItem> items);
        void uploadIdentityCards(Context context, ArrayList<ImageItem> items);
        void updateDriver();
        String toDisplayDate(String dateStr);
        void loadDriver(long id);
        List<CarrierCompanyRes> getCarrierCompanyList();
        void setCarrierCompany(CarrierCompanyRes companyRes);
        void updateDriverStatus();
        void loadCarrierCompanies();
    }
}
