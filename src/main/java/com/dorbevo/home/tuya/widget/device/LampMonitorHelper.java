/*
 * Keeps one SDK device handle for a single lamp and passes every device callback on to up to five
 * optional listener slots. registerListener(devId) tears down any earlier handle before it opens a
 * new one, so only one device is watched at a time; release() tears it down without opening
 * another. The slots are public fields filled by setters and read when each event arrives, so a
 * listener set or cleared later takes effect from the next event. Each callback logs at error
 * level, skips empty slots, and forwards in a fixed order: general, white, colour, theme, wakeup
 * schedule.
 */
package com.dorbevo.home.tuya.widget.device;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;

/**
 * 调色灯设备监听
 */

public class LampMonitorHelper {


    /**
     * Volatile so a thread that sees a non-null instance in the unlocked check of getInstance also
     * sees a fully built object.
     */
    private volatile static LampMonitorHelper instance;
    /**
     * Each slot holds at most one listener; a setter call replaces the previous one, and null
     * empties the slot.
     */
    public ILampListener mLampListener;
    public ILampListener mLampWhiteListener;
    public ILampListener mLampColourListener;

    public ILampListener mLampThemeListener;

    public ILampListener mLampWakeupScheduleListener;

    /**
     * Null before the first registerListener call and after release(); otherwise the handle whose
     * callbacks are being forwarded.
     */
    private IThingDevice mTuyaDevice;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each building an instance.
     */
    public static LampMonitorHelper getInstance() {
        if (instance == null) {
            synchronized (LampMonitorHelper.class) {
                if (instance == null) {
                    instance = new LampMonitorHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 注册监听
     */
    public void registerListener(String devId) {

        // The old handle is unregistered and destroyed first, so the previous device's events stop
        // reaching the slots; calling again with the same id still builds a fresh handle.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
            mTuyaDevice = null;
        }

        mTuyaDevice = ThingHomeSdk.newDeviceInstance(devId);

        // The anonymous listener reads the slot fields at event time rather than copying them
        // here, so setters called after registration still apply.
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                DorbevoLog.error("------------>LampMonitorHelper  onDpUpdate devId " + devId + " dps " + dpStr);
                // All five slots get the same devId and raw dp string unchanged; parsing is left
                // to each listener.
                if (mLampListener != null) {
                    mLampListener.onDpUpdate(devId, dpStr);
                }

                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onDpUpdate(devId, dpStr);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onDpUpdate(devId, dpStr);
                }
                if (mLampThemeListener != null) {
                    mLampThemeListener.onDpUpdate(devId, dpStr);
                }
                if (mLampWakeupScheduleListener != null) {
                    mLampWakeupScheduleListener.onDpUpdate(devId, dpStr);
                }
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                DorbevoLog.error("------------>  LampMonitorHelper onDevInfoUpdate devId " + devId);
                if (mLampListener != null) {
                    mLampListener.onDevInfoUpdate(devId);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onDevInfoUpdate(devId);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onDevInfoUpdate(devId);
                }
                if (mLampThemeListener != null) {
                    mLampThemeListener.onDevInfoUpdate(devId);
                }
                if (mLampWakeupScheduleListener != null) {
                    mLampWakeupScheduleListener.onDevInfoUpdate(devId);
                }
            }

            @Override
            public void onRemoved(String devId) {
                // Removal is only forwarded; mTuyaDevice stays set until release() or the next
                // registerListener call.
                DorbevoLog.error("------------>LampMonitorHelper onRemoved  devId " + devId);
                if (mLampListener != null) {
                    mLampListener.onRemoved(devId);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onRemoved(devId);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onRemoved(devId);
                }
                if (mLampThemeListener != null) {
                    mLampThemeListener.onRemoved(devId);
                }
                if (mLampWakeupScheduleListener != null) {
                    mLampWakeupScheduleListener.onRemoved(devId);
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                DorbevoLog.error("------------>LampMonitorHelper  onStatusChanged devId " + devId + " online " + online);
                if (mLampListener != null) {
                    mLampListener.onStatusChanged(devId, online);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onStatusChanged(devId, online);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onStatusChanged(devId, online);
                }
                if (mLampThemeListener != null) {
                    mLampThemeListener.onStatusChanged(devId, online);
                }
                if (mLampWakeupScheduleListener != null) {
                    mLampWakeupScheduleListener.onStatusChanged(devId, online);
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                DorbevoLog.error("------------>LampMonitorHelper  onNetworkStatusChanged devId " + devId + " status " + status);
                if (mLampListener != null) {
                    mLampListener.onNetworkStatusChanged(devId, status);
                }
                if (mLampWhiteListener != null) {
                    mLampWhiteListener.onNetworkStatusChanged(devId, status);
                }
                if (mLampColourListener != null) {
                    mLampColourListener.onNetworkStatusChanged(devId, status);
                }
                if (mLampThemeListener != null) {
                    mLampThemeListener.onNetworkStatusChanged(devId, status);
                }
                if (mLampWakeupScheduleListener != null) {
                    mLampWakeupScheduleListener.onNetworkStatusChanged(devId, status);
                }
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        // Exceptions from unregistering or destroying are caught and printed; if one is thrown
        // before the field is cleared, mTuyaDevice stays non-null and the next registerListener
        // tries the teardown again.
        try {
            if (mTuyaDevice != null) {
                mTuyaDevice.unRegisterDevListener();
                mTuyaDevice.onDestroy();
                mTuyaDevice = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Private so the only instance comes from getInstance().
     */
    private LampMonitorHelper(){

    }

    public void setLampListener(ILampListener lampListener) {
        mLampListener = lampListener;
    }

    /**
     * Fills the wakeup schedule slot, which is forwarded to last in every callback.
     */
    public void setLampWakeupListener(ILampListener lampWakeupListener) {
        mLampWakeupScheduleListener = lampWakeupListener;
    }

    public void setLampWhiteListener(ILampListener lampWhiteListener) {
        mLampWhiteListener = lampWhiteListener;
    }

    public void setmLampColourListener(ILampListener lampListener) {
        mLampColourListener = lampListener;
    }

    public void setLampthemeListener(ILampListener lampListener) {
        mLampThemeListener = lampListener;
    }


    /**
     * Has the same five callbacks as the SDK device listener, so each event passes through with
     * its arguments as received.
     */
    public interface ILampListener {

        void onDpUpdate(String devId, String dps);

        void onDevInfoUpdate(String devId);

        void onRemoved(String devId);

        void onStatusChanged(String devId, boolean online);

        void onNetworkStatusChanged(String devId, boolean status);

    }
}
