package com.braderix.yrxtuya;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds only compile-time int constants and is never instantiated. Every field is static final
 * with a literal initializer, so javac copies the number into each class that reads it. Changing a
 * value here does not reach callers that are already compiled until they are rebuilt too. Because
 * they are constant expressions, these fields can be used where Java requires constants, such as
 * case labels and annotation arguments.
 */
public final class R2 {

    /**
     * Drawable constants run from 724 to 958 with no gaps and no repeats: 958 - 724 + 1 = 235
     * names. Names are sorted in plain string order and each value is one more than the one before
     * it. Adding or removing a name in the middle therefore shifts the value of every name after
     * it.
     */
    public static final class drawable {

        @DrawableRes
public static final int active=724;
        @DrawableRes
public static final int active_select=725;
        @DrawableRes
public static final int active_theme_select_state=726;
        @DrawableRes
public static final int add=727;
        @DrawableRes
public static final int add_black=728;
        @DrawableRes
public static final int add_device=729;
        @DrawableRes
public static final int add_device_success=730;
        @DrawableRes
public static final int add_power_strip=731;
        @DrawableRes
public static final int bg_text_bts=732;
        @DrawableRes
public static final int bluetooth=733;
        @DrawableRes
public static final int bluetooth_loading=734;
        @DrawableRes
public static final int button_auto_round_blue_state=735;
        @DrawableRes
public static final int button_auto_round_white_state=736;
        @DrawableRes
public static final int button_black_state_list_radius=737;
        @DrawableRes
public static final int button_black_state_list_radius_22=738;
        @DrawableRes
public static final int button_blue_state_list=739;
        @DrawableRes
public static final int button_blue_state_list_radius=740;
        @DrawableRes
public static final int button_blue_state_list_radius_18=741;
        @DrawableRes
public static final int button_blue_state_list_radius_22=742;
        @DrawableRes
public static final int button_blue_state_list_radius_5=743;
        @DrawableRes
public static final int button_doorbell_pair_bg=744;
        @DrawableRes
public static final int button_gray_home_state_list_radius_22=745;
        @DrawableRes
public static final int button_new_blue_state_list_radius_22=746;
        @DrawableRes
public static final int button_round_blue_state_15=747;
        @DrawableRes
public static final int button_round_device_state_10=748;
        @DrawableRes
public static final int button_round_dorbevo_blue_state=749;
        @DrawableRes
public static final int button_round_white_state=750;
        @DrawableRes
public static final int button_round_white_state_15=751;
        @DrawableRes
public static final int button_white_state_list_radius=752;
        @DrawableRes
public static final int calm=753;
        @DrawableRes
public static final int calm_select=754;
        @DrawableRes
public static final int calm_theme_select_state=755;
        @DrawableRes
public static final int center_add_device=756;
        @DrawableRes
public static final int center_add_device_blue=757;
        @DrawableRes
public static final int center_add_device_state_list=758;
        @DrawableRes
public static final int center_create_group=759;
        @DrawableRes
public static final int center_create_group_blue=760;
        @DrawableRes
public static final int center_create_group_state_list=761;
        @DrawableRes
public static final int center_manage_home=762;
        @DrawableRes
public static final int center_manage_home_blue=763;
        @DrawableRes
public static final int center_manage_home_state_list=764;
        @DrawableRes
public static final int cfgnw_ic_device_pet_feeder_name_icon=765;
        @DrawableRes
public static final int checkbox_round_normal=766;
        @DrawableRes
public static final int checkbox_round_selected=767;
        @DrawableRes
public static final int checkbox_round_selector=768;
        @DrawableRes
public static final int cheerful=769;
        @DrawableRes
public static final int cheerful_select=770;
        @DrawableRes
public static final int cheerful_theme_select_state=771;
        @DrawableRes
public static final int circle=772;
        @DrawableRes
public static final int circle_border=773;
        @DrawableRes
public static final int circle_selected=774;
        @DrawableRes
public static final int close_icon_black=775;
        @DrawableRes
public static final int close_icon_state_list=776;
        @DrawableRes
public static final int define_white=777;
        @DrawableRes
public static final int delete=778;
        @DrawableRes
public static final int delete_blue_dorbevo=779;
        @DrawableRes
public static final int delete_dorbevo=780;
        @DrawableRes
public static final int delete_state_list=781;
        @DrawableRes
public static final int delete_white=782;
        @DrawableRes
public static final int device_loop_time=783;
        @DrawableRes
public static final int device_plug_turn_off=784;
        @DrawableRes
public static final int device_plug_turn_on=785;
        @DrawableRes
public static final int device_schedule_black=786;
        @DrawableRes
public static final int device_schedule_blue=787;
        @DrawableRes
public static final int device_schedule_icon_state_list=788;
        @DrawableRes
public static final int device_timer_black=789;
        @DrawableRes
public static final int device_timer_blue=790;
        @DrawableRes
public static final int device_timer_icon_state_list=791;
        @DrawableRes
public static final int eye_close=792;
        @DrawableRes
public static final int eye_close_gray=793;
        @DrawableRes
public static final int eye_dorbevo_close_icon_state_list=794;
        @DrawableRes
public static final int eye_dorbevo_open_icon_state_list=795;
        @DrawableRes
public static final int eye_open=796;
        @DrawableRes
public static final int eye_open_gray=797;
        @DrawableRes
public static final int floating=798;
        @DrawableRes
public static final int floating_select=799;
        @DrawableRes
public static final int floating_theme_select_state=800;
        @DrawableRes
public static final int focused=801;
        @DrawableRes
public static final int focused_select=802;
        @DrawableRes
public static final int focused_theme_select_state=803;
        @DrawableRes
public static final int home_plug_icon=804;
        @DrawableRes
public static final int home_toggle_down_black=805;
        @DrawableRes
public static final int home_toggle_up_black=806;
        @DrawableRes
public static final int hub_home=807;
        @DrawableRes
public static final int ic_airpurifier=808;
        @DrawableRes
public static final int ic_illus_connect_feeder_power=809;
        @DrawableRes
public static final int ic_public_arrow_right_off=810;
        @DrawableRes
public static final int ic_public_copy_on=811;
        @DrawableRes
public static final int ic_public_nodata=812;
        @DrawableRes
public static final int img=813;
        @DrawableRes
public static final int input_wifi_24g_5g=814;
        @DrawableRes
public static final int item_bluetooth_state_list_radius=815;
        @DrawableRes
public static final int item_new_blue_state_list_radius=816;
        @DrawableRes
public static final int item_offline_state_list_radius=817;
        @DrawableRes
public static final int item_white_state_list_radius=818;
        @DrawableRes
public static final int kitchen_plug_icon=819;
        @DrawableRes
public static final int lamp_action_bg=820;
        @DrawableRes
public static final int lamp_bright=821;
        @DrawableRes
public static final int lamp_color_picker=822;
        @DrawableRes
public static final int lamp_colour_center=823;
        @DrawableRes
public static final int lamp_colour_left=824;
        @DrawableRes
public static final int lamp_colour_right=825;
        @DrawableRes
public static final int lamp_dark=826;
        @DrawableRes
public static final int lamp_saturation=827;
        @DrawableRes
public static final int lamp_saturation_black=828;
        @DrawableRes
public static final int lamp_saturation_moon=829;
        @DrawableRes
public static final int lamp_schedule_action=830;
        @DrawableRes
public static final int lamp_schedule_blue=831;
        @DrawableRes
public static final int lamp_schedule_gray=832;
        @DrawableRes
public static final int lamp_schedule_icon_state_list=833;
        @DrawableRes
public static final int lamp_schedule_wake_up=834;
        @DrawableRes
public static final int lamp_schedule_white=835;
        @DrawableRes
public static final int lamp_shedule_sleep_tight=836;
        @DrawableRes
public static final int lamp_sleep_tight_bg=837;
        @DrawableRes
public static final int lamp_sun=838;
        @DrawableRes
public static final int lamp_theme_icon_state_list=839;
        @DrawableRes
public static final int lamp_theme_selected=840;
        @DrawableRes
public static final int lamp_theme_unselected=841;
        @DrawableRes
public static final int lamp_themes_blue=842;
        @DrawableRes
public static final int lamp_themes_gray=843;
        @DrawableRes
public static final int lamp_themes_white=844;
        @DrawableRes
public static final int lamp_wakeup_shedule_bg=845;
        @DrawableRes
public static final int lamp_white_center=846;
        @DrawableRes
public static final int lamp_white_left=847;
        @DrawableRes
public static final int lamp_white_right=848;
        @DrawableRes
public static final int left_arrow_blue=849;
        @DrawableRes
public static final int left_arrow_gray=850;
        @DrawableRes
public static final int left_arrow_icon_state_list=851;
        @DrawableRes
public static final int left_arrow_white=852;
        @DrawableRes
public static final int left_arrow_white_icon_state_list=853;
        @DrawableRes
public static final int light_bulb_icon_add=854;
        @DrawableRes
public static final int light_bulb_icon_name=855;
        @DrawableRes
public static final int light_reset_step1=856;
        @DrawableRes
public static final int light_reset_step2=857;
        @DrawableRes
public static final int light_reset_step3=858;
        @DrawableRes
public static final int light_reset_step4=859;
        @DrawableRes
public static final int loading_anim=860;
        /**
         * Frames are numbered in string order, not by their suffix. loading_gif_1=861 is followed
         * by loading_gif_10=862, loading_gif_11=863 and loading_gif_12=864, then loading_gif_2=865
         * through loading_gif_9=872. Computing frame n as 860 + n is correct only for n = 1; 860 +
         * 2 = 862 is loading_gif_10. Select frames by name, not by offset.
         */
        @DrawableRes
public static final int loading_gif_1=861;
        @DrawableRes
public static final int loading_gif_10=862;
        @DrawableRes
public static final int loading_gif_11=863;
        @DrawableRes
public static final int loading_gif_12=864;
        @DrawableRes
public static final int loading_gif_2=865;
        @DrawableRes
public static final int loading_gif_3=866;
        @DrawableRes
public static final int loading_gif_4=867;
        @DrawableRes
public static final int loading_gif_5=868;
        @DrawableRes
public static final int loading_gif_6=869;
        @DrawableRes
public static final int loading_gif_7=870;
        @DrawableRes
public static final int loading_gif_8=871;
        @DrawableRes
public static final int loading_gif_9=872;
        @DrawableRes
public static final int menu_add_blue=873;
        @DrawableRes
public static final int menu_add_white=874;
        @DrawableRes
public static final int menu_bar_add_icon_state_list=875;
        @DrawableRes
public static final int menu_bar_finish_black=876;
        @DrawableRes
public static final int menu_bar_setting_black=877;
        @DrawableRes
public static final int menu_bar_setting_blue=878;
        @DrawableRes
public static final int menu_bar_setting_white=879;
        @DrawableRes
public static final int menu_finish_blue=880;
        @DrawableRes
public static final int menu_finish_icon_state_list=881;
        @DrawableRes
public static final int menu_finish_white=882;
        @DrawableRes
public static final int menu_finish_white_icon_state_list=883;
        @DrawableRes
public static final int menu_setting_icon_state_list=884;
        @DrawableRes
public static final int menu_setting_white_icon_state_list=885;
        @DrawableRes
public static final int modify=886;
        @DrawableRes
public static final int natural=887;
        @DrawableRes
public static final int natural_select=888;
        @DrawableRes
public static final int natural_theme_select_state=889;
        @DrawableRes
public static final int dorbevo_home_air_purifier_net=890;
        @DrawableRes
public static final int dorbevo_home_plug_net=891;
        @DrawableRes
public static final int dorbevo_lamp=892;
        @DrawableRes
public static final int dorbevo_pair_mode_air_purifier=893;
        @DrawableRes
public static final int dorbevo_plug=894;
        @DrawableRes
public static final int off=895;
        @DrawableRes
public static final int on=896;
        @DrawableRes
public static final int pet_feeder_rename_icon=897;
        @DrawableRes
public static final int pet_feeder_reset_step1=898;
        @DrawableRes
public static final int pet_feeder_reset_step2=899;
        @DrawableRes
public static final int playful=900;
        @DrawableRes
public static final int playful_select=901;
        @DrawableRes
public static final int playful_theme_select_state=902;
        @DrawableRes
public static final int power_strip_bg=903;
        @DrawableRes
public static final int power_strip_name=904;
        @DrawableRes
public static final int power_strip_name_blue=905;
        @DrawableRes
public static final int power_strip_plug=906;
        @DrawableRes
public static final int power_strip_reset_step2=907;
        @DrawableRes
public static final int power_strip_reset_step3=908;
        @DrawableRes
public static final int power_strip_reset_step4=909;
        @DrawableRes
public static final int power_strip_usb=910;
        @DrawableRes
public static final int reset_step1=911;
        @DrawableRes
public static final int reset_step2=912;
        @DrawableRes
public static final int reset_step3=913;
        @DrawableRes
public static final int reset_step4=914;
        @DrawableRes
public static final int romantic=915;
        @DrawableRes
public static final int romantic_select=916;
        @DrawableRes
public static final int romantic_theme_select_state=917;
        @DrawableRes
public static final int router_asus_1=918;
        @DrawableRes
public static final int router_asus_2=919;
        @DrawableRes
public static final int router_asus_3=920;
        @DrawableRes
public static final int router_asus_4=921;
        @DrawableRes
public static final int router_dlink_1=922;
        @DrawableRes
public static final int router_dlink_2=923;
        @DrawableRes
public static final int router_netgear_1=924;
        @DrawableRes
public static final int router_netgear_2=925;
        @DrawableRes
public static final int router_netgear_3=926;
        @DrawableRes
public static final int router_tplink_1=927;
        @DrawableRes
public static final int router_tplink_2=928;
        @DrawableRes
public static final int router_tplink_3=929;
        @DrawableRes
public static final int router_tplink_4=930;
        @DrawableRes
public static final int schedule_action=931;
        @DrawableRes
public static final int schedule_period=932;
        @DrawableRes
public static final int schedule_power_strip=933;
        @DrawableRes
public static final int schedule_travel=934;
        @DrawableRes
public static final int search_country=935;
        @DrawableRes
public static final int seek_style=936;
        @DrawableRes
public static final int select_24g_wifi=937;
        @DrawableRes
public static final int setting_item_state_list=938;
        @DrawableRes
public static final int status_complete=939;
        @DrawableRes
public static final int status_failed=940;
        @DrawableRes
public static final int status_loading=941;
        @DrawableRes
public static final int support_alexa=942;
        @DrawableRes
public static final int support_google=943;
        @DrawableRes
public static final int theme_add=944;
        @DrawableRes
public static final int theme_modify=945;
        @DrawableRes
public static final int theme_pack_up=946;
        @DrawableRes
public static final int title_dorbevo=947;
        @DrawableRes
public static final int ty_lamp=948;
        @DrawableRes
public static final int ty_pet=949;
        @DrawableRes
public static final int ty_plug=950;
        @DrawableRes
public static final int ty_power_strip=951;
        @DrawableRes
public static final int user=952;
        @DrawableRes
public static final int wifi_phone_cover=953;
        @DrawableRes
public static final int yrxipc_dorbevo_left_arrow_icon_state_list=954;
        @DrawableRes
public static final int yrxtuya_left_arrow_black=955;
        @DrawableRes
public static final int yrxtuya_left_arrow_blue=956;
        @DrawableRes
public static final int yrxtuya_round_background_button=957;
        @DrawableRes
public static final int yrxtuya_wrong_device=958;
    }

    /**
     * View id constants run from 1366 to 1477 with no gaps and no repeats: 1477 - 1366 + 1 = 112
     * names. The range does not overlap the drawable range of 724 to 958. In string order
     * uppercase letters sort before '_' and '_' sorts before lowercase letters. That is why
     * tvUsb=1430 comes before tv_1=1431, and tv_wifi_name=1449 comes before tvlampSpeed1=1450.
     */
    public static final class id {

        @IdRes
public static final int tvLoopTimerOffTitle=1366;
        @IdRes
public static final int tvLoopTimerOnTitle=1367;
        @IdRes
public static final int tvMac=1368;
        @IdRes
public static final int tvMark=1369;
        @IdRes
public static final int tvMemberAccess=1370;
        @IdRes
public static final int tvMemberSharedDevice=1371;
        @IdRes
public static final int tvMessage=1372;
        @IdRes
public static final int tvModify=1373;
        @IdRes
public static final int tvName=1374;
        @IdRes
public static final int tvNickName=1375;
        @IdRes
public static final int tvNoDevice=1376;
        @IdRes
public static final int tvNum=1377;
        @IdRes
public static final int tvOffline=1378;
        @IdRes
public static final int tvOption=1379;
        @IdRes
public static final int tvPair=1380;
        /**
         * Each plug label sits next to its timer label, so plug labels step by 2: tvPlug1=1381,
         * tvPlug2=1383, tvPlug3=1385, tvPlug4=1387, which is 1379 + 2 * n. The step holds only
         * while no other name sorts between them, so refer to each field by name rather than by
         * arithmetic.
         */
        @IdRes
public static final int tvPlug1=1381;
        @IdRes
public static final int tvPlug1Timer=1382;
        @IdRes
public static final int tvPlug2=1383;
        @IdRes
public static final int tvPlug2Timer=1384;
        @IdRes
public static final int tvPlug3=1385;
        @IdRes
public static final int tvPlug3Timer=1386;
        @IdRes
public static final int tvPlug4=1387;
        @IdRes
public static final int tvPlug4Timer=1388;
        @IdRes
public static final int tvPowerTitle=1389;
        @IdRes
public static final int tvPrivacy=1390;
        @IdRes
public static final int tvReset=1391;
        @IdRes
public static final int tvResetFactory=1392;
        @IdRes
public static final int tvResetState=1393;
        @IdRes
public static final int tvResetStep1=1394;
        @IdRes
public static final int tvResetStep2=1395;
        @IdRes
public static final int tvRight=1396;
        @IdRes
public static final int tvRouterConfigureBottomTip_1=1397;
        @IdRes
public static final int tvRouterConfigureBottomTip_2=1398;
        @IdRes
public static final int tvRouterConfigureStep_1=1399;
        @IdRes
public static final int tvRouterConfigureStep_2=1400;
        @IdRes
public static final int tvRouterConfigureStep_3=1401;
        @IdRes
public static final int tvRouterConfigureStep_4=1402;
        @IdRes
public static final int tvRouterConfigureTopTip_1=1403;
        @IdRes
public static final int tvRouterLink=1404;
        @IdRes
public static final int tvRouterSettingTip=1405;
        /**
         * tvScanFailedGuideInfo1 to tvScanFailedGuideInfo5 are consecutive, 1406 to 1410, only
         * because their single-digit suffixes sort in numeric order. A sixth entry with a
         * two-digit suffix would sort before 2 and break that run.
         */
        @IdRes
public static final int tvScanFailedGuideInfo1=1406;
        @IdRes
public static final int tvScanFailedGuideInfo2=1407;
        @IdRes
public static final int tvScanFailedGuideInfo3=1408;
        @IdRes
public static final int tvScanFailedGuideInfo4=1409;
        @IdRes
public static final int tvScanFailedGuideInfo5=1410;
        @IdRes
public static final int tvScheduleInfo=1411;
        @IdRes
public static final int tvShareDeviceUserLabel=1412;
        @IdRes
public static final int tvShareUserName=1413;
        @IdRes
public static final int tvShedule=1414;
        @IdRes
public static final int tvStep1info1=1415;
        @IdRes
public static final int tvSupportEmail=1416;
        @IdRes
public static final int tvSupportThirdTitle=1417;
        @IdRes
public static final int tvSwitch=1418;
        @IdRes
public static final int tvTheme=1419;
        @IdRes
public static final int tvThemes=1420;
        @IdRes
public static final int tvTimerSelect=1421;
        @IdRes
public static final int tvTip=1422;
        @IdRes
public static final int tvTitle=1423;
        @IdRes
public static final int tvToLabel=1424;
        @IdRes
public static final int tvTopDes=1425;
        @IdRes
public static final int tvTopInfo=1426;
        @IdRes
public static final int tvTopInfoScan=1427;
        @IdRes
public static final int tvTopTip=1428;
        @IdRes
public static final int tvTurnOffTime=1429;
        @IdRes
public static final int tvUsb=1430;
        /**
         * tv_1 to tv_4 (1431 to 1434) and tv_step1 to tv_step4 (1441 to 1444) are consecutive
         * under the same sorting rule. Any new id whose name falls inside either run moves the
         * later members up by one.
         */
        @IdRes
public static final int tv_1=1431;
        @IdRes
public static final int tv_2=1432;
        @IdRes
public static final int tv_3=1433;
        @IdRes
public static final int tv_4=1434;
        @IdRes
public static final int tv_change_wifi=1435;
        @IdRes
public static final int tv_content=1436;
        @IdRes
public static final int tv_key=1437;
        @IdRes
public static final int tv_no_data=1438;
        @IdRes
public static final int tv_num1=1439;
        @IdRes
public static final int tv_num2=1440;
        @IdRes
public static final int tv_step1=1441;
        @IdRes
public static final int tv_step2=1442;
        @IdRes
public static final int tv_step3=1443;
        @IdRes
public static final int tv_step4=1444;
        @IdRes
public static final int tv_tip=1445;
        @IdRes
public static final int tv_title=1446;
        @IdRes
public static final int tv_value=1447;
        @IdRes
public static final int tv_wifi_hz=1448;
        @IdRes
public static final int tv_wifi_name=1449;
        @IdRes
public static final int tvlampSpeed1=1450;
        @IdRes
public static final int tvlampSpeed2=1451;
        @IdRes
public static final int vConfirm=1452;
        @IdRes
public static final int vDelete=1453;
        @IdRes
public static final int vDividerLine=1454;
        @IdRes
public static final int vItemScheduleCenter=1455;
        @IdRes
public static final int vLine=1456;
        @IdRes
public static final int vLine1=1457;
        @IdRes
public static final int vLineBottom=1458;
        @IdRes
public static final int vLineButtom=1459;
        @IdRes
public static final int vLineGuest=1460;
        @IdRes
public static final int vLineOwer=1461;
        @IdRes
public static final int vLineTop=1462;
        @IdRes
public static final int vRouterLinkContainer=1463;
        @IdRes
public static final int vSwitch=1464;
        @IdRes
public static final int viewpager=1465;
        @IdRes
public static final int vpSwitchType=1466;
        @IdRes
public static final int webView=1467;
        /**
         * Hour and minute wheel ids come in adjacent pairs because "Hour" sorts before "Minutes":
         * wheelStartHour=1474 and wheelStartMinutes=1475. A pair is not guaranteed to differ by
         * exactly 1 after names are added.
         */
        @IdRes
public static final int wheelCsFromStartHour=1468;
        @IdRes
public static final int wheelCsFromStartMinutes=1469;
        @IdRes
public static final int wheelCsToStartHour=1470;
        @IdRes
public static final int wheelCsToStartMinutes=1471;
        @IdRes
public static final int wheelCtStartHour=1472;
        @IdRes
public static final int wheelCtStartMinutes=1473;
        @IdRes
public static final int wheelStartHour=1474;
        @IdRes
public static final int wheelStartMinutes=1475;
        @IdRes
public static final int white_btright=1476;
        @IdRes
public static final int white_saturation=1477;
    }

}
