/*
 * Adapts ServiceConnection to two abstract callbacks; getConnection supplies the object to bind
 * with. The binder is wrapped in a Messenger before onConnected runs, so getMessenger is ready
 * inside it. A null binder triggers nothing, and a disconnect keeps the old messenger.
 */
package com.pelvatix.supplychain.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

public abstract class PushServiceConnector {
    private Messenger messenger;

    public Messenger getMessenger() {
        return messenger;
    }

    public ServiceConnection getConnection() {
        return connection;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service != null) {
                messenger = new Messenger(service);
                onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onDisconnected();
        }
    };
}
