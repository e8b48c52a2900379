/*
 * Builds a snapshot of running processes with their private dirty memory, label, icon and a
 * user-app flag, and offers an integer average over a list of timings. Each process name is looked
 * up as a package name; when no package matches, the process name stands in as the label and the
 * entry is marked non-user.
 */
package com.callenix.autologin.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Debug;

import com.callenix.autologin.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

public class WzCheckUtils {
    //读取进程相关信息
    public static ArrayList<ProcessInfo> getRunningProcesses(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcess = am.getRunningAppProcesses();
        //手机包资源管理器
        PackageManager pm = ctx.getPackageManager();
        ArrayList<ProcessInfo> processes = new ArrayList<ProcessInfo>();
        // One ProcessInfo per running process, in the order ActivityManager returns them.
        for (ActivityManager.RunningAppProcessInfo aproc : runningAppProcess) {
            ProcessInfo item = new ProcessInfo();
            String packageName = aproc.processName;
            item.packageName = packageName;//进程名作为包名
            //获取每个进程占用内存 Debug.MemoryInfo【】
            int[] pids = new int[1];//传递的是一个集合，这里只需要查询集合中第一个
            pids[0] = aproc.pid;
            Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(pids);
            //获取的内存单位为kb，换算为字节
            item.memory = memInfo[0].getTotalPrivateDirty() * 1024;
            try {
                //根据包名拿到对应信息
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                String name = appInfo.loadLabel(pm).toString();
                Drawable drawable = appInfo.loadIcon(pm);
                item.name = name;

                item.icon = drawable;
                int flag = appInfo.flags;
                // FLAG_SYSTEM is bit value 1, so the masked result is either 0 or 1 here.
                if ((flag & ApplicationInfo.FLAG_SYSTEM) == 1) {
                    item.isUser = false;
                } else {
                    item.isUser = true;
                }

            } catch (PackageManager.NameNotFoundException e) {
                item.name = packageName;
                item.isUser = false;
            }
            processes.add(item);
        }


        return processes;
    }


    /**
     * Sums in long arithmetic, takes the integer mean and subtracts 10, e.g. [100, 105] gives 205
     * / 2 = 102, then 92; an empty list divides by zero and throws ArithmeticException.
     */
    public static long average(List<Long> times) {
        long allTime = 0;
        for (int i = 0; i < times.size(); i++) {
            allTime += times.get(i);
        }
        return allTime / times.size() - 10L;
    }

}
