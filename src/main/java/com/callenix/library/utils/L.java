/*
 * Wraps android.util.Log and writes nothing unless the application reports debug mode. The level
 * methods go through _print, which tags each line with the caller's source file name and appends
 * the thread, class, method and line. json and log split long text into numbered pieces, and
 * e(Throwable) writes an exception with its full stack. isDebug is read once when the class loads,
 * so DFProxyApplication.getInstance() must already work before any method here is first called.
 */
package com.callenix.library.utils;

import android.util.Log;

import com.callenix.library.DFProxyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class L {
    /**
     * Fixed tags; within this class only LOG_DATA and LOG_HTTP are used, by json and log.
     */
    public static final String LOG_AVTIVITY = "df_log_activity";
    public static final String LOG_DATA = "df_log_data";
    public static final String LOG_FRAGMENT = "df_log_fragment";
    public static final String LOG_HTTP = "df_log_http";
    public static final String LOG_IMAGE = "df_log_image";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at class initialization and never read again from the application, so a later
     * change to its debug setting is not seen here.
     */
    private static final boolean isDebug = DFProxyApplication.getInstance().isDebug();
    private static final String SEPARATOR = ", ";
    /**
     * Levels that _print maps to Log.v through Log.e; any other value logs nothing.
     */
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;

    /**
     * Throws even when reached through reflection, so no instance can exist.
     */
    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * The debug
     *
     * @param msg The message you would like logged.
     */
    public static void d(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 467, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(DEBUG, null, msg);
    }

    private static void _print(int type, String tag, String msg) {
        if(PatchProxy.proxy(new Object[]{type, tag, msg}, null, changeQuickRedirect, true, 464, new Class[] { Integer.TYPE, String.class, String.class }, Void.TYPE).isSupported) {
            return;
        }
        if (!isDebug) {
            return;
        }
        // The fixed index relies on a constant call depth, with _print called directly from one
        // public level method, so this frame is that method's caller. Adding a layer between them
        // changes which frame supplies the tag and the location.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[3+1];
        if (tag == null) {
            // With no explicit tag, a call from Foo.java is tagged "Foo".
            tag = getDefaultTag(ste);
        }

        // Only an explicit tag equal to the literal "log_http" skips the location suffix; every
        // other tag, including a derived one, gets it.
        if (!"log_http".equals(tag)) {
            msg = getLogInfo(ste, msg);
        }

        if (type == VERBOSE) {
            Log.v(tag, msg);
        } else if (type == DEBUG) {
            Log.d(tag, msg);
        } else if (type == INFO) {
            Log.i(tag, msg);
        } else if (type == WARN) {
            Log.w(tag, msg);
        } else if (type == ERROR) {
            Log.e(tag, msg);
        }
    }

    /**
     * Writes the current call stack at debug level. It lists frames from index 3 onward and takes
     * the tag from that first listed frame.
     */
    public static void debugStackTrace() {
        if(PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isDebug) {
            return;
        }
        StackTraceElement[] stes = Thread.currentThread().getStackTrace();
        StackTraceElement ste = stes[3];
        String tag = getDefaultTag(ste);
        String info = getStackInfo(null, stes, 3);
        Log.d(tag, info);
    }

    /**
     * The error
     *
     * @param msg The message you would like logged.
     */
    public static void e(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 473, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(ERROR, null, msg);
    }

    /**
     * Keeps the text before the first dot, so "MainActivity.java" gives "MainActivity". A frame
     * without a file name is tagged "LOG".
     */
    private static String getDefaultTag(StackTraceElement ste) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ste}, null, changeQuickRedirect, true, 481, new Class[]{StackTraceElement.class}, String.class);
        if(proxy.isSupported) {
            return (String) proxy.result;
        }
        String fileName = ste.getFileName();
        String[] split = fileName == null ? new String[0] : fileName.split("\\.");
        if (split != null && split.length > 0) {
            return split[0];
        }
        return "LOG";
    }

    /**
     * Appends the call site to msg, for example "hi --- at [t=main, c=com.example.Foo, m=bar,
     * l=42]". The thread named is the one running this method.
     */
    private static synchronized String getLogInfo(StackTraceElement ste, String msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ste, msg}, null, changeQuickRedirect, true, 480, new Class[]{StackTraceElement.class, String.class}, String.class);
        if(proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder log = new StringBuilder();
        String thread = Thread.currentThread().getName();
        String className = ste.getClassName();
        String methodName = ste.getMethodName();
        int lineNumber = ste.getLineNumber();
        log.append(msg).append(" --- at ")
                .append("[").append("t=" + thread).append(SEPARATOR)
                .append("c=" + className).append(SEPARATOR)
                .append("m=" + methodName).append(SEPARATOR)
                .append("l=" + lineNumber)
                .append("]");
        try {
            // The method is synchronized and sleeps 10 ms while holding the lock, so concurrent
            // callers run one at a time and each call takes at least 10 ms. An interrupt is
            // printed and the text is still returned.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return log.toString();
    }

    /**
     * Lists frames from start to the end, numbered from 1, one per indented line as
     * class(method:line). A null head is replaced by the built-in heading. The number is followed
     * by three spaces up to 9 and two spaces from 10, which keeps class names aligned up to 99.
     */
    private static String getStackInfo(String head, StackTraceElement[] stes, int start) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{head, stes, new Integer(start)}, null, changeQuickRedirect, true, 479, new Class[]{String.class, StackTraceElement[].class, Integer.TYPE}, String.class);
        if(proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        int length = stes.length;
        sb.append(head == null ? "当前栈信息如下：" : head).append("\n");
        for (int i = start, j = 1; i < length; i++, j++) {
            StackTraceElement ste = stes[i];
            String suf = j >= 10 ? "  " : "   ";
            sb
                    .append("                                                    ")
                    .append(j).append(suf)
                    .append(ste.getClassName())
                    .append("(").append(ste.getMethodName())
                    .append(":").append(ste.getLineNumber())
                    .append(")\n");
        }
        return sb.toString();
    }

    /**
     * The information
     *
     * @param msg The message you would like logged.
     */
    public static void i(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 469, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(INFO, null, msg);
    }

    /**
     * No JSON parsing happens; the text goes out at error level under LOG_DATA. Below 4096
     * characters it is written as one entry.
     */
    public static void json(String datas) {
        if(PatchProxy.proxy(new Object[]{datas}, null, changeQuickRedirect, true, 477, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isDebug) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.length() < 4096) {
            Log.e(LOG_DATA, datas);
        } else {
            // split removes every '}', and each piece gets one back as it is appended. A chunk
            // keeps taking pieces while its length plus the next piece stays under 3072. Otherwise
            // the chunk is written under "df_log_data--- j" and the piece starts the next chunk.
            // Example: with pieces of 1000 characters, a chunk reaches 3003, and the fourth piece
            // forces a write.
            String[] split = datas.split("\\}");
            int j = 1;
            StringBuffer substring = new StringBuffer();
            for (String s : split) {
                if (substring.length() + s.length() < 3072) {
                    substring.append(s + "}");
                } else {
                    Log.e(LOG_DATA + "--- " + j, substring.toString());
                    j++;
                    substring = new StringBuffer();
                    substring.append(s + "}");
                }
            }
            // Removes the '}' appended after the final piece before the last chunk is written.
            substring = substring.deleteCharAt(substring.length() - 1);
            Log.e(LOG_DATA + "--- " + j, substring.toString());
        }
    }

    /**
     * Same chunking as json, but under LOG_HTTP, still at error level.
     */
    public static void log(String datas) {
        if (PatchProxy.proxy(new Object[]{datas}, null, changeQuickRedirect, true, 476, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isDebug) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.length() < 4096) {
            Log.e(LOG_HTTP, datas);
        } else {
            String[] split = datas.split("\\}");
            int j = 1;
            StringBuffer substring = new StringBuffer();
            for (String s : split) {
                if (substring.length() + s.length() < 3072) {
                    substring.append(s + "}");
                } else {
                    Log.e(LOG_HTTP + "--- " + j, substring.toString());
                    j++;
                    substring = new StringBuffer();
                    substring.append(s + "}");
                }
            }
            substring = substring.deleteCharAt(substring.length() - 1);
            Log.e(LOG_HTTP + "--- " + j, substring.toString());
        }
    }

    /**
     * The verbose
     *
     * @param msg The message you would like logged.
     */
    public static void v(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 465, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(VERBOSE, null, msg);
    }

    /**
     * The warning
     *
     * @param msg The message you would like logged.
     */
    public static void w(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 471, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(WARN, null, msg);
    }

    /**
     * The debug
     *
     * @param tag The tag
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        // Passing null as the tag gives the same result as d(msg): the tag comes from the caller's
        // file name.
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 468, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(DEBUG, tag, msg);
    }

    /**
     * The error
     *
     * @param tag The tag
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 474, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(ERROR, tag, msg);
    }

    /**
     * The information
     *
     * @param tag The tag
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 470, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(INFO, tag, msg);
    }

    /**
     * The verbose
     *
     * @param tag The tag
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 466, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(VERBOSE, tag, msg);
    }

    /**
     * The warning
     *
     * @param tag The tag
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 472, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        _print(WARN, tag, msg);
    }

    /**
     * The error
     *
     * @param tr An exception to log
     */
    public static void e(Throwable tr) {
        // The tag comes from the file of the top frame recorded when tr was created. The header is
        // tr.toString() plus that frame's location, and all frames from index 0 follow. A null
        // throwable, or one with an empty stack, logs nothing.
        if (PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 475, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isDebug) {
            return;
        }
        if (tr == null) {
            return;
        }

        StackTraceElement[] stes = tr.getStackTrace();
        int L = stes.length;
        if (L == 0) {
            return;
        }

        StackTraceElement ste = stes[0];
        String tag = getDefaultTag(ste);

        String info = getLogInfo(ste, tr.toString());
        String stack = getStackInfo(info, stes, 0);

        Log.e(tag, stack);
    }
}
