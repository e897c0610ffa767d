package com.dorbevo.common.utils.log;

import android.util.Log;

/**
 * Log helper of the dorbevo modules. While a LogListener is set, every message goes to it (the P2P
 * SDK set-up decides there whether it is printed); otherwise it goes to logcat in debug mode.
 */
public class DorbevoLog {
    public static final String TAG = "Dorbevo";

    public interface LogListener {
        void onLog(int level, String tag, String text);
    }

    public static boolean debugMode = true;
    public static LogListener logListener;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    private static void write(int level, String tag, String msg) {
        LogListener listener = logListener;
        if (listener != null) {
            listener.onLog(level, tag, String.valueOf(msg));
        } else if (debugMode) {
            Log.println(level, tag, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void d(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void i(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void log(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void print(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    /**
     * Prints a line that the LogListener let through.
     */
    public static void printLog(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * One line for printLog; toFile marks the lines kept for the log file with their time.
     */
    public static String generateLogMessage(String tag, String text, boolean toFile) {
        String message = "[" + tag + "] " + text;
        return toFile ? System.currentTimeMillis() + " " + message : message;
    }

    public static void logException(Throwable e) {
        if (e != null) {
            write(Log.ERROR, TAG, Log.getStackTraceString(e));
        }
    }

    public static void printStackTrace(Throwable e) {
        if (debugMode && e != null) {
            e.printStackTrace();
        }
    }
}
