package com.braderix.yrxhome.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The home screen's dialog queue and unread count. dialogMap holds the dialogs waiting to be
 * shown, each mapped to whether it is on screen now; every change is posted again so the screen
 * picks the next one.
 */
public class YRHomeViewModel extends ViewModel {
    private final MutableLiveData<Map<String, Object>> dialogMap = new MutableLiveData<>(new LinkedHashMap<>());
    private final MutableLiveData<Integer> unreadMessageCount = new MutableLiveData<>(0);

    public MutableLiveData<Map<String, Object>> dialogMap() {
        return dialogMap;
    }

    public MutableLiveData<Integer> unreadMessageCount() {
        return unreadMessageCount;
    }

    /** Queues a dialog, not shown yet; a queued one stays as it is. */
    public void addDialog(String key) {
        Map<String, Object> map = copy();
        if (!map.containsKey(key)) {
            map.put(key, false);
            dialogMap.setValue(map);
        }
    }

    public void setDialogShown(String key, boolean shown) {
        Map<String, Object> map = copy();
        map.put(key, shown);
        dialogMap.setValue(map);
    }

    /** The dialog is done: it leaves the queue, and the next one may be shown. */
    public void dismissDialog(String key) {
        Map<String, Object> map = copy();
        map.remove(key);
        dialogMap.setValue(map);
    }

    private Map<String, Object> copy() {
        Map<String, Object> current = dialogMap.getValue();
        return current == null ? new LinkedHashMap<>() : new LinkedHashMap<>(current);
    }
}
