// Stand-in for the cloud device SDK (com.calverex, not available): a route being opened: its context, target and parameters.
package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

public class UrlBuilder {
    public Context context;
    public String target;
    public Bundle params;

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
        this.params = new Bundle();
    }

    @Override
    public String toString() {
        return "UrlBuilder{target=" + target + ", params=" + params + "}";
    }
}
