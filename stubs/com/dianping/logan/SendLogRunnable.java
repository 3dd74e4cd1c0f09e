// Stand-in for Logan (com.dianping.logan), the log writer and uploader: uploads one day's log
// file. Logan runs it on its worker thread for each file to send; the subclass uploads the file
// and calls finish() when it is done with it.
package com.dianping.logan;

import java.io.File;

public abstract class SendLogRunnable implements Runnable {

    private File logFile;

    void setLogFile(File logFile) {
        this.logFile = logFile;
    }

    @Override
    public void run() {
        if (logFile != null) {
            sendLog(logFile);
        }
    }

    /** Uploads the file. */
    public abstract void sendLog(File file);

    /** The upload of the current file is over. */
    public void finish() {
        // Only clears the file here; the library's finish tells its worker the upload is done so
        // it can go on.
        logFile = null;
    }
}
