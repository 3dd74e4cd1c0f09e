/*
 * Lets the user name a group and tick notes of one type, then returns them to the caller. onCreate
 * wires the toolbar and starts TasteAndMakeAddPresenter, which reads the type back through
 * getNotesType. When the presenter hides its loading, hideLoading posts a task that copies the
 * presenter's notes into the notes field and binds them to the tag layout. confirm maps the tag
 * layout's selected positions back into that same notes list, checks the name and the selection,
 * and finishes with a FoodNoteGroup as the result extra.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.FoodNoteBean;
import com.pelvatix.supplychain.mendianbao.model.FoodNoteGroup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加口味 / 添加做法: a group of the shop's food notes of one type (the "notesType" extra: "1"
 * taste, "2" making method), loaded by {@link TasteAndMakeAddPresenter}; the notes ticked under a
 * group name go back to the dish form as a FoodNoteGroup ("food_note_group").
 */
public class TasteAndMakeAddActivity extends BaseLoadActivity implements TasteAndMakeAddContract.IAddView {

    /**
     * The type is read from the starting intent under EXTRA_NOTES_TYPE, and the result carries the
     * group under EXTRA_GROUP.
     */
    public static final String EXTRA_NOTES_TYPE = "notesType";
    public static final String EXTRA_GROUP = "food_note_group";
    public static final String TYPE_TASTE = "1";
    public static final String TYPE_MAKING_METHOD = "2";

    private TasteAndMakeAddPresenter presenter;
    private TagFlowLayout notesLayout;
    /**
     * Starts empty, so confirm finds nothing selected before loading ends; it is replaced by the
     * presenter's list when the tags are bound.
     */
    private List<FoodNoteBean> notes = new ArrayList<>();

    @Override
    public String getPageName() {
        // Any type other than TYPE_TASTE, including a missing extra, gets the making-method title.
        return TYPE_TASTE.equals(getNotesType()) ? "添加口味" : "添加做法";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taste_and_make_add);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(getPageName());
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("确定", v -> confirm());
        notesLayout = findView(R.id.tag_flow_notes);

        presenter = TasteAndMakeAddPresenter.create();
        presenter.register(this);
        presenter.start();
    }

    /**
     * The presenter keeps the notes it loaded right after it hides the loading, so they are shown
     * once that callback is done.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // The notes field and the adapter are set in the same posted task, so the positions
        // confirm reads always index the list the tags were built from.
        notesLayout.post(() -> {
            notes = presenter.getFoodNotes();
            notesLayout.setAdapter(new TagAdapter<FoodNoteBean>(notes) {
                @Override
                public View getView(FlowLayout parent, int position, FoodNoteBean note) {
                    TextView tag = (TextView) getLayoutInflater().inflate(R.layout.base_item_supply_flow, parent, false);
                    tag.setText(note.getNotesName());
                    return tag;
                }
            });
        });
    }

    private void confirm() {
        // Trim makes a name of only spaces count as empty; the name is checked before the
        // selection, so an empty name is reported even when nothing is ticked either.
        String name = ((EditText) findView(R.id.edt_group_name)).getText().toString().trim();
        List<FoodNoteBean> picked = new ArrayList<>();
        // getSelectedList holds tag positions, which index notes because the adapter was built
        // from that same list object.
        for (int position : notesLayout.getSelectedList()) {
            picked.add(notes.get(position));
        }
        if (TextUtils.isEmpty(name)) {
            showToast("请输入分组名称");
        } else if (picked.isEmpty()) {
            showToast("请选择" + (TYPE_TASTE.equals(getNotesType()) ? "口味" : "做法"));
        } else {
            FoodNoteGroup group = new FoodNoteGroup();
            group.setGroupName(name);
            group.setNotesType(getNotesType());
            group.setDetailList(picked);
            // The caller gets the group with RESULT_OK; leaving by the back arrow calls finish
            // without setResult, which gives RESULT_CANCELED and no group.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_GROUP, group));
            finish();
        }
    }

    @Override
    public String getNotesType() {
        // Read fresh from the launching intent on each call; null when the extra is missing, which
        // the title and the toast treat as making method.
        return getIntent().getStringExtra(EXTRA_NOTES_TYPE);
    }
}
