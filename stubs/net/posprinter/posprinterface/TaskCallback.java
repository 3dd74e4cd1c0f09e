// Stand-in for the Xprinter SDK (net.posprinter): the callback of one queued printer task.
package net.posprinter.posprinterface;

public interface TaskCallback {

    /** The task succeeded. */
    void a();

    /** The task failed. */
    void b();
}
