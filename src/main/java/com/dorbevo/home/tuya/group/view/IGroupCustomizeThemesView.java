/*
 * Receives group data plus status strings for theme selection and work-mode changes, and does not
 * extend IBaseView.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.sdk.bean.GroupBean;

public interface IGroupCustomizeThemesView {
    void notifyLoadGroupInfo(GroupBean groupBean);
    void notifyThemesSelectState(String state);
    void notifyLoadChangeWorkModeState(String state);
}
