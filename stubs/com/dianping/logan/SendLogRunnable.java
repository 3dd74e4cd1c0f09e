// Stand-in for Logan (com.dianping.logan), the log writer and uploader: uploads one day's log
// file. Logan runs it on its worker thread for each file to send; the subclass uploads the file
// and calls a() when it is done with it.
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

    /** Uploads the file; the same step as a(File), under the other name a subclass may use. */
    public void sendLog(File file) {
        a(file);
    }

    /** Uploads the file; the same step as sendLog(File). */
    public void a(File file) {
        a();
    }

    /** The upload of the current file is over. */
    public void a() {
        logFile = null;
    }
}
