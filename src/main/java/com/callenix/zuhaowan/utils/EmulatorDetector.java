/*
 * Scores four environment probes to judge whether the app runs on an emulator: a missing Bluetooth
 * name, a missing light sensor, emulator-like build properties, and "intel" or "amd" in
 * /proc/cpuinfo. isSuspiciousEnv counts the hits, while getDetectionFlags returns each result as a
 * digit in a fixed order. isRunningInVirtualApp separately inspects process names and the cache
 * path. Nothing is cached, so every call reruns all probes, and readCpuInfo spawns a process each
 * time.
 */
package com.callenix.zuhaowan.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.callenix.zuhaowan.App;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lody.virtual.client.core.VirtualCore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 模拟器检测：蓝牙探测、传感器探测、虚拟Prop探测、CPU信息探测
 */

public class EmulatorDetector {

    /**
     * 模拟器检测：蓝牙探测、传感器探测、虚拟Prop探测、CPU信息探测
     * 至少两项命中时判定为模拟器，调试包始终返回 false
     */
    public static boolean isSuspiciousEnv(Context context) {
        // Either debug flag returns early, so debug builds skip all probes and never report an
        // emulator.
        if (App.LOG_DEBUG||App.IS_DEBUG) return false;

        int flags = 0;
        if (isBluetoothAbsent()) {
            flags++;
        }
        if (isSensorAbsent(context)) {
            flags++;
        }
        if (hasEmulatorBuildProps()) {
            flags++;
        }
        if (isIntelOrAmdCpu()) {
            flags++;
        }
        // The threshold is two of four. A device with no light sensor and an Intel CPU string
        // scores 2 and returns true, while one lacking only a Bluetooth name scores 1 and returns
        // false.
        if (flags >= 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取模拟器探测结果
     */
    public static String getDetectionFlags(Context context) {
        // The digits follow the order Bluetooth, sensor, build props, CPU, so "0101" means no
        // light sensor and an Intel or AMD string.
        String flags =
                (isBluetoothAbsent() ? "1" : "0") +
                        (isSensorAbsent(context) ? "1" : "0") +
                        (hasEmulatorBuildProps() ? "1" : "0") +
                        (isIntelOrAmdCpu() ? "1" : "0");

        return flags;
    }

    /**
     * 探测：蓝牙是否可用
     */
    public static boolean isBluetoothAbsent() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // A null adapter or an empty adapter name counts as absent. Any exception is logged
            // and treated as present, returning false.
            if (bluetoothAdapter == null || TextUtils.isEmpty(bluetoothAdapter.getName())) {
                return true;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    /**
     * 探测：是否缺少环境光传感器
     */
    public static Boolean isSensorAbsent(Context context) {
        // Returns a boxed Boolean. Any exception, such as a null SensorManager, is swallowed and
        // reported as false, meaning the sensor counts as present.
        try {
            return (((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
                    .getDefaultSensor(Sensor.TYPE_LIGHT) == null);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 探测：虚拟Prop
     */
    public static boolean hasEmulatorBuildProps() {
        // The FINGERPRINT checks after the first are lowercased, but the MODEL, MANUFACTURER and
        // BRAND checks are case sensitive.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT));
    }

    /**
     * 探测：CPU信息，读取 /proc/cpuinfo 并转为小写
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            try {
                StringBuffer sb = new StringBuffer();
                String readLine = "";
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine);
                    }
                } finally {
                    responseReader.close();
                }
                // Lines are appended without separators and then lowercased, so callers must
                // search for lowercase substrings.
                result = sb.toString().toLowerCase();
            } finally {
                process.destroy();
            }
        } catch (IOException ex) {
        }
        // On an IOException, such as cat failing to start, the empty initial string is returned,
        // and isIntelOrAmdCpu reads that as no match.
        return result;
    }

    public static boolean isIntelOrAmdCpu() {
        String cpuInfo = readCpuInfo();
        // This is a plain substring test, so "amd" anywhere in the text counts, not only in the
        // vendor field.
        if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
            return true;
        }
        return false;
    }

    public static boolean isRunningInVirtualApp(Context context) {
        try {
            VirtualCore.b().g(context.getPackageName());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        try {
            // 统计虚拟空间相关的进程数
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Counts running processes whose names end in ":x" or contain "io.virtualapp". A true
            // result needs at least two of these plus a cache path containing "virtual". Any
            // exception, such as a null process list, yields false.
            int pNum = 0;
            for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
                String processName = appProcess.processName;
                if (processName.endsWith(":x") || processName.contains("io.virtualapp")) {
                    pNum++;
                }
            }

            // 缓存目录是否位于虚拟空间中
            String fullPath = context.getCacheDir().getAbsolutePath();
            boolean via = fullPath.contains("io.virtualapp") ||
                    fullPath.contains("virtual");

            if (pNum >= 2 && via) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
