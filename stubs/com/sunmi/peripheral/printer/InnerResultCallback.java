// Stand-in for the Sunmi built-in printer SDK (com.sunmi.peripheral.printer): the result callback
// of one printer command.
package com.sunmi.peripheral.printer;

public interface InnerResultCallback {

    void onRunResult(boolean isSuccess);
}
