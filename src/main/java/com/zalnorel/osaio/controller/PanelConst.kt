package com.zalnorel.osaio.controller

object PanelConst{
    /**
     * Keyed by uiid, and each entry's "uiid" and "moduleName" repeat the key. The url file name
     * repeats the version, for example 4.7.12 in YRDevicePairingPannel_v4.7.12.zip, so change both
     * together along with the md5 values.
     */
    private val panelConfigs = mapOf(
        "YRDevicePairingPannel" to mapOf(
            "uiid" to "YRDevicePairingPannel",
            "moduleName" to "YRDevicePairingPannel",
            "version" to "4.7.12",
            "appPlatformVersion" to "3.6.0",
            "md5" to "ce9600fc952d88faecb7fc49a0e8d2a7",
            "jsbundlemd5" to "07379c0a939047b1ce94cdf0788f3096",
            "url" to "assets://YRDevicePairingPannel_v4.7.12.zip"
        ),
        "YRHelpPannel" to mapOf(
            "uiid" to "YRHelpPannel",
            "moduleName" to "YRHelpPannel",
            "version" to "4.7.13",
            "appPlatformVersion" to "3.6.0",
            "md5" to "7a12e51dbe814ccb6152bad190c2d1b4",
            "jsbundlemd5" to "2375d3a4fa8133117c8dd44b271a06bd",
            "url" to "assets://YRHelpPannel_v4.7.13.zip"
        ),
        "YRCameraSettingKit" to mapOf(
            "uiid" to "YRCameraSettingKit",
            "moduleName" to "YRCameraSettingKit",
            "version" to "4.7.7",
            "appPlatformVersion" to "3.6.0",
            "md5" to "204aa988d7282b6d60a3ba5b60403f53",
            "jsbundlemd5" to "a7d88e16b67a338222150e10b1a51299",
            "url" to "assets://YRCameraSettingKit_v4.7.7.zip"
        ),
        "YRHomePannel" to mapOf(
            "uiid" to "YRHomePannel",
            "moduleName" to "YRHomePannel",
            "version" to "4.7.34",
            "appPlatformVersion" to "3.6.0",
            "md5" to "3cdfe32e57856aa9bf53c519e1389bc4",
            "jsbundlemd5" to "b93fd1332f93ffc3ac7930ac66556cfd",
            "url" to "assets://YRHomePannel_v4.7.34.zip"
        )
    )

    /**
     * Every call returns the same read-only map. mapOf keeps the insertion order of the panels.
     */
    fun getPanelConfigs(): Map<String, Map<String, String>> {
        return panelConfigs
    }
}
