package com.zalnorel.osaio.controller

object PanelConst{
    /**
     * In each entry, uiid and moduleName repeat the outer key, and the zip name in url repeats the
     * version field. Adding a panel means keeping these four values consistent with each other.
     */
    private val panelConfigs = mapOf(
        "YRDevicePairingPannel" to mapOf(
            "uiid" to "YRDevicePairingPannel",
            "moduleName" to "YRDevicePairingPannel",
            "version" to "4.7.12",
            "appPlatformVersion" to "3.6.0",
            "md5" to "f7a50365258e625c1ed66e16fb160485",
            "jsbundlemd5" to "6261021b4fc7a27249b1bcb13fafc3db",
            "url" to "assets://YRDevicePairingPannel_v4.7.12.zip"
        ),
        "YRHelpPannel" to mapOf(
            "uiid" to "YRHelpPannel",
            "moduleName" to "YRHelpPannel",
            "version" to "4.7.13",
            "appPlatformVersion" to "3.6.0",
            "md5" to "0924b1698a6cbc558e4214a9ea53ff21",
            "jsbundlemd5" to "7fb112b85b2175d2ac2b12837e1e0993",
            "url" to "assets://YRHelpPannel_v4.7.13.zip"
        ),
        "YRCameraSettingKit" to mapOf(
            "uiid" to "YRCameraSettingKit",
            "moduleName" to "YRCameraSettingKit",
            "version" to "4.7.7",
            "appPlatformVersion" to "3.6.0",
            "md5" to "d5981b053b99725a1f32da1ec6d9f624",
            "jsbundlemd5" to "778e030c5c11327beba792cbd59fcddf",
            "url" to "assets://YRCameraSettingKit_v4.7.7.zip"
        ),
        "YRHomePannel" to mapOf(
            "uiid" to "YRHomePannel",
            "moduleName" to "YRHomePannel",
            "version" to "4.7.34",
            "appPlatformVersion" to "3.6.0",
            "md5" to "6a5b6db544f05bf1cb58e9c11ad98d4e",
            "jsbundlemd5" to "e0f888d8cd2b6cde5831b7517c964a17",
            "url" to "assets://YRHomePannel_v4.7.34.zip"
        )
    )

    /**
     * The same read-only map instance is returned on every call, and iteration follows the
     * declaration order above.
     */
    fun getPanelConfigs(): Map<String, Map<String, String>> {
        return panelConfigs
    }
}
