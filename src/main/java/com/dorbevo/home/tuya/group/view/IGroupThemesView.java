/*
 * Declares the same three callbacks as IGroupCustomizeThemesView and likewise does not extend
 * IBaseView.
 */
package com.dorbevo.home.tuya.group.view;

import com.calverex.smart.sdk.bean.GroupBean;

public interface IGroupThemesView {
    void notifyLoadGroupInfo(GroupBean groupBean);
    void notifyThemesSelectState(String state);
    void notifyLoadChangeWorkModeState(String state);
}
