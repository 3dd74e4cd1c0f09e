// Stand-in for Logan (com.dianping.logan), the log writer and uploader: its settings, made with
// the Builder.
package com.dianping.logan;

import java.util.concurrent.TimeUnit;

public class LoganConfig {

    /**
     * This stub's Logan never reads this field and writes straight to the day files, whereas the
     * library keeps its mmap write buffer in this folder.
     */
    final String cachePath;
    final String path;
    final byte[] key;
    final byte[] iv;
    final long period;
    final TimeUnit unit;
    final Runnable onPeriod;

    private LoganConfig(Builder builder) {
        cachePath = builder.cachePath;
        path = builder.path;
        key = builder.key;
        iv = builder.iv;
        period = builder.period;
        unit = builder.unit;
        onPeriod = builder.onPeriod;
    }

    public static final class Builder {
        private String cachePath;
        private String path;
        private byte[] key;
        private byte[] iv;
        private long period;
        private TimeUnit unit;
        private Runnable onPeriod;

        /** Folder of the write buffer. */
        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        /** Folder of the log files, one file a day. */
        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /** Encryption key. */
        public Builder setEncryptKey16(byte[] key) {
            this.key = key;
            return this;
        }

        /** Encryption IV. */
        public Builder setEncryptIV16(byte[] iv) {
            this.iv = iv;
            return this;
        }

        /** Runs onPeriod every period units from initialisation on. */
        public Builder setPeriodicTask(long period, TimeUnit unit, Runnable onPeriod) {
            this.period = period;
            this.unit = unit;
            this.onPeriod = onPeriod;
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}
