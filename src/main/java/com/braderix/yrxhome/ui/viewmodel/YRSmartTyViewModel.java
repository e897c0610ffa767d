package com.braderix.yrxhome.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mivizo.base.middleservice.YRMiddleServiceManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * State of the cloud-device family tab, shared by its pages: the selected page and the home list.
 */
public class YRSmartTyViewModel extends ViewModel {
    public static final int RESULT_OK = 100;
    public static final int RESULT_ERROR = -1;

    private final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(0);

    public MutableLiveData<Integer> selectedPosition() {
        return selectedPosition;
    }

    /**
     * Asks the cloud-device service for the homes (yrcx://yrxtuya/gethomelist); callback gets
     * {result_code: 100, result_data: homes} or {result_code: -1, result_msg}.
     */
    public void loadHomeList(Function1<Map<String, Object>, Unit> callback) {
        YRMiddleServiceManager.requestAsync("yrcx://yrxtuya/gethomelist", new HashMap<String, Object>(), response -> {
            Map<String, Object> result = new HashMap<>();
            if (response != null && response.getCode() == 1000) {
                result.put("result_code", RESULT_OK);
                result.put("result_data", response.getResponsed());
            } else {
                result.put("result_code", RESULT_ERROR);
                result.put("result_msg", response == null ? "" : response.getErrorMsg());
            }
            callback.invoke(result);
        });
    }
}
