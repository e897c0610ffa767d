/*
 * Event carrying one integer code naming which sharing operation finished or which refresh is
 * needed.
 */
package com.dorbevo.home.tuya.widget.eventbus;

public class TuyaShareOperateEvent {
    public static final int REMOVE_SINGLE_DEVICE_SUCCESS = 1;
    public static final int ADD_SHARE_USER_SUCCESS = 2;
    public static final int REMOVE_SHARE_USER_SUCCESS = 3;
    public static final int NEED_REFRESH_SHARE_DEVICE = 4;

    private int mOperate;

    /**
     * Leaves the code at 0, which matches none of the four constants until setOperate is called.
     */
    public TuyaShareOperateEvent() {
    }

    public TuyaShareOperateEvent(int operate) {
        mOperate = operate;
    }

    public int getOperate() {
        return mOperate;
    }

    public void setOperate(int operate) {
        mOperate = operate;
    }
}
