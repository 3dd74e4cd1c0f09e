// Stand-in for the Xprinter SDK (net.posprinter): builds the command list of a queued task when
// the task runs.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {

    List<byte[]> processDataBeforeSend();
}
