/*
 * Reads display metrics, drives the InputMethodManager for a view's window, and sets up EditText
 * fields and window flags. Most one-line methods only forward to dp2px, hideSoftInput,
 * showSoftInput, focusEditText or initNumInput, so a change in those reaches every name that
 * forwards to them.
 */
package com.pelvatix.supplychain.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen sizes, dp conversion, the soft keyboard and small view helpers.
 */
public class ViewUtils {
    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // The same rounding in the other direction: 100 px at density 2.75 is 36.36 dp, plus 0.5
        // gives 36.86, which casts to 36.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the window token, so any attached view of that window will do.
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    /**
     * A tap on a control closes the soft keyboard an input field left open.
     */
    public static void onViewClicked(View view) {
        hideSoftInput(view);
    }

    /**
     * Closes the soft keyboard when a touch starts outside the focused input field.
     */
    public static void handleTouchEvent(Activity activity, MotionEvent ev) {
        // Only the first touch of a gesture counts, so a drag that starts inside the field and
        // moves out does not close the keyboard.
        if (activity == null || ev == null || ev.getAction() != MotionEvent.ACTION_DOWN) return;
        View focus = activity.getCurrentFocus();
        if (focus instanceof EditText) {
            int[] location = new int[2];
            // getLocationOnScreen and getRawX/getRawY both give screen coordinates, so they
            // compare directly without conversion. The field's edges count as inside.
            focus.getLocationOnScreen(location);
            float x = ev.getRawX();
            float y = ev.getRawY();
            boolean inside = x >= location[0] && x <= location[0] + focus.getWidth()
                    && y >= location[1] && y <= location[1] + focus.getHeight();
            if (!inside) hideSoftInput(focus);
        }
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        // Focus is requested first because the input method shows for the focused view.
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }

    public static void moveCursorToEnd(EditText editText) {
        // Setting the selection to the text's length puts the cursor after the last character; an
        // empty field gets position 0.
        if (editText != null && editText.getText() != null) editText.setSelection(editText.getText().length());
    }

    /**
     * Focuses the field with the cursor at the end and opens the keyboard.
     */
    public static void focusEditText(EditText editText) {
        moveCursorToEnd(editText);
        showSoftInput(editText);
    }

    public static void requestFocus(EditText editText) {
        focusEditText(editText);
    }

    /**
     * A number field: decimal input, cursor at the end.
     */
    public static void initNumInput(EditText editText) {
        // Allows digits and a decimal point only; without TYPE_NUMBER_FLAG_SIGNED no minus sign
        // can be typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        moveCursorToEnd(editText);
    }

    public static void initInputView(EditText editText) {
        initNumInput(editText);
    }

    public static void setWindowFlag(Activity activity, int flag, boolean on) {
        // The attributes are changed in place and handed back with setAttributes, because editing
        // the object alone does not update the window.
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) params.flags |= flag;
        else params.flags &= ~flag;
        window.setAttributes(params);
    }

    public static void setStatusBarFlag(Activity activity, int flag, boolean on) {
        setWindowFlag(activity, flag, on);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * Draws the view as laid out into a new bitmap.
     */
    public static Bitmap getViewBitmap(View view) {
        // Bitmap.createBitmap rejects a zero size, so a view that is not yet laid out yields a 1
        // by 1 bitmap instead.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
