// Stand-in for the cloud device SDK (com.calverex, not available): the domestic map provider's services; none is registered in this runtime.
package com.calverex.smart.map;

import android.content.Context;
import android.os.Handler;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.map.mvp.model.IMapSearchAddressModel;

public abstract class AbsAmapService extends MicroService {
    public abstract IMapSearchAddressModel getMapSearchAddressModel(Context context, Handler handler);
}
