/*
 * Constant keys and product id lists for the Tuya devices. Short numeric keys such as "1" or "38"
 * sit beside named codes such as "switch_1" or "countdown_usb1". The product lists are separate
 * hand-written copies that overlap, not derived from one another, so adding or removing a product
 * means editing every list that should hold it.
 */
package com.braderix.yrxtuya.constant

object YRXTuyaProductConfigure {
    /**
     * The value "1" is also held by DP_ID_SWITCH_ON, led_switch_id, SWITCH_ELSE, NEW_LED_SWITCH_ID
     * and OLD_LED_SWITCH_ID, so a check against any of these matches them all.
     */
    const val switch_1_id = "1"
    const val switch_2_id = "2"
    const val switch_3_id = "3"
    const val switch_4_id = "4"

    const val switch_usb1_id = "5"

    const val switch_led_id = "20"


    //总开关
    const val switch_all_id = "38"

    /**
     * Snake and camel spellings are separate constants; RANDOM_TIME and RAND_TIME_2 split the same
     * way.
     */
    const val CYCLE_TIME = "cycle_time"
    const val CYCLE_TIME_2 = "cycleTime"

    const val DP_ID_SWITCH_ON = "1"
    const val RAND_TIME_2 = "randomTime"
    const val NORMAL_TIME = "normalTime"

    const val RANDOM_TIME = "random_time"

    const val CHILD_LOCK = "child_lock"//儿童锁


    const val SWITCH = "switch"
    const val led_switch_id = "1"
    const val COUNTDOWN1 = "countdown1"
    const val COUNTDOWN2 = "countdown2"
    const val COUNTDOWN3 = "countdown3"
    const val RELAY_STATUS = "relay_status"

    const val SWITCH_1 = "switch_1"
    const val SWITCH_2 = "switch_2"
    const val SWITCH_3 = "switch_3"
    const val SWITCH_USB1 = "switch_usb1"
    const val SWITCH_4 = "switch_4"
    const val SWITCH_ELSE = "1"

    const val COUNTDOWN_1 = "countdown_1"
    const val COUNTDOWN_2 = "countdown_2"

    const val COUNTDOWN_USB1 = "countdown_usb1"

    const val COUNTDOWN_4 = "countdown_4"
    const val COUNTDOWN_3 = "countdown_3"
    const val NEW_LED_SWITCH_ID = "1"
    const val OLD_LED_SWITCH_ID = "1"

    const val SWITCH_INCHING = "switch_inching"// 点动开关
    /**
     * The overcharge key exists in two spellings with the word order swapped.
     */
    const val OVERCHARGE_SWITCH = "overcharge_switch"// 过充
    const val SWITCH_OVERCHARGE = "switch_overcharge"// 过充

    const val SWITCH_ALL = "switch_all"


    /**
     * Exactly the 16 ids of plugList, lampList and otherList joined in that order; reassigning
     * this var leaves the narrower lists unchanged.
     */
    var tuyaList: List<String> = listOf(
        "3yhfkdoo1lvvmyti",
        "aayoytmh7pmwg9pa",
        "5qkmo8rawimwnxgw",
        "eimdzrehi6a6vixn",
        "7h2xrecltdyezs8n",
        "e8dqdqxjgmilloml",
        "3ou9n7bparjzub5m",
        "ra2qju45udhbodrb",
        "wrtjaswtiqhks8jq",
        "m0k0umjmjbt8xkfy",
        "ay2ung983p4qiz6j",
        "lqo71fvxmaugesup",
        "nemuy4tutawgngbl",
        "8e0ahuuexxoabtpl",
        "9eo0qllaxz3tyaoa",
        "5iutwcb0vfmjum15"
    )
    /**
     * Equals panelPlugList followed by the two otherList ids, eight entries.
     */
    var panelList: List<String> =
        listOf(
            "7h2xrecltdyezs8n",
            "e8dqdqxjgmilloml",
            "3ou9n7bparjzub5m",
            "ra2qju45udhbodrb",
            "wrtjaswtiqhks8jq",
            "m0k0umjmjbt8xkfy",
            "9eo0qllaxz3tyaoa",
            "5iutwcb0vfmjum15"
        )
    /**
     * Entries five to ten of plugList, which also open panelList.
     */
    var panelPlugList: List<String> = listOf("7h2xrecltdyezs8n",
        "e8dqdqxjgmilloml",
        "3ou9n7bparjzub5m",
        "ra2qju45udhbodrb",
        "wrtjaswtiqhks8jq",
        "m0k0umjmjbt8xkfy")


    /**
     * dorbevoPlugList (9), plus one more entry, plus powerStripList (1), for 11.
     */
    var plugList: List<String> =
        listOf(
            "3yhfkdoo1lvvmyti",
            "aayoytmh7pmwg9pa",
            "5qkmo8rawimwnxgw",
            "eimdzrehi6a6vixn",
            "7h2xrecltdyezs8n",
            "e8dqdqxjgmilloml",
            "3ou9n7bparjzub5m",
            "ra2qju45udhbodrb",
            "wrtjaswtiqhks8jq",
            "m0k0umjmjbt8xkfy",
            "ay2ung983p4qiz6j"
        )


    /**
     * Same two ids as petFeederList and airPurifierList together.
     */
    var otherList: List<String> = listOf(
        "9eo0qllaxz3tyaoa",
        "5iutwcb0vfmjum15"
    )


    /**
     * Same three ids as lampSwitchList, kept as a separate copy.
     */
    var lampList: List<String> =
        listOf(
            "lqo71fvxmaugesup",
            "nemuy4tutawgngbl",
            "8e0ahuuexxoabtpl"
        )

    var dorbevoPlugList: List<String> =
        listOf(
            "3yhfkdoo1lvvmyti",
            "aayoytmh7pmwg9pa",
            "5qkmo8rawimwnxgw",
            "eimdzrehi6a6vixn",
            "7h2xrecltdyezs8n",
            "e8dqdqxjgmilloml",
            "3ou9n7bparjzub5m",
            "ra2qju45udhbodrb",
            "wrtjaswtiqhks8jq"
        )


    /**
     * Its only id is also in smartStripProductIdAll, the one val list here, which cannot be
     * reassigned.
     */
    var powerStripList: List<String> =
        listOf("ay2ung983p4qiz6j")

    var airPurifierList: List<String> =
        listOf("5iutwcb0vfmjum15")

    var petFeederList: List<String> =
        listOf("9eo0qllaxz3tyaoa")

    /**
     * Every tuyaList id except the three lamp ids and the power strip id, twelve entries.
     */
    var normalSwitchList: List<String> =
        listOf(
            "3yhfkdoo1lvvmyti",
            "aayoytmh7pmwg9pa",
            "5qkmo8rawimwnxgw",
            "eimdzrehi6a6vixn",
            "7h2xrecltdyezs8n",
            "e8dqdqxjgmilloml",
            "3ou9n7bparjzub5m",
            "ra2qju45udhbodrb",
            "wrtjaswtiqhks8jq",
            "m0k0umjmjbt8xkfy",
            "5iutwcb0vfmjum15",
            "9eo0qllaxz3tyaoa")

    var lampSwitchList: List<String> =
        listOf(
            "lqo71fvxmaugesup",
            "nemuy4tutawgngbl",
            "8e0ahuuexxoabtpl"
        )


    val smartStripProductIdAll: List<String> = listOf("ay2ung983p4qiz6j")
}
