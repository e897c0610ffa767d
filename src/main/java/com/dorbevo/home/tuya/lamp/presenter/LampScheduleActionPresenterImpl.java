/*
 * Applies a schedule action by passing the timer id, loops, dps, a device map and the device id
 * straight to the schedule model, then telling the view whether it worked. The start and any error
 * are logged with YRLog under the class name as tag.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.mivizo.logger.YRLog;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampSheduleActionView;
import com.calverex.smart.sdk.api.IResultStatusCallback;

import java.util.Map;

public class LampScheduleActionPresenterImpl implements ILampScheduleActionPresenter {
    private IScheduleModel mScheduleModel;
    private ILampSheduleActionView mView;

    public LampScheduleActionPresenterImpl(ILampSheduleActionView view) {
        mView = view;
        mScheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void setScheduleAtion(String timerId, String loops, String dps, Map<String, Object> deviceMap, String deviceId) {
        YRLog.INSTANCE.info("LampScheduleActionPresenterImpl", "setScheduleAtion start");
        // All five arguments reach the model unchanged; this presenter does no checking of loops,
        // dps or the map.
        mScheduleModel.setScheduleAtion(timerId, loops, dps, deviceMap, deviceId, new IResultStatusCallback() {
            @Override
            public void onError(String code, String error) {
                YRLog.INSTANCE.info("LampScheduleActionPresenterImpl", "-->> setScheduleAtion code " + code + " s1 " + error);
                if (mView != null) {
                    // Only the error code goes to the view; the error message is written to the
                    // log and not passed on.
                    mView.notifyScheduleActionFail(code);
                }
            }

            @Override
            public void onSuccess() {
                if (mView != null) {
                    mView.notifyScheduleAtionSuccess();
                }
            }
        });
    }


}
