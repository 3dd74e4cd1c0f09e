// Stand-in for the GPrinter SDK (com.gprinter.io): the port of a USB/network label printer. There
// is no printer device here: the port opens and takes every command written to it.
package com.gprinter.io;

import android.util.Log;

import java.io.IOException;

public class PortManager {

    private boolean open;

    /** Opens the port; true when it is open. */
    public boolean openPort() {
        open = true;
        return true;
    }

    /** Writes commands to the printer; the port must be open. */
    public void writeDataImmediately(byte[] data) throws IOException {
        if (!open) {
            throw new IOException("port not open");
        }
        // Only logs the length; the SDK's port sends the bytes to the printer.
        Log.d("PortManager", "sent " + data.length + " bytes");
    }
}
