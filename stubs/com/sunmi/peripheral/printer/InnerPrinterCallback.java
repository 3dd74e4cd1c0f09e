// Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer): the connection
// callback given to InnerPrinterManager.bindService.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
