/*
 * Collects a new dish in an AddFoodResp that every picker writes into as the user chooses, while
 * units stay in their own list until save. The presenter fills the pick lists after start. Tapping
 * a field opens a single-select window over its list, and the category goes through the presenter
 * first. Pictures and note groups come back through activity results, and units come back through
 * a sticky event. Save checks the form, copies the first unit's fields onto the dish and hands it
 * to the presenter, which calls clearForm after success.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopfood.group.TasteAndMakeAddActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.update.AddStandardEvent;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodNoteGroup;
import com.pelvatix.supplychain.mendianbao.model.HotTagResp;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.TakeAwayTagResp;
import com.pelvatix.supplychain.mendianbao.widget.food.FoodMoreStandardView;
import com.pelvatix.supplychain.util.CommonUitls;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增菜品: a new dish of the shop, opened from the menu's "more" window. Its name, category,
 * picture, units (each edited in {@link AddStandardActivity}, which hands it back by a sticky
 * AddStandardEvent), taste and making method groups (from {@link TasteAndMakeAddActivity}),
 * department, subject, hot and takeaway tags are sent by
 * {@link ShopFoodAddPresenter}; the form then clears for the next dish.
 */
public class ShopFoodAddActivity extends BaseLoadActivity implements ShopFoodAddContract.IShopFoodAddView {

    /**
     * Request codes tell onActivityResult which screen answered. The picture result is matched on
     * ImagePicker's own result code, and the note groups on RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 100;
    private static final int REQUEST_TASTE = 101;
    private static final int REQUEST_MAKING_METHOD = 102;

    private ShopFoodAddPresenter presenter;
    private EditText edtFoodName;
    private TextView txtCategory;
    private TextView txtDepartment;
    private TextView txtSubject;
    private TextView txtHotTag;
    private TextView txtTakeawayTag;
    private ImageView imgFood;
    private LinearLayout unitsLayout;

    /**
     * The dish being built. clearForm replaces it, and the picker lambdas read this field at the
     * moment of a choice, so they always write into the current one.
     */
    private AddFoodResp food = new AddFoodResp();
    /**
     * Final, so it is only ever cleared and never replaced. Its order matters because save takes
     * the main unit, price and estimated cost from the first entry.
     */
    private final List<AddFoodResp.UnitsBean> units = new ArrayList<>();
    /**
     * The pick lists start empty, so a tap before the presenter delivers them opens nothing.
     */
    private List<DepartmentQueryResp.DepartmentListBean> departments = new ArrayList<>();
    private List<SubjectQueryResp> subjects = new ArrayList<>();
    private List<HotTagResp> hotTags = new ArrayList<>();
    private List<TakeAwayTagResp> takeAwayTags = new ArrayList<>();

    @Override
    public String getPageName() {
        return "新增菜品";
    }

    @Override
    public String getPageID() {
        return "ShopFoodAddActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_food_add);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("新增菜品");
        toolbar.showLeft(v -> finish());
        edtFoodName = findView(R.id.edt_food_name);
        txtCategory = findView(R.id.txt_food_category);
        // The presenter opens the category picker, calling showCategoryOptions when it already
        // holds categories.
        txtCategory.setOnClickListener(v -> presenter.pickCategory());
        txtDepartment = findView(R.id.txt_department);
        txtDepartment.setOnClickListener(v -> pick(txtDepartment, departments,
                DepartmentQueryResp.DepartmentListBean::getDepartmentName, d -> {
                    food.setDepartmentKey1(d.getDepartmentKey());
                    food.setDepartmentKeyLst(d.getDepartmentKey());
                }));
        txtSubject = findView(R.id.txt_subject);
        txtSubject.setOnClickListener(v -> pick(txtSubject, subjects, SubjectQueryResp::getSubjectName,
                s -> food.setFoodSubjectKey(s.getSubjectKey())));
        txtHotTag = findView(R.id.txt_hot_tag);
        txtHotTag.setOnClickListener(v -> pick(txtHotTag, hotTags, HotTagResp::getHotName,
                t -> food.setHotTag(t.getHotTag())));
        txtTakeawayTag = findView(R.id.txt_takeaway_tag);
        txtTakeawayTag.setOnClickListener(v -> pick(txtTakeawayTag, takeAwayTags, TakeAwayTagResp::getTakeawayTagName,
                t -> food.setTakeawayTag(t.getTakeawayTag())));
        imgFood = findView(R.id.img_food);
        imgFood.setOnClickListener(v -> pickImage());
        unitsLayout = findView(R.id.llayout_units);
        setOnClickListener(R.id.txt_add_standard, v -> {
            AddFoodResp.UnitsBean unit = new AddFoodResp.UnitsBean();
            // A fresh unit takes the current time in milliseconds, as a string, for its id and the
            // same value as its row key. No unit in the list has that id yet, so it is appended
            // when AddStandardActivity posts it back.
            unit.setId(String.valueOf(System.currentTimeMillis()));
            unit.setRowKey(unit.getId());
            Intent intent = new Intent(this, AddStandardActivity.class);
            intent.putExtra("intent_food_unit", unit);
            startActivity(intent);
        });
        setOnClickListener(R.id.txt_taste, v -> addNoteGroup(TasteAndMakeAddActivity.TYPE_TASTE, REQUEST_TASTE));
        setOnClickListener(R.id.txt_making_method, v -> addNoteGroup(TasteAndMakeAddActivity.TYPE_MAKING_METHOD, REQUEST_MAKING_METHOD));
        setOnClickListener(R.id.btn_save, v -> save());

        // Registration comes after unitsLayout is found because a pending sticky AddStandardEvent
        // is delivered during register, and its handler rebuilds the unit rows.
        EventBus.getDefault().register(this);
        presenter = ShopFoodAddPresenter.newInstance();
        presenter.register(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows a drop-down single-select list under target from a copy of the items; an empty list
     * returns without any message. A choice puts the item's name, taken from the same name
     * function, into target, then lets listener write the item into the dish.
     */
    private <T> void pick(TextView target, List<T> items, SingleSelectWindow.ContentWarpper<T> name,
                          SingleSelectWindow.OnSingleSelectListener<T> listener) {
        if (CommonUitls.isCollectionEmpty(items)) {
            return;
        }
        SingleSelectWindow<T> window = new SingleSelectWindow<>(this, new ArrayList<>(items), name);
        window.setOnSingleSelectListener(item -> {
            target.setText(name.getName(item));
            listener.onSelected(item);
        });
        window.showAsDropDownFix(target, Gravity.END);
    }

    private void addNoteGroup(String notesType, int requestCode) {
        Intent intent = new Intent(this, TasteAndMakeAddActivity.class);
        intent.putExtra(TasteAndMakeAddActivity.EXTRA_NOTES_TYPE, notesType);
        // The request code, not the result, decides whether the returned group joins the taste
        // list or the making-method list.
        startActivityForResult(intent, requestCode);
    }

    private void showNoteGroups() {
        // Each line shows the group count followed by 组, e.g. two taste groups give "2组". A list
        // that is still null shows nothing.
        setText(R.id.txt_taste, food.getTasteGroupList() == null ? "" : food.getTasteGroupList().size() + "组");
        setText(R.id.txt_making_method, food.getMakingMethodGroupList() == null ? "" : food.getMakingMethodGroupList().size() + "组");
    }

    private void pickImage() {
        // Each pick allows at most one image and offers the camera.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setShowCamera(true);
        picker.setSelectLimit(1);
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            List<?> images = (List<?>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (!CommonUitls.isCollectionEmpty(images)) {
                // Only the first item is used. The file is uploaded at once, and the dish's
                // picture is set only when the upload succeeds, in onImageUploaded.
                presenter.uploadImage(new File(((ImageItem) images.get(0)).path));
            }
        } else if (resultCode == RESULT_OK && data != null && (requestCode == REQUEST_TASTE || requestCode == REQUEST_MAKING_METHOD)) {
            FoodNoteGroup group = data.getParcelableExtra(TasteAndMakeAddActivity.EXTRA_GROUP);
            if (requestCode == REQUEST_TASTE) {
                // A group list is created on the first group of its kind and each later result is
                // appended, so two taste results make a list of two.
                if (food.getTasteGroupList() == null) food.setTasteGroupList(new ArrayList<>());
                food.getTasteGroupList().add(group);
            } else {
                if (food.getMakingMethodGroupList() == null) food.setMakingMethodGroupList(new ArrayList<>());
                food.getMakingMethodGroupList().add(group);
            }
            showNoteGroups();
        }
    }

    /**
     * A unit comes back from AddStandardActivity: a new or edited one takes its place in the list
     * (units are equal by their id), the save-again button's one is dropped.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddStandardEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // indexOf gives -1 for a unit not yet in the list, such as a newly created one.
        int index = units.indexOf(event.getBean());
        if (event.getType() == AddStandardEvent.TYPE_DELETE) {
            if (index >= 0) units.remove(index);
        } else if (index >= 0) {
            units.set(index, event.getBean());
        } else {
            units.add(event.getBean());
        }
        showUnits();
    }

    private void showUnits() {
        unitsLayout.removeAllViews();
        // All rows are rebuilt from the list in order, so the view matches units after any add,
        // replace or removal.
        for (AddFoodResp.UnitsBean unit : units) {
            FoodMoreStandardView view = new FoodMoreStandardView(this);
            view.updateView(unit);
            view.setOnClick(unit);
            unitsLayout.addView(view);
        }
    }

    private void save() {
        // Checks run in order and stop at the first gap with a toast: a name that is blank after
        // trimming, then no category chosen, then no unit.
        String name = edtFoodName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入菜品名称");
        } else if (TextUtils.isEmpty(food.getFoodCategoryName())) {
            showToast("请选择菜品分类");
        } else if (units.isEmpty()) {
            showToast("请添加菜品规格");
        } else {
            food.setFoodName(name);
            // The first unit's unit, price and estimated cost become the dish's own, e.g. units 小份
            // then 大份 make 小份 the dish's main unit.
            AddFoodResp.UnitsBean first = units.get(0);
            food.setUnit(first.getUnit());
            food.setPrice(first.getPrice());
            food.setFoodEstimateCost(first.getFoodEstimateCost());
            // A copy is sent, so clearForm emptying units after success does not empty the dish's
            // list.
            food.setUnits(new ArrayList<>(units));
            presenter.addFood(food);
        }
    }

    @Override
    public void showDepartments(List<DepartmentQueryResp.DepartmentListBean> records, boolean flag) {
        // A null answer becomes an empty list so pick can check it.
        departments = records == null ? new ArrayList<>() : records;
    }

    @Override
    public void showSubjects(List<SubjectQueryResp> records) {
        subjects = records == null ? new ArrayList<>() : records;
    }

    @Override
    public void showFoodCategories(List<FoodCategoryResp> categories) {
        // the presenter keeps them for the category picker
    }

    @Override
    public void showHotTags(List<HotTagResp> tags) {
        hotTags = tags;
    }

    @Override
    public void showTakeAwayTags(List<TakeAwayTagResp> records) {
        takeAwayTags = records;
    }

    @Override
    public void onImageUploaded(ImageUploadResp data) {
        // The returned url is stored on the dish with the has-image flag set to 1, and is also
        // loaded from the image host as the preview.
        food.setImgePath(data.getUrl());
        food.setIsHasImage(1);
        Picasso.with(this).load(HttpConfig.IMAGEHOST + data.getUrl()).fit().centerCrop().into(imgFood);
    }

    @Override
    public void clearForm() {
        // A fresh dish drops every choice. The unit rows, note counts, name, pick texts and
        // picture are then reset to match.
        food = new AddFoodResp();
        units.clear();
        showUnits();
        showNoteGroups();
        edtFoodName.setText("");
        for (TextView text : new TextView[]{txtCategory, txtDepartment, txtSubject, txtHotTag, txtTakeawayTag}) {
            text.setText("");
        }
        imgFood.setImageResource(R.drawable.food_img_default);
    }

    @Override
    public void showCategoryOptions(List<FoodCategoryResp> categories) {
        pick(txtCategory, categories, FoodCategoryResp::getFoodCategoryName, c -> {
            // The category id is parsed as a number and cut to a long, e.g. "12" becomes 12. The
            // key and name are kept as they are.
            food.setFoodCategoryID((long) CommonUitls.parseDouble(c.getFoodCategoryID()));
            food.setFoodCategoryKey(c.getFoodCategoryKey());
            food.setFoodCategoryName(c.getFoodCategoryName());
        });
    }
}
