/*
 * Drives BaseLoadActivity through a minimal subclass built with Robolectric, checking the shared
 * Loading dialog, toasts and TipsDialog. Loading.instance() is one instance across screens, so
 * tearDown dismisses it after every test. Showing loading on a new screen replaces the dialog of
 * the screen before. Main-looper work is queued, so each step is followed by idle() before any
 * state is checked.
 */
package com.pelvatix.supplychain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.Loading;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A screen built on BaseLoadActivity: it opens, shows the loading dialog while it loads, toasts,
 * and shows a failed use case in the tips dialog whose button runs the error's action.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadActivityTest {

    /** The plainest screen on BaseLoadActivity: it starts loading as it opens. */
    public static class LoadingScreen extends BaseLoadActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            // showLoading is called during onCreate, before the screen is resumed; the tests show
            // it is on screen once setup and idle() have run.
            showLoading();
        }
    }

    @After
    public void tearDown() {
        // The Loading instance outlives the activity, so a dialog left showing would carry over
        // into the next test.
        Loading.instance().dismiss();
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as showing and dismissing dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithLoadingThatHideLoadingCloses() {
        LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        idle();

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(Loading.instance().isShowing());
        // isActive is true while the screen is set up and not yet destroyed; the next test sees it
        // turn false after destroy.
        assertTrue(screen.isActive());

        screen.hideLoading();
        idle();
        assertFalse(loading.isShowing());
        assertFalse(Loading.instance().isShowing());
    }

    @Test
    public void loadingGoesWithTheScreen() {
        ActivityController<LoadingScreen> controller = Robolectric.buildActivity(LoadingScreen.class).setup();
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // Destroying the screen must also close its loading dialog, without any call to
        // hideLoading.
        controller.pause().stop().destroy();
        idle();
        assertFalse(loading.isShowing());
        assertFalse(controller.get().isActive());
    }

    @Test
    public void showToastShowsTheMessage() {
        LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();

        screen.showToast("保存成功");
        idle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedUseCaseShowsTipsDialogWhoseButtonRunsTheAction() {
        LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        // Loading is hidden first, so the tips dialog is the only one left showing.
        screen.hideLoading();
        idle();
        // A one-element array lets the lambda set the flag, because Java lambdas can only capture
        // effectively final locals.
        boolean[] reloaded = {false};
        UseCaseException error = new UseCaseException("001", "服务异常，请稍后重试");
        error.setAction(() -> reloaded[0] = true);

        screen.showDialog(error);
        idle();

        TipsDialog dialog = (TipsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The error's code becomes the dialog title and its message the body text; the button
        // reads 知道了.
        assertEquals("001", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("服务异常，请稍后重试", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        TextView button = dialog.findViewById(R.id.dialog_verify_v2);
        assertEquals("知道了", button.getText().toString());

        // Clicking the button runs the action set on the error.
        button.performClick();
        idle();
        assertTrue(reloaded[0]);
    }

    @Test
    public void showingLoadingOnAnotherScreenMovesIt() {
        LoadingScreen first = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        idle();
        Dialog firstLoading = ShadowDialog.getLatestDialog();
        LoadingScreen second = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        idle();
        Dialog secondLoading = ShadowDialog.getLatestDialog();

        // The second screen gets its own loading dialog and the first one's is closed, so only one
        // shows at a time.
        assertNotSame(firstLoading, secondLoading);
        assertFalse(firstLoading.isShowing());
        assertTrue(secondLoading.isShowing());
        assertNotSame(first, second);
    }
}
