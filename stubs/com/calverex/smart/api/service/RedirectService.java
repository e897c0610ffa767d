// Stand-in for the cloud device SDK (com.calverex, not available): routes pass its URL interceptors in order before they open.
package com.calverex.smart.api.service;

import com.calverex.smart.api.router.UrlBuilder;

public abstract class RedirectService extends MicroService {
    public abstract void registerUrlInterceptor(UrlInterceptor interceptor);

    public interface UrlInterceptor {
        void forUrlBuilder(UrlBuilder urlBuilder, InterceptorCallback callback);
    }

    public interface InterceptorCallback {
        void onContinue(UrlBuilder urlBuilder);
    }
}
