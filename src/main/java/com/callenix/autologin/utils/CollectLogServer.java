package com.callenix.autologin.utils;

import android.content.Context;
import android.os.Environment;

import com.callenix.library.utils.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a copy of this app's log while a rented game runs. Apps run inside the virtual engine run
 * as this app, so their lines are in it too. The copy goes to external storage /log/, under a name
 * kept in SP "coreLog", where the crash handler in App picks it up for the crash report.
 */
public class CollectLogServer {
    private static final long MAX_FILE_BYTES = 2 * 1024 * 1024;
    private static Thread collector;

    /**
     * Starts the copy; does nothing while one is already running.
     */
    public static synchronized void startCollectLog(Context context) {
        if (collector != null && collector.isAlive()) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        collector = new Thread(new Runnable() {
            @Override
            public void run() {
                collect(appContext);
            }
        }, "CollectLogServer");
        collector.start();
    }

    private static void collect(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/log/");
        if (!dir.exists() && !dir.mkdirs()) {
            L.e("CollectLogServer", "cannot create " + dir);
            return;
        }
        String name = "log_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".txt";
        File file = new File(dir, name);
        context.getSharedPreferences("coreLog", Context.MODE_PRIVATE).edit().putString("coreLog", name).apply();
        Process process = null;
        FileWriter writer = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            writer = new FileWriter(file);
            long written = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                // The file starts over once it is full, so it holds the latest lines.
                if (written > MAX_FILE_BYTES) {
                    writer.close();
                    writer = new FileWriter(file);
                    written = 0;
                }
                writer.write(line);
                writer.write('\n');
                writer.flush();
                written += line.length() + 1;
            }
        } catch (Exception e) {
            L.e("CollectLogServer", "log copy stopped: " + e.getMessage());
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ignored) {
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
