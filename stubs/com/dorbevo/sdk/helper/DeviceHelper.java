// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): a plain in-memory device.
package com.dorbevo.sdk.helper;

import com.braderix.yripc.bean.IpcType;

/** Model facts of the P2P SDK that the players ask for. */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    /** The SDK's model type of a camera; the plain in-memory device has one kind only. */
    public static int getModelType(IpcType type, String model) {
        return 0;
    }

    /** Whether the model is a low-power (battery) camera; the plain in-memory device is not. */
    public static boolean g(String model) {
        return false;
    }
}
