// Stand-in for StatusBarCompat (qiu.niorgai:statusbarcompat): colours the activity's status bar and
// switches its icons between light and dark. a(Activity, int) is the shrunk name of
// setStatusBarColor; b(Activity) turns dark icons on (used after a light colour) and a(Activity)
// turns them off again (used after a dark colour).
package qiu.niorgai;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    private StatusBarCompat() {
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    public static void a(Activity activity, int statusColor) {
        setStatusBarColor(activity, statusColor);
    }

    /** Dark status bar icons, for a light status bar colour. */
    public static void b(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons again, for a dark status bar colour. */
    public static void a(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
