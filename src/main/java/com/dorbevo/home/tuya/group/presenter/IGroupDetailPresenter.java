/*
 * Contract for a group detail screen covering its timers and schedule. It lets the screen fetch,
 * toggle and remove timer tasks, refresh group info and assign a schedule to a group.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.calverex.smart.sdk.bean.Timer;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IGroupDetailPresenter extends IBasePresenter {

    void getTimerWithTask(String uid, String timeId);

    void updateTimerStatusWithTask(String uid, String isEnable, String timerId, boolean enable, int lage, Timer timer);

    void removeTimerWithTask(String uid, String name, String timerId, int type);

    void onGroupInfoUpdate(long groupId);

    void setGroupSchedule(String cgi, String scheduleId);

}
