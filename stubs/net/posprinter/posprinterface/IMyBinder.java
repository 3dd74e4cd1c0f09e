// Stand-in for the Xprinter SDK (net.posprinter): the binder of the printer's connection service
// (a Bluetooth/USB receipt and label printer). The project receives it from a bound service and
// only calls it; there is no printer device here.
package net.posprinter.posprinterface;

import android.content.Context;

/**
 * The SDK binder also offers Bluetooth, network and disconnect calls.
 */
public interface IMyBinder {

    /** Connects to the USB printer at the address; the callback hears the result. */
    void ConnectUsbPort(Context context, String usbAddress, TaskCallback callback);

    /** Queues the commands that data builds; the callback hears whether they were sent. */
    void WriteSendData(TaskCallback callback, ProcessData data);
}
