/*
 * Backs the vehicle add/edit screen by keeping one TmsInsertCarReq as the working record. The
 * record is filled from a detail query or from the user's picks, then sent to the repository to
 * insert, save or toggle status. Lookup lists for carriers, drivers, vehicle labels and use
 * characters are fetched once and cached in fields, and the view reads them back through the
 * getters after each show…Selector call. Every repository callback checks view.isActive() before
 * touching the view, so results that arrive after the screen is gone are dropped. register must be
 * called before any loader or submitter, because they use the view field with no null check.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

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
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarDetailReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarStatusReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsInsertCarReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.base.util.compresshelper.CompressHelper;
import com.pelvatix.supplychain.util.CalendarUtils;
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

public class CarManagerDetailPresenter implements CarManagerDetailContract.ICarManagerDetailPresenter {

  private CarManagerDetailContract.ICarManagerDetailView view;
  private IHomeSource repository;
  /**
   * Working record changed by every select/set method and sent unchanged by saveCar and commit;
   * loadCarDetail replaces it with the first row of the detail query.
   */
  private TmsInsertCarReq insertCarReq;
  /**
   * Cached lookup lists: null means not fetched yet, and each loader queries only while its list
   * is null.
   */
  private List<CarrierCompanyRes> carrierCompanies;
  private List<TmsCarLabelRes> carLabels;
  private List<TmsCarLabelRes> useCharacters;
  /**
   * Needed by loadDrivers to filter drivers; set either from a loaded detail or by selectCarrier.
   */
  private CarrierCompanyRes selectedCarrier;
  private List<TmsDriverListRes> driverList;
  /**
   * carLabel and useCharacter hold only the user's picks in this session; a detail load does not
   * set them, only the codes in insertCarReq.
   */
  private TmsCarLabelRes carLabel;
  private TmsCarLabelRes useCharacter;
  private TmsDriverListRes selectedDriver;
  /**
   * Date objects for the pickers; they mirror the record's yyyyMMdd strings and stay null when the
   * record has no date.
   */
  private Date registerDate;
  private Date inspectionDate;
  private Date expiryDate;

  /**
   * Rebuilt on every uploadPhotos call; imageUrls collects already-remote picture paths, each
   * followed by a comma.
   */
  private ArrayList<File> compressedFiles = new ArrayList<>();
  String imageUrls  = "";

  /**
   * Starts with an empty record so a new car can be filled without any detail load.
   */
  private CarManagerDetailPresenter() {
    repository = HomeRepository.getInstance();
    insertCarReq = new TmsInsertCarReq();
  }

  public static CarManagerDetailPresenter newInstance() {
    return new CarManagerDetailPresenter();
  }

  @Override
  public void start() {

  }

  @Override
  public void loadCarDetail(String carId) {
    // Queries by group and car id; an empty result keeps the current record and form unchanged.
    TmsCarDetailReq req = new TmsCarDetailReq();
    req.setGroupId(UserConfig.getGroupID());
    req.setId(carId);
    view.showLoading();
    repository.queryTmsCarDetail(req, new Callback<List<TmsInsertCarReq>>() {
      @Override
      public void onLoaded(List<TmsInsertCarReq> tmsInsertCarReqList) {
        if (!view.isActive()) return;
        view.hideLoading();
        if (CommonUitls.isEmpty(tmsInsertCarReqList)) return;
        insertCarReq = tmsInsertCarReqList.get(0);
        view.showCarDetail(insertCarReq);
        // Both label lookups run without a loading indicator and each refills the form when it
        // arrives, so stored codes can be shown with their names.
        loadLabelNames("S005");
        loadLabelNames("S002");
        // Rebuilds the selected carrier and driver from the saved ids, so loadDrivers works
        // without the user picking the carrier again.
        selectedCarrier = new CarrierCompanyRes();
        selectedCarrier.setCarrierCompanyName(insertCarReq.getCarrierCompanyName());
        selectedCarrier.setId(insertCarReq.getCarrierCompanyId());

        selectedDriver = new TmsDriverListRes();
        selectedDriver.setDriverName(insertCarReq.getDriverName());
        selectedDriver.setId(insertCarReq.getDriverId());

        //解析已保存的日期
        if (!TextUtils.isEmpty(insertCarReq.getRegisterDate())) {
          registerDate = CalendarUtils.parseDate(insertCarReq.getRegisterDate());
        }
        if (!TextUtils.isEmpty(insertCarReq.getIssueDate())) {
          inspectionDate = CalendarUtils.parseDate(insertCarReq.getIssueDate());
        }
        if (!TextUtils.isEmpty(insertCarReq.getExpiryDate())) {
          expiryDate = CalendarUtils.parseDate(insertCarReq.getExpiryDate());
        }
      }

      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }
    });
  }

  //承运商列表
  @Override
  public void loadCarriers() {
    // A cached list is shown at once; otherwise only carriers with status "1" are requested.
    if (carrierCompanies != null) {
      view.showCarrierSelector();
      return;
    }
    CarrierCompanyReq req = new CarrierCompanyReq();
    req.setGroupID(UserConfig.getGroupID());
    req.setStatus("1");
    view.showLoading();
    repository.queryCarrierCompanies(req, new Callback<List<CarrierCompanyRes>>() {
      @Override
      public void onLoaded(List<CarrierCompanyRes> carrierCompanyRes) {
        if (!view.isActive()) return;
        view.hideLoading();
        // An empty result leaves carrierCompanies null, so the next call queries again.
        if (CommonUitls.isEmpty(carrierCompanyRes)) {
          view.showToast("未获取到承运商数据");
          return;
        }
        carrierCompanies = carrierCompanyRes;
        view.showCarrierSelector();
      }

      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }
    });
  }

  //车辆标签列表
  @Override
  public void loadCarLabels() {
    // Same caching pattern as loadCarriers, using item set S005 with group id 0.
    if (carLabels == null) {
      TmsCarLabelReq req = new TmsCarLabelReq();
      req.setItemSet("S005");
      req.setGroupId(0L);
      view.showLoading();
      repository.queryTmsCarLabels(req, new Callback<List<TmsCarLabelRes>>() {
        @Override
        public void onLoaded(List<TmsCarLabelRes> tmsCarLabelRes) {
          if (!view.isActive()) return;
          view.hideLoading();
          if (CommonUitls.isEmpty(tmsCarLabelRes)) {
            view.showToast("未获取到车辆标签数据");
            return;
          }
          carLabels = tmsCarLabelRes;
          view.showLabelSelector();
        }

        @Override
        public void onError(UseCaseException e) {
          if (!view.isActive()) return;
          view.hideLoading();
          view.showDialog(e);
        }
      });
    }
    else view.showLabelSelector();

  }

  //车辆类型(S005)、使用性质(S002)的名称：取到后表单按编码显示名称
  private void loadLabelNames(String itemSet) {
    TmsCarLabelReq req = new TmsCarLabelReq();
    req.setItemSet(itemSet);
    req.setGroupId(0L);
    // No loading indicator and errors are silent; a failure leaves the list null so the selector's
    // own loader fetches it later.
    repository.queryTmsCarLabels(req, new Callback<List<TmsCarLabelRes>>() {
      @Override
      public void onLoaded(List<TmsCarLabelRes> tmsCarLabelRes) {
        if (!view.isActive() || CommonUitls.isEmpty(tmsCarLabelRes)) return;
        // Any item set other than S005 lands in useCharacters, and either list is then reused by
        // the selector loaders as a cache.
        if ("S005".equals(itemSet)) carLabels = tmsCarLabelRes;
        else useCharacters = tmsCarLabelRes;
        view.fillCarForm(insertCarReq);
      }

      @Override
      public void onError(UseCaseException e) {
      }
    });
  }

  //激活/停用
  @Override
  public void updateCarStatus() {
    TmsCarStatusReq req = new TmsCarStatusReq();
    req.setGroupID(UserConfig.getGroupID());
    req.setId(insertCarReq.getId());
    req.setOrgID(UserConfig.getOrgID());
    req.setPlateNumber(insertCarReq.getPlateNumber());
    // Status flips: 1 is sent as 2, any other value as 1, while the local record keeps its old
    // value until the server confirms.
    req.setStatus(insertCarReq.getStatus() == 1 ? 2 : 1);
    req.setDistributionId(UserConfig.getOrgID());
    view.showLoading();
    repository.updateTmsCarStatus(req, new Callback<Object>() {
      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }

      @Override
      public void onLoaded(Object o) {
        if (!view.isActive()) return;
        view.hideLoading();
        // Applies the same flip locally after success, so the next toggle sends the opposite
        // status.
        insertCarReq.setStatus(insertCarReq.getStatus() == 1 ? 2 : 1);
        view.showStatusUpdated();
      }
    });
  }

  //更新车辆信息
  @Override
  public void saveCar() {
    // Sends the record as edited; only distributionId is overwritten from UserConfig.
    insertCarReq.setDistributionId(UserConfig.getOrgID());
    view.showLoading();
    repository.saveTmsCar(insertCarReq, new Callback<Object>() {
      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }

      @Override
      public void onLoaded(Object o) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showSaveSuccess();
      }
    });
  }

  //司机列表
  @Override
  public void loadDrivers() {
    // The driver query is filtered by carrier id, so a carrier must be chosen first.
    if (selectedCarrier == null) {
      view.showDialog(new UseCaseException("提示", "请先选择承运商后再选择司机"));
      return;
    }
    // The cached list belongs to the current carrier; selectCarrier clears it whenever the carrier
    // changes.
    if (driverList != null) {
      view.showDriverSelector();
      return;
    }
    TmsDriverListReq req = new TmsDriverListReq();
    req.setGroupId(UserConfig.getGroupID());
    req.setDistributionCondition(UserConfig.getOrgID());
    req.setCarrierCompanyId(selectedCarrier.getId());
    view.showLoading();
    repository.queryTmsDriverList(req, new Callback<List<TmsDriverListRes>>() {

      @Override
      public void onLoaded(List<TmsDriverListRes> tmsDriverListRes) {
        if (!view.isActive()) return;
        view.hideLoading();
        if (CommonUitls.isEmpty(tmsDriverListRes)) {
          view.showToast("未获取到司机数据");
          return;
        }
        driverList = tmsDriverListRes;
        view.showDriverSelector();
      }

      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }
    });
  }

  //使用性质列表
  @Override
  public void loadUseCharacters() {
    // Same caching pattern as loadCarriers, using item set S002 with group id 0.
    if (useCharacters != null) {
      view.showUseCharacterSelector();
      return;
    }
    TmsCarLabelReq req = new TmsCarLabelReq();
    req.setItemSet("S002");
    req.setGroupId(0L);
    view.showLoading();
    repository.queryTmsCarLabels(req, new Callback<List<TmsCarLabelRes>>() {

      @Override
      public void onLoaded(List<TmsCarLabelRes> tmsCarLabelRes) {
        if (!view.isActive()) return;
        view.hideLoading();
        if (CommonUitls.isEmpty(tmsCarLabelRes)) {
          view.showToast("未获取到使用性质数据");
          return;
        }
        useCharacters = tmsCarLabelRes;
        view.showUseCharacterSelector();
      }

      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }
    });
  }

  @Override
  public TmsInsertCarReq getInsertCarReq() {
    return insertCarReq;
  }

  @Override
  public List<CarrierCompanyRes> getCarrierList() {
    return carrierCompanies;
  }

  @Override
  public List<TmsCarLabelRes> getCarLabels() {
    return carLabels;
  }

  @Override
  public List<TmsCarLabelRes> getUseCharacters() {
    return useCharacters;
  }

  @Override
  public CarrierCompanyRes getSelectedCarrier() {
    return selectedCarrier;
  }

  @Override
  public List<TmsDriverListRes> getDriverList() {
    return driverList;
  }

  @Override
  public TmsDriverListRes getSelectedDriver() {
    return selectedDriver;
  }

  @Override
  public void selectCarrier(CarrierCompanyRes carrierCompanyRes) {
    //在选择承运商时设置
    this.selectedCarrier = carrierCompanyRes;
    insertCarReq.setCarrierCompanyId(carrierCompanyRes.getId());
    insertCarReq.setCarrierCompanyName(carrierCompanyRes.getCarrierCompanyName());
    //变更承运商要清空司机
    this.selectedDriver = null;
    // Clearing driverList makes loadDrivers refetch for the new carrier, and the record's driver
    // id and name are overwritten with 0 and an empty string.
    this.driverList = null;
    insertCarReq.setDriverId(0L);
    insertCarReq.setDriverName("");
  }

  @Override
  public void selectCarLabel(TmsCarLabelRes carLabel) {
    this.carLabel = carLabel;
    // The record stores the label's item code, not its display name.
    insertCarReq.setCarLabel(carLabel.getItemCode());
  }

  @Override
  public void selectDriver(TmsDriverListRes driver) {
    this.selectedDriver = driver;
    insertCarReq.setDriverId(driver.getId());
    insertCarReq.setDriverName(driver.getDriverName());
  }

  @Override
  public void selectUseCharacter(TmsCarLabelRes useCharacter) {
    this.useCharacter = useCharacter;
    // As with the car label, only the item code goes into the record.
    insertCarReq.setUseCharacter(useCharacter.getItemCode());
  }

  @Override
  public void uploadPhotos(Context context, ArrayList<ImageItem> images) {
    if(images == null){
      view.showToast("暂未选择图片");
      return;
    }

    // State from any earlier upload is discarded, so each call rebuilds the photo list from the
    // images passed in.
    compressedFiles.clear();
    imageUrls = "";
    for (ImageItem image : images) {
      // Local picks are compressed to files for upload; items that are already URLs are kept as
      // text, e.g. remote a and b give "a,b,".
      if (!image.isImageUrl) {
        File file = new File(image.path);
        File compressedFile = CompressHelper.getDefault(context).compressToFile(file);
        compressedFiles.add(compressedFile);
      }else
        imageUrls = imageUrls.concat(image.path).concat(",");
    }


    // 如果全部是原图地址
    if (CommonUitls.isEmpty(compressedFiles)) {
      String url;
      if (!TextUtils.isEmpty(imageUrls)) {
        int end = imageUrls.length();
        String substring = imageUrls.substring(0, end);
        imageUrls = substring;
        url = imageUrls;

      } else {
        // With no images at all this shows a toast and calls setCarPhotos(""), which sets carPhoto
        // to an empty string because splitting "" yields one empty element.
        view.showToast("暂未选择图片");
        url = "";
      }

      setCarPhotos(url);
      return;
    }


    // All compressed files go in one multipart form request, each as a part named "file" typed
    // image/JPEG.
    MultipartBody.Builder builder = new MultipartBody.Builder();
    for (File file : compressedFiles) {
      RequestBody requestFile = RequestBody.create(MediaType.parse("image/JPEG"), file);
      builder.addFormDataPart("file", file.getName(), requestFile);
    }
    builder.setType(MultipartBody.FORM);
    MultipartBody body = builder.build();

    // The upload is authorized with the current access token from UserConfig.
    Call<HttpResult<Object>> resultCall = RetrofitServiceFactory.create(APIService.class)
            .uploadGoodsFile(body, UserConfig.accessToken());
    view.showLoading();
    resultCall.enqueue(new ScmCallback<Object>() {
      @Override
      public void onSuccess(HttpResult<Object> result) {
        if (!view.isActive()) return;
        view.hideLoading();
        if (result == null) {
          view.showToast("数据异常请重试");
          return;
        }
        //如果有原来的图片地址,则把原图地址拉出来拼接,如果没有原图地址，直接把返回结果拉出来
        if (!TextUtils.isEmpty(imageUrls)) {
          // imageUrls already ends with a comma, so this yields a comma list, e.g. "a," plus
          // returned "n" gives "a,n": carPhoto a, carPhoto2 n. Only this mixed case refills the
          // form.
          String allUrls = imageUrls + result.getUrl();
          setCarPhotos(allUrls);
          view.fillCarForm(insertCarReq);

        } else {
          setCarPhotos(result.getUrl());
        }
      }


      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }
    });
  }

  //处理上传的多图
  private void setCarPhotos(String imageUrl) {
    // String.split drops trailing empty strings, so "a,b," gives two entries. Only the first two
    // fill carPhoto and carPhoto2, and any further entries are ignored. With a single entry,
    // carPhoto2 keeps its previous value.
    String[] split = imageUrl.split(",");
    for (int i = 0; i < split.length; i++) {
      if (i == 0)
        insertCarReq.setCarPhoto(split[i]);
      else if (i == 1)
        insertCarReq.setCarPhoto2(split[i]);
    }
  }

  @Override
  public void commit() {
    // A new car is always created with status 1 and stamped with org, org name and group from
    // UserConfig, whereas saveCar stamps only distributionId.
    insertCarReq.setStatus(1);
    insertCarReq.setDistributionId(UserConfig.getOrgID());
    insertCarReq.setDistributionName(UserConfig.getOrgName());
    insertCarReq.setGroupId(UserConfig.getGroupID());
    view.showLoading();
    repository.insertTmsCar(insertCarReq, new Callback<Object>() {
      @Override
      public void onError(UseCaseException e) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showDialog(e);
      }

      @Override
      public void onLoaded(Object o) {
        if (!view.isActive()) return;
        view.hideLoading();
        view.showAddSuccess();
      }
    });
  }

  @Override
  public void register(CarManagerDetailContract.ICarManagerDetailView view) {
    // The view goes through CommonUitls.checkNotNull before it is stored.
    CommonUitls.checkNotNull(view);
    this.view = view;
  }

  @Override
  public TmsCarLabelRes getUseCharacter() {
    return useCharacter;
  }

  @Override
  public Date getRegisterDate() {
    return registerDate;
  }

  @Override
  public void setRegisterDate(Date registerDate) {
    this.registerDate = registerDate;
    // Keeps the Date for the picker and writes the record's string form using the pattern
    // yyyyMMdd.
    insertCarReq.setRegisterDate(CalendarUtils.format(registerDate, "yyyyMMdd"));
  }

  @Override
  public Date getInspectionDate() {
    return inspectionDate;
  }

  @Override
  public void setInspectionDate(Date inspectionDate) {
    this.inspectionDate = inspectionDate;
    // The inspection date is stored in the record's issueDate field.
    insertCarReq.setIssueDate(CalendarUtils.format(inspectionDate, "yyyyMMdd"));
  }

  @Override
  public Date getExpiryDate() {
    return expiryDate;
  }

  @Override
  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
    insertCarReq.setExpiryDate(CalendarUtils.format(expiryDate, "yyyyMMdd"));
  }

  @Override
  public TmsCarLabelRes getCarLabel() {
    return carLabel;
  }
}
