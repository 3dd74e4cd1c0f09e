// Stand-in for the AMap location SDK (com.amap.api.location): the location client. There is no
// positioning device or AMap location service here, so each start reports once, on the main
// thread, that there is no fix (a null location), which the listeners handle.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts locating; the listener hears the result. */
    public void startLocation() {
        final AMapLocationListener current = listener;
        if (destroyed || current == null) {
            return;
        }
        // This stub reports only a null location, once per start, where the AMap SDK locates the
        // device and reports real fixes.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener == current) {
                    current.onLocationChanged(null);
                }
            }
        });
    }

    /** Stops locating and releases the client; it reports nothing more. */
    public void onDestroy() {
        destroyed = true;
        listener = null;
    }
}
