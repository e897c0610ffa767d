package com.braderix.yrxmultilive;

import androidx.annotation.IdRes;

/**
 * Holds view id constants as plain ints. Because every field is static final and set to a literal,
 * callers get the value copied in at their own compile time. Changing a number here has no effect
 * on a caller until that caller is rebuilt too.
 */
public final class R2 {

    /**
     * The 334 ids run from 0x11ce (4558) to 0x131b (4891) with no gaps or repeats. Count check:
     * 4891 - 4558 + 1 = 334. Each value is one more than the one before it, in ASCII name order,
     * so an uppercase letter sorts before an underscore ("tvAction" before "tv_audio_name"). A new
     * entry slotted into that order shifts every value after it. Anything that stored an old
     * number, rather than reading the field, would then point at a different name.
     */
    public static final class id {
        @IdRes
        public static final int textSpacerNoButtons = 0x11ce;
        @IdRes
        public static final int textSpacerNoTitle = 0x11cf;
        @IdRes
        public static final int textTitle = 0x11d0;
        @IdRes
        public static final int textView2 = 0x11d1;
        @IdRes
        public static final int textWatcher = 0x11d2;
        @IdRes
        public static final int text_input_end_icon = 0x11d3;
        @IdRes
        public static final int text_input_error_icon = 0x11d4;
        @IdRes
        public static final int text_input_password_toggle = 0x11d5;
        @IdRes
        public static final int text_input_start_icon = 0x11d6;
        @IdRes
        public static final int textinput_counter = 0x11d7;
        @IdRes
        public static final int textinput_error = 0x11d8;
        @IdRes
        public static final int textinput_helper_text = 0x11d9;
        @IdRes
        public static final int textinput_placeholder = 0x11da;
        @IdRes
        public static final int textinput_prefix_text = 0x11db;
        @IdRes
        public static final int textinput_suffix_text = 0x11dc;
        @IdRes
        public static final int time = 0x11dd;
        @IdRes
        public static final int timeDots = 0x11de;
        @IdRes
        public static final int timeItem = 0x11df;
        @IdRes
        public static final int title = 0x11e0;
        @IdRes
        public static final int titleDividerNoCustom = 0x11e1;
        @IdRes
        public static final int title_bar = 0x11e2;
        @IdRes
        public static final int title_bar_line = 0x11e3;
        @IdRes
        public static final int title_template = 0x11e4;
        @IdRes
        public static final int titlebar_root = 0x11e5;
        @IdRes
        public static final int top = 0x11e6;
        @IdRes
        public static final int topBarView = 0x11e7;
        @IdRes
        public static final int topPanel = 0x11e8;
        @IdRes
        public static final int top_line = 0x11e9;
        @IdRes
        public static final int top_status_bar = 0x11ea;
        @IdRes
        public static final int touch_outside = 0x11eb;
        @IdRes
        public static final int transition_current_scene = 0x11ec;
        @IdRes
        public static final int transition_layout_save = 0x11ed;
        @IdRes
        public static final int transition_position = 0x11ee;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x11ef;
        @IdRes
        public static final int transition_transform = 0x11f0;
        @IdRes
        public static final int triangle = 0x11f1;
        @IdRes
        public static final int tvAction = 0x11f2;
        @IdRes
        public static final int tvAlertContent = 0x11f3;
        @IdRes
        public static final int tvBitrate = 0x11f4;
        @IdRes
        public static final int tvCamera = 0x11f5;
        @IdRes
        public static final int tvCheck = 0x11f6;
        @IdRes
        public static final int tvCommunity = 0x11f7;
        @IdRes
        public static final int tvContact = 0x11f8;
        @IdRes
        public static final int tvDeviceName = 0x11f9;
        @IdRes
        public static final int tvDeviceName0 = 0x11fa;
        @IdRes
        public static final int tvDeviceName1 = 0x11fb;
        @IdRes
        public static final int tvDeviceName2 = 0x11fc;
        @IdRes
        public static final int tvInputTitle = 0x11fd;
        @IdRes
        public static final int tvLabelRight_1 = 0x11fe;
        @IdRes
        public static final int tvLabelTag = 0x11ff;
        @IdRes
        public static final int tvLabelTextDetail = 0x1200;
        @IdRes
        public static final int tvLabelTextInfo = 0x1201;
        @IdRes
        public static final int tvLabelTextSelection_1 = 0x1202;
        @IdRes
        public static final int tvLabelTextSelection_2 = 0x1203;
        @IdRes
        public static final int tvLabelTextSelection_3 = 0x1204;
        @IdRes
        public static final int tvLabelTextSelection_4 = 0x1205;
        @IdRes
        public static final int tvLabelTextTitle = 0x1206;
        @IdRes
        public static final int tvLabelTitle = 0x1207;
        @IdRes
        public static final int tvMessage = 0x1208;
        @IdRes
        public static final int tvName = 0x1209;
        @IdRes
        public static final int tvName0 = 0x120a;
        @IdRes
        public static final int tvName1 = 0x120b;
        @IdRes
        public static final int tvName2 = 0x120c;
        @IdRes
        public static final int tvName3 = 0x120d;
        @IdRes
        public static final int tvNetworkWeakTip = 0x120e;
        @IdRes
        public static final int tvPush0 = 0x120f;
        @IdRes
        public static final int tvPush1 = 0x1210;
        @IdRes
        public static final int tvPush2 = 0x1211;
        @IdRes
        public static final int tvPush3 = 0x1212;
        @IdRes
        public static final int tvPushType0 = 0x1213;
        @IdRes
        public static final int tvPushType1 = 0x1214;
        @IdRes
        public static final int tvPushType2 = 0x1215;
        @IdRes
        public static final int tvQueContent = 0x1216;
        @IdRes
        public static final int tvQueTitle = 0x1217;
        @IdRes
        public static final int tvRecordTimeLand = 0x1218;
        @IdRes
        public static final int tvRefreshHeaderTitle = 0x1219;
        @IdRes
        public static final int tvRemind = 0x121a;
        @IdRes
        public static final int tvRight = 0x121b;
        @IdRes
        public static final int tvRightDrag = 0x121c;
        @IdRes
        public static final int tvSubMessage = 0x121d;
        @IdRes
        public static final int tvText = 0x121e;
        @IdRes
        public static final int tvTextTitle = 0x121f;
        @IdRes
        public static final int tvTime = 0x1220;
        @IdRes
        public static final int tvTips = 0x1221;
        @IdRes
        public static final int tvTitle = 0x1222;
        @IdRes
        public static final int tvTitleDrag = 0x1223;
        @IdRes
        public static final int tvWrong = 0x1224;
        @IdRes
        public static final int tv_audio_name = 0x1225;
        @IdRes
        public static final int tv_change_wifi = 0x1226;
        @IdRes
        public static final int tv_content = 0x1227;
        @IdRes
        public static final int tv_current_data_time = 0x1228;
        @IdRes
        public static final int tv_current_time = 0x1229;
        @IdRes
        public static final int tv_data_empty = 0x122a;
        @IdRes
        public static final int tv_degree = 0x122b;
        @IdRes
        public static final int tv_duration = 0x122c;
        @IdRes
        public static final int tv_error_text = 0x122d;
        @IdRes
        public static final int tv_folder_name = 0x122e;
        @IdRes
        public static final int tv_media_tag = 0x122f;
        @IdRes
        public static final int tv_prompt = 0x1230;
        @IdRes
        public static final int tv_right_text = 0x1231;
        @IdRes
        public static final int tv_seek_current_progress = 0x1232;
        @IdRes
        public static final int tv_seek_duration = 0x1233;
        @IdRes
        public static final int tv_select_tag = 0x1234;
        @IdRes
        public static final int tv_simple_item = 0x1235;
        @IdRes
        public static final int tv_title = 0x1236;
        @IdRes
        public static final int tv_total_duration = 0x1237;
        @IdRes
        public static final int tv_unit = 0x1238;
        @IdRes
        public static final int tv_value = 0x1239;
        @IdRes
        public static final int tv_wifi_hz = 0x123a;
        @IdRes
        public static final int tv_wifi_name = 0x123b;
        @IdRes
        public static final int txtTitle = 0x123c;
        @IdRes
        public static final int txt_content = 0x123d;
        @IdRes
        public static final int txt_name = 0x123e;
        @IdRes
        public static final int txt_negative = 0x123f;
        @IdRes
        public static final int txt_positive = 0x1240;
        @IdRes
        public static final int txt_remind = 0x1241;
        @IdRes
        public static final int txt_reminds = 0x1242;
        @IdRes
        public static final int txt_subTitle = 0x1243;
        @IdRes
        public static final int txt_tips = 0x1244;
        @IdRes
        public static final int txt_title = 0x1245;
        @IdRes
        public static final int txt_title_status = 0x1246;
        @IdRes
        public static final int unchecked = 0x1247;
        @IdRes
        public static final int uniform = 0x1248;
        @IdRes
        public static final int unlabeled = 0x1249;
        @IdRes
        public static final int up = 0x124a;
        @IdRes
        public static final int vAlertContentContainer = 0x124b;
        @IdRes
        public static final int vLabelBottomLine = 0x124c;
        @IdRes
        public static final int vLine = 0x124d;
        @IdRes
        public static final int vPlayerControl = 0x124e;
        @IdRes
        public static final int vRecodingTimeBar = 0x124f;
        @IdRes
        public static final int vRoundBg = 0x1250;
        @IdRes
        public static final int vScreen = 0x1251;
        @IdRes
        public static final int vScreen0 = 0x1252;
        @IdRes
        public static final int vScreen1 = 0x1253;
        @IdRes
        public static final int vScreen2 = 0x1254;
        @IdRes
        public static final int vScreen3 = 0x1255;
        @IdRes
        public static final int vSettingComponentBg = 0x1256;
        @IdRes
        public static final int vSettingComponentBgDrag = 0x1257;
        @IdRes
        public static final int vertical = 0x1258;
        @IdRes
        public static final int vertical_only = 0x1259;
        @IdRes
        public static final int video_back = 0x125a;
        @IdRes
        public static final int video_controller = 0x125b;
        @IdRes
        public static final int video_controller_bottom = 0x125c;
        @IdRes
        public static final int video_controller_error = 0x125d;
        @IdRes
        public static final int video_controller_title = 0x125e;
        @IdRes
        public static final int video_error_info = 0x125f;
        @IdRes
        public static final int video_error_retry = 0x1260;
        @IdRes
        public static final int video_full_screen = 0x1261;
        @IdRes
        public static final int video_line = 0x1262;
        @IdRes
        public static final int video_loading = 0x1263;
        @IdRes
        public static final int video_progress_overlay = 0x1264;
        @IdRes
        public static final int video_surface = 0x1265;
        @IdRes
        public static final int video_system_overlay = 0x1266;
        @IdRes
        public static final int video_thumbnail = 0x1267;
        @IdRes
        public static final int video_title = 0x1268;
        @IdRes
        public static final int view0 = 0x1269;
        @IdRes
        public static final int view1 = 0x126a;
        @IdRes
        public static final int view2 = 0x126b;
        @IdRes
        public static final int view3 = 0x126c;
        @IdRes
        public static final int viewArrowRight = 0x126d;
        @IdRes
        public static final int viewBorder = 0x126e;
        @IdRes
        public static final int viewCategory = 0x126f;
        @IdRes
        public static final int viewDateCateTitle = 0x1270;
        @IdRes
        public static final int viewEmptyBtn = 0x1271;
        @IdRes
        public static final int viewEmptyImage = 0x1272;
        @IdRes
        public static final int viewEmptyTextDesc = 0x1273;
        @IdRes
        public static final int viewErrorBtn = 0x1274;
        @IdRes
        public static final int viewErrorImage = 0x1275;
        @IdRes
        public static final int viewErrorTextDesc = 0x1276;
        @IdRes
        public static final int viewGroup = 0x1277;
        @IdRes
        public static final int viewImage = 0x1278;
        @IdRes
        public static final int viewLine = 0x1279;
        @IdRes
        public static final int viewPager = 0x127a;
        @IdRes
        public static final int viewPreference = 0x127b;
        @IdRes
        public static final int viewRoot = 0x127c;
        @IdRes
        public static final int viewSelected = 0x127d;
        @IdRes
        public static final int viewStateLayout = 0x127e;
        @IdRes
        public static final int viewSwitch = 0x127f;
        @IdRes
        public static final int viewTextCategory = 0x1280;
        @IdRes
        public static final int view_offset_helper = 0x1281;
        @IdRes
        public static final int view_page = 0x1282;
        @IdRes
        public static final int view_tag_instance_handle = 0x1283;
        @IdRes
        public static final int view_tag_native_id = 0x1284;
        @IdRes
        public static final int view_transition = 0x1285;
        @IdRes
        public static final int view_tree_lifecycle_owner = 0x1286;
        @IdRes
        public static final int view_tree_saved_state_registry_owner = 0x1287;
        @IdRes
        public static final int view_tree_view_model_store_owner = 0x1288;
        @IdRes
        public static final int viewpump_layout_res = 0x1289;
        @IdRes
        public static final int viewpump_tag_id = 0x128a;
        @IdRes
        public static final int visible = 0x128b;
        @IdRes
        public static final int visible_removing_fragment_view_tag = 0x128c;
        @IdRes
        public static final int webView = 0x128d;
        @IdRes
        public static final int west = 0x128e;
        @IdRes
        public static final int withinBounds = 0x128f;
        @IdRes
        public static final int wrap = 0x1290;
        @IdRes
        public static final int wrap_content = 0x1291;
        @IdRes
        public static final int wrap_content_constrained = 0x1292;
        @IdRes
        public static final int x_left = 0x1293;
        @IdRes
        public static final int x_right = 0x1294;
        @IdRes
        public static final int xp_date_bar_item_container = 0x1295;
        @IdRes
        public static final int xp_date_bar_item_label = 0x1296;
        @IdRes
        public static final int xp_date_bar_item_label_select = 0x1297;
        @IdRes
        public static final int xp_date_bar_list = 0x1298;
        @IdRes
        public static final int xp_header_bar_nav_left = 0x1299;
        @IdRes
        public static final int xp_header_bar_nav_right = 0x129a;
        @IdRes
        public static final int xp_header_bar_nav_text = 0x129b;
        @IdRes
        public static final int xp_layout_dialog_list_panel = 0x129c;
        @IdRes
        public static final int xp_layout_dialog_list_panel_close = 0x129d;
        @IdRes
        public static final int xp_layout_dialog_list_panel_label = 0x129e;
        @IdRes
        public static final int xp_layout_dialog_list_panel_rv = 0x129f;
        @IdRes
        public static final int xp_layout_play_speeditem_label = 0x12a0;
        @IdRes
        public static final int xp_layout_play_speeditem_right_icon = 0x12a1;
        @IdRes
        public static final int xp_live_player_bit_rate = 0x12a2;
        @IdRes
        public static final int xp_live_player_container = 0x12a3;
        @IdRes
        public static final int xp_live_player_control_land_scape_orientation = 0x12a4;
        @IdRes
        public static final int xp_live_player_control_more_panel = 0x12a5;
        @IdRes
        public static final int xp_live_player_control_panel = 0x12a6;
        @IdRes
        public static final int xp_live_player_control_panel_land_space = 0x12a7;
        @IdRes
        public static final int xp_live_player_device_item_label = 0x12a8;
        @IdRes
        public static final int xp_live_player_device_item_left_icon = 0x12a9;
        @IdRes
        public static final int xp_live_player_device_item_right_icon = 0x12aa;
        @IdRes
        public static final int xp_live_player_device_list = 0x12ab;
        @IdRes
        public static final int xp_live_player_device_list_close = 0x12ac;
        @IdRes
        public static final int xp_live_player_device_list_label = 0x12ad;
        @IdRes
        public static final int xp_live_player_device_list_panel = 0x12ae;
        @IdRes
        public static final int xp_live_player_navigation_bar = 0x12af;
        @IdRes
        public static final int xp_live_player_open_playback = 0x12b0;
        @IdRes
        public static final int xp_live_player_open_playback_icon = 0x12b1;
        @IdRes
        public static final int xp_live_player_open_playback_store = 0x12b2;
        @IdRes
        public static final int xp_live_player_open_playback_store_icon = 0x12b3;
        @IdRes
        public static final int xp_live_player_open_playback_store_text = 0x12b4;
        @IdRes
        public static final int xp_live_player_open_playback_text = 0x12b5;
        @IdRes
        public static final int xp_live_player_p2p = 0x12b6;
        @IdRes
        public static final int xp_live_player_ptz_control_panel = 0x12b7;
        @IdRes
        public static final int xp_live_player_ptz_control_panel_land_space = 0x12b8;
        @IdRes
        public static final int xp_live_player_recoding_time = 0x12b9;
        @IdRes
        public static final int xp_live_player_recoding_time_bar = 0x12ba;
        @IdRes
        public static final int xp_live_player_recoding_time_dot = 0x12bb;
        @IdRes
        public static final int xp_live_player_screen_mask = 0x12bc;
        @IdRes
        public static final int xp_live_player_stream_tag = 0x12bd;
        @IdRes
        public static final int xp_live_player_thumbnail = 0x12be;
        @IdRes
        public static final int xp_live_player_top_view = 0x12bf;
        @IdRes
        public static final int xp_live_player_video_info = 0x12c0;
        @IdRes
        public static final int xp_live_player_view_containers = 0x12c1;
        @IdRes
        public static final int xp_pet_feed_tab_bar_feeding = 0x12c2;
        @IdRes
        public static final int xp_pet_feed_tab_bar_history = 0x12c3;
        @IdRes
        public static final int xp_pet_feed_tab_bar_horizontal_center = 0x12c4;
        @IdRes
        public static final int xp_playback_header_bar_nav_cloud = 0x12c5;
        @IdRes
        public static final int xp_playback_header_bar_nav_horizontal_center = 0x12c6;
        @IdRes
        public static final int xp_playback_header_bar_nav_left = 0x12c7;
        @IdRes
        public static final int xp_playback_header_bar_nav_right = 0x12c8;
        @IdRes
        public static final int xp_playback_header_bar_nav_sd = 0x12c9;
        @IdRes
        public static final int xp_playback_header_bar_nav_text = 0x12ca;
        @IdRes
        public static final int xp_playback_player_bit_rate = 0x12cb;
        @IdRes
        public static final int xp_playback_player_container = 0x12cc;
        @IdRes
        public static final int xp_playback_player_control_panel = 0x12cd;
        @IdRes
        public static final int xp_playback_player_control_panel_land_space = 0x12ce;
        @IdRes
        public static final int xp_playback_player_date_panel = 0x12cf;
        @IdRes
        public static final int xp_playback_player_date_panel_date_bar = 0x12d0;
        @IdRes
        public static final int xp_playback_player_navigation_bar = 0x12d1;
        @IdRes
        public static final int xp_playback_player_p2p = 0x12d2;
        @IdRes
        public static final int xp_playback_player_pet_feed_tab_bar = 0x12d3;
        @IdRes
        public static final int xp_playback_player_playback_panel = 0x12d4;
        @IdRes
        public static final int xp_playback_player_playback_panel_event_bar = 0x12d5;
        @IdRes
        public static final int xp_playback_player_recoding_time = 0x12d6;
        @IdRes
        public static final int xp_playback_player_recoding_time_bar = 0x12d7;
        @IdRes
        public static final int xp_playback_player_recoding_time_dot = 0x12d8;
        @IdRes
        public static final int xp_playback_player_screen_mask = 0x12d9;
        @IdRes
        public static final int xp_playback_player_stream_tag = 0x12da;
        @IdRes
        public static final int xp_playback_player_thumbnail = 0x12db;
        @IdRes
        public static final int xp_playback_player_top_view = 0x12dc;
        @IdRes
        public static final int xp_playback_player_video_info = 0x12dd;
        @IdRes
        public static final int xp_playback_player_view_containers = 0x12de;
        @IdRes
        public static final int xp_player_control_panel_alarm = 0x12df;
        @IdRes
        public static final int xp_player_control_panel_container = 0x12e0;
        @IdRes
        public static final int xp_player_control_panel_orientation = 0x12e1;
        @IdRes
        public static final int xp_player_control_panel_recording = 0x12e2;
        @IdRes
        public static final int xp_player_control_panel_screenshot = 0x12e3;
        @IdRes
        public static final int xp_player_control_panel_talk = 0x12e4;
        @IdRes
        public static final int xp_player_control_panel_waveout = 0x12e5;
        @IdRes
        public static final int xp_player_control_panel_white_light_sw = 0x12e6;
        @IdRes
        public static final int xp_time_line_item_container = 0x12e7;
        @IdRes
        public static final int xp_time_line_item_guide_line_center = 0x12e8;
        @IdRes
        public static final int xp_time_line_item_time_label_bottom = 0x12e9;
        @IdRes
        public static final int xp_time_line_item_time_label_top = 0x12ea;
        @IdRes
        public static final int xp_time_line_item_time_line = 0x12eb;
        @IdRes
        public static final int xp_time_line_item_time_tag_bottom = 0x12ec;
        @IdRes
        public static final int xp_time_line_item_time_tag_center = 0x12ed;
        @IdRes
        public static final int xp_time_line_item_time_tag_top = 0x12ee;
        @IdRes
        public static final int yr_editor_auto_complete_container = 0x12ef;
        @IdRes
        public static final int yr_editor_auto_complete_content_tv = 0x12f0;
        @IdRes
        public static final int yr_editor_auto_complete_delete_iv = 0x12f1;
        @IdRes
        public static final int yr_label_tab_bar_selected_tag_one_v = 0x12f2;
        @IdRes
        public static final int yr_label_tab_bar_selected_tag_two_v = 0x12f3;
        @IdRes
        public static final int yr_label_tab_bar_tag_one_tv = 0x12f4;
        @IdRes
        public static final int yr_label_tab_bar_tag_two_tv = 0x12f5;
        @IdRes
        public static final int yr_x_widget_hybrid_webView = 0x12f6;
        @IdRes
        public static final int yr_xplayer_call_player_bit_rate = 0x12f7;
        @IdRes
        public static final int yr_xplayer_call_player_control_calling_accept_btn = 0x12f8;
        @IdRes
        public static final int yr_xplayer_call_player_control_calling_panel = 0x12f9;
        @IdRes
        public static final int yr_xplayer_call_player_control_calling_panel_bg = 0x12fa;
        @IdRes
        public static final int yr_xplayer_call_player_control_calling_quick_message_btn = 0x12fb;
        @IdRes
        public static final int yr_xplayer_call_player_control_calling_reject_btn = 0x12fc;
        @IdRes
        public static final int yr_xplayer_call_player_control_panel = 0x12fd;
        @IdRes
        public static final int yr_xplayer_call_player_control_stop_call_btn = 0x12fe;
        @IdRes
        public static final int yr_xplayer_call_player_control_talk_btn = 0x12ff;
        @IdRes
        public static final int yr_xplayer_call_player_navigation_bar = 0x1300;
        @IdRes
        public static final int yr_xplayer_call_player_p2p = 0x1301;
        @IdRes
        public static final int yr_xplayer_call_player_quick_message_list = 0x1302;
        @IdRes
        public static final int yr_xplayer_call_player_quick_message_list_close = 0x1303;
        @IdRes
        public static final int yr_xplayer_call_player_quick_message_list_panel = 0x1304;
        @IdRes
        public static final int yr_xplayer_call_player_stream_tag = 0x1305;
        @IdRes
        public static final int yr_xplayer_call_player_top_view = 0x1306;
        @IdRes
        public static final int yr_xplayer_call_player_video_info = 0x1307;
        @IdRes
        public static final int yr_xplayer_call_player_view_containers = 0x1308;
        @IdRes
        public static final int yr_xplayer_day_playback_player_bit_rate = 0x1309;
        @IdRes
        public static final int yr_xplayer_day_playback_player_control_close_page = 0x130a;
        @IdRes
        public static final int yr_xplayer_day_playback_player_control_land_scape_orientation = 0x130b;
        @IdRes
        public static final int yr_xplayer_day_playback_player_date_panel = 0x130c;
        @IdRes
        public static final int yr_xplayer_day_playback_player_date_panel_date_bar = 0x130d;
        @IdRes
        public static final int yr_xplayer_day_playback_player_navigation_bar = 0x130e;
        @IdRes
        public static final int yr_xplayer_day_playback_player_p2p = 0x130f;
        @IdRes
        public static final int yr_xplayer_day_playback_player_screen_mask = 0x1310;
        @IdRes
        public static final int yr_xplayer_day_playback_player_stream_tag = 0x1311;
        @IdRes
        public static final int yr_xplayer_day_playback_player_top_view = 0x1312;
        @IdRes
        public static final int yr_xplayer_day_playback_player_video_info = 0x1313;
        @IdRes
        public static final int yr_xplayer_day_playback_player_view_containers = 0x1314;
        @IdRes
        public static final int yr_xplayer_layout_time_selecting_item_container = 0x1315;
        @IdRes
        public static final int yr_xplayer_layout_time_selecting_item_icon = 0x1316;
        @IdRes
        public static final int yr_xplayer_layout_time_selecting_item_label = 0x1317;
        @IdRes
        public static final int yr_xplayer_live_player_play_btn = 0x1318;
        @IdRes
        public static final int yr_xplayer_live_player_white_light_setting_btn = 0x1319;
        @IdRes
        public static final int yr_xplayer_live_player_white_light_setting_btn_land_space = 0x131a;
        @IdRes
        public static final int yr_xplayer_p2p_live_player_play_btn = 0x131b;
    }
}
