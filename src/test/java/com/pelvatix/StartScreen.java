/*
 * Test helper that reads back what an Android screen shows. show walks the window's decor view,
 * gathers the text of every visible text view in tree order, prints it, and draws the same view
 * into a PNG file. tap finds a visible view whose text matches exactly and clicks it, or its
 * nearest clickable parent. Both walks skip a whole subtree once a view is not VISIBLE, so a gone
 * or invisible parent hides its children. No state is kept, so calls may come in any order.
 */
package com.pelvatix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Test helper for the start commands: what a screen shows, as text and as a PNG under target/. */
public final class StartScreen {

    /**
     * Only static helpers; no instances are made.
     */
    private StartScreen() {
    }

    /** Prints the texts the screen shows and saves it as target/NAME.png; returns those texts. */
    public static List<String> show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + name + "] " + activity.getClass().getName() + " shows: " + texts);
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out (0 × 0)
        // is drawn into a 1 × 1 bitmap instead of failing.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder comes from the start.dir system property and falls back to target under the
        // working directory; a second call with the same name overwrites the earlier PNG.
        File png = new File(System.getProperty("start.dir", "target"), name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + name + "] saved " + png.getAbsolutePath());
        return texts;
    }

    /**
     * Taps the shown text as a user does: the click goes to the text's view or, when that takes no
     * clicks, to the nearest parent that does.
     */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError(text + " is not shown");
        }
        // Climbs while the view takes no clicks. The decor view's parent is not a View, so the
        // loop ends there and the click falls on the topmost view reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Searches depth-first in child order, so when a text appears twice the first match wins.
     */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same pre-order walk as find and leaves out empty texts, so the list holds only
     * words a user can read.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
