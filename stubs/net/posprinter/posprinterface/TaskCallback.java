// Stand-in for the Xprinter SDK (net.posprinter): the callback of one queued printer task.
package net.posprinter.posprinterface;

public interface TaskCallback {

    /** The task succeeded. */
    void OnSucceed();

    /** The task failed. */
    void OnFailed();
}
