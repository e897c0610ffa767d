// Stand-in for the cloud device SDK (com.calverex, not available): cloud business calls: answers come back through a ResultListener.
package com.calverex.smart.android.network;

import com.calverex.smart.android.network.http.BusinessResponse;

public class Business {
    public interface ResultListener {
        void onFailure(BusinessResponse response, Object result, String apiName);

        void onSuccess(BusinessResponse response, Object result, String apiName);
    }
}
