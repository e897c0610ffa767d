package com.braderix.yrxmultilive;

import androidx.annotation.StyleableRes;

/**
 * Generated resource-index class. It holds styleable attribute index constants,
 * which map attribute names to their numeric identifiers.
 */
public final class R2 {

  /**
   * Every constant here is a static final int with a literal value, so it is a compile-time
   * constant. The compiler copies the number into each class that reads it, which is also what
   * lets these names appear in annotation arguments and switch cases. If this file is regenerated
   * with shifted numbers, callers compiled earlier keep the old values until they are rebuilt as
   * well, and a stale number then names a different attribute.
   */
  public static final class styleable {
    @StyleableRes
    public static final int ActionBar_background = 6573;

    @StyleableRes
    public static final int ActionBar_backgroundSplit = 6574;

    @StyleableRes
    public static final int ActionBar_backgroundStacked = 6575;

    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 6576;

    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 6577;

    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 6578;

    @StyleableRes
    public static final int ActionBar_contentInsetRight = 6579;

    @StyleableRes
    public static final int ActionBar_contentInsetStart = 6580;

    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 6581;

    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 6582;

    @StyleableRes
    public static final int ActionBar_displayOptions = 6583;

    @StyleableRes
    public static final int ActionBar_divider = 6584;

    @StyleableRes
    public static final int ActionBar_elevation = 6585;

    @StyleableRes
    public static final int ActionBar_height = 6586;

    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 6587;

    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 6588;

    @StyleableRes
    public static final int ActionBar_homeLayout = 6589;

    @StyleableRes
    public static final int ActionBar_icon = 6590;

    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 6591;

    @StyleableRes
    public static final int ActionBar_itemPadding = 6592;

    @StyleableRes
    public static final int ActionBar_logo = 6593;

    @StyleableRes
    public static final int ActionBar_navigationMode = 6594;

    @StyleableRes
    public static final int ActionBar_popupTheme = 6595;

    @StyleableRes
    public static final int ActionBar_progressBarPadding = 6596;

    @StyleableRes
    public static final int ActionBar_progressBarStyle = 6597;

    @StyleableRes
    public static final int ActionBar_subtitle = 6598;

    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 6599;

    @StyleableRes
    public static final int ActionBar_title = 6600;

    @StyleableRes
    public static final int ActionBar_titleTextStyle = 6601;

    /**
     * Groups are ordered by group name, and only then by attribute name. ActionBar, with 29
     * entries from 6573 to 6601, comes before ActionBarLayout because a name sorts ahead of any
     * longer name it is a prefix of. A sort over the full constant name would not give this order:
     * '_' has a higher character code than 'L', so ActionBarLayout_android_layout_gravity would
     * come first.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 6602;

    /**
     * A group with a single attribute, like ActionBarLayout above and ActionMenuItemView here,
     * still takes one slot in the run like any other entry.
     */
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 6603;

    /**
     * A value identifies a group and attribute pair, not the attribute name alone.
     * ActionMode_background is 6604 while ActionBar_background is 6573, so the constant must come
     * from the same group whose attributes are being read.
     */
    @StyleableRes
    public static final int ActionMode_background = 6604;

    @StyleableRes
    public static final int ActionMode_backgroundSplit = 6605;

    @StyleableRes
    public static final int ActionMode_closeItemLayout = 6606;

    @StyleableRes
    public static final int ActionMode_height = 6607;

    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 6608;

    @StyleableRes
    public static final int ActionMode_titleTextStyle = 6609;

    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6610;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 6611;

    @StyleableRes
    public static final int Alert_alertBackgroundColor = 6612;

    @StyleableRes
    public static final int Alert_alertIcon = 6613;

    @StyleableRes
    public static final int Alert_alertText = 6614;

    @StyleableRes
    public static final int Alert_alertTitle = 6615;

    @StyleableRes
    public static final int AlertDialog_android_layout = 6616;

    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 6617;

    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 6618;

    @StyleableRes
    public static final int AlertDialog_listItemLayout = 6619;

    @StyleableRes
    public static final int AlertDialog_listLayout = 6620;

    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 6621;

    @StyleableRes
    public static final int AlertDialog_showTitle = 6622;

    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 6623;

    /**
     * Alerter sorts after AlertDialog because 'D' has a lower character code than 'e'. AlertDialog
     * in turn follows Alert, since it extends that name.
     */
    @StyleableRes
    public static final int Alerter_alertStyle = 6624;

    @StyleableRes
    public static final int AnimatedCheckBox_border_stroke_width = 6625;

    @StyleableRes
    public static final int AnimatedCheckBox_color_checked = 6626;

    @StyleableRes
    public static final int AnimatedCheckBox_color_tick = 6627;

    @StyleableRes
    public static final int AnimatedCheckBox_color_unchecked = 6628;

    @StyleableRes
    public static final int AnimatedCheckBox_color_unchecked_stroke = 6629;

    @StyleableRes
    public static final int AnimatedCheckBox_duration = 6630;

    @StyleableRes
    public static final int AnimatedCheckBox_small_tick = 6631;

    @StyleableRes
    public static final int AnimatedCheckBox_tick_stroke_width = 6632;

    /**
     * All six attributes of this group carry the android_ prefix and sit in attribute-name order,
     * from constantSize (6633) to visible (6638).
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 6633;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 6634;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6635;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6636;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6637;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 6638;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 6639;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 6640;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 6641;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 6642;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 6643;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 6644;

    @StyleableRes
    public static final int AppBarLayout_android_background = 6645;

    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 6646;

    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 6647;

    /**
     * This is a separate value from ActionBar_elevation (6585), even though the attribute name is
     * the same.
     */
    @StyleableRes
    public static final int AppBarLayout_elevation = 6648;

    @StyleableRes
    public static final int AppBarLayout_expanded = 6649;

    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 6650;

    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 6651;

    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 6652;

    /**
     * AppBarLayoutStates sorts before AppBarLayout_Layout because 'S' has a lower character code
     * than '_'. For the same reason, both come after all AppBarLayout_ attributes, which end at
     * statusBarForeground = 6652.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 6653;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 6654;

    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 6655;

    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 6656;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 6657;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6658;

    @StyleableRes
    public static final int AppCompatImageView_android_src = 6659;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 6660;

    @StyleableRes
    public static final int AppCompatImageView_tint = 6661;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 6662;

    /**
     * AppCompatSeekBar (6663 to 6666) sorts before AppCompatTextHelper because 'S' comes before
     * 'T'. Within the group, tickMark, tickMarkTint and tickMarkTintMode follow each other because
     * each name extends the one before it.
     */
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 6663;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 6664;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 6665;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 6666;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 6667;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 6668;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 6669;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 6670;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 6671;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 6672;

    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 6673;

    /**
     * This is one more than AppCompatTextHelper_android_textAppearance (6673). Neighbouring groups
     * that share an attribute name still get adjacent but distinct numbers.
     */
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 6674;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 6675;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 6676;

    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 6677;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 6678;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 6679;

    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 6680;

    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 6681;

    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 6682;

    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 6683;

    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 6684;

    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 6685;

    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 6686;

    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 6687;

    @StyleableRes
    public static final int AppCompatTextView_emojiCompatEnabled = 6688;

    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 6689;

    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 6690;

    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 6691;

    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 6692;

    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 6693;

    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 6694;

    @StyleableRes
    public static final int AppCompatTextView_textLocale = 6695;

    /**
     * AppCompatTheme is the longest group here, with 127 entries from 6696 through 6822. Any
     * attribute inserted into it shifts every later theme constant and Badge_backgroundColor as
     * well.
     */
    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 6696;

    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 6697;

    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 6698;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 6699;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 6700;

    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 6701;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 6702;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 6703;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 6704;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 6705;

    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 6706;

    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 6707;

    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 6708;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 6709;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 6710;

    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 6711;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 6712;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseContentDescription = 6713;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 6714;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 6715;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 6716;

    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 6717;

    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 6718;

    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 6719;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 6720;

    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 6721;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 6722;

    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 6723;

    @StyleableRes
    public static final int AppCompatTheme_actionModeTheme = 6724;

    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 6725;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 6726;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 6727;

    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 6728;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6729;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 6730;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 6731;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 6732;

    /**
     * An android_ attribute is sorted by its whole name along with the rest of the group rather
     * than kept in a separate block. That is why android_windowAnimationStyle (6733) falls between
     * alertDialogTheme (6732) and autoCompleteTextViewStyle (6735).
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 6733;

    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 6734;

    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 6735;

    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 6736;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 6737;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6738;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6739;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6740;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 6741;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 6742;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 6743;

    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 6744;

    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 6745;

    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 6746;

    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 6747;

    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 6748;

    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 6749;

    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 6750;

    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 6751;

    @StyleableRes
    public static final int AppCompatTheme_colorError = 6752;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 6753;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 6754;

    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 6755;

    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 6756;

    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 6757;

    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 6758;

    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 6759;

    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 6760;

    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 6761;

    /**
     * Attribute order is case-sensitive by character code. dropDownListViewStyle (6762) therefore
     * comes before dropdownListPreferredItemHeight (6763), since uppercase 'D' sorts ahead of
     * lowercase 'd'.
     */
    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 6762;

    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6763;

    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 6764;

    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 6765;

    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 6766;

    /**
     * homeAsUpIndicator also appears as ActionBar_homeAsUpIndicator = 6588. The two numbers are
     * not interchangeable.
     */
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 6767;

    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 6768;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6769;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6770;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6771;

    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 6772;

    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 6773;

    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 6774;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 6775;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 6776;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 6777;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6778;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6779;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 6780;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 6781;

    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 6782;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 6783;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 6784;

    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 6785;

    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 6786;

    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 6787;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 6788;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 6789;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 6790;

    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 6791;

    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 6792;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 6793;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6794;

    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 6795;

    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 6796;

    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 6797;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6798;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 6799;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 6800;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 6801;

    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6802;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6803;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6804;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6805;

    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 6806;

    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 6807;

    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6808;

    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 6809;

    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 6810;

    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 6811;

    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 6812;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 6813;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 6814;

    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 6815;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 6816;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 6817;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 6818;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 6819;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 6820;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 6821;

    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 6822;

    /**
     * Badge starts directly after AppCompatTheme's last value of 6822, so the numbering has no gap
     * between groups.
     */
    @StyleableRes
    public static final int Badge_backgroundColor = 6823;

  }
}
