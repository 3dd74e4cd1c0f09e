/*
 * Shows one shop's stored profile read-only, then lets the user switch into an edit mode, change
 * contact, text, business and location fields, and send the result back. A presenter supplies all
 * data: it calls showShopInfo with the loaded record, answers list requests through the show
 * callbacks that open pick-one popups, and holds the ShopInfoResp that update() writes edited
 * values into before submitting it as a form string. The save button doubles as the mode switch,
 * and the picker rows get their click listeners in enableEditing. Shop photos pass through a
 * pick-or-capture, square crop and upload chain driven by onActivityResult, and an AMap view shows
 * the shop's position converted from Baidu coordinates.
 */
package com.pelvatix.supplychain.mendianbao.app.shopinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AreaInfoResp;
import com.pelvatix.supplychain.mendianbao.model.BusinessModelResp;
import com.pelvatix.supplychain.mendianbao.model.CityInfoResp;
import com.pelvatix.supplychain.mendianbao.model.CuisineInfoResp;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.OperationModelResp;
import com.pelvatix.supplychain.mendianbao.model.ShopInfoResp;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.mendianbao.widget.FoodSelectPopupWindow;
import com.pelvatix.supplychain.mendianbao.widget.ShopInfoSearchPopupWindow;
import com.pelvatix.supplychain.mendianbao.widget.TimeIntervalWindow;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.FileManager;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.ToastUtils;
import com.lzy.imagepicker.util.CropUtils;
import com.lzy.imagepicker.view.SelectPicPopupWindow;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopInfoActivity extends BaseLoadActivity implements ShopInfoContract.IShopInfoView, View.OnClickListener {


    //店铺照片
    private CircleImageView shopImage;
    /**
     * Raw capture target, replaced on every openImagePicker call and deleted after a successful
     * crop.
     */
    private File photoFile;
    /**
     * Destination of the square crop; deleteTempPhoto uploads it and showImageUpload deletes it
     * once the upload reply arrives.
     */
    private File cropFile;
    /**
     * 基本信息
     */
    //品牌名称
    private TextView brandNameView;
    //店铺名称
    private TextView shopNameView;

    //组织编码
    private TextView orgCodeView;
    //联系电话
    private ClearEditText telEdit;
    //店铺地址
    private ClearEditText addressEdit;
    //人均消费
    private ClearEditText perCapitaEdit;
    //公告
    private ClearEditText noticeEdit;
    /**
     * 经营设置
     */
    //经营模式
    private TextView businessModelView;
    //运行方式
    private TextView operationModelView;
    //营业时间
    private TextView openingHourView;
    //城市
    private TextView cityNameView;
    //区域
    private TextView areaNameView;
    //菜系1
    private TextView cuisine1View;
    //菜系2
    private TextView cuisine2View;
    //保存按钮
    private TextView saveButton;

    /**
     * 地图
     */
    private AMap aMap;
    /**
     * Its lifecycle methods are forwarded from this activity's onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy, which the AMap 2D MapView needs to render and release
     * correctly.
     */
    private MapView mapView;

    /**
     * Created and registered in onCreate; its getShopInfo() record is the shared model that
     * showShopInfo, the opening-hour picker, showImageUpload and update() read and write.
     */
    private ShopInfoContract.IShopInfoPresenter presenter;
    /**
     * Built lazily on first use and then reused, with a new photoFile handed in each time.
     */
    private SelectPicPopupWindow picPopupWindow;
    /**
     * Reused across openings; its dismiss listener is set again on every showOpeningHourPicker
     * call.
     */
    private TimeIntervalWindow timeIntervalWindow;

    /**
     * Binds the layout views and attaches the two input watchers. Only the save button gets a
     * click listener here; the picker rows are wired later by enableEditing.
     */
    private void initView() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("我的店铺");
        toolbar.showLeft(this);
        shopImage = findView(R.id.iv_shop_img);
        brandNameView = findView(R.id.tv_shop_brandName);
        shopNameView = findView(R.id.tv_shop_name);
        orgCodeView = findView(R.id.tv_orgCode);
        telEdit = findView(R.id.et_shop_tel);
        addressEdit = findView(R.id.et_address);
        perCapitaEdit = findView(R.id.et_pccl);
        // Keeps the per-capita field a whole number in range while it is typed.
        perCapitaEdit.addTextChangedListener(new MoneyInputTextWatcher());
        noticeEdit = findView(R.id.et_notice);
        // Strips quote, backslash, brace and bracket characters from the notice while it is typed.
        noticeEdit.addTextChangedListener(new NoticeTextWatcher());
        businessModelView = findView(R.id.tv_businessModel);
        operationModelView = findView(R.id.tv_operationModel);
        openingHourView = findView(R.id.tv_openingHour);
        cityNameView = findView(R.id.tv_cityName);
        areaNameView = findView(R.id.tv_areaName);
        cuisine1View = findView(R.id.tv_cuisineName1);
        cuisine2View = findView(R.id.tv_cuisineName2);
        saveButton = findView(R.id.btn_save);
        saveButton.setOnClickListener(this);
    }

    /**
     * 删除临时目录
     */
    private void deleteTempPhoto(int resultCode) {
        // Runs when the crop step returns under request code 102: it drops the raw capture, then
        // uploads the cropped file. If nothing was ever written to photoFile, delete() returns
        // false and only the failure log line appears; the upload still goes ahead.
        if (resultCode == Activity.RESULT_OK && photoFile != null) {
            boolean delete = photoFile.delete();
            if (delete) {
                LogUtil.log("ZYS", "图片删除成功");
            } else {
                LogUtil.log("ZYS", "图片删除失败");
            }
            // The cropped file stays on disk after this call; showImageUpload deletes it.
            presenter.uploadImage(cropFile);
        }
    }

    /**
     * 校验必填信息
     * <p>
     * 1.店铺品牌
     * 2.店铺名称
     * 3.组织编码
     * 4.店铺电话
     * 5.店铺地址
     * 6.人均消费
     * 7.店铺公告
     * 8.经营模式
     * 9.运行方式
     * 10.营业时间
     * 11.所在城市
     * 12.所在地标
     * 13.菜系
     */
    private boolean checkRequiredFields() {
        // Checks run in the listed order and stop at the first empty field, so only one message is
        // shown; with both phone and address blank the toast names the phone. The first three
        // label views are not trimmed but the editable fields are, so a phone of only spaces
        // fails. Cuisine 2 is optional and never checked.
        String errMsg = "";
        if (TextUtils.isEmpty(brandNameView.getText().toString())) {
            errMsg = "店铺品牌不能为空";
        } else if (TextUtils.isEmpty(shopNameView.getText().toString())) {
            errMsg = "店铺名称不能为空";
        } else if (TextUtils.isEmpty(orgCodeView.getText().toString())) {
            errMsg = "组织编码不能为空";
        } else if (TextUtils.isEmpty(telEdit.getText().toString().trim())) {
            errMsg = "店铺电话不能为空";
        } else if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
            errMsg = "店铺地址不能为空";
        } else if (TextUtils.isEmpty(perCapitaEdit.getText().toString().trim())) {
            errMsg = "人均消费不能为空";
        } else if (TextUtils.isEmpty(noticeEdit.getText().toString().trim())) {
            errMsg = "店铺公告不能为空";
        } else if (TextUtils.isEmpty(businessModelView.getText().toString().trim())) {
            errMsg = "经营方式不能为空";
        } else if (TextUtils.isEmpty(operationModelView.getText().toString().trim())) {
            errMsg = "运行方式不能为空";
        } else if (TextUtils.isEmpty(openingHourView.getText().toString().trim())) {
            errMsg = "营业时间不能为空";
        } else if (TextUtils.isEmpty(cityNameView.getText().toString().trim())) {
            errMsg = "所在城市不能为空";
        } else if (TextUtils.isEmpty(areaNameView.getText().toString().trim())) {
            errMsg = "地标不能为空";
        } else if (TextUtils.isEmpty(cuisine1View.getText().toString().trim())) {
            errMsg = "菜系1不能为空";
        } else {
            // Reached only when every checked field has text, so no toast is shown.
            return true;
        }
        showToast(errMsg);
        return false;
    }

    @Override
    public void showArea(AreaInfoResp areaInfoResp) {
        // The id stored in the tag is what update() later copies into the record; text alone would
        // not be saved.
        areaNameView.setText(areaInfoResp.getAreaName());
        areaNameView.setTag(areaInfoResp.getAreaID());
    }

    @Override
    public void showCuisine(CuisineInfoResp cuisineInfoResp) {
        cuisine1View.setText(cuisineInfoResp.getCuisineName());
        cuisine1View.setTag(cuisineInfoResp.getCuisineID());
        // 清除菜系2的缓存
        cuisine2View.setText("");
        // An empty-string tag, unlike a null one, passes update()'s null check, so the next save
        // writes an empty cuisine ID 2 and an empty cuisine name 2.
        cuisine2View.setTag("");
    }

    @Override
    public void showShopInfo(ShopInfoResp shopInfoResp) {
        // A null record leaves all views blank and the map unmoved.
        if (shopInfoResp == null) {
            return;
        }
        // The stored path is relative, so the image host prefix is prepended; the placeholder also
        // stands in when loading fails.
        Picasso.with(ShopInfoActivity.this)
                .load(HttpConfig.IMAGEHOST + shopInfoResp.getImagePath())
                .placeholder(R.drawable.temp_icon)
                .error(R.drawable.temp_icon)
                .fit().centerCrop().into(shopImage);
        brandNameView.setText(shopInfoResp.getBrandName());
        shopNameView.setText(shopInfoResp.getShopName());
        orgCodeView.setText(shopInfoResp.getOrgCode());
        telEdit.setText(shopInfoResp.getTel());
        // The four text fields start disabled; enableEditing turns them back on.
        telEdit.setEnabled(false);
        addressEdit.setText(shopInfoResp.getAddress());
        addressEdit.setEnabled(false);
        perCapitaEdit.setText(shopInfoResp.getpCCL());
        perCapitaEdit.setEnabled(false);
        noticeEdit.setText(shopInfoResp.getShopNotice());
        noticeEdit.setEnabled(false);

        String businessModel = "";
        // Codes 1 to 3 map to labels; any other code leaves the field blank. Only the text is set,
        // with no tag, so update() keeps the stored code unless the user picks a new one.
        switch (shopInfoResp.getBusinessModel()) {
            case "1":
                businessModel = "直营";
                break;
            case "2":
                businessModel = "加盟";
                break;
            case "3":
                businessModel = "托管";
                break;
        }
        businessModelView.setText(businessModel);

        // Only "0" shows the first label; every other value, null included, shows the second.
        String operationMode = TextUtils.equals("0", shopInfoResp.getOperationMode()) ? "正餐" : "快餐";
        operationModelView.setText(operationMode);

        openingHourView.setText(shopInfoResp.getOpeningHours());
        // Splits the stored "start-end" text so the time picker can be seeded: "09:00-22:00" gives
        // start "09:00" and end "22:00". A value without exactly one dash, such as "09:00", leaves
        // start and end as they were.
        if (!TextUtils.isEmpty(shopInfoResp.getOpeningHours())) {
            String[] timeArray = shopInfoResp.getOpeningHours().split("-");
            if (timeArray.length == 2) {
                shopInfoResp.setOpeningHoursStart(timeArray[0]);
                shopInfoResp.setOpeningHoursEnd(timeArray[1]);
            }
        }
        cityNameView.setText(shopInfoResp.getCityName());
        // Only the city gets its id as a tag here, because the area and cuisine rows read the city
        // tag; area and cuisine views keep null tags until the user picks new ones.
        cityNameView.setTag(shopInfoResp.getCityID());
        areaNameView.setText(shopInfoResp.getAreaName());
        cuisine1View.setText(shopInfoResp.getCuisineName1());
        cuisine2View.setText(shopInfoResp.getCuisineName2());
        // The record holds Baidu latitude and longitude as strings, parsed to numbers before
        // conversion.
        LatLng srcLatlng = new LatLng(CommonUitls.parseDouble(shopInfoResp.getMapLatitudeValueBaiDu()), CommonUitls.parseDouble(shopInfoResp.getMapLongitudeValueBaiDu()));
        //坐标转换
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // srcLatlng待转换坐标
        converter.coord(srcLatlng);
        // Converts into the coordinate system the AMap view draws in, so the marker lands on the
        // right spot.
        LatLng desLatLng = converter.convert();

        // Becomes the marker's info-window snippet, with the phone on the first line and the
        // address on the second.
        String address = "电话：" + shopInfoResp.getTel() + "\n地址：" + shopInfoResp.getAddress();
        addShopMarker(shopInfoResp.getShopName(), address, desLatLng);
        //等比例缩放
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(desLatLng)
                .build();
        // Bounds built from a single point only centre the camera on the shop; the following
        // zoomTo(16) then fixes the zoom level that the bounds step would otherwise choose.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        //缩小一下
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

    }

    /**
     * 添加店铺标记信息
     */
    public void addShopMarker(String title, String addressLine, LatLng latLng) {
        // Adds a fixed, non-draggable marker and opens its info window at once, so title and
        // snippet show without a tap; 210.0F is the hue given to the default marker icon.
        aMap.addMarker(new MarkerOptions().position(latLng)
                .snippet(addressLine)
                .title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(210.0F))
                .draggable(false)
        ).showInfoWindow();
    }

    @Override
    public void showImageUpload(ImageUploadResp imageUploadResp) {
        // Needs both a reply and a loaded record; otherwise the new URL is dropped and the cropped
        // file stays on disk.
        if (imageUploadResp != null && presenter.getShopInfo() != null) {
            //加载的是新的地址
            presenter.getShopInfo().setImagePath(imageUploadResp.getUrl());
            // The new relative path is already in the shared record, so the next update() submits
            // it along with the other fields.
            Picasso.with(getContext())
                    .load(HttpConfig.IMAGEHOST + imageUploadResp.getUrl())
                    .placeholder(R.drawable.temp_icon)
                    .error(R.drawable.temp_icon)
                    .fit().centerCrop().into(shopImage);
            if (cropFile != null) {
                // The cropped file is removed only here, after an upload reply has been handled.
                boolean delete = cropFile.delete();
                if (delete) {
                    LogUtil.log("ZYS", "图片删除成功");
                } else {
                    LogUtil.log("ZYS", "图片删除失败");
                }
            }
        }
    }

    @Override
    public String getPageID() {
        return "ShopInfoActivity";
    }

    @Override
    public String getPageName() {
        return "店铺信息";
    }

    @Override
    public void showCities(List<CityInfoResp> cityInfoList) {
        // A new popup is built for each request rather than reused.
        ShopInfoSearchPopupWindow cityPopupWindow = new ShopInfoSearchPopupWindow<CityInfoResp>(this);
        cityPopupWindow.refreshListView(cityInfoList);
        cityPopupWindow.setSelectListener(new ShopInfoSearchPopupWindow.OnSelectListener<CityInfoResp>() {
            @Override
            public void onSelectItem(CityInfoResp object) {
                // Picking the city already shown does nothing, so its areas and cuisines are not
                // reloaded. A different city stores its id and asks the presenter for that city's
                // areas and cuisines, passing 0 as the second argument.
                if (!TextUtils.equals(object.getCityName(), cityNameView.getText().toString())) {
                    cityNameView.setText(object.getCityName());
                    cityNameView.setTag(object.getCityID());
                    presenter.loadAreas(object.getCityID(), 0);
                    presenter.loadCuisines(object.getCityID(), 0);
                }
            }
        });
        cityPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showUpdateSuccess() {
        // Closes the screen when the presenter reports that the save succeeded.
        this.finish();
    }

    @Override
    public void showOperationModels(List<OperationModelResp> operationModelResps) {
        FoodSelectPopupWindow foodListPopupWindow = new FoodSelectPopupWindow<OperationModelResp>(this);
        foodListPopupWindow.refreshListView(operationModelResps);
        foodListPopupWindow.setSelectListener(new FoodSelectPopupWindow.OnSelectListener<OperationModelResp>() {
            @Override
            public void onSelectItem(OperationModelResp object) {
                // The tag carries the code that update() writes back as the operation mode.
                operationModelView.setText(object.getOperationModelName());
                operationModelView.setTag(object.getOperationModel());
            }
        });
        foodListPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showCuisineGroups(List<CuisineInfoResp> cuisineInfoList) {
        // Fills cuisine 2, whereas showCuisines fills cuisine 1.
        ShopInfoSearchPopupWindow cityPopupWindow = new ShopInfoSearchPopupWindow<CuisineInfoResp>(this);
        cityPopupWindow.refreshListView(cuisineInfoList);
        cityPopupWindow.setSelectListener(new ShopInfoSearchPopupWindow.OnSelectListener<CuisineInfoResp>() {
            @Override
            public void onSelectItem(CuisineInfoResp object) {
                cuisine2View.setText(object.getCuisineName());
                cuisine2View.setTag(object.getCuisineID());
            }
        });
        cityPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result stops here, so no crop starts and no upload happens.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri imgUri = null;
        // Codes 100 and 101 only supply a source Uri and fall through to a square crop, at most
        // 600 by 600, written into cropFile; 102 is the crop's own return and any other code is
        // ignored.
        switch (requestCode) {
            case 100:
                // Request 100 takes the Uri returned in the result Intent.
                imgUri = data.getData();
                break;
            case 101:
                // Request 101 wraps the capture file in a content Uri through the app's
                // FileProvider, whose authority is the package name plus ".fileProvider".
                imgUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileProvider",
                        photoFile);
                break;
            case 102:
                // Request 102 ends the chain by uploading rather than cropping again.
                deleteTempPhoto(resultCode);
                return;
            default:
                return;
        }
        // 工具类调用裁剪功能
        CropUtils.of(imgUri, Uri.fromFile(cropFile)).asSquare().withMaxSize(600, 600).start(ShopInfoActivity.this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back button, the save button and every picker row, told apart by
        // view id.
        if (v.getId() == R.id.btn_left) {
            super.onBackPressed();
        } else if (v.getId() == R.id.btn_save) {
            // The save button's label acts as the edit-mode flag: once enableEditing has set
            // "保存修改", a tap saves; before that a tap enters edit mode, but only after the
            // presenter has loaded a record.
            if (TextUtils.equals("保存修改", saveButton.getText().toString())) {
                update();
            } else if (presenter.getShopInfo() == null) {
                showToast("没有获取到门店信息！");
            } else {
                enableEditing();
            }
        } else if (v.getId() == R.id.rl_pick_img) {
            openImagePicker();
        } else if (v.getId() == R.id.rl_businessModel) {
            presenter.loadBusinessModels();
        } else if (v.getId() == R.id.rl_operationModel) {
            presenter.loadOperationModels();
        } else if (v.getId() == R.id.rl_openingHour) {
            showOpeningHourPicker();
        } else if (v.getId() == R.id.rl_shop_cityName) {
            presenter.loadCities();
        } else if (v.getId() == R.id.rl_areaName) {
            // Area and cuisine lists depend on a chosen city; with no city tag the tap is ignored.
            if (!TextUtils.isEmpty((String) cityNameView.getTag())) {
                // Passes -1 for areas and 1 or 2 for the two cuisine rows; what those arguments
                // select is up to the presenter.
                presenter.loadAreasCached((String) cityNameView.getTag(), -1);
            }
        } else if (v.getId() == R.id.rl_cuisineName1) {
            if (!TextUtils.isEmpty((String) cityNameView.getTag())) {
                presenter.loadCuisinesCached((String) cityNameView.getTag(), 1);
            }
        } else if (v.getId() == R.id.rl_cuisineName2) {
            if (!TextUtils.isEmpty((String) cityNameView.getTag())) {
                presenter.loadCuisinesCached((String) cityNameView.getTag(), 2);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        initView();
        // The map is bound after initView and must receive the saved state in its own onCreate
        // before getMap is used.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // All gestures are off, so the map is a fixed preview the user cannot pan or zoom.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        // Registered last, so presenter callbacks find every view already bound.
        presenter = ShopInfoPresenter.create();
        presenter.register(this);
    }


    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // start() is called on every resume, not only the first one.
        presenter.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map restore its own state when onCreate is passed this bundle later.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Returns the activity itself, used as the Picasso context in showImageUpload.
     */
    public Context getContext() {
        return this;
    }

    /**
     * 启用编辑
     */
    public void enableEditing() {
        // None of the code shown attaches listeners to these rows before this point, so the
        // pickers open only in edit mode.
        setOnClickListener(R.id.rl_pick_img, this);
        telEdit.setEnabled(true);
        addressEdit.setEnabled(true);
        perCapitaEdit.setEnabled(true);
        noticeEdit.setEnabled(true);
        setOnClickListener(R.id.rl_businessModel, this);
        setOnClickListener(R.id.rl_operationModel, this);
        setOnClickListener(R.id.rl_openingHour, this);
        setOnClickListener(R.id.rl_shop_cityName, this);
        setOnClickListener(R.id.rl_areaName, this);
        setOnClickListener(R.id.rl_cuisineName1, this);
        setOnClickListener(R.id.rl_cuisineName2, this);
        saveButton.setText("保存修改");
        // The map stays hidden for the rest of the screen's life; nothing here shows it again.
        mapView.setVisibility(View.GONE);
    }

    public void openImagePicker() {
        // Each call replaces both files with new timestamped names, so later results use the
        // newest pair. The two timestamps are read separately and may differ.
        photoFile = new File(FileManager.getImageDir(),
                System.currentTimeMillis() + "_shop_food.jpg");
        cropFile = new File(FileManager.getImageDir(),
                System.currentTimeMillis() + "crop_shop_food.jpg");
        if (picPopupWindow == null) {
            picPopupWindow = new SelectPicPopupWindow(this);
        }
        // The popup gets the new capture file on every opening, even when it is reused.
        picPopupWindow.setPhotoFile(photoFile);
        picPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showCuisines(List<CuisineInfoResp> cuisineInfoList) {
        ShopInfoSearchPopupWindow cityPopupWindow = new ShopInfoSearchPopupWindow<CuisineInfoResp>(this);
        cityPopupWindow.refreshListView(cuisineInfoList);
        cityPopupWindow.setSelectListener(new ShopInfoSearchPopupWindow.OnSelectListener<CuisineInfoResp>() {
            @Override
            public void onSelectItem(CuisineInfoResp object) {
                cuisine1View.setText(object.getCuisineName());
                cuisine1View.setTag(object.getCuisineID());
            }
        });
        cityPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showOpeningHourPicker() {
        if (timeIntervalWindow == null) {
            timeIntervalWindow = new TimeIntervalWindow(this);
        }
        // Reads the record without a null check; this method is reached only through a row
        // listener set in enableEditing, which onClick calls only after confirming the record
        // exists.
        timeIntervalWindow.setEndTime(presenter.getShopInfo().getOpeningHoursEnd());
        timeIntervalWindow.setStartTime(presenter.getShopInfo().getOpeningHoursStart());
        timeIntervalWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Any dismissal writes the picker's times back into the record and the view, even when
        // they did not change.
        timeIntervalWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                presenter.getShopInfo().setOpeningHoursStart(timeIntervalWindow.getStartTime());
                presenter.getShopInfo().setOpeningHoursEnd(timeIntervalWindow.getEndTime());
                // Joined with a dash, the same form showShopInfo splits: "09:00" and "22:00" give
                // "09:00-22:00".
                String time = timeIntervalWindow.getStartTime() + "-" + timeIntervalWindow.getEndTime();
                presenter.getShopInfo().setOpeningHours(time);
                openingHourView.setText(time);
            }
        });
    }

    @Override
    public void showBusinessModels(List<BusinessModelResp> businessModelResps) {
        FoodSelectPopupWindow foodListPopupWindow = new FoodSelectPopupWindow<BusinessModelResp>(this);
        foodListPopupWindow.refreshListView(businessModelResps);
        foodListPopupWindow.setSelectListener(new FoodSelectPopupWindow.OnSelectListener<BusinessModelResp>() {
            @Override
            public void onSelectItem(BusinessModelResp object) {
                businessModelView.setText(object.getBusinessModelName());
                businessModelView.setTag(object.getBusinessModel());
            }
        });
        foodListPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void update() {
        // 强校验，上传新数据
        if (presenter.getShopInfo() != null && checkRequiredFields()) {
            // Runs only with a loaded record and all required fields filled; edited text is
            // trimmed before it goes into the shared record.
            presenter.getShopInfo().setTel(telEdit.getText().toString().trim());
            presenter.getShopInfo().setAddress(addressEdit.getText().toString().trim());
            presenter.getShopInfo().setpCCL(perCapitaEdit.getText().toString().trim());
            presenter.getShopInfo().setShopNotice(noticeEdit.getText().toString().trim());
            // A null tag means no choice was made from that list, so the stored value is kept;
            // business and operation views get no tag in showShopInfo, so an untouched field keeps
            // its original code.
            if (businessModelView.getTag() != null) {
                presenter.getShopInfo().setBusinessModel((String) businessModelView.getTag());
            }
            if (operationModelView.getTag() != null) {
                presenter.getShopInfo().setOperationMode((String) operationModelView.getTag());
            }
            if (cityNameView.getTag() != null) {
                presenter.getShopInfo().setCityID((String) cityNameView.getTag());
            }
            if (cuisine1View.getTag() != null) {
                // Cuisine and area names are copied along with their ids because the keyword list
                // below reads the names from the record.
                presenter.getShopInfo().setCuisineID1((String) cuisine1View.getTag());
                presenter.getShopInfo().setCuisineName1(cuisine1View.getText().toString());
            }
            if (cuisine2View.getTag() != null) {
                presenter.getShopInfo().setCuisineID2((String) cuisine2View.getTag());
                presenter.getShopInfo().setCuisineName2(cuisine2View.getText().toString());
            }
            if (areaNameView.getTag() != null) {
                presenter.getShopInfo().setAreaName(areaNameView.getText().toString());
                presenter.getShopInfo().setAreaID((String) areaNameView.getTag());
            }
            // Builds a "|"-separated keyword string from shop name, address, both cuisines and
            // area, skipping empty parts: shop "A", address "B", cuisine 1 "C", empty cuisine 2
            // and area "D" give "A|B|C|D".
            String keyWordList = presenter.getShopInfo().getShopName()
                    + (TextUtils.isEmpty(presenter.getShopInfo().getAddress()) ? "" : "|" + presenter.getShopInfo().getAddress())
                    + (TextUtils.isEmpty(presenter.getShopInfo().getCuisineName1()) ? "" : "|" + presenter.getShopInfo().getCuisineName1())
                    + (TextUtils.isEmpty(presenter.getShopInfo().getCuisineName2()) ? "" : "|" + presenter.getShopInfo().getCuisineName2())
                    + (TextUtils.isEmpty(presenter.getShopInfo().getAreaName()) ? "" : "|" + presenter.getShopInfo().getAreaName());
            presenter.getShopInfo().setKeywordLst(keyWordList);
            // The whole record, not only the edited fields, is serialised to a form string and
            // sent.
            presenter.updateShopInfo(presenter.getShopInfo().toFormString());
        }
    }


    @Override
    public void showAreas(List<AreaInfoResp> cityInfoList) {
        // Each request gets a new popup; the picked area's name and id go straight into the view
        // and reach the record only through update().
        ShopInfoSearchPopupWindow cityPopupWindow = new ShopInfoSearchPopupWindow<AreaInfoResp>(this);
        cityPopupWindow.refreshListView(cityInfoList);
        cityPopupWindow.setSelectListener(new ShopInfoSearchPopupWindow.OnSelectListener<AreaInfoResp>() {
            @Override
            public void onSelectItem(AreaInfoResp object) {
                areaNameView.setText(object.getAreaName());
                areaNameView.setTag(object.getAreaID());
            }
        });
        cityPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 检验公告中的特殊字符
     */
    private static class NoticeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting the last character re-runs this watcher, so it keeps trimming from the end
            // while any listed character remains: pasting "ab'cd" is cut back to "ab", with a
            // warning on each deletion.
            if (!TextUtils.isEmpty(s.toString())) {
                if (containsSpecialChar(s.toString())) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showWarning(App.context, "请不要输入反斜杠、单引号、双引号、大括号、中括号等特殊字符");
                }
            }
        }

        private boolean containsSpecialChar(String str) {
            // Matches a backslash, a single or double quote, or any curly or square bracket
            // anywhere in the text.
            String regEx = "\\\\|'|\"|\\{|\\}|\\[|\\]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.find();
        }
    }

    /**
     * 检验金额
     */
    private static class MoneyInputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                // The per-capita value must stay within 1..99999999. Deleting the last character
                // re-enters this watcher, so the value is trimmed until it fits. Typing
                // "123456789" becomes "12345678", and a lone "0" becomes empty.
                // Text that is not a whole number in int range counts as out of range and is
                // trimmed the same way.
                int value;
                try {
                    value = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value > 99999999 || value < 1) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showWarning(App.context, "人均消费必须是在1-99999999之间的整数");
                }
            }
        }
    }
}
