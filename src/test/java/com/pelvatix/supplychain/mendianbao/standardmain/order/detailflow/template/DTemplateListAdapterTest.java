/*
 * Builds a DTemplateListAdapter over one checked template with two goods, inside a bare Activity's
 * RecyclerView. It then fires the keyboard's next action on a row and checks the quantities held
 * by BillCartManager.INSTANCE. Goods 31 starts in the cart at 2 and goods 32 at 0, so the
 * assertions show the row keeps its 2 and the next goods goes into the cart at 1. tearDown clears
 * the singleton cart so these lines don't leak.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.ChildVH;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The template goods of the ordering page: quantities typed into a template's rows go to the cart. */
@RunWith(RobolectricTestRunner.class)
public class DTemplateListAdapterTest {

    @After
    public void tearDown() {
        BillCartManager.INSTANCE.clearAll();
    }

    /**
     * Every goods carries the same template name as the template it is listed in.
     */
    private static BillDetail goods(long id, double num) {
        BillDetail detail = new BillDetail();
        detail.setGoodsID(id);
        detail.setGoodsName("商品" + id);
        detail.setTemplateName("早班");
        detail.setGoodsNum(num);
        return detail;
    }

    @Test
    public void nextOnTheKeyboardKeepsTheRowAndOrdersOneOfTheNext() {
        BillDetail wings = goods(31, 2);
        BillDetail legs = goods(32, 0);
        DTemplate template = new DTemplate();
        template.setTemplateName("早班");
        template.setChecked(true);
        template.setList(Arrays.asList(wings, legs));
        // Only goods 31 is put in the cart beforehand; goods 32 reaches the cart only through the
        // editor action.
        BillCartManager.INSTANCE.add(wings);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(new DTemplateListAdapter(activity, Collections.singletonList(template), list, null));
        // Runs pending main-thread work so the rows are laid out and their view holders can be
        // found by position.
        ShadowLooper.idleMainLooper();

        ((ChildVH) list.findViewHolderForAdapterPosition(1)).goodsNumInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // Also moves the clock on by 300 ms, running any work posted with a delay after the
        // action.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        assertEquals(2, BillCartManager.INSTANCE.getDetail(31).getGoodsNum(), 0);
        assertEquals(1, BillCartManager.INSTANCE.getDetail(32).getGoodsNum(), 0);
    }
}
