/*
 * Contract for a colour lamp group screen: read group info, send colour and on/off values, fetch
 * the latest timer task, and release.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampColourPresenter extends IBasePresenter {

    void loadGroupInfo(long groupId);
    void changeColor(String dp, String data);
    void toggleLamp(String dp, boolean ison);
    void getTimerWithLastTask(String uid, String timerId);
    void release();
}
