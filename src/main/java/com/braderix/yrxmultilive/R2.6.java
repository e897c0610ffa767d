package com.braderix.yrxmultilive;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Each constant is static final with a literal value, so Java inlines it into every class that
 * reads it at compile time. A changed value here reaches already-compiled callers only after they
 * are recompiled. Being constant expressions, these fields can also serve as annotation arguments
 * and switch case labels, which non-final fields cannot.
 */
public final class R2 {
  /**
   * Layout ids run without gaps from 4942 to 5237, one per entry, in alphabetical order of name.
   * Inserting a name in the middle means renumbering every later entry, including the menu and
   * plurals ids that continue the run.
   */
  public static final class layout {
    @LayoutRes
    public static final int abc_action_bar_title_item=4942;

    @LayoutRes
    public static final int abc_action_bar_up_container=4943;

    @LayoutRes
    public static final int abc_action_bar_view_list_nav_layout=4944;

    @LayoutRes
    public static final int abc_action_menu_item_layout=4945;

    @LayoutRes
    public static final int abc_action_menu_layout=4946;

    @LayoutRes
    public static final int abc_action_mode_bar=4947;

    @LayoutRes
    public static final int abc_action_mode_close_item_material=4948;

    @LayoutRes
    public static final int abc_activity_chooser_view=4949;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item=4950;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material=4951;

    @LayoutRes
    public static final int abc_alert_dialog_material=4952;

    @LayoutRes
    public static final int abc_alert_dialog_title_material=4953;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout=4954;

    @LayoutRes
    public static final int abc_dialog_title_material=4955;

    @LayoutRes
    public static final int abc_expanded_menu_layout=4956;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox=4957;

    @LayoutRes
    public static final int abc_list_menu_item_icon=4958;

    @LayoutRes
    public static final int abc_list_menu_item_layout=4959;

    @LayoutRes
    public static final int abc_list_menu_item_radio=4960;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout=4961;

    @LayoutRes
    public static final int abc_popup_menu_item_layout=4962;

    @LayoutRes
    public static final int abc_screen_content_include=4963;

    @LayoutRes
    public static final int abc_screen_simple=4964;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode=4965;

    @LayoutRes
    public static final int abc_screen_toolbar=4966;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line=4967;

    @LayoutRes
    public static final int abc_search_view=4968;

    @LayoutRes
    public static final int abc_select_dialog_material=4969;

    @LayoutRes
    public static final int abc_tooltip=4970;

    @LayoutRes
    public static final int activity_landscape_live=4971;

    @LayoutRes
    public static final int activity_mock=4972;

    @LayoutRes
    public static final int activity_multi_live_sort=4973;

    @LayoutRes
    public static final int activity_dorbevo_multi_live=4974;

    @LayoutRes
    public static final int activity_web_view=4975;

    @LayoutRes
    public static final int activity_webview=4976;

    @LayoutRes
    public static final int activity_yr_live_player=4977;

    @LayoutRes
    public static final int activity_yr_playback_player=4978;

    @LayoutRes
    public static final int activity_yr_xplayer_day_playback_player=4979;

    @LayoutRes
    public static final int activity_yr_xplayer_p2p_call_player=4980;

    @LayoutRes
    public static final int activity_yr_xplayer_p2p_live_player=4981;

    @LayoutRes
    public static final int activity_yr_xplayer_p2p_playback_player=4982;

    @LayoutRes
    public static final int alerter_alert_default_layout=4983;

    @LayoutRes
    public static final int alerter_alert_view=4984;

    @LayoutRes
    public static final int avatar_select_dilaog=4985;

    @LayoutRes
    public static final int awesome_dilaog=4986;

    @LayoutRes
    public static final int awesome_dilaog_ios_style=4987;

    @LayoutRes
    public static final int brvah_quick_view_load_more=4988;

    @LayoutRes
    public static final int common_layout_recycler_view=4989;

    @LayoutRes
    public static final int common_layout_refresh_list=4990;

    @LayoutRes
    public static final int country_list_item=4991;

    @LayoutRes
    public static final int custom_dialog=4992;

    @LayoutRes
    public static final int custom_video_view=4993;

    @LayoutRes
    public static final int design_bottom_navigation_item=4994;

    @LayoutRes
    public static final int design_bottom_sheet_dialog=4995;

    @LayoutRes
    public static final int design_layout_snackbar=4996;

    @LayoutRes
    public static final int design_layout_snackbar_include=4997;

    @LayoutRes
    public static final int design_layout_tab_icon=4998;

    @LayoutRes
    public static final int design_layout_tab_text=4999;

    @LayoutRes
    public static final int design_menu_item_action_area=5000;

    @LayoutRes
    public static final int design_navigation_item=5001;

    @LayoutRes
    public static final int design_navigation_item_header=5002;

    @LayoutRes
    public static final int design_navigation_item_separator=5003;

    @LayoutRes
    public static final int design_navigation_item_subheader=5004;

    @LayoutRes
    public static final int design_navigation_menu=5005;

    @LayoutRes
    public static final int design_navigation_menu_item=5006;

    @LayoutRes
    public static final int design_text_input_end_icon=5007;

    @LayoutRes
    public static final int design_text_input_password_icon=5008;

    @LayoutRes
    public static final int design_text_input_start_icon=5009;

    @LayoutRes
    public static final int dev_loading_view=5010;

    @LayoutRes
    public static final int dialog_change_wifi=5011;

    @LayoutRes
    public static final int dialog_comfirm_cancel_new_style=5012;

    @LayoutRes
    public static final int dialog_comfirm_new_style=5013;

    @LayoutRes
    public static final int dialog_confirm=5014;

    @LayoutRes
    public static final int dialog_confirm_with_image=5015;

    @LayoutRes
    public static final int dialog_confirm_with_submessage=5016;

    @LayoutRes
    public static final int dialog_confirm_with_submessage_cancel=5017;

    @LayoutRes
    public static final int dialog_information=5018;

    @LayoutRes
    public static final int dialog_loading=5019;

    @LayoutRes
    public static final int dialog_dorbevo_upgrade=5020;

    @LayoutRes
    public static final int dialog_osaio_upgrade=5021;

    @LayoutRes
    public static final int dialog_share_device_handle=5022;

    @LayoutRes
    public static final int fps_view=5023;

    @LayoutRes
    public static final int fragment_landscape_live=5024;

    @LayoutRes
    public static final int fragment_multi_live=5025;

    @LayoutRes
    public static final int fragment_webrtc_landscape_live=5026;

    @LayoutRes
    public static final int fragment_webrtc_multi_live=5027;

    @LayoutRes
    public static final int include_viewpager=5028;

    @LayoutRes
    public static final int item_change_wifi=5029;

    @LayoutRes
    public static final int item_dialog_list_select=5030;

    @LayoutRes
    public static final int item_faq=5031;

    @LayoutRes
    public static final int item_material=5032;

    @LayoutRes
    public static final int item_material_only_icon=5033;

    @LayoutRes
    public static final int item_media_type=5034;

    @LayoutRes
    public static final int item_multi_live_sort=5035;

    @LayoutRes
    public static final int item_dorbevo_multi_live=5036;

    @LayoutRes
    public static final int item_normal=5037;

    @LayoutRes
    public static final int item_webrtc_multi_live=5038;

    @LayoutRes
    public static final int layout_alert_text=5039;

    @LayoutRes
    public static final int layout_auto_complete=5040;

    @LayoutRes
    public static final int layout_awesome_data_recyclerview=5041;

    @LayoutRes
    public static final int layout_button_normal=5042;

    @LayoutRes
    public static final int layout_edit_box=5043;

    @LayoutRes
    public static final int layout_empty=5044;

    @LayoutRes
    public static final int layout_error=5045;

    @LayoutRes
    public static final int layout_fix_text_icon=5046;

    @LayoutRes
    public static final int layout_hour_min_picker=5047;

    @LayoutRes
    public static final int layout_icon_anim=5048;

    @LayoutRes
    public static final int layout_input_frame2=5049;

    @LayoutRes
    public static final int layout_ios_style_bottom_button=5050;

    @LayoutRes
    public static final int layout_label_action_item=5051;

    @LayoutRes
    public static final int layout_label_sw_item=5052;

    @LayoutRes
    public static final int layout_label_sw_tag_item=5053;

    @LayoutRes
    public static final int layout_label_tag_item=5054;

    @LayoutRes
    public static final int layout_label_text_detail_icon=5055;

    @LayoutRes
    public static final int layout_label_text_detail_selection=5056;

    @LayoutRes
    public static final int layout_label_text_detail_switch_btn=5057;

    @LayoutRes
    public static final int layout_label_text_icon=5058;

    @LayoutRes
    public static final int layout_label_text_icon_item=5059;

    @LayoutRes
    public static final int layout_label_text_info_icon=5060;

    @LayoutRes
    public static final int layout_label_text_item=5061;

    @LayoutRes
    public static final int layout_label_text_selection=5062;

    @LayoutRes
    public static final int layout_label_text_switch_btn=5063;

    @LayoutRes
    public static final int layout_loading=5064;

    @LayoutRes
    public static final int layout_dorbevo_multi_push=5065;

    @LayoutRes
    public static final int layout_normal_alerter=5066;

    @LayoutRes
    public static final int layout_normal_text_icon=5067;

    @LayoutRes
    public static final int layout_p2p_external_player_view=5068;

    @LayoutRes
    public static final int layout_preference_bar=5069;

    @LayoutRes
    public static final int layout_preference_category=5070;

    @LayoutRes
    public static final int layout_preferenceview=5071;

    @LayoutRes
    public static final int layout_scan_camera=5072;

    @LayoutRes
    public static final int layout_select_week=5073;

    @LayoutRes
    public static final int layout_toolbar=5074;

    @LayoutRes
    public static final int layout_topbar_action_black=5075;

    @LayoutRes
    public static final int layout_yr_auto_complete_edit_box=5076;

    @LayoutRes
    public static final int layout_yr_editor_auto_complete=5077;

    @LayoutRes
    public static final int layout_yr_label_tab_bar=5078;

    @LayoutRes
    public static final int layout_yr_text_icon=5079;

    @LayoutRes
    public static final int loading_layout=5080;

    @LayoutRes
    public static final int material_chip_input_combo=5081;

    @LayoutRes
    public static final int material_clock_display=5082;

    @LayoutRes
    public static final int material_clock_display_divider=5083;

    @LayoutRes
    public static final int material_clock_period_toggle=5084;

    @LayoutRes
    public static final int material_clock_period_toggle_land=5085;

    @LayoutRes
    public static final int material_clockface_textview=5086;

    @LayoutRes
    public static final int material_clockface_view=5087;

    @LayoutRes
    public static final int material_radial_view_group=5088;

    @LayoutRes
    public static final int material_textinput_timepicker=5089;

    @LayoutRes
    public static final int material_time_chip=5090;

    @LayoutRes
    public static final int material_time_input=5091;

    @LayoutRes
    public static final int material_timepicker=5092;

    @LayoutRes
    public static final int material_timepicker_dialog=5093;

    @LayoutRes
    public static final int material_timepicker_textinput_display=5094;

    @LayoutRes
    public static final int menu_bar=5095;

    @LayoutRes
    public static final int menu_bar_drag=5096;

    @LayoutRes
    public static final int menu_bar_sort=5097;

    @LayoutRes
    public static final int mtrl_alert_dialog=5098;

    @LayoutRes
    public static final int mtrl_alert_dialog_actions=5099;

    @LayoutRes
    public static final int mtrl_alert_dialog_title=5100;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_item=5101;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_multichoice=5102;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_singlechoice=5103;

    @LayoutRes
    public static final int mtrl_calendar_day=5104;

    @LayoutRes
    public static final int mtrl_calendar_day_of_week=5105;

    @LayoutRes
    public static final int mtrl_calendar_days_of_week=5106;

    @LayoutRes
    public static final int mtrl_calendar_horizontal=5107;

    @LayoutRes
    public static final int mtrl_calendar_month=5108;

    @LayoutRes
    public static final int mtrl_calendar_month_labeled=5109;

    @LayoutRes
    public static final int mtrl_calendar_month_navigation=5110;

    @LayoutRes
    public static final int mtrl_calendar_months=5111;

    @LayoutRes
    public static final int mtrl_calendar_vertical=5112;

    @LayoutRes
    public static final int mtrl_calendar_year=5113;

    @LayoutRes
    public static final int mtrl_layout_snackbar=5114;

    @LayoutRes
    public static final int mtrl_layout_snackbar_include=5115;

    @LayoutRes
    public static final int mtrl_navigation_rail_item=5116;

    @LayoutRes
    public static final int mtrl_picker_actions=5117;

    @LayoutRes
    public static final int mtrl_picker_dialog=5118;

    @LayoutRes
    public static final int mtrl_picker_fullscreen=5119;

    @LayoutRes
    public static final int mtrl_picker_header_dialog=5120;

    @LayoutRes
    public static final int mtrl_picker_header_fullscreen=5121;

    @LayoutRes
    public static final int mtrl_picker_header_selection_text=5122;

    @LayoutRes
    public static final int mtrl_picker_header_title_text=5123;

    @LayoutRes
    public static final int mtrl_picker_header_toggle=5124;

    @LayoutRes
    public static final int mtrl_picker_text_input_date=5125;

    @LayoutRes
    public static final int mtrl_picker_text_input_date_range=5126;

    @LayoutRes
    public static final int dorbevo_dialog_information=5127;

    @LayoutRes
    public static final int notification_action=5128;

    @LayoutRes
    public static final int notification_action_tombstone=5129;

    @LayoutRes
    public static final int notification_media_action=5130;

    @LayoutRes
    public static final int notification_media_cancel_action=5131;

    @LayoutRes
    public static final int notification_template_big_media=5132;

    @LayoutRes
    public static final int notification_template_big_media_custom=5133;

    @LayoutRes
    public static final int notification_template_big_media_narrow=5134;

    @LayoutRes
    public static final int notification_template_big_media_narrow_custom=5135;

    @LayoutRes
    public static final int notification_template_custom_big=5136;

    @LayoutRes
    public static final int notification_template_icon_group=5137;

    @LayoutRes
    public static final int notification_template_lines_media=5138;

    @LayoutRes
    public static final int notification_template_media=5139;

    @LayoutRes
    public static final int notification_template_media_custom=5140;

    @LayoutRes
    public static final int notification_template_part_chronometer=5141;

    @LayoutRes
    public static final int notification_template_part_time=5142;

    @LayoutRes
    public static final int osaio_layout_input_frame=5143;

    @LayoutRes
    public static final int osaio_layout_input_frame_1=5144;

    @LayoutRes
    public static final int pop_media=5145;

    @LayoutRes
    public static final int pop_new_media=5146;

    @LayoutRes
    public static final int ps_activity_container=5147;

    @LayoutRes
    public static final int ps_album_folder_item=5148;

    @LayoutRes
    public static final int ps_alert_dialog=5149;

    @LayoutRes
    public static final int ps_bottom_nav_bar=5150;

    @LayoutRes
    public static final int ps_common_dialog=5151;

    @LayoutRes
    public static final int ps_complete_selected_layout=5152;

    @LayoutRes
    public static final int ps_custom_preview_image=5153;

    @LayoutRes
    public static final int ps_dialog_camera_selected=5154;

    @LayoutRes
    public static final int ps_empty=5155;

    @LayoutRes
    public static final int ps_fragment_preview=5156;

    @LayoutRes
    public static final int ps_fragment_selector=5157;

    @LayoutRes
    public static final int ps_item_grid_audio=5158;

    @LayoutRes
    public static final int ps_item_grid_camera=5159;

    @LayoutRes
    public static final int ps_item_grid_image=5160;

    @LayoutRes
    public static final int ps_item_grid_video=5161;

    @LayoutRes
    public static final int ps_preview_audio=5162;

    @LayoutRes
    public static final int ps_preview_gallery_item=5163;

    @LayoutRes
    public static final int ps_preview_image=5164;

    @LayoutRes
    public static final int ps_preview_video=5165;

    @LayoutRes
    public static final int ps_remind_dialog=5166;

    @LayoutRes
    public static final int ps_title_bar=5167;

    @LayoutRes
    public static final int ps_window_folder=5168;

    @LayoutRes
    public static final int redbox_item_frame=5169;

    @LayoutRes
    public static final int redbox_item_title=5170;

    @LayoutRes
    public static final int redbox_view=5171;

    @LayoutRes
    public static final int refresh_footer=5172;

    @LayoutRes
    public static final int refresh_header=5173;

    @LayoutRes
    public static final int round_message_view=5174;

    @LayoutRes
    public static final int rv_awesome_item=5175;

    @LayoutRes
    public static final int select_dialog_item_material=5176;

    @LayoutRes
    public static final int select_dialog_multichoice_material=5177;

    @LayoutRes
    public static final int select_dialog_singlechoice_material=5178;

    @LayoutRes
    public static final int select_dilaog=5179;

    @LayoutRes
    public static final int state_layout_empty=5180;

    @LayoutRes
    public static final int state_layout_error=5181;

    @LayoutRes
    public static final int state_layout_loading=5182;

    @LayoutRes
    public static final int support_simple_spinner_dropdown_item=5183;

    @LayoutRes
    public static final int test_action_chip=5184;

    @LayoutRes
    public static final int test_chip_zero_corner_radius=5185;

    @LayoutRes
    public static final int test_design_checkbox=5186;

    @LayoutRes
    public static final int test_design_radiobutton=5187;

    @LayoutRes
    public static final int test_navigation_bar_item_layout=5188;

    @LayoutRes
    public static final int test_reflow_chipgroup=5189;

    @LayoutRes
    public static final int test_toolbar=5190;

    @LayoutRes
    public static final int test_toolbar_custom_background=5191;

    @LayoutRes
    public static final int test_toolbar_elevation=5192;

    @LayoutRes
    public static final int test_toolbar_surface=5193;

    @LayoutRes
    public static final int text_view_with_line_height_from_appearance=5194;

    @LayoutRes
    public static final int text_view_with_line_height_from_layout=5195;

    @LayoutRes
    public static final int text_view_with_line_height_from_style=5196;

    @LayoutRes
    public static final int text_view_with_theme_line_height=5197;

    @LayoutRes
    public static final int text_view_without_line_height=5198;

    @LayoutRes
    public static final int theme_dialog_loading=5199;

    @LayoutRes
    public static final int tips_dilaog=5200;

    @LayoutRes
    public static final int tools_loading_layout=5201;

    @LayoutRes
    public static final int tooltip=5202;

    @LayoutRes
    public static final int video_controller_bottom=5203;

    @LayoutRes
    public static final int video_controller_error=5204;

    @LayoutRes
    public static final int video_controller_loading=5205;

    @LayoutRes
    public static final int video_controller_title=5206;

    @LayoutRes
    public static final int video_media_controller=5207;

    @LayoutRes
    public static final int video_overlay_progress=5208;

    @LayoutRes
    public static final int video_overlay_system=5209;

    @LayoutRes
    public static final int video_view=5210;

    @LayoutRes
    public static final int view_preference_category=5211;

    @LayoutRes
    public static final int view_preference_item=5212;

    @LayoutRes
    public static final int view_preference_recyclerview=5213;

    @LayoutRes
    public static final int view_preference_seekbar_item=5214;

    @LayoutRes
    public static final int view_super_toolbar=5215;

    @LayoutRes
    public static final int view_verify_code=5216;

    @LayoutRes
    public static final int xp_layout_date_bar=5217;

    @LayoutRes
    public static final int xp_layout_date_bar_item=5218;

    @LayoutRes
    public static final int xp_layout_device_item=5219;

    @LayoutRes
    public static final int xp_layout_dialog_list_panel=5220;

    @LayoutRes
    public static final int xp_layout_event_item=5221;

    @LayoutRes
    public static final int xp_layout_event_time_item=5222;

    @LayoutRes
    public static final int xp_layout_header_bar=5223;

    @LayoutRes
    public static final int xp_layout_normal_alerter=5224;

    @LayoutRes
    public static final int xp_layout_pet_feed_tab_bar=5225;

    @LayoutRes
    public static final int xp_layout_play_speed_item=5226;

    @LayoutRes
    public static final int xp_layout_playback_header_bar=5227;

    @LayoutRes
    public static final int xp_layout_player_control_panel=5228;

    @LayoutRes
    public static final int xp_layout_timeline_item=5229;

    @LayoutRes
    public static final int xw_layout_alert_text=5230;

    @LayoutRes
    public static final int yr_theme_dialog_loading=5231;

    @LayoutRes
    public static final int yr_x_app_util_activity_hybrid_web_view=5232;

    @LayoutRes
    public static final int yr_xplayer_layout_quick_message_item=5233;

    @LayoutRes
    public static final int yr_xplayer_layout_theme_smart_dialog_style_1=5234;

    @LayoutRes
    public static final int yr_xplayer_layout_time_selecting_bar=5235;

    @LayoutRes
    public static final int yr_xplayer_layout_time_selecting_item=5236;

    @LayoutRes
    public static final int yr_xplayer_layout_white_light_setting_view=5237;
  }

  /**
   * Menu ids continue straight on from the last layout id, 5237, so example_menu is 5238.
   */
  public static final class menu {
    @MenuRes
    public static final int example_menu=5238;

    @MenuRes
    public static final int example_menu2=5239;
  }

  /**
   * There is a single plurals id, 5240, which follows the last menu id, 5239.
   */
  public static final class plurals {
    @PluralsRes
    public static final int mtrl_badge_content_description=5240;
  }

  /**
   * String ids start at 5705, not 5241, so the values from 5241 to 5704 are unused in this class.
   * A new entry should take 5709, after the current string run, or another value no constant here
   * uses. It must not take the next number after the plurals id.
   */
  public static final class string {
    @StringRes
    public static final int yr_yrxmultilive_warn_message_pir=5705;

    @StringRes
    public static final int yr_yrxmultilive_warn_message_sdcard=5706;

    @StringRes
    public static final int yr_yrxmultilive_warn_message_sound=5707;

    @StringRes
    public static final int yr_yrxmultilive_warn_message_vehicle=5708;
  }
}
