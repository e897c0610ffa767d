// Stand-in for the cloud device SDK (com.calverex, not available; this class sits in the package of the first commit's weltetra files): the cloud side of the WelteTra calls. Each call is answered with what ThingStandIn.putApiResponse gave under the call's name, else it fails with API_NOT_FOUND.
package weltetra;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingStandIn;

public class WelteTraBusiness {
    private boolean destroyed;

    private void answer(String apiName, Business.ResultListener listener) {
        if (destroyed) {
            return;
        }
        Object result = ThingStandIn.getApiResponse(apiName);
        BusinessResponse response = new BusinessResponse();
        response.setApiName(apiName);
        response.setSuccess(result != null);
        if (result == null) {
            response.setErrorCode("API_NOT_FOUND");
            response.setErrorMsg("no answer for " + apiName);
            listener.onFailure(response, null, apiName);
        } else {
            listener.onSuccess(response, result, apiName);
        }
    }

    public void disableWelteTraGroup(long welteTraId, long gid, Business.ResultListener listener) {
        answer("disableWelteTraGroup", listener);
    }

    public void enableWelteTraGroup(long welteTraId, long gid, Business.ResultListener listener) {
        answer("enableWelteTraGroup", listener);
    }

    public void getBoundWelteTraGroupInfo(String deviceId, String sourceDevId, String sourceDpId,
                                          String sourceDpType, long gid, Business.ResultListener listener) {
        answer("getBoundWelteTraGroupInfo", listener);
    }

    public void getDeviceDpI18N(String deviceId, long gid, Business.ResultListener listener) {
        answer("getDeviceDpI18N", listener);
    }

    public void getDeviceSupportWelteTraDps(String deviceId, Business.ResultListener listener) {
        answer("getDeviceSupportWelteTraDps", listener);
    }

    public void getPidListOfSupportBLE1(Business.ResultListener listener) {
        answer("getPidListOfSupportBLE1", listener);
    }

    public void getSupportWelteTraGroupDeviceList(long gid, Business.ResultListener listener) {
        answer("getSupportWelteTraGroupDeviceList", listener);
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void queryWelteTraGroupInfo(String deviceId, int dpId, long gid, Business.ResultListener listener) {
        answer("queryWelteTraGroupInfo", listener);
    }

    public void queryWelteTraGroupInfo(String deviceId, long gid, Business.ResultListener listener) {
        answer("queryWelteTraGroupInfo", listener);
    }

    public void updateDeviceSyncControlGroup(long gid, String deviceIds, long fromMcId, long toMcId,
                                             Business.ResultListener listener) {
        answer("updateDeviceSyncControlGroup", listener);
    }

    public void updateWelteTraGroup(String groupExpr, long gid, Business.ResultListener listener) {
        answer("updateWelteTraGroup", listener);
    }
}
