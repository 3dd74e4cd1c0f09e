/*
 * Tracks a binding to the push service: its connector records the service's Messenger and sets
 * bound when the service connects, and clears bound on disconnect. It also hosts PushLog, a static
 * logging switch used across the push classes, on by default and reset from preferences by the
 * service.
 */
package com.pelvatix.supplychain.push;

import android.os.Messenger;
import android.util.Log;

/**
 * 通过Connector 与Service 进行相互的维护
 */

public class PushManager implements IPushManager {

    private boolean bound = false;
    private Messenger serviceMessenger;
    private PushServiceConnector connector = new PushServiceConnector() {
        @Override
        public void onConnected() {
            PushLog.logErrorWithLocation("Push", "服务启动成功");
            serviceMessenger = connector.getMessenger();
            bound = true;
        }

        @Override
        public void onDisconnected() {
            PushLog.logErrorWithLocation("Push", "服务关闭");
            bound = false;
        }
    };

    private PushManager() {
    }


    protected static class PushLog {

        private static boolean enabled = true;

        public static void setEnabled(boolean enable) {
            enabled = enable;
        }

        /**
         * Appends the class, method, line and file of stack frame index 3, in the form "message :
         * Class.method()  Line:n  (File)". Which frame that is depends on how many runtime frames
         * precede this method in the array.
         */
        public static void logErrorWithLocation(String tag, String message) {
            if (!enabled) {
                return;
            }
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StackTraceElement element = stackTrace[3];
            message = String.format("%s : %s.%s()  Line:%d  (%s)", message,
                    element.getClassName(),
                    element.getMethodName(),
                    element.getLineNumber(),
                    element.getFileName());
            Log.e(tag, message);
        }

        public static void logDebug(String tag, String message) {
            if (!enabled) {
                return;
            }
            Log.d(tag, message);
        }

        public static void logDebugWithThrowable(String tag, String message, Throwable t) {
            if (!enabled) {
                return;
            }
            Log.d(tag, message, t);
        }

        public static void logError(String tag, String message, Throwable t) {
            if (!enabled) {
                return;
            }
            Log.e(tag, message, t);
        }
    }
}
