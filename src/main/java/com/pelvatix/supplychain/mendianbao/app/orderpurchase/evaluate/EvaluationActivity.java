/*
 * Screen that shows, submits or edits a purchase-order evaluation: star ratings per category, a
 * text message and up to five attached images, in one of three modes read from the launch intent.
 * onCreate wires the views, reads the EvalWrapperBean, then asks the EvaluatePresenter for either
 * the saved review (mode 2) or the rating categories; the presenter answers through the
 * EvaluateView callbacks here. Images go from the picker activity through onActivityResult to
 * presenter.uploadImages and come back in onImagesUploaded. The adapter's wrapper list is shared
 * state that the activity edits in place or swaps, following each change with
 * notifyDataSetChanged.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCategoryBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCommitRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalWrapperBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.ImageWrapper;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.UploadFileResponseBean;
import com.pelvatix.supplychain.mendianbao.bean.event.AnnexUpdateEvent;
import com.pelvatix.supplychain.mendianbao.manager.PicassoImageManager;
import com.pelvatix.supplychain.mendianbao.util.compresshelper.StringUtil;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvaluationActivity extends BaseLoadActivity implements EvaluateContract.EvaluateView {
    EvaluateContract.EvaluatePresenter presenter;
    ToolbarNew toolbar;
    LinearLayout viewGroup;
    LinearLayout checkSuccessLayout;
    TextView submitView;
    LinearLayout mediaLayout;
    EditText messageEdit;
    RecyclerView imageRecycler;
    ImageView editIcon;
    MyEvalImageAdapter imageAdapter;
    /**
     * List position read from the wrapper in mode 1 only, and posted on EventBus after a
     * successful save.
     */
    int position;
    private EvalWrapperBean evalWrapper;
    private String billId;


    boolean attached = false; // 用于标志页面是否已显示

    int evaluateType = 0; // 0代表验货评价，1代表发表评价，2代表查看评价
    private ImagePicker imagePicker;
    /**
     * Upper bound on attached images; openImagePicker subtracts the images already in the list
     * from it.
     */
    int maxImages = 5;

    /**
     * Launcher: type selects the mode, and the wrapper travels as a Serializable extra that
     * bindData reads back and dereferences, so it must not be null.
     */
    public static void start(Context context, int type, EvalWrapperBean evalWrapperBean) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("EVALUATE_TYPE", type);
        intent.putExtra("EVALUATE_Data", evalWrapperBean);
        context.startActivity(intent);
    }


    /**
     * Finds the views and starts the image list with only the add-image placeholder, so a new
     * evaluation shows a single tappable camera slot.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar_new);
        viewGroup = findViewById(R.id.evaluate_view_group_ll);
        checkSuccessLayout = findViewById(R.id.check_success_ll);
        submitView = findViewById(R.id.evaluate_tv);
        mediaLayout = findViewById(R.id.media_ll);
        messageEdit = findViewById(R.id.evaluate_msg_et);
        imageRecycler = findViewById(R.id.evaluate_image_rv);
        ArrayList<ImageWrapper> imageWrappers = new ArrayList<>();
        // 资源类型 3 为添加图片的占位项，1 为已上传的图片
        imageWrappers.add(new ImageWrapper.Builder().setResourceType(3).build());
        imageAdapter = new MyEvalImageAdapter(imageWrappers);
        imageRecycler.setAdapter(imageAdapter);
        editIcon = findViewById(R.id.edit_iv);
        imageAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // openImagePicker runs first because it configures the ImagePicker instance,
                // including the select limit, that ImageGridActivity then uses; request code 100
                // is matched in onActivityResult.
                openImagePicker();
                Intent intent = new Intent(EvaluationActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", false); // 是否是直接打开相机
                startActivityForResult(intent, 100);
            }

            @Override
            public void onItemDelete(View view, int pos) {
                // Deleting only works while the edit icon is shown, which in view mode happens
                // after entering edit mode. pos is the index captured when the row was bound;
                // notifyDataSetChanged rebinds every row so the remaining rows get fresh indices.
                if (editIcon.getVisibility() == View.VISIBLE && !CommonUitls.isCollectionEmpty(imageAdapter.wrappers)) {
                    imageAdapter.wrappers.remove(pos);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs after initView because it changes view visibility, and after evaluateType is read. Mode
     * 0 shows the check-success block and submit view; mode 1 hides them and keeps the list
     * position; any other value is view mode, with no edit icon and TYPE_NULL input so nothing can
     * be typed into the message.
     */
    private void bindData() {
        evalWrapper = (EvalWrapperBean) getIntent().getSerializableExtra("EVALUATE_Data");
        billId = evalWrapper.getBillId();
        presenter = new EvaluatePresenter(this);
        if (evaluateType == 0) {
            checkSuccessLayout.setVisibility(View.VISIBLE);
            submitView.setVisibility(View.VISIBLE);
        } else if (evaluateType == 1) {
            position = evalWrapper.getPosition();
            checkSuccessLayout.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
        } else {
            checkSuccessLayout.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
            messageEdit.setInputType(InputType.TYPE_NULL);
        }
        setupToolbar();
    }

    /**
     * Free slots are maxImages minus the real images, counted only while the placeholder is last.
     * Example: two images plus the placeholder give size 3, so 5 - 3 + 1 = 3 more may be picked.
     * If the last item is not the placeholder, the limit stays 0.
     */
    private void openImagePicker() {
        List<ImageWrapper> imageWrappers = imageAdapter.getWrappers();
        int maxLeft = 0;
        if (imageWrappers.get(imageWrappers.size() - 1).getResourceType() == 3) {
            maxLeft = maxImages - imageWrappers.size() + 1;
        }
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageManager());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxLeft);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Sets the title for each mode and the toolbar actions. Back in mode 0 calls submitEvaluation
     * with only the wrapper before finishing. Modes 0 and 1 get a "提交评价" action that sends the
     * typed text and the joined image paths. Mode 2 gets "修改评价", which switches the screen into
     * edit mode in place.
     */
    private void setupToolbar() {
        if (evaluateType == 0) {
            toolbar.setTitle("验货评价");
        } else if (evaluateType == 1) {
            toolbar.setTitle("发表评价");
        } else {
            toolbar.setTitle("查看评价");
            toolbar.hideRightTxt();
        }
        toolbar.getImgLeft().setOnClickListener(v -> {
            if (evaluateType == 0) {
                presenter.submitEvaluation(evalWrapper);
            }
            finish();
        });
        if (evaluateType != 2) {
            toolbar.showRightTxt("提交评价", view -> {
                String content = messageEdit.getText().toString();
                // Joins every non-empty image path with commas; the placeholder has no path and is
                // skipped. Example: a.jpg and b.jpg build "a.jpg,b.jpg," and the trailing comma is
                // cut to give "a.jpg,b.jpg". With no images, imageUrls stays "".
                String imageUrls = "";
                if (!CommonUitls.isCollectionEmpty(imageAdapter.wrappers)) {
                    StringBuilder sb = new StringBuilder();
                    for (ImageWrapper wrapper : imageAdapter.wrappers) {
                        if (!TextUtils.isEmpty(wrapper.getImagePath())) {
                            sb.append(wrapper.getImagePath()).append(",");
                        }
                    }
                    if (sb.length() - 1 > 0) {
                        sb.delete(sb.length() - 1, sb.length());
                    }
                    imageUrls = sb.toString();
                }
                if (evaluateType == 0 || evaluateType == 1) {
                    presenter.submitEvaluationWithFeedback(imageUrls, content, evalWrapper);
                }
            });
            toolbar.getTxtRight().setTextColor(Color.parseColor("#4486FF"));
        }
        if (evaluateType == 2) {
            toolbar.showRightTxt("修改评价", view -> {
                // Entering edit mode needs the update right; without it the screen stays read-only
                // and only a toast is shown.
                if (!RightUtils.checkRight("mendianbao.pingjia.update")) {
                    showToast("暂无评价编辑权限");
                    return;
                }
                toolbar.setTitle("修改评价");
                toolbar.showSecondRightTxt("取消", presentView -> finish());
                // Replaces the right action with a submit that sends the edited text and images
                // together with the EvalCommitRequestBean that showEvaluateDetail stored as the
                // message tag. If the detail has not loaded yet, the tag is null and null is
                // passed.
                toolbar.showRightTxt("提交", innerView -> {
                    String content = messageEdit.getText().toString();
                    EvalCommitRequestBean requestBean = null;
                    if (messageEdit.getTag() != null) {
                        requestBean = (EvalCommitRequestBean) messageEdit.getTag();
                    }
                    String imageUrls = "";
                    if (!CommonUitls.isCollectionEmpty(imageAdapter.wrappers)) {
                        StringBuilder sb = new StringBuilder();
                        for (ImageWrapper wrapper : imageAdapter.wrappers) {
                            if (!TextUtils.isEmpty(wrapper.getImagePath())) {
                                sb.append(wrapper.getImagePath()).append(",");
                            }
                        }
                        if (sb.length() - 1 > 0) {
                            sb.delete(sb.length() - 1, sb.length());
                        }
                        imageUrls = sb.toString();
                    }
                    presenter.updateEvaluation(imageUrls, content, requestBean);
                });
                // Edit mode shows the edit icon, which also unlocks onItemDelete. It re-enables
                // text input and flags each loaded image as editable so its delete button shows.
                // It then appends the add-image placeholder last, where openImagePicker expects
                // it.
                editIcon.setVisibility(View.VISIBLE);
                messageEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                List<ImageWrapper> imageWrappers = imageAdapter.wrappers;
                if (!CommonUitls.isCollectionEmpty(imageWrappers)) {
                    for (ImageWrapper wrapper : imageWrappers) {
                        wrapper.setEdit(true);
                    }
                } else {
                    imageWrappers = new ArrayList<>();
                }
                ImageWrapper imageWrapper = new ImageWrapper.Builder()
                        .setResourceType(3)
                        .setView(LayoutInflater.from(this).inflate(R.layout.eval_camera_layout, null)).build();
                imageWrappers.add(imageWrapper);
                imageAdapter.setWrappers(imageWrappers);
                imageAdapter.notifyDataSetChanged();
                // Star views added by showEvaluateDetail start with clicks off; turning clicks on
                // here lets each rating be changed.
                for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
                    if (viewGroup.getChildAt(i) instanceof EvaluationStarCategoryView) {
                        ((EvaluationStarCategoryView) viewGroup.getChildAt(i)).setStarClickEnable(true);
                    }
                }
            });
        }

    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    /**
     * Fills view mode from the saved review. The bean is kept as the message tag for a later
     * update. The annex string is split on commas into read-only images, for example "x.jpg,y.jpg"
     * gives two images. No placeholder is added, so no image can be added until edit mode. The
     * category star views are appended with clicks off.
     */
    @Override
    public void showEvaluateDetail(EvalCommitRequestBean evalCommitRequestBean) {
        messageEdit.setText(evalCommitRequestBean.getFeedBack());
        messageEdit.setTag(evalCommitRequestBean);
        List<ImageWrapper> imageWrappers = new ArrayList<>();
        if (!StringUtil.isEmpty(evalCommitRequestBean.getAnnex())) {
            String[] images = evalCommitRequestBean.getAnnex().split(",");
            for (String image : images) {
                imageWrappers.add(new ImageWrapper.Builder().setImagePath(image)
                                .setResourceType(1)
                                .setIsEdit(false)
                                .build()
                );
            }
        }
        imageAdapter.setWrappers(imageWrappers);
        imageAdapter.notifyDataSetChanged();
        for (EvalCategoryBean categoryBean : evalCommitRequestBean.getEvalDetails()) {
            EvaluationStarCategoryView starCategoryView = new EvaluationStarCategoryView(this);
            starCategoryView.setStarClickEnable(false);
            starCategoryView.setParentData(categoryBean);
            viewGroup.addView(starCategoryView);
        }
    }

    /**
     * Merges freshly uploaded paths into the list. It removes placeholder items, appends one
     * editable image for each comma-separated path in the response annex, and puts a new
     * placeholder back at the end. Example: [img, placeholder] plus annex "p.jpg" becomes [img,
     * p.jpg, placeholder].
     */
    @Override
    public void onImagesUploaded(UploadFileResponseBean uploadFileResponseBean) {
        List<ImageWrapper> imageWrappers = imageAdapter.wrappers;
        if (!CommonUitls.isCollectionEmpty(imageWrappers)) {
            Iterator<ImageWrapper> iterator = imageWrappers.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getResourceType() == 3) {
                    iterator.remove();
                }
            }
        } else {
            imageWrappers = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(uploadFileResponseBean.getAnnex())) {
            String[] images = uploadFileResponseBean.getAnnex().split(",");
            for (String image : images) {
                imageWrappers.add(new ImageWrapper.Builder().setResourceType(1).setImagePath(image).setIsEdit(true).build());
            }
        }
        ImageWrapper imageWrapper = new ImageWrapper.Builder()
                .setResourceType(3)
                .setView(LayoutInflater.from(this).inflate(R.layout.eval_camera_layout, null)).build();
        imageWrappers.add(imageWrapper);
        imageAdapter.setWrappers(imageWrappers);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public LifecycleOwner getOwner() {
        return this;
    }

    /**
     * True only between onStart and onStop, as tracked by attached.
     */
    @Override
    public boolean isActive() {
        return attached;
    }


    /**
     * Mode 1 posts the list position as a sticky EventBus event, so a subscriber that registers
     * after this screen closes still receives it.
     */
    @Override
    public void onEvaluateSaved() {
        showToast("提交评价成功");
        if (evaluateType == 1) {
            EventBus.getDefault().postSticky(position);
        }
        finish();
    }

    /**
     * Adds one clickable star view per category for a new evaluation, in list order.
     */
    @Override
    public void showCategories(List<EvalCategoryBean> evalCategoryBeans) {
        for (EvalCategoryBean categoryBean : evalCategoryBeans) {
            EvaluationStarCategoryView starCategoryView = new EvaluationStarCategoryView(this);
            starCategoryView.setStarClickEnable(true);
            starCategoryView.setParentData(categoryBean);
            viewGroup.addView(starCategoryView);
        }
    }

    /**
     * The type is read before bindData and setupToolbar branch on it, and bindData creates the
     * presenter before the load call below uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_publish_evaluation);
        evaluateType = getIntent().getIntExtra("EVALUATE_TYPE", 0);
        initView();
        bindData();
        if (evaluateType == 2) {
            presenter.loadReviewDetail(billId);
        } else {
            presenter.loadCategories();
        }
    }

    /**
     * Holds the three parts of one image cell: the picture, the camera slot used by the
     * placeholder, and the delete button.
     */
    class MyImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout cameraLayout;
        ImageView deleteView;

        public MyImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.evaluate_image_iv);
            cameraLayout = itemView.findViewById(R.id.camera_ll);
            deleteView = itemView.findViewById(R.id.img_delete);
        }

        public LinearLayout getCameraLayout() {
            return cameraLayout;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public ImageView getDeleteView() {
            return deleteView;
        }
    }

    /**
     * Adapter over the image wrapper list. The list is a plain field that the activity mutates or
     * replaces directly, so the caller must call notifyDataSetChanged after each change.
     */
    class MyEvalImageAdapter extends RecyclerView.Adapter<MyImageHolder> {
        List<ImageWrapper> wrappers;
        private OnItemClickListener itemClickListener;

        public MyEvalImageAdapter(List<ImageWrapper> wrappers) {
            this.wrappers = wrappers;
        }

        public List<ImageWrapper> getWrappers() {
            return wrappers;
        }

        @NonNull
        @Override
        public MyImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyImageHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.eval_camera_layout, viewGroup, false));
        }

        /**
         * Type 3 shows the camera slot that opens the picker. Type 1 shows the image, loaded from
         * the image host plus "/" plus its path with rounded corners and center crop, and shows a
         * delete button only when the wrapper is editable. The index i is captured in the click
         * listeners.
         */
        @Override
        public void onBindViewHolder(@NonNull MyImageHolder myImageHolder, final int i) {
            ImageWrapper wrapper = wrappers.get(i);
            int resourceType = wrapper.getResourceType();
            if (resourceType == 3) {
                myImageHolder.getImageView().setVisibility(View.GONE);
                myImageHolder.getDeleteView().setVisibility(View.GONE);
                myImageHolder.getCameraLayout().setVisibility(View.VISIBLE);
                if (itemClickListener != null) {
                    myImageHolder.getCameraLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v, i);
                        }
                    });
                }
            }
            if (wrapper.getResourceType() == 1) {
                myImageHolder.getImageView().setVisibility(View.VISIBLE);
                myImageHolder.getCameraLayout().setVisibility(View.GONE);
                myImageHolder.getDeleteView().setVisibility(wrapper.isEdit() ? View.VISIBLE : View.GONE);
                if (itemClickListener != null) {
                    myImageHolder.getDeleteView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemDelete(v, i);
                        }
                    });
                }
                GlideApp.with(EvaluationActivity.this)
                        .load(HttpConfig.getImageHost() + "/" + wrapper.getImagePath())
                        .placeholder(R.drawable.ic_image_error)
                        .centerCrop()
                        .transform(new MultiTransformation(new RoundedCorners(5), new CenterCrop()))
                        .error(R.drawable.ic_image_error)
                        .into(myImageHolder.getImageView());
            }
        }

        @Override
        public int getItemCount() {
            return wrappers.size();
        }

        public void setWrappers(List<ImageWrapper> wrappers) {
            this.wrappers = wrappers;
        }

        public void setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }
    }

    /**
     * Callbacks from image cells: onItemClick comes from the placeholder's camera slot and
     * onItemDelete from an image's delete button, both with the bound index.
     */
    interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemDelete(View view, int position);
    }


    /**
     * Accepts only request code 100 with result code 1004 and non-null data. The selected items
     * under "extra_result_items" are uploaded, and the list updates later in onImagesUploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004 && data != null && requestCode == 100) {
            //添加图片返回
            List images = (List) data.getSerializableExtra("extra_result_items");
            if (!CommonUitls.isCollectionEmpty(images)) {
                presenter.uploadImages(images);
            }
        }
    }


    /**
     * Only logs the image URLs carried by a sticky AnnexUpdateEvent; nothing on the screen
     * changes.
     */
    @Subscribe(sticky = true)
    public void onAnnexUpdateEvent(AnnexUpdateEvent evalWrapperBean) {
        LogUtil.log("PublishEvaluationActivity", evalWrapperBean.getImageUrls());
    }

    /**
     * attached feeds isActive.
     */
    @Override
    protected void onStart() {
        super.onStart();
        attached = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        attached = false;
    }
}
