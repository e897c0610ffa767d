package com.braderix.yrxtuya;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

// Holds the dimen and color resource-identifier constants for a range of resource entries.
public final class R2 {

  /**
   * Each color name maps to one id, and the ids run without gaps from 34 to 250, which makes 217
   * entries. The ids follow the plain string order of the names, not any numeric order inside
   * them. Adding, removing or renaming one entry moves the id of every entry that sorts after it.
   */
  public static final class color {
    /**
     * These fields are static final ints with constant values, so javac copies the number into
     * every class that reads them. A class compiled against an older value keeps that value until
     * it is recompiled. Being constants, they can also be used in annotation arguments and in
     * switch case labels.
     */
    @ColorRes public static final int app_bg_color           = 34;
    @ColorRes public static final int background             = 35;
    @ColorRes public static final int background_dorbevo       = 36;
    @ColorRes public static final int black_333333           = 37;
    @ColorRes public static final int button_cancel_bg       = 38;
    @ColorRes public static final int device_item_bg         = 39;
    /**
     * device_offfline and device_offline are two separate names with their own ids (40 and 41).
     * Neither one stands in for the other, so a lookup has to use the exact spelling.
     */
    @ColorRes public static final int device_offfline        = 40;
    @ColorRes public static final int device_offline         = 41;
    @ColorRes public static final int divider_thin           = 42;
    @ColorRes public static final int gray_9a9a9a            = 43;
    @ColorRes public static final int gray_white             = 44;
    @ColorRes public static final int grey_999999            = 45;
    @ColorRes public static final int home_device_name       = 46;
    @ColorRes public static final int home_index_bg_start_color = 47;
    @ColorRes public static final int lamp_background        = 48;
    @ColorRes public static final int lamp_color_offfline    = 49;
    @ColorRes public static final int lamp_colour_center     = 50;
    @ColorRes public static final int lamp_colour_left       = 51;
    @ColorRes public static final int lamp_colour_right      = 52;
    @ColorRes public static final int lamp_offfline          = 53;
    @ColorRes public static final int lamp_offfline_help     = 54;
    @ColorRes public static final int lamp_theme_text        = 55;
    @ColorRes public static final int lamp_theme_unselected  = 56;
    @ColorRes public static final int lamp_tv_offfline       = 57;
    @ColorRes public static final int lamp_white_center      = 58;
    @ColorRes public static final int lamp_white_left        = 59;
    @ColorRes public static final int lamp_white_right       = 60;
    @ColorRes public static final int list_bg_color          = 61;
    @ColorRes public static final int list_line_color        = 62;
    @ColorRes public static final int list_primary_color     = 63;
    @ColorRes public static final int list_secondary_color   = 64;
    @ColorRes public static final int list_select_color      = 65;
    @ColorRes public static final int list_sub_color         = 66;
    @ColorRes public static final int navbar_bg_color        = 67;
    @ColorRes public static final int navbar_font_color      = 68;
    @ColorRes public static final int dorbevo_action_bg        = 69;
    @ColorRes public static final int dorbevo_add_ipc_bg       = 70;
    @ColorRes public static final int dorbevo_bell_calling     = 71;
    @ColorRes public static final int dorbevo_bell_calling_living = 72;
    @ColorRes public static final int dorbevo_button_bg        = 73;
    @ColorRes public static final int dorbevo_button_edit_gray = 74;
    @ColorRes public static final int dorbevo_button_gray      = 75;
    @ColorRes public static final int dorbevo_cam_bg           = 76;
    @ColorRes public static final int dorbevo_cloud_storage_bg = 77;
    @ColorRes public static final int dorbevo_dialog_line      = 78;
    @ColorRes public static final int dorbevo_gateway_bar      = 79;
    @ColorRes public static final int dorbevo_gray_1           = 80;
    @ColorRes public static final int dorbevo_gray_3           = 81;
    @ColorRes public static final int dorbevo_gray_tran1       = 82;
    @ColorRes public static final int dorbevo_home_backgroud   = 83;
    @ColorRes public static final int dorbevo_hub_offline_bg   = 84;
    @ColorRes public static final int dorbevo_hub_online_bg    = 85;
    @ColorRes public static final int dorbevo_hub_scan_bg      = 86;
    @ColorRes public static final int dorbevo_read_hint        = 87;
    @ColorRes public static final int dorbevo_sleep_tight_bg   = 88;
    @ColorRes public static final int dorbevo_sort_line        = 89;
    @ColorRes public static final int dorbevo_splah_bg         = 90;
    @ColorRes public static final int dorbevo_spotlight_bg     = 91;
    @ColorRes public static final int dorbevo_text_666666      = 92;
    @ColorRes public static final int dorbevo_text_aaaaaa      = 93;
    @ColorRes public static final int dorbevo_text_assistant   = 94;
    @ColorRes public static final int dorbevo_text_assistant1  = 95;
    /**
     * Because the names sort as strings, dorbevo_text_assistant10 (96) comes right after
     * dorbevo_text_assistant1 (95), and dorbevo_text_assistant2 only appears at 106. An id cannot be
     * worked out from the number in the name, for example as 95 plus N.
     */
    @ColorRes public static final int dorbevo_text_assistant10 = 96;
    @ColorRes public static final int dorbevo_text_assistant11 = 97;
    @ColorRes public static final int dorbevo_text_assistant12 = 98;
    @ColorRes public static final int dorbevo_text_assistant13 = 99;
    @ColorRes public static final int dorbevo_text_assistant14 = 100;
    @ColorRes public static final int dorbevo_text_assistant15 = 101;
    @ColorRes public static final int dorbevo_text_assistant16 = 102;
    @ColorRes public static final int dorbevo_text_assistant17 = 103;
    @ColorRes public static final int dorbevo_text_assistant18 = 104;
    @ColorRes public static final int dorbevo_text_assistant19 = 105;
    @ColorRes public static final int dorbevo_text_assistant2  = 106;
    @ColorRes public static final int dorbevo_text_assistant20 = 107;
    @ColorRes public static final int dorbevo_text_assistant21 = 108;
    @ColorRes public static final int dorbevo_text_assistant22 = 109;
    @ColorRes public static final int dorbevo_text_assistant23 = 110;
    @ColorRes public static final int dorbevo_text_assistant24 = 111;
    @ColorRes public static final int dorbevo_text_assistant25 = 112;
    @ColorRes public static final int dorbevo_text_assistant26 = 113;
    @ColorRes public static final int dorbevo_text_assistant27 = 114;
    @ColorRes public static final int dorbevo_text_assistant28 = 115;
    @ColorRes public static final int dorbevo_text_assistant29 = 116;
    @ColorRes public static final int dorbevo_text_assistant3  = 117;
    @ColorRes public static final int dorbevo_text_assistant30 = 118;
    @ColorRes public static final int dorbevo_text_assistant31 = 119;
    @ColorRes public static final int dorbevo_text_assistant4  = 120;
    @ColorRes public static final int dorbevo_text_assistant5  = 121;
    @ColorRes public static final int dorbevo_text_assistant6  = 122;
    @ColorRes public static final int dorbevo_text_assistant7  = 123;
    @ColorRes public static final int dorbevo_text_assistant8  = 124;
    @ColorRes public static final int dorbevo_text_assistant9  = 125;
    @ColorRes public static final int dorbevo_text_theme       = 126;
    @ColorRes public static final int dorbevo_toast_bg         = 127;
    @ColorRes public static final int dorbevo_wakeup_bg        = 128;
    @ColorRes public static final int notice_bg_color        = 129;
    @ColorRes public static final int notice_font_color      = 130;
    @ColorRes public static final int orange_ff8800          = 131;
    @ColorRes public static final int popup_window_bg        = 132;
    @ColorRes public static final int primary_button_bg_color         = 133;
    @ColorRes public static final int primary_button_font_color       = 134;
    @ColorRes public static final int primary_button_select_color     = 135;
    @ColorRes public static final int red_eb1510            = 136;
    @ColorRes public static final int secondary_button_bg_color       = 137;
    @ColorRes public static final int secondary_button_font_color     = 138;
    @ColorRes public static final int secondary_button_select_color   = 139;
    @ColorRes public static final int status_bg_color        = 140;
    @ColorRes public static final int status_font_color      = 141;
    @ColorRes public static final int text_gray_8d8d8d       = 142;
    @ColorRes public static final int theme_account_hint     = 143;
    @ColorRes public static final int theme_bg               = 144;
    @ColorRes public static final int theme_black_bg         = 145;
    @ColorRes public static final int theme_gray             = 146;
    @ColorRes public static final int theme_green_subtext_color = 147;
    @ColorRes public static final int theme_new_blue         = 148;
    @ColorRes public static final int title_right_text       = 149;
    @ColorRes public static final int top_bar_line           = 150;
    @ColorRes public static final int transparent            = 151;
    @ColorRes public static final int ty_theme_color_b1      = 152;
    @ColorRes public static final int ty_theme_color_b1_2    = 153;
    @ColorRes public static final int ty_theme_color_b1_2_n1 = 154;
    @ColorRes public static final int ty_theme_color_b1_2_n2 = 155;
    @ColorRes public static final int ty_theme_color_b1_2_n3 = 156;
    @ColorRes public static final int ty_theme_color_b1_2_n4 = 157;
    @ColorRes public static final int ty_theme_color_b1_2_n5 = 158;
    @ColorRes public static final int ty_theme_color_b1_2_n6 = 159;
    @ColorRes public static final int ty_theme_color_b1_2_n7 = 160;
    @ColorRes public static final int ty_theme_color_b1_2_n8 = 161;
    @ColorRes public static final int ty_theme_color_b1_2_n9 = 162;
    @ColorRes public static final int ty_theme_color_b1_alpha_10 = 163;
    @ColorRes public static final int ty_theme_color_b1_alpha_15 = 164;
    @ColorRes public static final int ty_theme_color_b1_alpha_20 = 165;
    @ColorRes public static final int ty_theme_color_b1_alpha_25 = 166;
    @ColorRes public static final int ty_theme_color_b1_alpha_30 = 167;
    @ColorRes public static final int ty_theme_color_b1_alpha_35 = 168;
    @ColorRes public static final int ty_theme_color_b1_alpha_40 = 169;
    @ColorRes public static final int ty_theme_color_b1_alpha_45 = 170;
    /**
     * alpha_5 sorts between alpha_45 and alpha_50 because '_' comes before '0' in string order, so
     * its id is 171 and not the lowest in the b1 alpha run.
     */
    @ColorRes public static final int ty_theme_color_b1_alpha_5  = 171;
    @ColorRes public static final int ty_theme_color_b1_alpha_50 = 172;
    @ColorRes public static final int ty_theme_color_b1_alpha_55 = 173;
    @ColorRes public static final int ty_theme_color_b1_alpha_60 = 174;
    @ColorRes public static final int ty_theme_color_b1_alpha_65 = 175;
    @ColorRes public static final int ty_theme_color_b1_alpha_70 = 176;
    @ColorRes public static final int ty_theme_color_b1_alpha_75 = 177;
    @ColorRes public static final int ty_theme_color_b1_alpha_80 = 178;
    @ColorRes public static final int ty_theme_color_b1_alpha_85 = 179;
    @ColorRes public static final int ty_theme_color_b1_alpha_90 = 180;
    @ColorRes public static final int ty_theme_color_b1_alpha_95 = 181;
    @ColorRes public static final int ty_theme_color_b1_n1   = 182;
    @ColorRes public static final int ty_theme_color_b1_n2   = 183;
    @ColorRes public static final int ty_theme_color_b1_n3   = 184;
    @ColorRes public static final int ty_theme_color_b1_n4   = 185;
    @ColorRes public static final int ty_theme_color_b1_n5   = 186;
    @ColorRes public static final int ty_theme_color_b1_n6   = 187;
    @ColorRes public static final int ty_theme_color_b1_n7   = 188;
    @ColorRes public static final int ty_theme_color_b1_n8   = 189;
    @ColorRes public static final int ty_theme_color_b1_n9   = 190;
    /**
     * The b2 names repeat the b1 suffixes, so matching entries are 39 apart: b1_alpha_10 is 163
     * and b2_alpha_10 is 202. This spacing comes only from the sort and changes if either group
     * gains or loses a suffix.
     */
    @ColorRes public static final int ty_theme_color_b2      = 191;
    @ColorRes public static final int ty_theme_color_b2_2    = 192;
    @ColorRes public static final int ty_theme_color_b2_2_n1 = 193;
    @ColorRes public static final int ty_theme_color_b2_2_n2 = 194;
    @ColorRes public static final int ty_theme_color_b2_2_n3 = 195;
    @ColorRes public static final int ty_theme_color_b2_2_n4 = 196;
    @ColorRes public static final int ty_theme_color_b2_2_n5 = 197;
    @ColorRes public static final int ty_theme_color_b2_2_n6 = 198;
    @ColorRes public static final int ty_theme_color_b2_2_n7 = 199;
    @ColorRes public static final int ty_theme_color_b2_2_n8 = 200;
    @ColorRes public static final int ty_theme_color_b2_2_n9 = 201;
    @ColorRes public static final int ty_theme_color_b2_alpha_10 = 202;
    @ColorRes public static final int ty_theme_color_b2_alpha_15 = 203;
    @ColorRes public static final int ty_theme_color_b2_alpha_20 = 204;
    @ColorRes public static final int ty_theme_color_b2_alpha_25 = 205;
    @ColorRes public static final int ty_theme_color_b2_alpha_30 = 206;
    @ColorRes public static final int ty_theme_color_b2_alpha_35 = 207;
    @ColorRes public static final int ty_theme_color_b2_alpha_40 = 208;
    @ColorRes public static final int ty_theme_color_b2_alpha_45 = 209;
    @ColorRes public static final int ty_theme_color_b2_alpha_5  = 210;
    @ColorRes public static final int ty_theme_color_b2_alpha_50 = 211;
    @ColorRes public static final int ty_theme_color_b2_alpha_55 = 212;
    @ColorRes public static final int ty_theme_color_b2_alpha_60 = 213;
    @ColorRes public static final int ty_theme_color_b2_alpha_65 = 214;
    @ColorRes public static final int ty_theme_color_b2_alpha_70 = 215;
    @ColorRes public static final int ty_theme_color_b2_alpha_75 = 216;
    @ColorRes public static final int ty_theme_color_b2_alpha_80 = 217;
    @ColorRes public static final int ty_theme_color_b2_alpha_85 = 218;
    @ColorRes public static final int ty_theme_color_b2_alpha_90 = 219;
    @ColorRes public static final int ty_theme_color_b2_alpha_95 = 220;
    @ColorRes public static final int ty_theme_color_b2_n1   = 221;
    @ColorRes public static final int ty_theme_color_b2_n2   = 222;
    @ColorRes public static final int ty_theme_color_b2_n3   = 223;
    @ColorRes public static final int ty_theme_color_b2_n4   = 224;
    @ColorRes public static final int ty_theme_color_b2_n5   = 225;
    @ColorRes public static final int ty_theme_color_b2_n6   = 226;
    @ColorRes public static final int ty_theme_color_b2_n7   = 227;
    @ColorRes public static final int ty_theme_color_b2_n8   = 228;
    @ColorRes public static final int ty_theme_color_b2_n9   = 229;
    /**
     * b3 starts at 230, which is again 39 after b2 at 191. The color ids end at 250 with
     * b3_alpha_50, so the b3 run here holds 21 entries.
     */
    @ColorRes public static final int ty_theme_color_b3      = 230;
    @ColorRes public static final int ty_theme_color_b3_2    = 231;
    @ColorRes public static final int ty_theme_color_b3_2_n1 = 232;
    @ColorRes public static final int ty_theme_color_b3_2_n2 = 233;
    @ColorRes public static final int ty_theme_color_b3_2_n3 = 234;
    @ColorRes public static final int ty_theme_color_b3_2_n4 = 235;
    @ColorRes public static final int ty_theme_color_b3_2_n5 = 236;
    @ColorRes public static final int ty_theme_color_b3_2_n6 = 237;
    @ColorRes public static final int ty_theme_color_b3_2_n7 = 238;
    @ColorRes public static final int ty_theme_color_b3_2_n8 = 239;
    @ColorRes public static final int ty_theme_color_b3_2_n9 = 240;
    @ColorRes public static final int ty_theme_color_b3_alpha_10 = 241;
    @ColorRes public static final int ty_theme_color_b3_alpha_15 = 242;
    @ColorRes public static final int ty_theme_color_b3_alpha_20 = 243;
    @ColorRes public static final int ty_theme_color_b3_alpha_25 = 244;
    @ColorRes public static final int ty_theme_color_b3_alpha_30 = 245;
    @ColorRes public static final int ty_theme_color_b3_alpha_35 = 246;
    @ColorRes public static final int ty_theme_color_b3_alpha_40 = 247;
    @ColorRes public static final int ty_theme_color_b3_alpha_45 = 248;
    @ColorRes public static final int ty_theme_color_b3_alpha_5  = 249;
    @ColorRes public static final int ty_theme_color_b3_alpha_50 = 250;
  }

  /**
   * Dimen ids run without gaps from 637 to 723, which makes 87 entries. This range does not
   * overlap the color range, so none of the values in this file stands for both a color and a
   * dimen.
   */
  public static final class dimen {
    /**
     * mg_2 gets the lowest dimen id, 637, only because "mg" sorts before "ty". Its position says
     * nothing about its size.
     */
    @DimenRes public static final int mg_2                   = 637;
    @DimenRes public static final int ty_theme_dimen_c1      = 638;
    @DimenRes public static final int ty_theme_dimen_c1_1    = 639;
    @DimenRes public static final int ty_theme_dimen_c1_2    = 640;
    @DimenRes public static final int ty_theme_dimen_c1_3    = 641;
    @DimenRes public static final int ty_theme_dimen_c2      = 642;
    @DimenRes public static final int ty_theme_dimen_c2_2    = 643;
    @DimenRes public static final int ty_theme_dimen_c2_3    = 644;
    @DimenRes public static final int ty_theme_dimen_c3_1    = 645;
    @DimenRes public static final int ty_theme_dimen_c3_2    = 646;
    @DimenRes public static final int ty_theme_dimen_c3_3    = 647;
    @DimenRes public static final int ty_theme_dimen_c3_4    = 648;
    /**
     * The i1 to i7 entries take 649 to 655. The ic entries follow at 656 because 'c' sorts after
     * '7', not because they belong to the same series.
     */
    @DimenRes public static final int ty_theme_dimen_i1      = 649;
    @DimenRes public static final int ty_theme_dimen_i2      = 650;
    @DimenRes public static final int ty_theme_dimen_i3      = 651;
    @DimenRes public static final int ty_theme_dimen_i4      = 652;
    @DimenRes public static final int ty_theme_dimen_i5      = 653;
    @DimenRes public static final int ty_theme_dimen_i6      = 654;
    @DimenRes public static final int ty_theme_dimen_i7      = 655;
    @DimenRes public static final int ty_theme_dimen_ic1     = 656;
    @DimenRes public static final int ty_theme_dimen_ic2     = 657;
    @DimenRes public static final int ty_theme_dimen_ic3     = 658;
    @DimenRes public static final int ty_theme_dimen_ic4     = 659;
    @DimenRes public static final int ty_theme_dimen_ic5     = 660;
    @DimenRes public static final int ty_theme_dimen_ic6     = 661;
    /**
     * p0 to p9 are ten consecutive ids, 662 to 671. p0 is the lowest because '0' sorts before '1'.
     */
    @DimenRes public static final int ty_theme_dimen_p0      = 662;
    @DimenRes public static final int ty_theme_dimen_p1      = 663;
    @DimenRes public static final int ty_theme_dimen_p2      = 664;
    @DimenRes public static final int ty_theme_dimen_p3      = 665;
    @DimenRes public static final int ty_theme_dimen_p4      = 666;
    @DimenRes public static final int ty_theme_dimen_p5      = 667;
    @DimenRes public static final int ty_theme_dimen_p6      = 668;
    @DimenRes public static final int ty_theme_dimen_p7      = 669;
    @DimenRes public static final int ty_theme_dimen_p8      = 670;
    @DimenRes public static final int ty_theme_dimen_p9      = 671;
    /**
     * Each t size has four entries: the bare name and the _f, _h and _p forms. Thirteen sizes
     * times four gives the 52 ids from 672 to 723.
     */
    @DimenRes public static final int ty_theme_dimen_t1      = 672;
    /**
     * t10 (673) follows t1 (672) directly, while t1_f, t1_h and t1_p only come at 689 to 691,
     * after t13_p at 688. The four forms of one size are not always next to each other.
     */
    @DimenRes public static final int ty_theme_dimen_t10     = 673;
    @DimenRes public static final int ty_theme_dimen_t10_f   = 674;
    @DimenRes public static final int ty_theme_dimen_t10_h   = 675;
    @DimenRes public static final int ty_theme_dimen_t10_p   = 676;
    @DimenRes public static final int ty_theme_dimen_t11     = 677;
    @DimenRes public static final int ty_theme_dimen_t11_f   = 678;
    @DimenRes public static final int ty_theme_dimen_t11_h   = 679;
    @DimenRes public static final int ty_theme_dimen_t11_p   = 680;
    @DimenRes public static final int ty_theme_dimen_t12     = 681;
    @DimenRes public static final int ty_theme_dimen_t12_f   = 682;
    @DimenRes public static final int ty_theme_dimen_t12_h   = 683;
    @DimenRes public static final int ty_theme_dimen_t12_p   = 684;
    @DimenRes public static final int ty_theme_dimen_t13     = 685;
    @DimenRes public static final int ty_theme_dimen_t13_f   = 686;
    @DimenRes public static final int ty_theme_dimen_t13_h   = 687;
    @DimenRes public static final int ty_theme_dimen_t13_p   = 688;
    /**
     * Here the t1 forms pick up again after the whole t10 to t13 block. A change to any t1x name
     * shifts these three ids as well.
     */
    @DimenRes public static final int ty_theme_dimen_t1_f    = 689;
    @DimenRes public static final int ty_theme_dimen_t1_h    = 690;
    @DimenRes public static final int ty_theme_dimen_t1_p    = 691;
    @DimenRes public static final int ty_theme_dimen_t2      = 692;
    @DimenRes public static final int ty_theme_dimen_t2_f    = 693;
    @DimenRes public static final int ty_theme_dimen_t2_h    = 694;
    @DimenRes public static final int ty_theme_dimen_t2_p    = 695;
    @DimenRes public static final int ty_theme_dimen_t3      = 696;
    @DimenRes public static final int ty_theme_dimen_t3_f    = 697;
    @DimenRes public static final int ty_theme_dimen_t3_h    = 698;
    @DimenRes public static final int ty_theme_dimen_t3_p    = 699;
    @DimenRes public static final int ty_theme_dimen_t4      = 700;
    @DimenRes public static final int ty_theme_dimen_t4_f    = 701;
    @DimenRes public static final int ty_theme_dimen_t4_h    = 702;
    @DimenRes public static final int ty_theme_dimen_t4_p    = 703;
    @DimenRes public static final int ty_theme_dimen_t5      = 704;
    @DimenRes public static final int ty_theme_dimen_t5_f    = 705;
    @DimenRes public static final int ty_theme_dimen_t5_h    = 706;
    @DimenRes public static final int ty_theme_dimen_t5_p    = 707;
    @DimenRes public static final int ty_theme_dimen_t6      = 708;
    @DimenRes public static final int ty_theme_dimen_t6_f    = 709;
    @DimenRes public static final int ty_theme_dimen_t6_h    = 710;
    @DimenRes public static final int ty_theme_dimen_t6_p    = 711;
    @DimenRes public static final int ty_theme_dimen_t7      = 712;
    @DimenRes public static final int ty_theme_dimen_t7_f    = 713;
    @DimenRes public static final int ty_theme_dimen_t7_h    = 714;
    @DimenRes public static final int ty_theme_dimen_t7_p    = 715;
    @DimenRes public static final int ty_theme_dimen_t8      = 716;
    @DimenRes public static final int ty_theme_dimen_t8_f    = 717;
    @DimenRes public static final int ty_theme_dimen_t8_h    = 718;
    @DimenRes public static final int ty_theme_dimen_t8_p    = 719;
    @DimenRes public static final int ty_theme_dimen_t9      = 720;
    @DimenRes public static final int ty_theme_dimen_t9_f    = 721;
    @DimenRes public static final int ty_theme_dimen_t9_h    = 722;
    @DimenRes public static final int ty_theme_dimen_t9_p    = 723;
  }
}
