/*
 * Backs a driver add/edit screen by keeping one driver record that the view edits and the server
 * stores. loadDriver replaces the record with the server copy and turns its yyyyMMdd strings into
 * the Date fields. updateDriver formats those dates back into the record before sending it. The
 * three upload methods compress locally picked images and post them as multipart uploads. Each
 * returned URL is merged with already-remote image URLs and split into the record's first and
 * second image slots. Every server callback returns early when the view is no longer active, and
 * register must run before any method that calls the view.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyReq;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverStatusReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.base.util.compresshelper.CompressHelper;
import com.pelvatix.supplychain.util.CommonUitls;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DriverManagerDetailPresenter implements DriverManagerDetailContract.IDriverManagerDetailPresenter {
    /**
     * Set only by register; until then any method that calls view.showLoading or view.showToast
     * throws a NullPointerException.
     */
    private DriverManagerDetailContract.IDriverManagerDetailView view;
    /**
     * Cache of carrier companies, null until the first non-empty query result; an empty result
     * leaves it null, so the next loadCarrierCompanies call queries again.
     */
    private List<CarrierCompanyRes> carrierCompanies;
    /**
     * Picker values kept as Date objects; loadDriver fills them by parsing the record's strings,
     * and updateDriver writes them back into the record through formatDate.
     */
    private Date birthday;
    private Date idValidityStart;
    private Date idValidityEnd;
    private Date driverValidityStart;
    private Date driverValidityEnd;

    /**
     * Shared repository instance used for driver queries, saves, status changes and carrier
     * company lookups.
     */
    private IHomeSource repository=HomeRepository.getInstance();
    /**
     * Starts as an empty record from the constructor so a new driver can be filled in and
     * committed; loadDriver swaps in the first record the server returns.
     */
    private TmsDriverListRes driver;
    /**
     * Selected carrier company; loadDriver rebuilds it from the loaded record's company name and
     * id.
     */
    private CarrierCompanyRes carrierCompany;
    /**
     * Compressed copies of the locally picked images for the current upload only; each upload
     * method clears its list before refilling it.
     */
    private ArrayList<File> identityCardFiles = new ArrayList<>();
    private ArrayList<File> driverPhotoFiles = new ArrayList<>();
    private ArrayList<File> drivingLicenceFiles = new ArrayList<>();
    /**
     * Comma-terminated lists of images that are already remote, built by appending each remote
     * path plus a comma, e.g. "r1,r2,".
     */
    String identityCardPaths = "";
    String driverPhotoPaths = "";
    String drivingLicencePaths = "";

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static DriverManagerDetailPresenter create() {
        return new DriverManagerDetailPresenter();
    }

    private DriverManagerDetailPresenter() {
        driver = new TmsDriverListRes();
    }

    /**
     * Splits a comma list and keeps at most two entries: index 0 goes to the first photo, index 1
     * to the second, and later ones are ignored. String.split drops trailing empty strings, so
     * "u1,u2," gives ["u1","u2"]. An empty string gives [""], which sets the first photo to "".
     */
    private void assignDriverPhotos(String url) {
        String[] urls = url.split(",");
        for (int i = 0; i < urls.length; i++) {
            if (i == 0) {
                driver.setDriverPhoto(urls[i]);
            } else {
                if (i == 1) {
                    driver.setDriverPhoto2(urls[i]);
                }
            }
        }
    }

    /**
     * Same two-slot split as assignDriverPhotos: the first URL becomes the card front and the
     * second the card back.
     */
    private void assignIdentityCards(String url) {
        String[] urls = url.split(",");
        for (int i = 0; i < urls.length; i++) {
            if (i == 0) {
                driver.setIdentityCardFront(urls[i]);
            } else {
                if (i == 1) {
                    driver.setIdentityCardBack(urls[i]);
                }
            }
        }
    }

    /**
     * Same two-slot split: the first URL fills the first licence field and the second fills the
     * second.
     */
    private void assignDrivingLicences(String url) {
        String[] urls = url.split(",");
        for (int i = 0; i < urls.length; i++) {
            if (i == 0) {
                driver.setDrivingLicence(urls[i]);
            } else {
                if (i == 1) {
                    driver.setDrivingLicence2(urls[i]);
                }
            }
        }
    }

    /**
     * Stamps the current group and org ids and the five formatted dates onto the record, then
     * sends it as an update; the status field is left as loaded.
     */
    @Override
    public void updateDriver() {
        driver.setGroupId(UserConfig.getGroupID());
        driver.setBirthday(formatDate(birthday));
        driver.setIdValidityStart(formatDate(idValidityStart));
        driver.setIdValidityEnd(formatDate(idValidityEnd));
        driver.setDriverValidityStart(formatDate(driverValidityStart));
        driver.setDriverValidityEnd(formatDate(driverValidityEnd));
        driver.setDistributionId(UserConfig.getOrgID());
        view.showLoading();

        repository.updateTmsDriver(driver, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                // The request may finish after the screen has gone; returning here skips
                // hideLoading and the dialog, so an inactive view is never touched.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object s) {
                if (!view.isActive()) {
                    return;
                }

                view.hideLoading();
                view.showUpdateSuccess();
            }
        });
    }

    @Override
    public void start() {


    }

    @Override
    public void register(DriverManagerDetailContract.IDriverManagerDetailView view) {
        // Rejects a null view up front, because every callback dereferences view without a further
        // check.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public List<CarrierCompanyRes> getCarrierCompanyList() {
        return carrierCompanies;
    }

    @Override
    public TmsDriverListRes getDriver() {
        return driver;
    }

    @Override
    public void setCarrierCompany(CarrierCompanyRes companyRes) {

        this.carrierCompany = companyRes;
    }

    @Override
    public CarrierCompanyRes getCarrierCompany() {
        return carrierCompany;
    }

    @Override
    public void setBirthDate(Date birthDate) {
        this.driverValidityEnd = birthDate;
    }

    @Override
    public Date getBirthDate() {
        return idValidityEnd;
    }

    @Override
    public void setLicenseStart(Date licenseStart) {
        this.idValidityStart = licenseStart;
    }

    @Override
    public void setLicenseEnd(Date licenseEnd) {
        this.birthday = licenseEnd;
    }

    @Override
    public Date getLicenseStart() {
        return idValidityStart;
    }

    @Override
    public void setIdExpire(Date date) {
        this.idValidityEnd = date;
    }

    @Override
    public Date getLicenseEnd() {
        return driverValidityStart;
    }

    @Override
    public void setEntryDate(Date date) {
        this.driverValidityStart = date;
    }

    @Override
    public Date getIdExpire() {
        return birthday;
    }

    @Override
    public Date getEntryDate() {
        return driverValidityEnd;
    }

    /**
     * Formats a picked date as eight digits, year then month then day, the form the record's date
     * fields carry to the server.
     */
    public String formatDate(Date date) {
        return com.pelvatix.supplychain.util.CalendarUtils.format(date, "yyyyMMdd");
    }

    public Date parseDate(String dateStr) {
        return com.pelvatix.supplychain.util.CalendarUtils.parse(dateStr, "yyyyMMdd");
    }

    /**
     * Converts the record's compact yyyyMMdd string to a dotted yyyy.MM.dd string for display by
     * parsing it and formatting it again.
     */
    @Override
    public String toDisplayDate(String dateStr) {
        Date d = com.pelvatix.supplychain.util.CalendarUtils.parse(dateStr, "yyyyMMdd");
        return com.pelvatix.supplychain.util.CalendarUtils.format(d, "yyyy.MM.dd");
    }

    /**
     * Serves the cached list straight to the view without a request; only when nothing is cached
     * does it query the group's carrier companies.
     */
    @Override
    public void loadCarrierCompanies() {

        if (carrierCompanies != null) {
            view.showCarrierCompanies();
        } else {
            CarrierCompanyReq carrierCompanyReq = new CarrierCompanyReq();
            carrierCompanyReq.setGroupID(UserConfig.getGroupID());
            carrierCompanyReq.setStatus("1");
            view.showLoading();
            repository.queryCarrierCompanies(carrierCompanyReq, new Callback<List<CarrierCompanyRes>>() {
                @Override
                public void onLoaded(List<CarrierCompanyRes> carrierCompanyList) {
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    // An empty or null list gets a toast and returns before caching, so no empty
                    // list is ever stored and later calls retry.
                    if (CommonUitls.isEmpty(carrierCompanyList)) {
                        view.showToast("未获取到承运商数据");
                        return;
                    }
                    // Cached only after the activity check, so a result that arrives for an
                    // inactive view is discarded and fetched again next time.
                    carrierCompanies = carrierCompanyList;
                    view.showCarrierCompanies();
                }

                @Override
                public void onError(UseCaseException e) {
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    view.showDialog(e);
                }
            });
        }

    }

    /**
     * Saves the record as a new driver with status forced to 1 and the current org id, org name
     * and group id. Unlike updateDriver, it does not copy the Date fields into the record.
     */
    @Override
    public void commit() {
        driver.setStatus(1);
        driver.setDistributionId(UserConfig.getOrgID());
        driver.setDistributionName(UserConfig.getOrgName());
        driver.setGroupId(UserConfig.getGroupID());
        view.showLoading();

        repository.saveTmsDriver(driver, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object s) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showAddSuccess();
            }
        });
    }

    /**
     * Looks up one driver by group and id and then rebuilds the presenter's state around the first
     * match.
     */
    @Override
    public void loadDriver(long id) {
        TmsDriverReq tmsDriverReq = new TmsDriverReq();
        tmsDriverReq.setGroupId(UserConfig.getGroupID());
        tmsDriverReq.setId(id);
        view.showLoading();

        repository.queryTmsDrivers(tmsDriverReq, new Callback<List<TmsDriverListRes>>() {
            @Override
            public void onLoaded(List<TmsDriverListRes> tmsDriverLists) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // No match leaves the current record, dates and company unchanged and shows
                // nothing beyond hiding the loading indicator.
                if (CommonUitls.isEmpty(tmsDriverLists)) {
                    return;
                }
                driver = tmsDriverLists.get(0);
                // A new company object carries only the name and id taken from the record, enough
                // for getCarrierCompany to show the current choice.
                carrierCompany = new CarrierCompanyRes();
                carrierCompany.setCarrierCompanyName(driver.getCarrierCompanyName());
                carrierCompany.setId(driver.getCarrierCompanyId());
                // Parsing the strings back into Date fields lets a later updateDriver re-send
                // unchanged dates in the same yyyyMMdd form.
                birthday = parseDate(driver.getBirthday());
                idValidityEnd = parseDate(driver.getIdValidityEnd());
                idValidityStart = parseDate(driver.getIdValidityStart());
                driverValidityStart = parseDate(driver.getDriverValidityStart());
                driverValidityEnd = parseDate(driver.getDriverValidityEnd());
                // Copies the name and phone as loaded into the Old fields before the view can edit
                // them, so an update sends both the previous and the new values.
                driver.setDriverNameOld(driver.getDriverName());
                driver.setMobilePhoneOld(driver.getMobilePhone());
                view.showBasicInfo(driver);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    /**
     * Splits picked images into local files, which are compressed and uploaded, and remote URLs,
     * which are appended to identityCardPaths. With no local files it assigns the remote list
     * without a request. Otherwise it posts every file and merges the returned URL.
     */
    @Override
    public void uploadIdentityCards(Context context, ArrayList<ImageItem> items) {
        // Only a null list is stopped here; an empty list falls through to the no-files branch,
        // where an empty path list shows the same toast and assigns "", which sets the card front
        // to "".
        if (items == null) {
            view.showToast("暂未选择图片");
            return;
        }
        identityCardFiles.clear();
        for (ImageItem item : items) {
            if (!item.isImageUrl) {
                File file = new File(item.path);
                // The reference is replaced by the compressed file, so the compressed copy is what
                // gets added and uploaded.
                file = CompressHelper.getDefault(context).compressToFile(file);
                identityCardFiles.add(file);
            } else
                identityCardPaths = identityCardPaths.concat(item.path).concat(",");
        }
        if (CommonUitls.isEmpty(identityCardFiles)) {
            if (!TextUtils.isEmpty(identityCardPaths)) {
                identityCardPaths = identityCardPaths.substring(0, identityCardPaths.length());
            } else {
                view.showToast("暂未选择图片");
                identityCardPaths = "";
            }
            assignIdentityCards(identityCardPaths);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : identityCardFiles) {
            RequestBody body = RequestBody.create(MediaType.parse("image/JPEG"), file);
            // Every image goes in as its own multipart part under the same form name "file", using
            // the compressed file's name.
            builder.addFormDataPart("file", file.getName(), body);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody mbody = builder.build();
        // Sent through a fresh Retrofit service with the current access token rather than through
        // the repository.
        Call<HttpResult<Object>> call = RetrofitServiceFactory.create(APIService.class)
                .uploadGoodsFile(mbody, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new ScmCallback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<Object> data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (data == null) {
                    view.showToast("数据异常请重试");
                    return;
                }
                if (!TextUtils.isEmpty(identityCardPaths)) {
                    // The stored list ends with a comma, so appending the returned URL gives a
                    // proper list. Example: remote "r1" plus one local file gives "r1,"; an upload
                    // returning "n1" makes "r1,n1", so the front is r1 and the back is n1.
                    assignIdentityCards(identityCardPaths + data.getUrl());
                    view.showIdentityCards(driver);
                } else {
                    // With no remote images the returned URL alone is split, so its first entry
                    // becomes the front.
                    assignIdentityCards(data.getUrl());
                }
            }
        });
    }


    /**
     * Same flow as uploadIdentityCards, but for the two driving licence slots and
     * drivingLicencePaths.
     */
    @Override
    public void uploadDrivingLicences(Context context, ArrayList<ImageItem> items) {
        if (items == null) {
            view.showToast("暂未选择图片");
            return;
        }
        drivingLicenceFiles.clear();
        for (ImageItem item : items) {
            // Local picks are compressed and queued for upload; remote ones are appended with a
            // trailing comma to drivingLicencePaths.
            if (!item.isImageUrl) {
                File file = new File(item.path);
                file = CompressHelper.getDefault(context).compressToFile(file);
                drivingLicenceFiles.add(file);
            } else
                drivingLicencePaths = drivingLicencePaths.concat(item.path).concat(",");
        }
        if (CommonUitls.isEmpty(drivingLicenceFiles)) {
            if (!TextUtils.isEmpty(drivingLicencePaths)) {
                drivingLicencePaths = drivingLicencePaths.substring(0, drivingLicencePaths.length());
            } else {
                view.showToast("暂未选择图片");
                drivingLicencePaths = "";
            }
            assignDrivingLicences(drivingLicencePaths);

            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : drivingLicenceFiles) {
            RequestBody body = RequestBody.create(MediaType.parse("image/JPEG"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody mbody = builder.build();
        Call<HttpResult<Object>> call = RetrofitServiceFactory.create(APIService.class)
                .uploadGoodsFile(mbody, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new ScmCallback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<Object> data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (data == null) {
                    view.showToast("数据异常请重试");
                    return;
                }
                if (!TextUtils.isEmpty(drivingLicencePaths)) {
                    // Merges kept remote URLs with the uploaded URL before the two-slot split,
                    // e.g. "L1," plus "L2" fills both licence fields.
                    assignDrivingLicences(drivingLicencePaths + data.getUrl());
                    view.showDrivingLicences(driver);
                } else {
                    assignDrivingLicences(data.getUrl());
                }
            }
        });
    }

    /**
     * Same flow as uploadIdentityCards, but for the two driver photo slots and driverPhotoPaths.
     */
    @Override
    public void uploadDriverPhotos(Context context, ArrayList<ImageItem> items) {
        if (items == null) {
            view.showToast("暂未选择图片");
            return;
        }
        driverPhotoFiles.clear();
        for (ImageItem item : items) {
            if (!item.isImageUrl) {
                File file = new File(item.path);
                // Each picked local photo is compressed before it is queued, so only the
                // compressed copies are uploaded.
                file = CompressHelper.getDefault(context).compressToFile(file);
                driverPhotoFiles.add(file);
            } else
                driverPhotoPaths = driverPhotoPaths.concat(item.path).concat(",");
        }

        if (CommonUitls.isEmpty(driverPhotoFiles)) {
            if (!TextUtils.isEmpty(driverPhotoPaths)) {
                driverPhotoPaths = driverPhotoPaths.substring(0, driverPhotoPaths.length());
            } else {
                view.showToast("暂未选择图片");
                driverPhotoPaths = "";
            }
            assignDriverPhotos(driverPhotoPaths);

            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : driverPhotoFiles) {
            RequestBody body = RequestBody.create(MediaType.parse("image/JPEG"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody mbody = builder.build();
        Call<HttpResult<Object>> call = RetrofitServiceFactory.create(APIService.class)
                .uploadGoodsFile(mbody, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new ScmCallback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<Object> data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (data == null) {
                    view.showToast("数据异常请重试");
                    return;
                }
                if (!TextUtils.isEmpty(driverPhotoPaths)) {
                    // Merges kept remote photo URLs with the returned URL, then the split fills
                    // the first and second photo fields.
                    assignDriverPhotos(driverPhotoPaths + data.getUrl());
                    view.showDriverPhotos(driver);
                } else {
                    assignDriverPhotos(data.getUrl());
                }
            }
        });

    }

    /**
     * Asks the server to flip the loaded driver's status and identifies the driver by id and
     * mobile phone. Only a current status of exactly 1 sends 2; any other value, such as 2 or 0,
     * sends 1.
     */
    @Override
    public void updateDriverStatus() {
        TmsDriverStatusReq req = new TmsDriverStatusReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setId(driver.getId());
        req.setOrgID(UserConfig.getOrgID());
        req.setMobilePhone(driver.getMobilePhone());
        // toggle between status 1 and 2
        req.setStatus(driver.getStatus() == 1 ? 2 : 1);
        req.setDistributionId(UserConfig.getOrgID());

        view.showLoading();
        repository.updateTmsDriverStatus(req, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object empty) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // The local record changes only after the server accepts the request; the same
                // expression as the request makes the local value match what was sent.
                driver.setStatus(driver.getStatus() == 1 ? 2 : 1);
                view.showDriverStatus();
            }
        });
    }
}
