/*
 * Wraps the feedback endpoints as Observables. The three reads go through
 * WebApiRxHelper.requestGetSecret and the submission through requestPostSecret, each with a fresh
 * parameter map and an empty header map. The two list endpoints pass a converter that turns the
 * response string into a typed list via JsonConvertUtil and a TypeToken; checkFeedback and
 * createFeedback pass neither a class nor a converter. One lazily created instance is shared.
 */
package com.dorbevo.sdk.api.network.setting;

import com.mivizo.base.utils.JsonConvertUtil;
import com.google.gson.reflect.TypeToken;
import com.dorbevo.sdk.api.WebApiRxHelper;
import com.dorbevo.sdk.api.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.sdk.api.network.base.bean.entity.FeedbackType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import rx.Observable;

public class SettingService {
    /**
     * Volatile so the double-checked creation in getInstance publishes a complete object across
     * threads.
     */
    public static volatile SettingService instance;

    public static SettingService getInstance() {
        if (instance == null) {
            synchronized (SettingService.class) {
                if (instance == null) {
                    instance = new SettingService();
                }
            }
        }
        return instance;
    }

    /**
     * Sends no parameters at all; both maps are empty but still non-null.
     */
    public Observable checkFeedback() {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("feedback/check", params, headers, null, null);
    }

    public Observable getFeedbackProducts() {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // A TypeToken subclass is needed because List<FeedbackProduct> loses its element type at
        // runtime; getFeedbackTypes repeats the same pattern for FeedbackType.
        return WebApiRxHelper.INSTANCE.requestGetSecret("feedback/product", params, headers, null, new Function1<String, List<FeedbackProduct>>() {
            @Override
            public List<FeedbackProduct> invoke(String s) {
                return JsonConvertUtil.INSTANCE.convertData(s, new TypeToken<List<FeedbackProduct>>() {
                });
            }
        });
    }

    public Observable getFeedbackTypes() {
        Map<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestGetSecret("feedback/type", params, headers, null, new Function1<String, List<FeedbackType>>() {
            @Override
            public List<FeedbackType> invoke(String s) {
                return JsonConvertUtil.INSTANCE.convertData(s, new TypeToken<List<FeedbackType>>() {
                });
            }
        });
    }

    /**
     * file is a plain String placed under the "image" key, and nothing here reads or uploads a
     * file; null email, content or file values still go into the HashMap as keys with null values.
     */
    public Observable createFeedback(int typeId, int productId, String email, String content, String file) {
        Map<String, Object> params = new HashMap<>();
        params.put("type_id", typeId);
        params.put("product_id", productId);
        params.put("email", email);
        params.put("content", content);
        params.put("image", file);
        Map<String, String> headers = new HashMap<>();
        return WebApiRxHelper.INSTANCE.requestPostSecret("feedback/create", params, headers, null, null);
    }

}
