/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.uimanager;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands exceptions raised while native views are made or driven to the listeners the app adds. */
public class RNReportExceptionHelper {
    private static final RNReportExceptionHelper INSTANCE = new RNReportExceptionHelper();

    private final CopyOnWriteArrayList<RNReportExceptionListener> mListeners = new CopyOnWriteArrayList<>();

    public static RNReportExceptionHelper getInstance() {
        return INSTANCE;
    }

    public void addListener(RNReportExceptionListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(RNReportExceptionListener listener) {
        mListeners.remove(listener);
    }

    /** exceptionData holds "exception" and, where known, "reactTag", "getUIManagerType", "commandId". */
    public void reportException(Map<String, Object> exceptionData) {
        for (RNReportExceptionListener listener : mListeners) {
            listener.onReportException(exceptionData);
        }
    }

    public interface RNReportExceptionListener {
        void onReportException(Map<String, Object> exceptionDataMap);
    }
}
