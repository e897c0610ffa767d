/*
 * Contract for a white lamp group screen. It matches the colour lamp set and adds controlLamp,
 * which takes a data string and an int process.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampWhitePresenter extends IBasePresenter {

    void loadGroupInfo(long groupId);
    void changeColor(String dp, String data);
    void controlLamp(String data, int process);
    void toggleLamp(String dp, boolean ison);
    void getTimerWithLastTask(String uid, String timerId);
    void release();

}
