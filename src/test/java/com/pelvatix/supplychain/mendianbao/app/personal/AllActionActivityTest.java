/*
 * Drives the all-functions screen under Robolectric and checks that its grid holds at least one
 * non-empty section header and one non-empty module name. After setup the main looper is drained
 * so posted adapter work runs, and the grid is measured and laid out by hand so its children
 * exist. Each child is probed for both text views, because header rows and module rows carry
 * different ones.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The all-functions grid: each module row shows its name and each section its header.
 */
@RunWith(RobolectricTestRunner.class)
public class AllActionActivityTest {

    @Test
    public void gridShowsModuleNamesUnderSectionHeaders() {
        AllActionActivity activity = Robolectric.buildActivity(AllActionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        // A 5000-pixel height lets many rows lay out at once, so both kinds of row are among the
        // children.
        grid.layout(0, 0, 1080, 5000);
        boolean header = false, module = false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.action_name);
            TextView title = grid.getChildAt(i).findViewById(R.id.txt_header);
            if (name != null) module |= name.getText().length() > 0;
            if (title != null) header |= title.getText().length() > 0;
        }
        assertTrue(header);
        assertTrue(module);
        assertFalse(activity.isFinishing());
    }
}
