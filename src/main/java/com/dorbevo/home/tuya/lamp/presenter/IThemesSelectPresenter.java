/*
 * Declares a theme selection presenter, built on the SDK's IPresenter base, that loads device info
 * and sends work mode and theme commands.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.calverex.smart.android.mvp.presenter.IPresenter;

public interface IThemesSelectPresenter extends IPresenter {

    void loadDeviceInfo(String devId);

    void release();

    void changeWorkMode(String id, String mode);

    void setTheme(String id, String theme);
}
