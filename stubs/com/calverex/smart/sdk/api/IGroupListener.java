// Stand-in for the cloud device SDK (com.calverex, not available): events of one group.
package com.calverex.smart.sdk.api;

import java.util.Map;

public interface IGroupListener {
    void onDpUpdate(long groupId, String dps);

    void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes);

    void onGroupRemoved(long groupId);

    void onGroupInfoUpdate(long groupId);
}
