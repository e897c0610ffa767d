// Stand-in for the cloud device SDK (com.calverex, not available): the home the SDK's pages work in.
package com.calverex.smart.commonbiz.bizbundle.family.api;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.home.sdk.ThingStandIn;

public abstract class AbsBizBundleFamilyService extends MicroService {
    public void shiftCurrentFamily(long familyId, String curName) {
        ThingStandIn.setCurrentHomeId(familyId);
    }

    public long getCurrentHomeId() {
        return ThingStandIn.getCurrentHomeId();
    }
}
