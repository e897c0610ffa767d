// Stand-in for the cloud device SDK (com.calverex, not available): multi-mode pairing result with a pause state.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.PauseStateData;

public interface IExtMultiModeActivatorListener extends IMultiModeActivatorListener {
    void onActivatorStatePauseCallback(PauseStateData stateData);
}
