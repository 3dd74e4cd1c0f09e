// Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer): the printer service
// of a POS device. There is no such device here; InnerPrinterManager hands out a service that
// accepts every command it is sent.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

/**
 * Declares only sendRAWData, out of the many print methods of the SDK's printer service.
 */
public interface SunmiPrinterService {

    /**
     * Sends raw printer command bytes (ESC/POS); the callback, when given, hears whether they were
     * taken.
     */
    void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException;
}
