/*
 * Classifies camera device types, maps them to drawable resources, and offers a few navigation and
 * input helpers. Most checks take a type string, return false for null or empty input, and compare
 * it case-insensitively against the type field of fixed IpcType constants; isDoorbellIpc and
 * isSuperCamIpc compare IpcType values directly. The two icon lookups work the same way: a private
 * map keyed by type string is filled on first use, the model is turned into a type through
 * IpcType.getIpcType, and a default drawable covers unmapped types. The navigation helpers send
 * requests through YRMiddleServiceManager.requestAsync and act only in its callback.
 */
package com.braderix.yrxipc.helper

import android.text.TextUtils

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.braderix.yrxipc.R
import com.braderix.yripc.bean.IpcType
import com.braderix.yrxhome.bean.YRPlatformDevice

/**
 * As an object this is one shared instance, so the two icon maps and iconCache are shared by every
 * caller in the process.
 */
object YRXIPCHelper {

    /**
     * 判断设备类型是否为支持的设备类型
     */
    fun isSupportedModel(type: String?): Boolean {
        // TextUtils.isEmpty is true for both null and a zero-length string, so neither reaches the
        // comparisons. Matching ignores case: any value equal to IpcType.IPC_500A.type up to
        // letter case returns true.
        if (TextUtils.isEmpty(type)) return false
        else if (IpcType.IPC_500_HUB.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_500_CAM.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_500A.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC300_CAM_V2.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_300B.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_300_HUB.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_300_HUB.type.equals(type, ignoreCase = true)) return true
        // Any other type is unsupported here, including IPC_300_CAM, which isDoorbellType and
        // isDoorbellIpc still accept.
        return false
    }

    /**
     * 是否是需要特殊处理的设备类型
     * 这几款设备目前比较特殊，需要到检查一些特殊的属性，
     * 处理一些特殊的应用场景
     */
    fun isSpecialType(type: String?): Boolean {
        // Same set as isSupportedModel minus IPC_300_HUB. The explicit null-or-empty test has the
        // same effect as TextUtils.isEmpty.
        if (type == null || type.isEmpty()) return false
        else if (IpcType.IPC_500_HUB.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_500_CAM.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_500A.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC300_CAM_V2.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_300B.type.equals(type, ignoreCase = true)) return true
        return false
    }


    /**
     * 判断是否为 IPC-500 系列的设备
     *
     * @param type 子设备类型
     * @return 是否为IPC-500 系列的设备
     */
    fun isIpc500Type(type: String?): Boolean {
        // Accepts the hub plus the two 500 cameras, whereas isIpc500CamFamily and
        // isIpc500CamOr500A accept only the two cameras.
        if (TextUtils.isEmpty(type)) return false
        else if (IpcType.IPC_500_HUB.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_500_CAM.type.equals(type, ignoreCase = true)) return true
        else if (IpcType.IPC_500A.type.equals(type, ignoreCase = true)) return true
        return false
    }

    /**
     * 是否是有效的邮箱地址
     */
    fun isValidEmail(email: String): Boolean {
        if (TextUtils.isEmpty(email)) return false
        // Only checks that both characters occur somewhere, in any order: "a.b@c" passes and
        // "user@host" fails.
        return email.contains("@") && email.contains(".")
    }

    /**
     * 是否为门铃类型
     */
    fun isDoorbellType(type: String?): Boolean {
        // Uses separate ifs rather than an else chain, but the result is the same because each
        // match returns at once.
        if (TextUtils.isEmpty(type)) return false
        // IPC_300_CAM counts as a doorbell here even though isSupportedModel rejects it.
        if (IpcType.IPC_300_CAM.type.equals(type, ignoreCase = true)) return true
        if (IpcType.IPC300_CAM_V2.type.equals(type, ignoreCase = true)) return true
        if (IpcType.IPC_300B.type.equals(type, ignoreCase = true)) return true
        return false
    }

    /**
     * 获取重置大图
     */
    fun getResetIcon(model: String): Int {
        // The map is filled only once, on the first call, because initResetIcons always leaves it
        // non-empty and later calls skip it.
        if (resetIcons.isEmpty()) initResetIcons()
        // The lookup key is the type string of the IpcType that getIpcType returns for the model,
        // not the raw model text.
        val type = IpcType.getIpcType(model).type
        // Example: a model that resolves to PC530 yields yrxipc_osaio_reset_cam_360. A type with
        // no entry, such as IPC_500_HUB, SC220 or W0_CAM, gets the card image.
        return if (resetIcons.containsKey(type))
            resetIcons[type] ?: R.drawable.yrxipc_osaio_reset_cam_card
        else
            R.drawable.yrxipc_osaio_reset_cam_card
    }

    /**
     * 获取设备小icon
     */
    fun getSmallIcon(model: String): Int {
        // Filled on the first call like resetIcons. The fallback for an unmapped type is the
        // generic small device icon.
        if (smallIcons.isEmpty()) initSmallIcons()
        // Example: a model that resolves to GL1 yields device_small_icon_gl1. IPC_500_HUB and
        // IPC_300_HUB have no entry, so hubs get the generic icon.
        val type = IpcType.getIpcType(model).type
        return if (smallIcons.containsKey(type))
            smallIcons[type] ?: R.drawable.device_small_icon
        else
            R.drawable.device_small_icon

    }


    /**
     * 打开首页
     */
    fun openHomePage() {
        // The request carries the target page key and an empty data map. Both are built fresh on
        // each call.
        var request = hashMapOf<String, Any>()
        request.apply {
            put("pageKey","home_page")
            put("data",hashMapOf<String, Any>())
        }
        // The current activity is finished only inside the callback, so it stays on screen until
        // the request answers. The response value itself is not inspected.
        YRMiddleServiceManager.requestAsync("yrcx://yrxhome/open_page",request) {
            // 结束当前的viewController
            val topActivity = YRActivityManager.getCurrentActivity()
            topActivity?.run {
                this.finish()
            }
        }
    }



    /**
     * 是否是 IPC-500 HUB 设备
     */
    fun isIpc500Hub(type: String?): Boolean {
        // Only the 500 hub matches; the 300 hub type returns false.
        if (!TextUtils.isEmpty(type)) {
            if (IpcType.IPC_500_HUB.type.equals(type, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * 重置图标映射表
     */
    private val resetIcons = mutableMapOf<String, Int>()

    /**
     * 设备卡片小图标映射表
     */
    private val smallIcons = mutableMapOf<String, Int>()


    /**
     * A mutable map open to callers outside the object. Because the object is a singleton, entries
     * persist for the life of the process.
     */
    val iconCache = mutableMapOf<String, Any>()

    /**
     * 初始化重置图片
     */
    private fun initResetIcons() {
        // Several models share one image, e.g. PC420, MC120, C1 and M1 all use the card picture.
        // To support a new model, add its key here. A later put with an existing key overwrites
        // the earlier drawable.
        resetIcons[IpcType.PC420.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.PC440.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.PC530.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.PC530PRO.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.PC540.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.PC660PRO.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.PC730.type] = R.drawable.yrxipc_osaio_reset_cam_outdoor
        resetIcons[IpcType.PC770.type] = R.drawable.yrxipc_osaio_reset_cam_outdoor
        resetIcons[IpcType.MC120.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.SC100.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.SC210.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.HC320.type] = R.drawable.yrxipc_osaio_reset_lp_device
        resetIcons[IpcType.EC810_CAM.type] = R.drawable.yrxipc_osaio_reset_lp_device
        resetIcons[IpcType.EC810PRO.type] = R.drawable.yrxipc_osaio_reset_lp_device
        resetIcons[IpcType.EC810_PLUS.type] = R.drawable.yrxipc_osiao_reset_ec810_plus
        resetIcons[IpcType.C1.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.C1PRO.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.A1.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.P3.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.P3Pro.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.Q1.type] = R.drawable.yrxipc_osaio_reset_cam_outdoor
        resetIcons[IpcType.T1.type] = R.drawable.yrxipc_osaio_reset_cam_outdoor
        resetIcons[IpcType.T1PRO.type] = R.drawable.yrxipc_osaio_reset_cam_outdoor
        resetIcons[IpcType.T2.type] = R.drawable.yrxipc_osaio_reset_cam_outdoor
        resetIcons[IpcType.M1.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.P1.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.GP5.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.P1_A5J5A3.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.PC550.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.P1PRO.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.P1PLUS.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.P2.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.P4.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.K1.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.PC640.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.K1PRO.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.K2.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.W1.type] = R.drawable.yrxipc_osaio_reset_lp_device
        resetIcons[IpcType.W2.type] = R.drawable.yrxipc_osaio_reset_w2
        resetIcons[IpcType.GC2.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.GK2.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.TC100.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.XC100.type] = R.drawable.yrxipc_osaio_reset_cam_card
        resetIcons[IpcType.TR100.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.XR100.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.P10.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.TS200.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.GW2.type] = R.drawable.yrxipc_osaio_reset_cam_360
        resetIcons[IpcType.TS100.type] = R.drawable.yrxipc_osaio_reset_cam_outdoor

        // The IPC_ series below uses a second group of drawables split by form factor: card, 360,
        // outdoor, doorbell and the 500 cameras.
        resetIcons[IpcType.IPC_720.type] = R.drawable.yrxipc_dorbevo_reset_cam_card_dorbevo
        resetIcons[IpcType.IPC_1080.type] = R.drawable.yrxipc_dorbevo_reset_cam_card_dorbevo
        resetIcons[IpcType.IPC_007D.type] = R.drawable.yrxipc_dorbevo_reset_cam_card_dorbevo
        resetIcons[IpcType.IPC_007DF.type] = R.drawable.yrxipc_dorbevo_reset_cam_card_dorbevo
        resetIcons[IpcType.IPC_007GK.type] = R.drawable.yrxipc_dorbevo_reset_cam_card_dorbevo
        resetIcons[IpcType.IPC_007I.type] = R.drawable.yrxipc_dorbevo_reset_cam_card_dorbevo

        resetIcons[IpcType.IPC_100.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        resetIcons[IpcType.IPC_100C.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        resetIcons[IpcType.IPC_100CD.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        resetIcons[IpcType.IPC_100D.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        resetIcons[IpcType.IPC_100E.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        resetIcons[IpcType.IPC_100G.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        resetIcons[IpcType.IPC_100H.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        // The two NB2 variants are the only IPC_100 types with their own image instead of the
        // shared 360 one.
        resetIcons[IpcType.IPC_100_NB2.type] = R.drawable.yrxipc_dorbevo_reset_cam_nb2
        resetIcons[IpcType.IPC_100_NB2C.type] = R.drawable.yrxipc_dorbevo_reset_cam_nb2
        resetIcons[IpcType.IPC_100K.type] = R.drawable.yrxipc_dorbevo_reset_cam_360
        resetIcons[IpcType.IPC_200.type] = R.drawable.yrxipc_dorbevo_reset_cam_outdoor
        resetIcons[IpcType.IPC_300_CAM.type] = R.drawable.yrxipc_dorbevo_reset_cam_doorbell
        resetIcons[IpcType.IPC300_CAM_V2.type] = R.drawable.yrxipc_dorbevo_reset_cam_doorbell
        resetIcons[IpcType.IPC_300B.type] = R.drawable.yrxipc_dorbevo_reset_cam_doorbell
        resetIcons[IpcType.IPC_500_CAM.type] = R.drawable.yrxipc_dorbevo_reset_cam_super
        resetIcons[IpcType.IPC_500A.type] = R.drawable.yrxipc_dorbevo_reset_cam_super
        resetIcons[IpcType.GL1.type] = R.drawable.yrxipc_osaio_reset_cam_360
    }


    /**
     * 初始化卡片列表图片
     */
    private fun initSmallIcons() {
        // This table also has entries for SC220 and W0_CAM, which the reset table lacks. For those
        // models getSmallIcon returns a specific icon while getResetIcon falls back to the card
        // image.
        smallIcons[IpcType.PC420.type] = R.drawable.device_small_icon
        smallIcons[IpcType.PC440.type] = R.drawable.device_small_icon_tc100
        smallIcons[IpcType.PC530.type] = R.drawable.device_small_icon_360
        smallIcons[IpcType.PC530PRO.type] = R.drawable.device_small_icon_360
        smallIcons[IpcType.PC540.type] = R.drawable.device_small_icon_360
        smallIcons[IpcType.PC660PRO.type] = R.drawable.device_small_icon_360
        smallIcons[IpcType.PC730.type] = R.drawable.device_small_icon_outdoor
        // T1 and T1PRO reuse the PC770 icon, although the reset table gives all three the same
        // outdoor image.
        smallIcons[IpcType.PC770.type] = R.drawable.device_small_icon_pc770
        smallIcons[IpcType.EC810_CAM.type] = R.drawable.device_small_icon_lp_810
        smallIcons[IpcType.EC810PRO.type] = R.drawable.device_small_icon_lp_810
        smallIcons[IpcType.EC810_PLUS.type] = R.drawable.device_small_icon_ec810_plus
        smallIcons[IpcType.HC320.type] = R.drawable.device_small_icon_lp_hc_320
        smallIcons[IpcType.MC120.type] = R.drawable.device_small_icon_mc120
        smallIcons[IpcType.SC100.type] = R.drawable.device_small_icon_sc100
        smallIcons[IpcType.SC210.type] = R.drawable.device_small_icon_sc210
        smallIcons[IpcType.SC220.type] = R.drawable.device_small_icon_sc220
        smallIcons[IpcType.C1.type] = R.drawable.device_small_icon
        smallIcons[IpcType.C1PRO.type] = R.drawable.device_small_icon
        smallIcons[IpcType.A1.type] = R.drawable.device_small_icon_tc100
        smallIcons[IpcType.P3.type] = R.drawable.device_small_icon_360
        smallIcons[IpcType.P3Pro.type] = R.drawable.device_small_icon_360
        smallIcons[IpcType.Q1.type] = R.drawable.device_small_icon_outdoor
        smallIcons[IpcType.T1.type] = R.drawable.device_small_icon_pc770
        smallIcons[IpcType.T1PRO.type] = R.drawable.device_small_icon_pc770
        smallIcons[IpcType.T2.type] = R.drawable.device_small_icon_outdoor
        smallIcons[IpcType.W0_CAM.type] = R.drawable.device_small_icon_lp_810
        smallIcons[IpcType.W1.type] = R.drawable.device_small_icon_lp_810
        smallIcons[IpcType.W2.type] = R.drawable.device_small_cam_w2
        smallIcons[IpcType.M1.type] = R.drawable.device_small_icon_mc120
        smallIcons[IpcType.P1.type] = R.drawable.device_small_icon_sc100
        smallIcons[IpcType.P1_A5J5A3.type] = R.drawable.device_small_icon_sc100
        smallIcons[IpcType.PC550.type] = R.drawable.device_small_icon_sc100
        smallIcons[IpcType.P1PRO.type] = R.drawable.device_small_icon_sc100
        smallIcons[IpcType.P1PLUS.type] = R.drawable.device_small_icon_sc100
        smallIcons[IpcType.P2.type] = R.drawable.device_small_icon_sc210
        smallIcons[IpcType.P4.type] = R.drawable.device_small_icon_sc220
        smallIcons[IpcType.K1.type] = R.drawable.device_small_icon_ts200
        smallIcons[IpcType.PC640.type] = R.drawable.device_small_icon_ts200
        smallIcons[IpcType.K1PRO.type] = R.drawable.device_small_icon_ts200
        smallIcons[IpcType.K2.type] = R.drawable.device_small_icon_360
        smallIcons[IpcType.GC2.type] = R.drawable.device_small_icon_tc100
        smallIcons[IpcType.GK2.type] = R.drawable.device_small_icon_ts200
        smallIcons[IpcType.TC100.type] = R.drawable.device_small_icon_tc100
        smallIcons[IpcType.XC100.type] = R.drawable.device_small_icon_tc100
        smallIcons[IpcType.TR100.type] = R.drawable.device_small_icon_tr100
        smallIcons[IpcType.XR100.type] = R.drawable.device_small_icon_tr100
        smallIcons[IpcType.P10.type] = R.drawable.device_small_icon_tr100
        smallIcons[IpcType.GP5.type] = R.drawable.device_small_icon_tr100
        smallIcons[IpcType.TS200.type] = R.drawable.device_small_icon_ts200
        smallIcons[IpcType.GW2.type] = R.drawable.device_small_icon_ts200
        smallIcons[IpcType.TS100.type] = R.drawable.device_small_icon_ts100

        // IPC_720 uses the same list icon as IPC_1080, like the rest of this card-style group.
        smallIcons[IpcType.IPC_720.type] = R.drawable.yrxipc_dorbevo_sort_1080
        smallIcons[IpcType.IPC_1080.type] = R.drawable.yrxipc_dorbevo_sort_1080
        smallIcons[IpcType.IPC_007D.type] = R.drawable.yrxipc_dorbevo_sort_1080
        smallIcons[IpcType.IPC_007DF.type] = R.drawable.yrxipc_dorbevo_sort_1080
        smallIcons[IpcType.IPC_007GK.type] = R.drawable.yrxipc_dorbevo_sort_1080
        smallIcons[IpcType.IPC_007I.type] = R.drawable.yrxipc_dorbevo_sort_1080

        smallIcons[IpcType.IPC_100.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_100C.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_100CD.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_100D.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_100E.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_100G.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_100H.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_100_NB2.type] = R.drawable.yrxipc_dorbevo_nb2_sort
        smallIcons[IpcType.IPC_100_NB2C.type] = R.drawable.yrxipc_dorbevo_nb2_sort
        smallIcons[IpcType.IPC_100K.type] = R.drawable.yrxipc_dorbevo_sort_360
        smallIcons[IpcType.IPC_200.type] = R.drawable.yrxipc_dorbevo_sort_outdoor
        // All three doorbell types share one icon, matching the set that isDoorbellType accepts.
        smallIcons[IpcType.IPC_300_CAM.type] = R.drawable.yrxipc_dorbevo_sort_doorbell
        smallIcons[IpcType.IPC300_CAM_V2.type] = R.drawable.yrxipc_dorbevo_sort_doorbell
        smallIcons[IpcType.IPC_300B.type] = R.drawable.yrxipc_dorbevo_sort_doorbell
        smallIcons[IpcType.IPC_500_CAM.type] = R.drawable.yrxipc_dorbevo_sort_super_cam
        smallIcons[IpcType.IPC_500A.type] = R.drawable.yrxipc_dorbevo_sort_super_cam
        smallIcons[IpcType.GL1.type] = R.drawable.device_small_icon_gl1
    }


    /**
     * SSID 是否以设备热点的前缀开头
     */
    fun isDeviceHotspotSsid(ssid: String): Boolean {
        // TextUtils.isEmpty treats a zero-length SSID as no match, so it returns false before any
        // prefix test.
        if (TextUtils.isEmpty(ssid)) return false
        try {
            // startsWith is case-sensitive, so an SSID must begin with one of the two literal
            // prefixes exactly as written, including the trailing hyphen.
            return ssid.startsWith("Dorbevo-") || ssid.startsWith("SmartLift-")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 判断是否为IPC500 与 IPC500A
     */
    fun isIpc500CamFamily(deviceType: String?): Boolean {
        if (!TextUtils.isEmpty(deviceType)) {
            if (IpcType.IPC_500_CAM.type.equals(deviceType, ignoreCase = true)) return true
            if (IpcType.IPC_500A.type.equals(deviceType, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * 判断是否为HUB 设备
     */
    fun isHubDevice(deviceModel: YRPlatformDevice?): Boolean {
        // Returns false when the device or its extra is null.
        if(deviceModel != null){
            deviceModel.extra?.run {
                // run is inline, so this return exits isHubDevice directly with the flag parsed
                // from the "isHub" entry of extra.
                return DataFormatUtil.parseParamAsBoolean(this, "isHub")
            }
        }
        return false
    }

    /**
     * 判断是否开启运动检测
     */
    fun isMotionDetectEnabled(deviceModel: YRPlatformDevice?): Boolean {
        if(deviceModel != null){
            // Same pattern as isHubDevice: the return inside run leaves the method, and a null
            // extra skips it and gives false.
            deviceModel.extra?.run {
                // The flag is read from the "openMTDetect" entry of extra.
                return DataFormatUtil.parseParamAsBoolean(this, "openMTDetect")
            }
        }
        return false
    }

    /**
     * 判断是否开启PIR检测
     */
    fun isPirDetectEnabled(deviceModel: YRPlatformDevice?): Boolean {
        // Returns false when the device or its extra is null. Otherwise the "openPirDetect" value
        // from extra decides.
        if(deviceModel != null){
            deviceModel.extra?.run {
                return DataFormatUtil.parseParamAsBoolean(this, "openPirDetect")
            }
        }
        return false
    }

    /**
     * 回到指定的页面
     */
    fun popToView(activityName: String?){
        // Returns before any request when the name is null or empty.
        if(activityName.isNullOrEmpty()) return
        // Sends the target name under the key "vc". The callback only logs the response together
        // with the name and changes no state.
        YRMiddleServiceManager.requestAsync("yrcx://yruibusiness/poptoview",
            mapOf("vc" to activityName)){
            // 打印response
            YRLog.instance.log("popView", "-->> activityName:${activityName} response:${it}")
        }
    }

    /**
     * 判断是否为门铃类设备
     */
    fun isDoorbellIpc(ipcType: IpcType?):Boolean{
        // Compares enum constants by identity, so no string matching or case handling is involved.
        // The set equals the one isDoorbellType checks by string.
        return ipcType != null && (ipcType == IpcType.IPC_300_CAM || ipcType == IpcType.IPC_300B || ipcType == IpcType.IPC300_CAM_V2)
    }

    /**
     * 是否为超级摄像机
     */
    fun isSuperCamIpc(ipcType: IpcType?):Boolean{
        // Same two types as isIpc500CamFamily, but as IpcType values instead of strings. A null
        // argument returns false.
        return ipcType != null && (ipcType == IpcType.IPC_500_CAM || ipcType == IpcType.IPC_500A)
    }

    /**
     * 是否为 IPC500 与 IPC500A
     * @param type 设备类型
     * @return Boolean 是否为 IPC500 与 IPC500A
     */
    fun isIpc500CamOr500A(type: String?): Boolean {
        // Accepts exactly the same two types as isIpc500CamFamily, ignoring case. Null or empty
        // input returns false.
        if (!TextUtils.isEmpty(type)) {
            if (IpcType.IPC_500_CAM.type.equals(type, ignoreCase = true)) return true
            if (IpcType.IPC_500A.type.equals(type, ignoreCase = true)) return true
        }
        return false
    }
}
