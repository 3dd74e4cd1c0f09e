// Stand-in for Logan (com.dianping.logan), the log writer and uploader: writes each log line, in
// order, on a worker thread to a file a day under the configured folder (the file is named by
// the day's first millisecond), lists those files by date and hands the chosen days' files to a
// SendLogRunnable to upload. Lines are written as plain text: the key and IV of the config are
// not used. Also runs the config's periodic task.
package com.dianping.logan;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class Logan {

    private static final String DATE = "yyyy-MM-dd";

    private static LoganConfig config;
    private static boolean debug;
    private static ExecutorService worker;
    private static ScheduledExecutorService timer;

    public static synchronized void init(LoganConfig loganConfig) {
        config = loganConfig;
        new File(config.path).mkdirs();
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> daemon(r, "logan-worker"));
        }
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        if (config.onPeriod != null && config.period > 0 && config.unit != null) {
            timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "logan-timer"));
            timer.scheduleAtFixedRate(config.onPeriod, config.period, config.period, config.unit);
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** When set, each written line also goes to logcat. */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** Whether Logan is initialised and so keeps what is written. */
    public static synchronized boolean isInitialized() {
        return config != null;
    }

    /** Appends one line to today's file; ignored before initialisation. */
    public static void w(final String log) {
        final LoganConfig current;
        synchronized (Logan.class) {
            current = config;
        }
        // Before init this stub drops the line quietly, unlike the library, whose Logan.w throws a
        // RuntimeException asking for initialisation first and also takes a log type as a second
        // argument.
        if (current == null || log == null) {
            return;
        }
        if (debug) {
            Log.d("Logan", log);
        }
        final long now = System.currentTimeMillis();
        worker.execute(() -> {
            // Old day files are never deleted here, unlike the library, which removes those older
            // than its configured number of days.
            File file = new File(current.path, String.valueOf(dayStart(now)));
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                out.write(log);
                out.write('\n');
            } catch (IOException e) {
                Log.w("Logan", "write failed: " + e);
            }
        });
    }

    /** The log files there are: date (yyyy-MM-dd) to size in bytes. */
    public static Map<String, Long> getAllFilesInfo() {
        Map<String, Long> files = new HashMap<>();
        LoganConfig current;
        synchronized (Logan.class) {
            current = config;
        }
        // Without initialisation an empty map comes back here, while the library throws.
        File[] list = current == null ? null : new File(current.path).listFiles();
        if (list == null) {
            return files;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
        for (File file : list) {
            try {
                long day = Long.parseLong(file.getName());
                files.put(format.format(new Date(day)), file.length());
            } catch (NumberFormatException ignored) {
                // not a log file
            }
        }
        return files;
    }

    /**
     * Hands each given day's file (dates as yyyy-MM-dd) to the runnable, one after the other on
     * the worker thread, after the lines written before this call. Days with no file are skipped.
     */
    public static void s(final String[] dates, final SendLogRunnable runnable) {
        final LoganConfig current;
        synchronized (Logan.class) {
            current = config;
        }
        // Before init this stub just returns, while the library throws.
        if (current == null || dates == null || runnable == null) {
            return;
        }
        worker.execute(() -> {
            SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
            for (String date : dates) {
                try {
                    File file = new File(current.path, String.valueOf(dayStart(format.parse(date).getTime())));
                    if (file.isFile()) {
                        runnable.setLogFile(file);
                        runnable.run();
                    }
                } catch (ParseException e) {
                    Log.w("Logan", "not a date: " + date);
                } catch (RuntimeException e) {
                    Log.w("Logan", "upload of " + date + " failed: " + e);
                }
            }
        });
    }

    private static long dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
