/*
 * Shows a transport driver's record as a form, either to create a new driver or to view and then
 * edit an existing one; the comeFrom argument picks the mode. initViews reads the arguments,
 * creates and registers the presenter and binds the views, and initData asks the presenter to load
 * the driver in the existing-driver mode. The presenter owns the driver object, the selected dates
 * and the chosen carrier, and fillDriverInfo copies the form text into that driver before commit
 * or update. Images from the shared ImagePicker come back through onActivityResult, are merged
 * into one of three image strips, and are handed to the presenter for upload. A successful add,
 * update or status change posts a RefreshTmsDriverListEvent.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.tms.carmanage.ImagePreviewActivity;
import com.pelvatix.supplychain.mendianbao.app.tms.carmanage.ImageSelectAdapter;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshTmsDriverListEvent;
import com.pelvatix.supplychain.mendianbao.manager.PicassoImageManager;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.widget.food.MDBFoodItemView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Form view for one driver; it acts as the click listener for its own rows and buttons and as the
 * view that the presenter calls back with loaded data, carrier lists and results.
 */
public class DriverManagerDetailFragment extends BaseLazyFragment implements View.OnClickListener,
        DriverManagerDetailContract.IDriverManagerDetailView {
    /**
     * Created and registered in initViews before initView runs. Every save, date, carrier and
     * upload path goes through this presenter and its driver object.
     */
    private DriverManagerDetailContract.IDriverManagerDetailPresenter presenter;

    /**
     * setEditable switches this layout's descendant focusability, so its text fields cannot take
     * focus while the form is read-only.
     */
    private LinearLayout contentLayout;
    private TextView saveText;

    private ClearEditText driverNameEdit;
    private ClearEditText mobilePhoneEdit;
    private MDBFoodItemView carrierCompanyItem;
    private MDBFoodItemView birthdayItem;
    private ClearEditText identityCardCodeEdit;
    private ClearEditText idIssuedEdit;
    private TextView idValidityStartView;
    private TextView idValidityEndView;
    private ClearEditText addressEdit;

    private ClearEditText drivingLicenceCodeEdit;
    private ClearEditText driverClassEdit;
    private TextView driverValidityStartView;
    private TextView driverValidityEndView;
    /**
     * Created on the first date tap and reused after that; showDatePicker replaces its dismiss
     * listener on each call.
     */
    private DateWindow dateWindow;
    /**
     * Built once, on the first showCarrierCompanies call, from the company list the presenter
     * holds at that moment.
     */
    private SingleSelectWindow<CarrierCompanyRes> carrierSelectWindow;

    private ImageView basicArrow;
    private ImageView moreInfoArrow;
    private ImageView driverLicenseArrow;

    private FrameLayout basicView;
    private FrameLayout moreInfoView;
    private FrameLayout driverLicenseView;

    private RecyclerView idCardListView;
    private RecyclerView carListView;
    private RecyclerView drivingLicenceListView;

    private TextView useButton;
    /**
     * Read in initViews from the "driver_id" argument written by newInstance; it is only used to
     * load the driver in the existing-driver mode.
     */
    private long driverId;
    /**
     * Read from the "come_from" argument. The value 100002 selects the existing-driver mode:
     * read-only at start, loaded in initData, with an edit toggle and a status button.
     */
    private int comeFrom;
    private ImagePicker imagePicker;
    /**
     * Each strip holds at most two images, one for each of the driver's two fields per strip.
     * openImagePicker subtracts the current count, so with one image shown the picker allows 1
     * more, and with two it allows 0.
     */
    private int maxImageCount = 2;
    /**
     * The *PickedImages lists are created in initImagePicker and used by the merge methods as the
     * items to remove from, and re-add to, a strip.
     */
    private ArrayList<ImageItem> drivingLicencePickedImages;
    private ArrayList<ImageItem> drivingLicenceImages;
    private ArrayList<ImageItem> driverPickedPhotos;
    private ArrayList<ImageItem> idCardPickedImages;
    /**
     * The *NewImages lists hold the items from the last picker result for their strip and stay
     * null until the first result, which the merge methods check.
     */
    private ArrayList<ImageItem> idCardNewImages = null;
    /**
     * The driverPhotos, idCardImages and drivingLicenceImages lists are the ones given to the
     * adapters. The show* methods clear and refill them in place, so the adapter and the fragment
     * keep the same list object.
     */
    private ArrayList<ImageItem> driverPhotos;
    private ArrayList<ImageItem> idCardImages;
    private ArrayList<ImageItem> drivingLicenceNewImages = null;
    private ArrayList<ImageItem> driverNewPhotos = null;
    private ImageSelectAdapter driverPhotoAdapter;

    private ImageSelectAdapter drivingLicenceAdapter;
    private ImageSelectAdapter idCardAdapter;
    /**
     * Starts true for the create mode, and initView sets it false in the existing-driver mode.
     * toggleEdit flips it. The picker and the delete dialogs return early while it is false.
     */
    private boolean editable = true;
    /**
     * Captured from getContext in initViews and used for layout managers, intents, toasts and
     * upload calls.
     */
    private Context context;

    /**
     * In the existing-driver mode the save button toggles between editing and saving, but only
     * with the "mendianbao.siji.update" right. Without that right a dialog appears and the mode
     * stays as it is. In the other mode the button creates a new driver.
     */
    private void handleSave() {
        if (comeFrom == 100002) {
            if (!RightUtils.checkRight("mendianbao.siji.update")) {
                DialogUtils.showDialog(getActivity(), "无权限", "您没有门店宝编辑司机的权限", "确定",
                        new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int position) {
                        dialog.dismiss();
                    }
                });
            } else {
                toggleEdit();
            }
        } else {
            createDriver();
        }
    }

    /**
     * Validation runs before anything is written to the driver, so a missing name, phone or
     * carrier leaves the presenter's driver untouched. fillDriverInfo must come before commit
     * because the presenter submits its own driver object.
     */
    private void createDriver() {
        if (!validateInput()) {
            return;
        }
        fillDriverInfo();
        presenter.commit();
    }

    /**
     * 初始化ImagePicker
     */
    private void initImagePicker() {
        // The picker is a shared instance from ImagePicker.getInstance(), so these settings apply to
        // every caller. The selection limit set here starts at maxImageCount, and openImagePicker
        // lowers it before each launch.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageManager());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        // The picked lists are created here, so this must run before any picker result is merged.
        // initView calls it first for that reason.
        idCardPickedImages = new ArrayList<>();
        drivingLicencePickedImages = new ArrayList<>();
        driverPickedPhotos = new ArrayList<>();
    }

    /**
     * Binds the driver photo strip as a horizontal list over driverPhotos. A tap previews the
     * image, the add tile opens the picker with request code 101, and a long press asks whether to
     * delete the image.
     */
    private void initCarListView() {
        carListView.setHasFixedSize(true);
        // With nested scrolling off, the strip does not take part in the vertical scrolling of the
        // form.
        carListView.setNestedScrollingEnabled(false);
        carListView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        carListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap after each item, converted to pixels by AutoSizeUtils, and no
                // other offset.
                outRect.set(0, 0,
                        AutoSizeUtils.dp2px(Utils.getContext(), 10.0F), 0);
            }
        });
        // The list is created here and handed to the adapter, which keeps this same reference.
        // Later refills work in place on it.
        driverPhotos = new ArrayList<>();
        driverPhotoAdapter = new ImageSelectAdapter(driverPhotos, getActivity(), editable);
        carListView.setAdapter(driverPhotoAdapter);
        driverPhotoAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImages(driverPhotos, position);
            }

            @Override
            public void addClick() {
                // Request code 101 is how onActivityResult routes the result back to the driver
                // photos.
                openImagePicker(driverPhotos, 101);
            }
        });

        driverPhotoAdapter.setOnItemLongClickListener(new ImageSelectAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                confirmDeleteDriverPhoto(driverPhotos, position);
            }
        });
    }

    /**
     * Same setup as the driver photo strip, for identity card images, with request code 100.
     */
    private void initIdCardListView() {
        idCardListView.setHasFixedSize(true);
        idCardListView.setNestedScrollingEnabled(false);
        idCardListView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        idCardListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0,
                        AutoSizeUtils.dp2px(Utils.getContext(), 10.0F), 0);
            }
        });
        idCardImages = new ArrayList<>();
        idCardAdapter = new ImageSelectAdapter(idCardImages, getActivity(), editable);
        idCardListView.setAdapter(idCardAdapter);
        idCardAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImages(idCardImages, position);
            }

            @Override
            public void addClick() {
                openImagePicker(idCardImages, 100);
            }
        });

        idCardAdapter.setOnItemLongClickListener(new ImageSelectAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                confirmDeleteIdCard(idCardImages, position);
            }
        });
    }

    /**
     * Same setup again, for driving licence images, with request code 102.
     */
    private void initDrivingLicenceListView() {
        drivingLicenceListView.setHasFixedSize(true);
        drivingLicenceListView.setNestedScrollingEnabled(false);
        drivingLicenceListView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        drivingLicenceListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0,
                        AutoSizeUtils.dp2px(Utils.getContext(), 10.0F), 0);
            }
        });
        drivingLicenceImages = new ArrayList<>();
        drivingLicenceAdapter = new ImageSelectAdapter(drivingLicenceImages, getActivity(), editable);
        drivingLicenceListView.setAdapter(drivingLicenceAdapter);
        drivingLicenceAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImages(drivingLicenceImages, position);
            }

            @Override
            public void addClick() {
                openImagePicker(drivingLicenceImages, 102);
            }
        });

        drivingLicenceAdapter.setOnItemLongClickListener(new ImageSelectAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                confirmDeleteDrivingLicence(drivingLicenceImages, position);
            }
        });
    }

    /**
     * Copies the trimmed text fields and the chosen carrier into the presenter's driver. Dates and
     * image fields are not set here; they reach the presenter through the date window and the
     * image handlers. It needs presenter.getCarrierCompany() to be non-null, which validateInput
     * ensures, so call it only after validation passes.
     */
    private void fillDriverInfo() {
        TmsDriverListRes driver = presenter.getDriver();
        // 司机姓名
        driver.setDriverName(getTrimmedText(driverNameEdit));
        // 司机手机号
        driver.setMobilePhone(getTrimmedText(mobilePhoneEdit));
        // 所属承运商
        driver.setCarrierCompanyId(presenter.getCarrierCompany().getId());
        driver.setCarrierCompanyName(presenter.getCarrierCompany().getCarrierCompanyName());
        // 身份证号
        driver.setIdentityCardCode(getTrimmedText(identityCardCodeEdit));
        // 地址
        driver.setAddress(getTrimmedText(addressEdit));
        // 签发机关
        driver.setIdIssued(getTrimmedText(idIssuedEdit));
        // 驾照号码
        driver.setDrivingLicenceCode(getTrimmedText(drivingLicenceCodeEdit));
        // 准驾车型
        driver.setDriverClass(getTrimmedText(driverClassEdit));
    }

    /**
     * The argument keys written here must match the ones initViews reads back.
     */
    public static DriverManagerDetailFragment newInstance(long driverId, int comeFrom) {
        DriverManagerDetailFragment fragment = new DriverManagerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("driver_id", driverId);
        bundle.putInt("come_from", comeFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes leading and trailing whitespace, so a field that holds only spaces counts as empty
     * in validateInput.
     */
    private String getTrimmedText(ClearEditText clearEditText) {
        return clearEditText.getText().toString().trim();
    }

    /**
     * A collapsed value of true rotates the arrow to 0°, and false rotates it to 180°, animated
     * from its current angle. onClick passes true when the section is currently hidden and is
     * about to open.
     */
    private void rotateArrow(ImageView arrow, boolean collapsed) {
        arrow.animate().rotation(collapsed ? 0 : 180);
    }

    /**
     * Does nothing while read-only. On confirm, removes the image and then rebuilds both photo
     * fields from what remains. For example, [A, B] with position 0 deleted leaves [B], which
     * gives driverPhoto = B and driverPhoto2 = "".
     */
    private void confirmDeleteDriverPhoto(final ArrayList<ImageItem> images, final int position) {
        if (!editable) {
            return;
        }
        TipsDialog.newBuilder(getActivity())
                .setMessage("确认删除该图片？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int index) {
                        dialog.dismiss();
                        // Index 0 is the first button label given below, which is cancel, so this
                        // leaves the list unchanged.
                        if (index == 0) {
                            return;
                        }
                        images.remove(position);
                        driverPhotoAdapter.notifyDataSetChanged();
                        // Both fields are cleared first, so a slot left with no image ends up
                        // empty rather than keeping an old path.
                        presenter.getDriver().setDriverPhoto("");
                        presenter.getDriver().setDriverPhoto2("");
                        for (int i = 0; i < driverPhotos.size(); i++) {
                            if (i == 0) {
                                presenter.getDriver().setDriverPhoto(driverPhotos.get(0).path);
                            } else if (i == 1) {
                                presenter.getDriver().setDriverPhoto2(driverPhotos.get(1).path);
                            }
                        }
                    }
                }, "取消", "确定")
                .create()
                .show();
    }

    /**
     * The selection limit on the shared picker is set just before launch. For example, with
     * maxImageCount 2 and one image already in the strip, the limit is 1. A null list gets the
     * full 2.
     */
    private void openImagePicker(List<ImageItem> pickedImages, int requestCode) {
        if (!editable) {
            return;
        }
        // This overwrites the limit on the shared instance, so the value from the most recent
        // launch stays in effect for any later caller.
        imagePicker.setSelectLimit((pickedImages == null) ? maxImageCount : (maxImageCount - pickedImages.size()));
        Intent intent = new Intent(getContext(), ImageGridActivity.class);
        intent.putExtra("TAKE", false);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Passes the whole list and the tapped index, so the preview opens on that image and can page
     * through the rest of the strip.
     */
    private void previewImages(ArrayList<ImageItem> images, int position) {
        Intent previewIntent = new Intent(this.context, ImagePreviewActivity.class);
        previewIntent.putParcelableArrayListExtra("imageList", images);
        previewIntent.putExtra("position", position);
        startActivity(previewIntent);
    }

    /**
     * Same flow as the driver photo delete. Slot 0 becomes the card front and slot 1 the card
     * back.
     */
    private void confirmDeleteIdCard(final List<ImageItem> images, final int position) {
        if (!editable) {
            return;
        }

        TipsDialog.newBuilder(getActivity())
                .setMessage("确认删除该图片？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int index) {
                        dialog.dismiss();
                        if (index == 0) {
                            return;
                        }

                        images.remove(position);
                        idCardAdapter.notifyDataSetChanged();
                        presenter.getDriver().setIdentityCardFront("");
                        presenter.getDriver().setIdentityCardBack("");
                        for (int i = 0; i < idCardImages.size(); i++) {
                            if (i == 0) {
                                presenter.getDriver().setIdentityCardFront(idCardImages.get(0).path);
                            } else if (i == 1) {
                                presenter.getDriver().setIdentityCardBack(idCardImages.get(1).path);
                            }
                        }
                    }
                }, "取消", "确定")
                .create()
                .show();
    }

    /**
     * Same flow again. Slot 0 becomes drivingLicence and slot 1 becomes drivingLicence2.
     */
    private void confirmDeleteDrivingLicence(final List<ImageItem> images, final int position) {
        if (!editable) {
            return;
        }

        TipsDialog.newBuilder(getActivity())
                .setMessage("确认删除该图片？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int index) {
                        dialog.dismiss();
                        if (index == 0) {
                            return;
                        }

                        images.remove(position);
                        drivingLicenceAdapter.notifyDataSetChanged();
                        presenter.getDriver().setDrivingLicence("");
                        presenter.getDriver().setDrivingLicence2("");
                        for (int i = 0; i < drivingLicenceImages.size(); i++) {
                            if (i == 0) {
                                presenter.getDriver().setDrivingLicence(drivingLicenceImages.get(0).path);
                            } else if (i == 1) {
                                presenter.getDriver().setDrivingLicence2(drivingLicenceImages.get(1).path);
                            }
                        }
                    }
                }, "取消", "确定")
                .create()
                .show();
    }

    /**
     * initImagePicker must run before the views are bound, and the three list inits must run
     * before the mode check, because setEditable calls into all three adapters.
     */
    private void initView() {
        initImagePicker();
        driverNameEdit = (ClearEditText) findView(R.id.cet_diverName);
        mobilePhoneEdit = (ClearEditText) findView(R.id.cet_phoneNum);
        identityCardCodeEdit = (ClearEditText) findView(R.id.cet_identityCardCode);
        addressEdit = (ClearEditText) findView(R.id.cet_address);
        idIssuedEdit = (ClearEditText) findView(R.id.cet_idIssued);
        contentLayout = (LinearLayout) findView(R.id.llayout_content);
        carrierCompanyItem = (MDBFoodItemView) findView(R.id.rl_carrierCompany);
        idValidityStartView = (TextView) findView(R.id.txt_idValidityStart);
        idValidityEndView = (TextView) findView(R.id.txt_idValidityEnd);
        carrierCompanyItem.setOnClickListener(this);

        basicArrow = (ImageView) findView(R.id.img_basic_arrow);
        moreInfoArrow = (ImageView) findView(R.id.img_more_info_arrow);
        driverLicenseArrow = (ImageView) findView(R.id.img_driver_license_arrow);
        basicView = (FrameLayout) findView(R.id.fllayout_basic_view);
        moreInfoView = (FrameLayout) findView(R.id.fllayout_more_info_view);
        driverLicenseView = (FrameLayout) findView(R.id.fllayout_driver_license_view);
        birthdayItem = (MDBFoodItemView) findView(R.id.rl_birthday);
        driverValidityStartView = (TextView) findView(R.id.txt_driverValidityStart);
        driverValidityEndView = (TextView) findView(R.id.txt_driverValidityEnd);
        // 保存
        saveText = (TextView) findView(R.id.txt_save);

        useButton = (TextView) findView(R.id.btn_use);
        drivingLicenceCodeEdit = (ClearEditText) findView(R.id.cet_drivingLicenceCode);
        driverClassEdit = (ClearEditText) findView(R.id.cet_driverClass);
        setOnClickListener(R.id.txt_save, this);
        setOnClickListener(R.id.rl_birthday, this);
        setOnClickListener(R.id.rlayout_basic_information, this);
        setOnClickListener(R.id.rlayout_more_info, this);
        setOnClickListener(R.id.rlayout_driver_license, this);
        setOnClickListener(R.id.txt_idValidityEnd, this);
        setOnClickListener(R.id.txt_idValidityStart, this);
        setOnClickListener(R.id.txt_driverValidityStart, this);
        setOnClickListener(R.id.txt_driverValidityEnd, this);
        setOnClickListener(R.id.btn_use, this);

        idCardListView = (RecyclerView) findView(R.id.rv_idcard_img_list);
        carListView = (RecyclerView) findView(R.id.rv_car_list);
        drivingLicenceListView = (RecyclerView) findView(R.id.rv_drivingLicence_list);
        initCarListView();
        initIdCardListView();
        initDrivingLicenceListView();

        // Existing-driver mode: the form is locked, the status button is shown and the save button
        // is relabelled as the edit toggle.
        if (comeFrom == 100002) {
            setEditable(false);
            useButton.setVisibility(View.VISIBLE);
            saveText.setText("编辑");
            // The adapters were built while editable was still true. setEditable(false) above
            // hides their add tiles, and this line makes the early-return checks in the picker and
            // delete dialogs take effect.
            editable = false;
        } else {
            useButton.setVisibility(View.GONE);
        }

    }


    /**
     * Presets the window to the presenter's stored date for the given type, or to today when none
     * is stored. The dismiss listener is replaced on every call, so it captures the type of this
     * tap. The window is shown at the bottom of the activity's decor view.
     */
    private void showDatePicker(final int type) {
        if (dateWindow == null) {
            dateWindow = new DateWindow(getActivity());
        }
        if (type == 200001){
            dateWindow.setCalendar(presenter.getIdExpire() == null ? new Date() : presenter.getIdExpire());
        }else if(type == 200002){
            dateWindow.setCalendar(presenter.getLicenseStart() == null ? new Date() : presenter.getLicenseStart());
        }else if(type == 200003) {
            dateWindow.setCalendar(presenter.getBirthDate() == null ? new Date() : presenter.getBirthDate());
        }else if(type ==200004){
            dateWindow.setCalendar(presenter.getLicenseEnd() == null ? new Date() : presenter.getLicenseEnd());
        }else if(type ==200005){
            dateWindow.setCalendar(presenter.getEntryDate() == null ? new Date() : presenter.getEntryDate());
        }
        // Reads the selected date at dismissal and writes it both to the presenter and to a text
        // view, formatted as yyyy.MM.dd.
        dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (type == 200001) {
                    presenter.setLicenseEnd(dateWindow.getSelectCalendar());
                    birthdayItem.setName(CalendarUtils.format(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                } else if (type == 200002) {
                    presenter.setLicenseStart(dateWindow.getSelectCalendar());
                    idValidityStartView.setText(CalendarUtils.format(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                } else if (type == 200003) {
                    presenter.setIdExpire(dateWindow.getSelectCalendar());
                    idValidityEndView.setText(CalendarUtils.format(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                } else if(type == 200004){
                    presenter.setEntryDate(dateWindow.getSelectCalendar());
                    driverValidityStartView.setText(CalendarUtils.format(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                }else if(type == 200005){
                    presenter.setBirthDate(dateWindow.getSelectCalendar());
                    driverValidityEndView.setText(CalendarUtils.format(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                }
            }
        });

        dateWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Turns the carrier row, the birthday row and the four validity dates on or off, blocks focus
     * into the text fields, and shows or hides each strip's add tile. It does not change the
     * editable field; callers set that themselves.
     */
    private void setEditable(boolean editable) {
        carrierCompanyItem.setEnabled(editable);
        carrierCompanyItem.setEdit(editable);
        birthdayItem.setEnabled(editable);
        birthdayItem.setEdit(editable);
        idValidityStartView.setEnabled(editable);
        idValidityEndView.setEnabled(editable);
        driverValidityStartView.setEnabled(editable);
        driverValidityEndView.setEnabled(editable);
        // FOCUS_BLOCK_DESCENDANTS stops every field inside contentLayout from taking focus, which
        // is how text entry is locked without disabling each field one by one.
        contentLayout.setDescendantFocusability(editable ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.driverPhotoAdapter.setAllowAdd(editable);
        this.drivingLicenceAdapter.setAllowAdd(editable);
        this.idCardAdapter.setAllowAdd(editable);
    }

    /**
     * Acts only after a picker result for driver photos. It removes the earlier picked items from
     * the strip, appends the new items, passes the picked list to the adapter, and hands the whole
     * strip list to the presenter for upload.
     */
    private void mergeDriverPhotos() {
        if (driverNewPhotos != null) {
            if (this.driverPhotos == null) {
                this.driverPhotos = new ArrayList<>();
            }

            this.driverPhotos.removeAll(this.driverPickedPhotos);
            this.driverPhotos.addAll(driverNewPhotos);

            if (driverPhotoAdapter == null) {
                this.driverPhotos.addAll(this.driverPickedPhotos);
                driverPhotoAdapter = new ImageSelectAdapter(this.driverPhotos, getActivity(), editable);
            } else {
                this.driverPhotoAdapter.addItems(this.driverPickedPhotos);
            }
            // Uses the application context for the upload call, not the fragment's own context.
            presenter.uploadDriverPhotos(context.getApplicationContext(), driverPhotos);
        }
    }


    /**
     * Acts only after a picker result for licence images. Here the new items are added to the
     * picked list, and that list is what gets passed to the adapter. The whole strip list then
     * goes to the presenter for upload.
     */
    private void mergeDrivingLicencePhotos() {
        if (drivingLicenceNewImages != null) {
            if (this.drivingLicenceImages == null) {
                this.drivingLicenceImages = new ArrayList<>();
            }

            this.drivingLicenceImages.removeAll(this.drivingLicencePickedImages);
            this.drivingLicencePickedImages.addAll(drivingLicenceNewImages);

            if (drivingLicenceAdapter == null) {
                this.drivingLicenceImages.addAll(this.drivingLicencePickedImages);
                drivingLicenceAdapter = new ImageSelectAdapter(this.drivingLicenceImages, getActivity(), editable);
            } else {
                this.drivingLicenceAdapter.addItems(this.drivingLicencePickedImages);
            }
            presenter.uploadDrivingLicences(context.getApplicationContext(), drivingLicenceImages);
        }
    }



    /**
     * Same steps as the licence merge, for identity card images.
     */
    private void mergeIdCardPhotos() {
        if (idCardNewImages != null) {
            if (this.idCardImages == null) {
                this.idCardImages = new ArrayList<>();
            }

            this.idCardImages.removeAll(this.idCardPickedImages);
            this.idCardPickedImages.addAll(idCardNewImages);

            if (idCardAdapter == null) {
                this.idCardImages.addAll(this.idCardPickedImages);
                idCardAdapter = new ImageSelectAdapter(this.idCardImages, getActivity(), editable);
            } else {
                this.idCardAdapter.addItems(this.idCardPickedImages);
            }
            presenter.uploadIdentityCards(context.getApplicationContext(),idCardImages);
        }
    }

    /*
     * 检查输入是否有误
     */
    private boolean validateInput() {
        // Only the first failing check produces a message, in the order name, phone, carrier.
        // Identity, licence, date and image fields are optional here.
        UseCaseException exception = null;

        if (TextUtils.isEmpty(getTrimmedText(driverNameEdit))) {
            exception = new UseCaseException("提示", "请输入司机姓名");
        } else if (TextUtils.isEmpty(getTrimmedText(mobilePhoneEdit))) {
            exception = new UseCaseException("提示", "请输入手机号");
        } else if (presenter.getCarrierCompany() == null) {
            exception = new UseCaseException("提示", "请选择承运商");
        }

        if (exception != null) {
            showDialog(exception);
            return false;
        }

        return true;
    }

    /**
     * From read-only it unlocks the form. From editing it locks the form, hides the keyboard,
     * validates, copies the fields into the driver and asks the presenter to update. On success
     * the presenter calls back showUpdateSuccess.
     */
    private void toggleEdit() {
        if (!editable) {
            saveText.setText("保存");
            editable = true;
            setEditable(editable);
        } else {
            saveText.setText("编辑");
            editable = false;
            ViewUtils.hideKeyboard((View) driverNameEdit);
            setEditable(editable);

            if (!validateInput()) {
                return;
            }
            fillDriverInfo();
            presenter.updateDriver();
        }
    }

    /**
     * The activity is finished first and the refresh event is posted after that, so the driver
     * list screen reloads with the new driver.
     */
    @Override
    public void showAddSuccess() {
        showToast("新增司机成功");
        getActivity().finish();
        EventBus.getDefault().post(new RefreshTmsDriverListEvent());
    }

    /**
     * Fills every field from a loaded driver. Date fields go through presenter.toDisplayDate
     * before display. The three image strips are rebuilt from the URLs on the driver.
     */
    @Override
    public void showBasicInfo(TmsDriverListRes tmsDriverListRes) {
        driverNameEdit.setText(tmsDriverListRes.getDriverName());
        mobilePhoneEdit.setText(tmsDriverListRes.getMobilePhone());
        carrierCompanyItem.setName(tmsDriverListRes.getCarrierCompanyName());
        birthdayItem.setName(presenter.toDisplayDate(tmsDriverListRes.getBirthday()));
        idValidityStartView.setText(presenter.toDisplayDate(tmsDriverListRes.getIdValidityStart()));
        idValidityEndView.setText(presenter.toDisplayDate(tmsDriverListRes.getIdValidityEnd()));
        driverValidityStartView.setText(presenter.toDisplayDate(tmsDriverListRes.getDriverValidityStart()));
        driverValidityEndView.setText(presenter.toDisplayDate(tmsDriverListRes.getDriverValidityEnd()));
        identityCardCodeEdit.setText(tmsDriverListRes.getIdentityCardCode());
        addressEdit.setText(tmsDriverListRes.getAddress());
        idIssuedEdit.setText(tmsDriverListRes.getIdIssued());
        drivingLicenceCodeEdit.setText(tmsDriverListRes.getDrivingLicenceCode());
        driverClassEdit.setText(tmsDriverListRes.getDriverClass());
        // The three strip helpers each clear and refill their own list, so calling this again
        // replaces the images rather than adding to them.
        showIdentityCards(tmsDriverListRes);
        showDrivingLicences(tmsDriverListRes);
        showDriverPhotos(tmsDriverListRes);
    }

    /**
     * Blank URLs are skipped, so the strip holds 0 to 2 items in field order. For example, an
     * empty driverPhoto with driverPhoto2 = "u" gives one item, u, at position 0. Each item is
     * marked isImageUrl so it is treated as a remote image.
     */
    @Override
    public void showDriverPhotos(TmsDriverListRes tmsDriverListRes) {
        // The list is cleared in place so the adapter keeps the same list object that it was
        // created with.
        driverPhotos.clear();
        List<String> imagePaths = new ArrayList<>();
        if (!TextUtils.isEmpty(tmsDriverListRes.getDriverPhoto())) {
            imagePaths.add(tmsDriverListRes.getDriverPhoto());
        }
        if (!TextUtils.isEmpty(tmsDriverListRes.getDriverPhoto2())) {
            imagePaths.add(tmsDriverListRes.getDriverPhoto2());
        }

        for (String imagePath : imagePaths) {
            ImageItem item = new ImageItem();
            item.path = imagePath;
            item.isImageUrl = true;
            driverPhotos.add(item);
        }

        driverPhotoAdapter.setItems(driverPhotos);
    }

    /**
     * Same rebuild, from the card front and back URLs.
     */
    @Override
    public void showIdentityCards(TmsDriverListRes tmsDriverListRes) {
        idCardImages.clear();
        List<String> imagePaths = new ArrayList<>();
        if (!TextUtils.isEmpty(tmsDriverListRes.getIdentityCardFront())) {
            imagePaths.add(tmsDriverListRes.getIdentityCardFront());
        }
        if (!TextUtils.isEmpty(tmsDriverListRes.getIdentityCardBack())) {
            imagePaths.add(tmsDriverListRes.getIdentityCardBack());
        }

        for (String imagePath : imagePaths) {
            ImageItem item = new ImageItem();
            item.path = imagePath;
            item.isImageUrl = true;
            idCardImages.add(item);
        }

        idCardAdapter.setItems(idCardImages);
    }

    /**
     * Same rebuild, from the two licence URLs.
     */
    @Override
    public void showDrivingLicences(TmsDriverListRes tmsDriverListRes) {
        drivingLicenceImages.clear();
        List<String> imagePaths = new ArrayList<>();
        if (!TextUtils.isEmpty(tmsDriverListRes.getDrivingLicence())) {
            imagePaths.add(tmsDriverListRes.getDrivingLicence());
        }
        if (!TextUtils.isEmpty(tmsDriverListRes.getDrivingLicence2())) {
            imagePaths.add(tmsDriverListRes.getDrivingLicence2());
        }

        for (String imagePath : imagePaths) {
            ImageItem item = new ImageItem();
            item.path = imagePath;
            item.isImageUrl = true;
            drivingLicenceImages.add(item);
        }

        drivingLicenceAdapter.setItems(drivingLicenceImages);
    }

    @Override
    protected void initData() {
        // Only the existing-driver mode loads anything; a new driver starts from an empty form.
        if (comeFrom == 100002) {
            presenter.loadDriver(driverId);
        }
    }

    /**
     * The order matters here: the context is set first, then the layout is inflated, then the
     * presenter is created and registered, then the arguments are read, and only then is initView
     * called, because initView branches on comeFrom. getArguments must be non-null, which
     * newInstance ensures.
     */
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        rootView = View.inflate(this.context, R.layout.fragment_tms_driver_manager_detail, null);
        presenter = DriverManagerDetailPresenter.create();
        presenter.register(this);
        Bundle bundle = getArguments();
        driverId = bundle.getLong("driver_id");
        comeFrom = bundle.getInt("come_from");
        initView();
        return rootView;
    }

    /**
     * The carrier row tap asks the presenter to load the companies. The window is built once from
     * the list held at that moment, and later calls reuse it. A selection is written both to the
     * presenter and to the row label. setSelected marks the presenter's current carrier before the
     * window is shown.
     */
    @Override
    public void showCarrierCompanies() {
        if (carrierSelectWindow == null) {
            carrierSelectWindow = new SingleSelectWindow<>(getActivity(),
                    presenter.getCarrierCompanyList(), new SingleSelectWindow.ContentWarpper<CarrierCompanyRes>() {
                @Override
                public String getName(CarrierCompanyRes carrierCompanyRes) {
                    return carrierCompanyRes.getCarrierCompanyName();
                }
            });
            carrierSelectWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<CarrierCompanyRes>() {
                @Override
                public void onSelected(CarrierCompanyRes carrierCompanyRes) {
                    presenter.setCarrierCompany(carrierCompanyRes);
                    carrierCompanyItem.setName(carrierCompanyRes.getCarrierCompanyName());
                }
            });
        }
        carrierSelectWindow.setSelected(presenter.getCarrierCompany());
        carrierSelectWindow.showAsDropDownFix(carrierCompanyItem, Gravity.END);
    }
    /**
     * Only result code 1004 with non-null data is handled. The request code picks the strip: 100
     * for identity cards, 102 for licences, 101 for driver photos. The items are read from the
     * "extra_result_items" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                idCardNewImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mergeIdCardPhotos();
            } else if (data != null && requestCode == 102) {
                drivingLicenceNewImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mergeDrivingLicencePhotos();
            } else if (data != null && requestCode == 101) {
                driverNewPhotos = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mergeDriverPhotos();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The save button, the section headers, the date rows, the status button and the carrier
        // row all land here, dispatched by view id.
        switch (v.getId()) {
            case R.id.txt_save:
                handleSave();
                break;
            case R.id.rlayout_more_info:
                // The visibility is read before setVisible changes it, so the arrow and the
                // section both act on the same state. An open section rotates to 180° and is
                // hidden; a hidden section rotates to 0° and is shown.
                rotateArrow(moreInfoArrow, moreInfoView.getVisibility() == View.GONE);
                setVisible(R.id.fllayout_more_info_view, moreInfoView.getVisibility() == View.GONE);
                break;
            case R.id.rlayout_basic_information:
                rotateArrow(basicArrow, basicView.getVisibility() == View.GONE);
                setVisible(R.id.fllayout_basic_view, basicView.getVisibility() == View.GONE);
                break;
            case R.id.rlayout_driver_license:
                rotateArrow(driverLicenseArrow, driverLicenseView.getVisibility() == View.GONE);
                setVisible(R.id.fllayout_driver_license_view, driverLicenseView.getVisibility() == View.GONE);
                break;
            // Each date row passes its own type code, which showDatePicker uses both to preset and
            // to store the date.
            case R.id.rl_birthday:
                showDatePicker(200001);
                break;
            case R.id.txt_idValidityStart:
                showDatePicker(200002);
                break;
            case R.id.txt_idValidityEnd:
                showDatePicker(200003);
                break;
            case R.id.txt_driverValidityStart:
                showDatePicker(200004);
                break;
            case R.id.txt_driverValidityEnd:
                showDatePicker(200005);
                break;
            case R.id.btn_use:
                // Changing the status needs the same "mendianbao.siji.update" right as editing
                // does.
                if (!RightUtils.checkRight("mendianbao.siji.update")) {
                    DialogUtils.showDialog(getActivity(), "无权限", "您没有门店宝编辑司机的权限", "确定",
                            new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int position) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    presenter.updateDriverStatus();
                }
                break;
            case R.id.rl_carrierCompany:
                presenter.loadCarrierCompanies();
                break;
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(this.context, text);
    }

    @Override
    public void showDriverStatus() {
        // Status 1 and status 2 each get their own label. Any other value leaves the button text
        // unchanged. The list refresh is posted in every case.
        if (presenter.getDriver().getStatus() == 1) {
            useButton.setText("停用");
        } else if (presenter.getDriver().getStatus()==2) {
            useButton.setText("启用");
        }
        EventBus.getDefault().post(new RefreshTmsDriverListEvent());
    }

    @Override
    public void showUpdateSuccess() {
        // Same finish-then-notify order as showAddSuccess, so the list reflects the edit.
        showToast("编辑成功");
        getActivity().finish();
        EventBus.getDefault().post(new RefreshTmsDriverListEvent());
    }
}
