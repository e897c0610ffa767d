// Stand-in for the cloud device SDK (com.calverex, not available): the foreign map providers' services; none is registered in this runtime.
package com.calverex.smart.map;

import android.content.Context;
import android.os.Handler;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.map.mvp.model.IMapSearchAddressModel;

public abstract class AbsGoogleMapService extends MicroService {
    public abstract IMapSearchAddressModel getMapSearchAddressModel(Context context, Handler handler);

    public abstract IMapSearchAddressModel getMapBoxSearchAddressModel(Context context, Handler handler);
}
