package com.callenix.library.utils;

import android.util.Log;

import com.callenix.library.DFProxyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogUtils
{
    private LogUtils()
    {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Read once when the class loads, so the application's setting at that moment holds for the
     * whole process; when it is false, only e(Throwable) still prints.
     */
    private final static
    boolean isDebug = DFProxyApplication.getInstance().isDebug();  // 是否需要打印日志，取自application的isDebug()

    /**
     * These values only pick a branch in _print and are not Android priority constants; any other
     * value prints nothing.
     */
    private static final int VERBOSE = 1;

    private static final int DEBUG = 2;

    private static final int INFO = 3;

    private static final int WARN = 4;

    private static final int ERROR = 5;

    private static final String SEPARATOR = ", ";


    /**
     * Index 4 is taken as the caller of the public wrapper, past the stack lookup's own frames,
     * this method and the one-line v/d/i/w/e method. So this must be called only from such a
     * wrapper, or the wrong frame is reported.
     */
    private static void _print(int level, String tag, String msg) {
        if (isDebug) {
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            StackTraceElement targetTrace = traces[4];
            tag = tag == null ? getDefaultTag(targetTrace) : tag;
            if(level == VERBOSE) {
                Log.v(tag, getLogInfo(targetTrace, msg));
            } else if(level == DEBUG) {
                Log.d(tag, getLogInfo(targetTrace, msg));
            } else if(level == INFO) {
                Log.i(tag, getLogInfo(targetTrace, msg));
            } else if(level == WARN) {
                Log.w(tag, getLogInfo(targetTrace, msg));
            } else if(level == ERROR) {
                Log.e(tag, getLogInfo(targetTrace, msg));
            }
        }
    }

    public static void v(String msg) {
        _print(VERBOSE, null, msg);
    }

    public static void v(String tag, String msg) {
        _print(VERBOSE, tag, msg);
    }

    public static void d(String msg) {
        _print(DEBUG, null, msg);
    }

    public static void d(String tag, String msg) {
        _print(DEBUG, tag, msg);
    }

    public static void i(String msg) {
        _print(INFO, null, msg);
    }

    public static void i(String tag, String msg) {
        _print(INFO, tag, msg);
    }

    public static void w(String msg) {
        _print(WARN, null, msg);
    }

    public static void w(String tag, String msg) {
        _print(WARN, tag, msg);
    }

    public static void e(String msg) {
        _print(ERROR, null, msg);
    }

    public static void e(String tag, String msg) {
        _print(ERROR, tag, msg);
    }

    /**
     * Logs even when isDebug is false. The tag and location come from frame 0 of the throwable's
     * own trace, and every frame of that trace follows.
     */
    public static void e(Throwable tr){
        if (null != tr) {
            final int stackIndex = 0;
            StackTraceElement[] traces = tr.getStackTrace();
            String tag = getDefaultTag(traces[stackIndex]);
            String msg = tr.toString();
            String logInfo = getLogInfo(traces[stackIndex], msg);
            String text = getStackInfo(logInfo, traces, stackIndex);
            Log.e(tag, text);
        }
    }
    /*输出分页打印json数据*/
    public static void log(String str) {

        json(str);
    }
    /**
     * Up to 4095 characters go out as one entry tagged okhttp; longer text is split at commas and
     * packed into pages tagged okhttp--- 1, okhttp--- 2 and so on. With three 1000-character
     * pieces, the first two make a 2002-character buffer; adding the third would reach 3002, which
     * is not under 2500, so page 1 is logged and the third piece starts page 2.
     */
    public static void json(String str){

        if (isDebug&&str!=null) {
            String formatJson=formatJSON(str);

            if (formatJson.length() <4096)  {
                Log.e("okhttp", formatJson);
            }else{
                String[] strings = formatJson.split(",");
                int page = 1;
                StringBuffer stringBuffer = new StringBuffer();
                for (String s : strings) {
                    if (stringBuffer.length() + s.length() < 2500) {
                        stringBuffer.append(s + ",");
                    } else {
                        Log.e("okhttp--- " + page, stringBuffer.toString());
                        page += 1;
                        stringBuffer = new StringBuffer();
                        stringBuffer.append(s + ",");
                    }
                }
                // Every piece was stored with a trailing comma, so the last character is dropped
                // to remove the comma after the final piece.
                Log.e("okhttp--- " + page,
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString());
            }

        }
    }

    /**
     * Puts a newline after each brace, bracket and comma, and indents each new line with one tab
     * per open level: {"a":1} becomes {, newline, tab, "a":1, newline, }. If the loop throws, the
     * decoded but unformatted input is returned.
     */
    public static String formatJSON(String json) {
        try {
            //为了防止json中为unicode码导致格式化失败
            json = unicode2String(json);
        } catch (Exception e) {
            LogUtils.e(json + " 转码失败！！！");
        }
        int level=0;
        StringBuffer jsonForMatStr=new StringBuffer();
        try {
            for(int i=0;i<json.length();i++)//将字符串中的字符逐个按行输出
            {
                char c=json.charAt(i);
                // Indentation is written just before the first character of each new line, so a
                // closing bracket can write its own shallower indent instead.
                if(level>0&&'\n'==jsonForMatStr.charAt(jsonForMatStr.length()-1)){
                    jsonForMatStr.append(getLevelStr(level));
                }
                //获取respond特殊字符的
                switch (c)
                {
                    case '}':
                    case ']':
                        jsonForMatStr.append("\n");
                        level--;
                        jsonForMatStr.append(getLevelStr(level));
                        jsonForMatStr.append(c);
                        break;
                    case '{':
                    case '[':
                        jsonForMatStr.append(c+"\n");
                        level++;
                        break;
                    case ',':
                        jsonForMatStr.append(c+"\n");
                        break;
                    default:
                        jsonForMatStr.append(c);
                        break;
                }
            }
        } catch (Exception e) {
            return json;
        }

        return jsonForMatStr.toString();

    }


    /**
     * unicode 转字符串
     */
    public static String unicode2String(String unicode) {

        // Each backslash-u-four-hex-digit escape becomes the char with that code. replace swaps
        // every copy of an escape at once while the matcher keeps scanning the original text, so
        // later matches of an escape already replaced change nothing.
        Pattern CRLF = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = CRLF.matcher(unicode);
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(2), 16);
            unicode = unicode.replace(matcher.group(1), ch + "");
        }

        return unicode;
    }
    private static String getLevelStr(int level){
        StringBuffer levelStr = new StringBuffer();
        for(int levelI = 0;levelI<level ; levelI++){
            levelStr.append("\t");
        }
        return levelStr.toString();
    }
    /**
     * Starts at frame 3, taken as the caller of this method, and uses that frame's file name as
     * the tag.
     */
    public static void debugStackTrace() {
        if (isDebug) {
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            final int stackIndex = 3;
            String tag = getDefaultTag(traces[stackIndex]);
            String msg = null;
            msg = getStackInfo(msg, traces, stackIndex);
            Log.d(tag, msg);
        }
    }

    /**
     * Returns the file name up to its first dot, so LogUtils.java gives LogUtils; a frame with no
     * file name gives LOG.
     */
    private static String getDefaultTag(StackTraceElement element) {
        String fileName = element.getFileName();
        String[] split = fileName == null ? new String[0] : fileName.split("\\.");
        return (split != null && split.length > 0) ? split[0] : "LOG";
    }

    private static String getLogInfo(StackTraceElement element, String msg) {
        StringBuilder logInfoStringBuilder = new StringBuilder();
        String threadName = Thread.currentThread().getName();
        String className = element.getClassName();
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();

        logInfoStringBuilder.append(msg);
        logInfoStringBuilder.append(" ------ at ");
        logInfoStringBuilder.append("[");
        logInfoStringBuilder.append("thread=" + threadName).append(SEPARATOR);
        logInfoStringBuilder.append("class=" + className).append(SEPARATOR);
        logInfoStringBuilder.append("method=" + methodName).append(SEPARATOR);
        logInfoStringBuilder.append("line=" + lineNumber);

        logInfoStringBuilder.append("] : ");

        return logInfoStringBuilder.toString();
    }

    /**
     * Lists frames from stackIndex to the end, numbered from 1; one-digit numbers get three spaces
     * and longer ones two, so the class names line up. A null msg is replaced by a fixed heading.
     */
    private static String getStackInfo(String msg, StackTraceElement[] traces, int stackIndex) {
        StringBuilder sb = new StringBuilder();
        int len = traces.length;
        sb.append(msg == null ? "当前栈信息如下：" : msg).append("\n");
        int index = 1;
        String space = null;
        StackTraceElement e = null;
        for (int i = stackIndex; i < len; i++) {
            e = traces[i];
            space = index < 10 ? "   " : "  ";
            sb.append(index).append(space).append(e.getClassName())
                    .append("(").append(e.getMethodName()).append(":")
                    .append(e.getLineNumber()).append(")\n");
            index++;
        }
        return sb.toString();
    }

}
