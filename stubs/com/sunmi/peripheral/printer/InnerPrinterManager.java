// Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer): binds the POS
// device's printer service. There is no printer device here: a bind connects, on the main thread
// as a service connection would, to a printer that accepts every command and reports success.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    private final Set<InnerPrinterCallback> bound = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context goes unused and no service is bound; the SDK binds the printer service through
     * the context and calls onDisconnected when that service goes away, which never happens here.
     */
    public boolean bindService(Context context, final InnerPrinterCallback callback) {
        synchronized (bound) {
            bound.add(callback);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean stillBound;
                synchronized (bound) {
                    stillBound = bound.contains(callback);
                }
                if (stillBound) {
                    callback.onConnected(new BuiltInPrinter());
                }
            }
        });
        return true;
    }

    /**
     * Throws IllegalArgumentException for a callback that is not bound, as unbinding an unknown
     * service connection does.
     */
    public void unBindService(Context context, InnerPrinterCallback callback) {
        synchronized (bound) {
            if (!bound.remove(callback)) {
                throw new IllegalArgumentException("Service not registered: " + callback);
            }
        }
    }

    private static class BuiltInPrinter implements SunmiPrinterService {
        @Override
        public void sendRAWData(byte[] data, InnerResultCallback callback) {
            Log.d("InnerPrinter", "printed " + data.length + " bytes");
            if (callback != null) {
                callback.onRunResult(true);
            }
        }
    }
}
