/*
 * Maps resource names to int constants through eleven nested holder classes, one per resource
 * kind, and holds no other state or behavior. Every field is a public static final int set from a
 * literal, so javac copies the value into each class that reads it, and the value can be used as a
 * switch case label or an annotation element. Each field carries the androidx resource-type
 * annotation that matches its holder; Android Lint reads these to flag an int of one kind passed
 * where another is expected, and they change nothing at run time. The holders cover ranges that do
 * not overlap, so a bare int value names exactly one constant in this file.
 */
package com.braderix.yrxmultilive;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleableRes;

/**
 * Code reaches a value as R2.kind.name; for example, R2.layout.abc_tooltip gives 4970. Because
 * these are constant variables, reading one does not load or initialize the nested class. Code
 * compiled against them keeps the old copied number until it is recompiled, so changing a literal
 * here has no effect on classes that are not rebuilt.
 */
public final class R2 {
  /**
   * Holds the largest set of values, from 6573 (ActionBar_background) to 9094
   * (TabItem_android_layout). Some literals are decimal and some are hex, but both compile to the
   * same kind of int. Each name is a group prefix, an underscore and an attribute word. The same
   * attribute word under two prefixes gets two different ints, so the full name decides the value.
   */
  public static final class styleable {

    /**
     * Starts the ActionBar_ group: 29 consecutive ints from 6573 to 6601, so the last one,
     * ActionBar_titleTextStyle, is 6573 + 28. The values do not count from zero within a group.
     * ActionBar_height (6586) is 13 above ActionBar_background, not 13 itself.
     */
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
     * A one-member group still takes one slot of the running count, so ActionBarLayout takes 6602
     * and the next group, ActionMenuItemView, takes 6603.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 6602;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 6603;

    /**
     * ActionMode_background is 6604 and ActionBar_background is 6573, although both end in the
     * same attribute word. The difference of 31 is the 29 ActionBar_ entries plus the two
     * one-member groups between them. A lookup keyed only on the suffix would mix up the two.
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

    /**
     * The ActivityChooserView_ pair takes 6610 and 6611. The Alert_ group that follows starts at
     * 6612, so the numbering carries on with no reuse from one prefix to the next.
     */
    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6610;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 6611;

    /**
     * Alert_ (6612–6615), AlertDialog_ (6616–6623) and Alerter_ (6624) are three separate groups
     * with a shared start to their names. Only the text after the first underscore belongs to the
     * attribute, so AlertDialog_showTitle (6622) is not part of Alert_.
     */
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

    @StyleableRes
    public static final int Alerter_alertStyle = 6624;

    /**
     * The AnimatedCheckBox_ group uses eight consecutive ints, 6625 to 6632. Its lowercase
     * attribute words with underscores, such as border_stroke_width, are ordinary Java identifiers
     * and need no escaping.
     */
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
     * AnimatedStateListDrawableCompat_ takes 6633–6638. StateListDrawable_ later in this class
     * uses the same six attribute words at 9014–9019. The matching android_constantSize entries
     * differ by 2381 (9014 − 6633), so the two groups cannot stand in for each other.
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

    /**
     * The Item and Transition groups take 6639–6640 and 6641–6644.
     * AnimatedStateListDrawableItem_android_id (6640) is one of several android_id constants in
     * this class; the others are Fragment (7584), MenuGroup (7957), MenuItem (7970) and State
     * (9009), and each has its own value.
     */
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

    /**
     * AppBarLayout_ takes 6645–6652. Its elevation entry, 6648, is one of six elevation constants
     * in this class; ActionBar has 6585, MaterialButton 7891, NavigationBarView 8057,
     * NavigationView 8072 and SnackbarLayout 9002.
     */
    @StyleableRes
    public static final int AppBarLayout_android_background = 6645;

    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 6646;

    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 6647;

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
     * AppBarLayoutStates_ (6653–6656) comes between AppBarLayout_ (ending at 6652) and
     * AppBarLayout_Layout_ (6657–6658). So the groups whose names begin with AppBarLayout are not
     * all next to each other, and no range test can cover them together.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 6653;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 6654;

    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 6655;

    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 6656;

    /**
     * This name has two underscores before the attribute word. The group is AppBarLayout_Layout,
     * not AppBarLayout, so splitting the name at its first underscore gives the wrong prefix. Its
     * two ints are 6657 and 6658.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 6657;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6658;

    /**
     * AppCompatImageView_ takes 6659–6662 and AppCompatSeekBar_ takes 6663–6666. Each group pairs
     * an android_ entry with its own tint entries, and every entry is a separate slot.
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 6659;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 6660;

    @StyleableRes
    public static final int AppCompatImageView_tint = 6661;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 6662;

    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 6663;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 6664;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 6665;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 6666;

    /**
     * AppCompatTextHelper_ runs from 6667 to 6673 and ends with android_textAppearance. The very
     * next int, 6674, is AppCompatTextView_android_textAppearance. The two values are adjacent but
     * belong to different groups, so a neighboring value never implies a shared attribute.
     */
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
     * AppCompatTextView_ uses 22 ints, 6674 to 6695. Its lineHeight entry (6693) is separate from
     * MaterialTextAppearance_lineHeight (7946) and MaterialTextView_lineHeight (7949).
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
     * AppCompatTheme_ is the longest run of decimal literals in this holder: 127 ints from 6696 to
     * 6822. The entries go by attribute word, so their order inside the group follows the names,
     * not any grouping by meaning.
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
     * The android_ entries are placed by their name text like any other.
     * android_windowAnimationStyle (6733) comes right after alertDialogTheme (6732), and
     * autoCompleteTextViewStyle (6735) follows android_windowIsFloating (6734).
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

    /**
     * The name colorAccent shows up in three holders with three values: 6746 here, 385 in attr and
     * 1655 in color. Java keeps them apart by their qualifying class, so an import or static
     * import that hides the class name can pick the wrong one.
     */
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
     * The same attribute word in two groups is spaced by the entries between them.
     * ActionBar_homeAsUpIndicator is 6588 and this one is 6767, which is 179 higher.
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

    /**
     * The last AppCompatTheme_ entry is 6822, while attr.windowNoTitle is 1544. Code that reads
     * one holder's value cannot reuse it as the other's.
     */
    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 6822;

    /**
     * This is the last decimal literal before the fields written in hex. The next field,
     * FloatingActionButton_useCompatPadding, is 0x1d88, which is 7560, so the values still rise
     * across the change of notation.
     */
    @StyleableRes
    public static final int Badge_backgroundColor = 6823;

        /**
         * The deeper indentation does not start a new class, because no brace closes styleable
         * until after ShapeTextView_shape_topLeftRadius. In decimal, 0x1d88 is 1×4096 + 13×256 +
         * 8×16 + 8 = 7560. attr.useCompatPadding is 1510.
         */
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 0x1d88;

        /**
         * The FlowLayout_ pair is 0x1d8a and 0x1d8b, which are 7562 and 7563. Hex literals keep
         * the same fixed steps as decimal ones: each following entry adds one.
         */
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 0x1d8a;

        @StyleableRes
        public static final int FlowLayout_lineSpacing = 0x1d8b;

        /**
         * The FontFamilyFont_ entries are 0x1d93–0x1d9c, which is 7571 to 7580. They are declared
         * before FontFamily_ (7564–7570), and Java gives no meaning to the order of field
         * declarations, so the source order does not match the numeric order here.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 0x1d93;

        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 0x1d94;

        /**
         * The same attribute word appears with and without the android_ segment as two constants.
         * This one is 0x1d95 (7573), and FontFamilyFont_fontVariationSettings is 0x1d9a (7578),
         * five higher.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 0x1d95;

        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 0x1d96;

        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 0x1d97;

        @StyleableRes
        public static final int FontFamilyFont_font = 0x1d98;

        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 0x1d99;

        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 0x1d9a;

        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 0x1d9b;

        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 0x1d9c;

        /**
         * FontFamily_ takes 0x1d8c–0x1d92, which is 7564 to 7570. It ends one below
         * FontFamilyFont_android_font (7571), so the two groups fill one continuous run even
         * though they are declared the other way round.
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 0x1d8c;

        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 0x1d8d;

        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 0x1d8e;

        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 0x1d8f;

        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 0x1d90;

        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 0x1d91;

        @StyleableRes
        public static final int FontFamily_fontProviderSystemFontFamily = 0x1d92;

        /**
         * The ForegroundLinearLayout_ entries are 0x1d9d to 0x1d9f, which is 7581 to 7583. They
         * follow directly after FontFamilyFont_ttcIndex (7580).
         */
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 0x1d9d;

        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x1d9e;

        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x1d9f;

        /**
         * Fragment_ takes 0x1da0–0x1da2 (7584–7586), and FragmentContainerView_ takes
         * 0x1da3–0x1da4 (7587–7588). Both have an android_name and an android_tag entry, and each
         * entry has a different int.
         */
        @StyleableRes
        public static final int Fragment_android_id = 0x1da0;

        @StyleableRes
        public static final int Fragment_android_name = 0x1da1;

        @StyleableRes
        public static final int Fragment_android_tag = 0x1da2;

        @StyleableRes
        public static final int FragmentContainerView_android_name = 0x1da3;

        @StyleableRes
        public static final int FragmentContainerView_android_tag = 0x1da4;

        /**
         * GenericDraweeHierarchy_ uses 29 ints, 0x1da5 to 0x1dc1 (7589 to 7617). SimpleDraweeView_
         * later uses these same 29 attribute words and adds actualImageResource and
         * actualImageUri, for 31 entries at 8915–8945.
         */
        @StyleableRes
        public static final int GenericDraweeHierarchy_actualImageScaleType = 0x1da5;

        @StyleableRes
        public static final int GenericDraweeHierarchy_backgroundImage = 0x1da6;

        /**
         * This entry is 0x1da7 (7591), while SimpleDraweeView_fadeDuration is 8919. They differ by
         * 1328, so each group keeps its own value for the same attribute word.
         */
        @StyleableRes
        public static final int GenericDraweeHierarchy_fadeDuration = 0x1da7;

        @StyleableRes
        public static final int GenericDraweeHierarchy_failureImage = 0x1da8;

        @StyleableRes
        public static final int GenericDraweeHierarchy_failureImageScaleType = 0x1da9;

        @StyleableRes
        public static final int GenericDraweeHierarchy_overlayImage = 0x1daa;

        @StyleableRes
        public static final int GenericDraweeHierarchy_placeholderImage = 0x1dab;

        @StyleableRes
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x1dac;

        @StyleableRes
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x1dad;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 0x1dae;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarImage = 0x1daf;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 0x1db0;

        @StyleableRes
        public static final int GenericDraweeHierarchy_retryImage = 0x1db1;

        @StyleableRes
        public static final int GenericDraweeHierarchy_retryImageScaleType = 0x1db2;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundAsCircle = 0x1db3;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomEnd = 0x1db4;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomLeft = 0x1db5;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomRight = 0x1db6;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomStart = 0x1db7;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopEnd = 0x1db8;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopLeft = 0x1db9;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopRight = 0x1dba;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopStart = 0x1dbb;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x1dbc;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x1dbd;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderColor = 0x1dbe;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x1dbf;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x1dc0;

        @StyleableRes
        public static final int GenericDraweeHierarchy_viewAspectRatio = 0x1dc1;

        /**
         * The GifTextureView_ pair is 0x1dc2–0x1dc3 (7618–7619) and the GifView_ pair is
         * 0x1dc4–0x1dc5 (7620–7621). These are four separate values even though the prefixes are
         * close.
         */
        @StyleableRes
        public static final int GifTextureView_gifSource = 0x1dc2;

        @StyleableRes
        public static final int GifTextureView_isOpaque = 0x1dc3;

        @StyleableRes
        public static final int GifView_freezesAnimation = 0x1dc4;

        @StyleableRes
        public static final int GifView_loopCount = 0x1dc5;

        /**
         * GradientColor_ uses twelve ints, 0x1dc6 to 0x1dd1 (7622 to 7633). GradientColorItem_
         * then takes 7634 and 7635.
         */
        @StyleableRes
        public static final int GradientColor_android_centerColor = 0x1dc6;

        @StyleableRes
        public static final int GradientColor_android_centerX = 0x1dc7;

        @StyleableRes
        public static final int GradientColor_android_centerY = 0x1dc8;

        @StyleableRes
        public static final int GradientColor_android_endColor = 0x1dc9;

        @StyleableRes
        public static final int GradientColor_android_endX = 0x1dca;

        @StyleableRes
        public static final int GradientColor_android_endY = 0x1dcb;

        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 0x1dcc;

        @StyleableRes
        public static final int GradientColor_android_startColor = 0x1dcd;

        @StyleableRes
        public static final int GradientColor_android_startX = 0x1dce;

        @StyleableRes
        public static final int GradientColor_android_startY = 0x1dcf;

        @StyleableRes
        public static final int GradientColor_android_tileMode = 0x1dd0;

        @StyleableRes
        public static final int GradientColor_android_type = 0x1dd1;

        @StyleableRes
        public static final int GradientColorItem_android_color = 0x1dd2;

        @StyleableRes
        public static final int GradientColorItem_android_offset = 0x1dd3;

        /**
         * ImageFilterView_ uses 14 ints, 0x1dd4 to 0x1de1 (7636 to 7649). Its warmth entry (7649)
         * and attr.warmth (1522) are different values.
         */
        @StyleableRes
        public static final int ImageFilterView_altSrc = 0x1dd4;

        @StyleableRes
        public static final int ImageFilterView_blendSrc = 0x1dd5;

        @StyleableRes
        public static final int ImageFilterView_brightness = 0x1dd6;

        @StyleableRes
        public static final int ImageFilterView_contrast = 0x1dd7;

        @StyleableRes
        public static final int ImageFilterView_crossfade = 0x1dd8;

        @StyleableRes
        public static final int ImageFilterView_imagePanX = 0x1dd9;

        @StyleableRes
        public static final int ImageFilterView_imagePanY = 0x1dda;

        @StyleableRes
        public static final int ImageFilterView_imageRotate = 0x1ddb;

        @StyleableRes
        public static final int ImageFilterView_imageZoom = 0x1ddc;

        @StyleableRes
        public static final int ImageFilterView_overlay = 0x1ddd;

        @StyleableRes
        public static final int ImageFilterView_round = 0x1dde;

        @StyleableRes
        public static final int ImageFilterView_roundPercent = 0x1ddf;

        @StyleableRes
        public static final int ImageFilterView_saturation = 0x1de0;

        @StyleableRes
        public static final int ImageFilterView_warmth = 0x1de1;

        /**
         * This is a one-member group at 0x1de2 (7650). The Insets_ group after it uses four ints,
         * 7651 to 7654.
         */
        @StyleableRes
        public static final int InputFrameView_input_theme = 0x1de2;

        @StyleableRes
        public static final int Insets_paddingBottomSystemWindowInsets = 0x1de3;

        @StyleableRes
        public static final int Insets_paddingLeftSystemWindowInsets = 0x1de4;

        @StyleableRes
        public static final int Insets_paddingRightSystemWindowInsets = 0x1de5;

        @StyleableRes
        public static final int Insets_paddingTopSystemWindowInsets = 0x1de6;

        /**
         * KeyAttribute_ uses 19 ints, 0x1de7 to 0x1df9 (7655 to 7673). Its android_ entries come
         * first because android_ sorts before curveFit in the group's name order.
         */
        @StyleableRes
        public static final int KeyAttribute_android_alpha = 0x1de7;

        @StyleableRes
        public static final int KeyAttribute_android_elevation = 0x1de8;

        @StyleableRes
        public static final int KeyAttribute_android_rotation = 0x1de9;

        @StyleableRes
        public static final int KeyAttribute_android_rotationX = 0x1dea;

        @StyleableRes
        public static final int KeyAttribute_android_rotationY = 0x1deb;

        @StyleableRes
        public static final int KeyAttribute_android_scaleX = 0x1dec;

        @StyleableRes
        public static final int KeyAttribute_android_scaleY = 0x1ded;

        @StyleableRes
        public static final int KeyAttribute_android_transformPivotX = 0x1dee;

        @StyleableRes
        public static final int KeyAttribute_android_transformPivotY = 0x1def;

        @StyleableRes
        public static final int KeyAttribute_android_translationX = 0x1df0;

        @StyleableRes
        public static final int KeyAttribute_android_translationY = 0x1df1;

        @StyleableRes
        public static final int KeyAttribute_android_translationZ = 0x1df2;

        @StyleableRes
        public static final int KeyAttribute_curveFit = 0x1df3;

        @StyleableRes
        public static final int KeyAttribute_framePosition = 0x1df4;

        @StyleableRes
        public static final int KeyAttribute_motionProgress = 0x1df5;

        @StyleableRes
        public static final int KeyAttribute_motionTarget = 0x1df6;

        @StyleableRes
        public static final int KeyAttribute_transformPivotTarget = 0x1df7;

        @StyleableRes
        public static final int KeyAttribute_transitionEasing = 0x1df8;

        @StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 0x1df9;

        /**
         * KeyCycle_android_alpha is 0x1dfa (7674), which is 19 above KeyAttribute_android_alpha
         * (7655). That 19 is exactly the size of the KeyAttribute_ group placed between them.
         */
        @StyleableRes
        public static final int KeyCycle_android_alpha = 0x1dfa;

        @StyleableRes
        public static final int KeyCycle_android_elevation = 0x1dfb;

        @StyleableRes
        public static final int KeyCycle_android_rotation = 0x1dfc;

        @StyleableRes
        public static final int KeyCycle_android_rotationX = 0x1dfd;

        @StyleableRes
        public static final int KeyCycle_android_rotationY = 0x1dfe;

        @StyleableRes
        public static final int KeyCycle_android_scaleX = 0x1dff;

        /**
         * Here the hex count carries into the next digit. KeyCycle_android_scaleX is 0x1dff (7679)
         * and this entry is 0x1e00 (7680), still a step of one.
         */
        @StyleableRes
        public static final int KeyCycle_android_scaleY = 0x1e00;

        @StyleableRes
        public static final int KeyCycle_android_translationX = 0x1e01;

        @StyleableRes
        public static final int KeyCycle_android_translationY = 0x1e02;

        @StyleableRes
        public static final int KeyCycle_android_translationZ = 0x1e03;

        @StyleableRes
        public static final int KeyCycle_curveFit = 0x1e04;

        @StyleableRes
        public static final int KeyCycle_framePosition = 0x1e05;

        @StyleableRes
        public static final int KeyCycle_motionProgress = 0x1e06;

        @StyleableRes
        public static final int KeyCycle_motionTarget = 0x1e07;

        @StyleableRes
        public static final int KeyCycle_transitionEasing = 0x1e08;

        @StyleableRes
        public static final int KeyCycle_transitionPathRotate = 0x1e09;

        @StyleableRes
        public static final int KeyCycle_waveOffset = 0x1e0a;

        @StyleableRes
        public static final int KeyCycle_wavePeriod = 0x1e0b;

        @StyleableRes
        public static final int KeyCycle_wavePhase = 0x1e0c;

        @StyleableRes
        public static final int KeyCycle_waveShape = 0x1e0d;

        @StyleableRes
        public static final int KeyCycle_waveVariesBy = 0x1e0e;

        /**
         * KeyPosition_ uses twelve ints, 0x1e0f to 0x1e1a (7695 to 7706). Its framePosition entry
         * (0x1e11) is separate from the framePosition entries of KeyAttribute_, KeyCycle_,
         * KeyTimeCycle_ and KeyTrigger_.
         */
        @StyleableRes
        public static final int KeyPosition_curveFit = 0x1e0f;

        @StyleableRes
        public static final int KeyPosition_drawPath = 0x1e10;

        @StyleableRes
        public static final int KeyPosition_framePosition = 0x1e11;

        @StyleableRes
        public static final int KeyPosition_keyPositionType = 0x1e12;

        @StyleableRes
        public static final int KeyPosition_motionTarget = 0x1e13;

        @StyleableRes
        public static final int KeyPosition_pathMotionArc = 0x1e14;

        @StyleableRes
        public static final int KeyPosition_percentHeight = 0x1e15;

        @StyleableRes
        public static final int KeyPosition_percentWidth = 0x1e16;

        @StyleableRes
        public static final int KeyPosition_percentX = 0x1e17;

        @StyleableRes
        public static final int KeyPosition_percentY = 0x1e18;

        @StyleableRes
        public static final int KeyPosition_sizePercent = 0x1e19;

        @StyleableRes
        public static final int KeyPosition_transitionEasing = 0x1e1a;

        /**
         * KeyTimeCycle_android_alpha is 0x1e1b (7707), which is 33 above KeyCycle_android_alpha
         * (7674). That 33 is the 21 KeyCycle_ entries plus the 12 KeyPosition_ entries.
         */
        @StyleableRes
        public static final int KeyTimeCycle_android_alpha = 0x1e1b;

        @StyleableRes
        public static final int KeyTimeCycle_android_elevation = 0x1e1c;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotation = 0x1e1d;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 0x1e1e;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 0x1e1f;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 0x1e20;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 0x1e21;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationX = 0x1e22;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationY = 0x1e23;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 0x1e24;

        @StyleableRes
        public static final int KeyTimeCycle_curveFit = 0x1e25;

        @StyleableRes
        public static final int KeyTimeCycle_framePosition = 0x1e26;

        @StyleableRes
        public static final int KeyTimeCycle_motionProgress = 0x1e27;

        @StyleableRes
        public static final int KeyTimeCycle_motionTarget = 0x1e28;

        @StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 0x1e29;

        @StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 0x1e2a;

        /**
         * This entry is 0x1e2b (7723), and attr.waveDecay is 1523. Each KeyTimeCycle_ wave entry
         * has a counterpart of the same name in attr with a much lower value.
         */
        @StyleableRes
        public static final int KeyTimeCycle_waveDecay = 0x1e2b;

        @StyleableRes
        public static final int KeyTimeCycle_waveOffset = 0x1e2c;

        @StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 0x1e2d;

        @StyleableRes
        public static final int KeyTimeCycle_wavePhase = 0x1e2e;

        @StyleableRes
        public static final int KeyTimeCycle_waveShape = 0x1e2f;

        /**
         * KeyTrigger_ uses 13 ints, 0x1e30 to 0x1e3c (7728 to 7740). Among them are three
         * viewTransitionOn entries and three on…Cross entries, each with its own value.
         */
        @StyleableRes
        public static final int KeyTrigger_framePosition = 0x1e30;

        @StyleableRes
        public static final int KeyTrigger_motionTarget = 0x1e31;

        @StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 0x1e32;

        @StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 0x1e33;

        @StyleableRes
        public static final int KeyTrigger_onCross = 0x1e34;

        @StyleableRes
        public static final int KeyTrigger_onNegativeCross = 0x1e35;

        @StyleableRes
        public static final int KeyTrigger_onPositiveCross = 0x1e36;

        @StyleableRes
        public static final int KeyTrigger_triggerId = 0x1e37;

        @StyleableRes
        public static final int KeyTrigger_triggerReceiver = 0x1e38;

        @StyleableRes
        public static final int KeyTrigger_triggerSlack = 0x1e39;

        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnCross = 0x1e3a;

        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 0x1e3b;

        @StyleableRes
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 0x1e3c;

        /**
         * LabelItemView_ takes 0x1e3d–0x1e3e (7741–7742) and LandscapeCircle_ takes 0x1e3f–0x1e43
         * (7743–7747). Both groups sit inside the same hex run.
         */
        @StyleableRes
        public static final int LabelItemView_color = 0x1e3d;

        @StyleableRes
        public static final int LabelItemView_title = 0x1e3e;

        @StyleableRes
        public static final int LandscapeCircle_radius = 0x1e3f;

        @StyleableRes
        public static final int LandscapeCircle_selectColor = 0x1e40;

        @StyleableRes
        public static final int LandscapeCircle_space = 0x1e41;

        @StyleableRes
        public static final int LandscapeCircle_unselectedColor = 0x1e42;

        @StyleableRes
        public static final int LandscapeCircle_unselectedFillCircle = 0x1e43;

        /**
         * Layout_ uses 76 ints, 0x1e44 to 0x1e8f (7748 to 7823). Many of its names repeat layout_
         * after the prefix, and each full name is still a single field.
         */
        @StyleableRes
        public static final int Layout_android_layout_height = 0x1e44;

        @StyleableRes
        public static final int Layout_android_layout_marginBottom = 0x1e45;

        @StyleableRes
        public static final int Layout_android_layout_marginEnd = 0x1e46;

        @StyleableRes
        public static final int Layout_android_layout_marginLeft = 0x1e47;

        @StyleableRes
        public static final int Layout_android_layout_marginRight = 0x1e48;

        @StyleableRes
        public static final int Layout_android_layout_marginStart = 0x1e49;

        @StyleableRes
        public static final int Layout_android_layout_marginTop = 0x1e4a;

        @StyleableRes
        public static final int Layout_android_layout_width = 0x1e4b;

        /**
         * This entry is 0x1e4c (7756). LinearConstraintLayout_android_orientation is 7824,
         * LinearLayoutCompat_android_orientation is 7828 and RecyclerView_android_orientation is
         * 8222, so four orientation constants exist here with four values.
         */
        @StyleableRes
        public static final int Layout_android_orientation = 0x1e4c;

        @StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 0x1e4d;

        @StyleableRes
        public static final int Layout_barrierDirection = 0x1e4e;

        @StyleableRes
        public static final int Layout_barrierMargin = 0x1e4f;

        @StyleableRes
        public static final int Layout_chainUseRtl = 0x1e50;

        @StyleableRes
        public static final int Layout_constraint_referenced_ids = 0x1e51;

        @StyleableRes
        public static final int Layout_constraint_referenced_tags = 0x1e52;

        @StyleableRes
        public static final int Layout_guidelineUseRtl = 0x1e53;

        @StyleableRes
        public static final int Layout_layout_constrainedHeight = 0x1e54;

        @StyleableRes
        public static final int Layout_layout_constrainedWidth = 0x1e55;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 0x1e56;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x1e57;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBottomOf = 0x1e58;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toTopOf = 0x1e59;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 0x1e5a;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x1e5b;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 0x1e5c;

        @StyleableRes
        public static final int Layout_layout_constraintCircle = 0x1e5d;

        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 0x1e5e;

        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 0x1e5f;

        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 0x1e60;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 0x1e61;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 0x1e62;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 0x1e63;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 0x1e64;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 0x1e65;

        @StyleableRes
        public static final int Layout_layout_constraintHeight = 0x1e66;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 0x1e67;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 0x1e68;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 0x1e69;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 0x1e6a;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 0x1e6b;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x1e6c;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 0x1e6d;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 0x1e6e;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x1e6f;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 0x1e70;

        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 0x1e71;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 0x1e72;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 0x1e73;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 0x1e74;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 0x1e75;

        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 0x1e76;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 0x1e77;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 0x1e78;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 0x1e79;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 0x1e7a;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 0x1e7b;

        @StyleableRes
        public static final int Layout_layout_constraintWidth = 0x1e7c;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 0x1e7d;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 0x1e7e;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 0x1e7f;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 0x1e80;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 0x1e81;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 0x1e82;

        @StyleableRes
        public static final int Layout_layout_goneMarginBaseline = 0x1e83;

        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 0x1e84;

        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 0x1e85;

        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 0x1e86;

        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 0x1e87;

        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 0x1e88;

        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 0x1e89;

        @StyleableRes
        public static final int Layout_layout_marginBaseline = 0x1e8a;

        @StyleableRes
        public static final int Layout_layout_wrapBehaviorInParent = 0x1e8b;

        /**
         * Layout_maxHeight is 0x1e8c (7820). The group's last entry, Layout_minWidth, is 0x1e8f
         * (7823), which is 7748 + 75 and so fits 76 entries.
         */
        @StyleableRes
        public static final int Layout_maxHeight = 0x1e8c;

        @StyleableRes
        public static final int Layout_maxWidth = 0x1e8d;

        @StyleableRes
        public static final int Layout_minHeight = 0x1e8e;

        @StyleableRes
        public static final int Layout_minWidth = 0x1e8f;

        /**
         * This entry is 0x1e90, which is 7824. The next value in numeric order is the decimal 7825
         * of LinearLayoutCompat_android_baselineAligned, declared a few fields below.
         */
        @StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 0x1e90;

        /**
         * These four are 0x1e9a–0x1e9d (7834–7837), although they are declared before the decimals
         * 7825–7833. Taken together, the hex and decimal literals fill 7824 to 7837 with no value
         * used twice.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x1e9a;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x1e9b;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x1e9c;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x1e9d;

    /**
     * The literals switch back to decimal here at 7825. That value falls between 0x1e90 (7824) and
     * 0x1e9a (7834), so hex and decimal entries interleave within one numeric sequence.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 7825;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7826;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 7827;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 7828;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 7829;

    @StyleableRes
    public static final int LinearLayoutCompat_divider = 7830;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 7831;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 7832;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 7833;

    /**
     * At 7838 this entry is one more than 0x1e9d (7837), the highest hex value above. From here on
     * the rest of the numeric range in this holder is written in decimal.
     */
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType = 7838;

    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 7839;

    /**
     * ListPopupWindow_ takes 7840 and 7841. These two android_ offset entries follow
     * LinearProgressIndicator_ (7838–7839).
     */
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7840;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7841;

    /**
     * The LottieAnimationView_ group uses 17 ints, 7842 to 7858. Every entry carries a lottie_
     * segment after the prefix, and that segment belongs to the attribute word, not to the group
     * name.
     */
    @StyleableRes
    public static final int LottieAnimationView_lottie_autoPlay = 7842;

    @StyleableRes
    public static final int LottieAnimationView_lottie_cacheComposition = 7843;

    @StyleableRes
    public static final int LottieAnimationView_lottie_clipToCompositionBounds = 7844;

    @StyleableRes
    public static final int LottieAnimationView_lottie_colorFilter = 7845;

    @StyleableRes
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 7846;

    @StyleableRes
    public static final int LottieAnimationView_lottie_fallbackRes = 7847;

    @StyleableRes
    public static final int LottieAnimationView_lottie_fileName = 7848;

    @StyleableRes
    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 7849;

    @StyleableRes
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 7850;

    @StyleableRes
    public static final int LottieAnimationView_lottie_loop = 7851;

    @StyleableRes
    public static final int LottieAnimationView_lottie_progress = 7852;

    @StyleableRes
    public static final int LottieAnimationView_lottie_rawRes = 7853;

    @StyleableRes
    public static final int LottieAnimationView_lottie_renderMode = 7854;

    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatCount = 7855;

    @StyleableRes
    public static final int LottieAnimationView_lottie_repeatMode = 7856;

    @StyleableRes
    public static final int LottieAnimationView_lottie_speed = 7857;

    @StyleableRes
    public static final int LottieAnimationView_lottie_url = 7858;

    /**
     * MaskView_ uses eight ints, 7859 to 7866, ending with mask_highlightBitmap.
     */
    @StyleableRes
    public static final int MaskView_mask_Alpha = 7859;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaBottom = 7860;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaLeft = 7861;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaRadius = 7862;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaRight = 7863;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaTop = 7864;

    @StyleableRes
    public static final int MaskView_mask_highlightAreaType = 7865;

    @StyleableRes
    public static final int MaskView_mask_highlightBitmap = 7866;

    /**
     * MaterialAlertDialog_ (7867–7870) and MaterialAlertDialogTheme_ (7871–7875) are separate
     * groups. MaterialAutoCompleteTextView_android_inputType (7876) follows them, and
     * SearchView_android_inputType has 8260.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 7867;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7868;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 7869;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 7870;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7871;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7872;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7873;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7874;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7875;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 7876;

    /**
     * MaterialBadgeTextView_ uses five ints, 7877 to 7881. Its android_background entry (7877) is
     * separate from MaterialButton_android_background (7882) and from
     * NavigationView_android_background (8069).
     */
    @StyleableRes
    public static final int MaterialBadgeTextView_android_background = 7877;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_border_alpha = 7878;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_border_color = 7879;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_border_width = 7880;

    @StyleableRes
    public static final int MaterialBadgeTextView_mbtv_type = 7881;

    /**
     * MaterialButton_ uses 21 ints, 7882 to 7902. Its strokeColor entry (7901) differs from
     * MaterialCardView_strokeColor (7936) and from ShapeableImageView_strokeColor (8913).
     */
    @StyleableRes
    public static final int MaterialButton_android_background = 7882;

    @StyleableRes
    public static final int MaterialButton_android_checkable = 7883;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 7884;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 7885;

    @StyleableRes
    public static final int MaterialButton_android_insetRight = 7886;

    @StyleableRes
    public static final int MaterialButton_android_insetTop = 7887;

    @StyleableRes
    public static final int MaterialButton_backgroundTint = 7888;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 7889;

    @StyleableRes
    public static final int MaterialButton_cornerRadius = 7890;

    @StyleableRes
    public static final int MaterialButton_elevation = 7891;

    @StyleableRes
    public static final int MaterialButton_icon = 7892;

    @StyleableRes
    public static final int MaterialButton_iconGravity = 7893;

    @StyleableRes
    public static final int MaterialButton_iconPadding = 7894;

    @StyleableRes
    public static final int MaterialButton_iconSize = 7895;

    @StyleableRes
    public static final int MaterialButton_iconTint = 7896;

    @StyleableRes
    public static final int MaterialButton_iconTintMode = 7897;

    @StyleableRes
    public static final int MaterialButton_rippleColor = 7898;

    /**
     * This entry is 7899. Other shapeAppearance constants in this holder are MaterialCardView
     * 7933, MaterialShape 7942, NavigationView 8090 and ShapeableImageView 8911.
     */
    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 7899;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 7900;

    @StyleableRes
    public static final int MaterialButton_strokeColor = 7901;

    @StyleableRes
    public static final int MaterialButton_strokeWidth = 7902;

    /**
     * MaterialButtonToggleGroup_ takes 7903–7905. attr.checkedButton is 327, so the group value
     * and the attribute value are far apart.
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 7903;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 7904;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 7905;

    /**
     * MaterialCalendar_ uses ten ints, 7906 to 7915. Its year…Style entries match
     * attr.yearSelectedStyle (1545), attr.yearStyle (1546) and attr.yearTodayStyle (1547) in name
     * but not in value.
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 7906;

    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 7907;

    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 7908;

    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 7909;

    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 7910;

    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable = 7911;

    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 7912;

    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 7913;

    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 7914;

    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 7915;

    /**
     * MaterialCalendarItem_ uses ten ints, 7916 to 7925. Its four android_inset entries differ
     * from the four MaterialButton_android_inset entries (7884–7887).
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 7916;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 7917;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 7918;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 7919;

    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 7920;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 7921;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7922;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 7923;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 7924;

    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 7925;

    /**
     * MaterialCardView_ uses twelve ints, 7926 to 7937. Its rippleColor entry (7932) is not
     * MaterialButton_rippleColor (7898).
     */
    @StyleableRes
    public static final int MaterialCardView_android_checkable = 7926;

    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 7927;

    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 7928;

    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin = 7929;

    @StyleableRes
    public static final int MaterialCardView_checkedIconSize = 7930;

    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 7931;

    @StyleableRes
    public static final int MaterialCardView_rippleColor = 7932;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 7933;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 7934;

    @StyleableRes
    public static final int MaterialCardView_state_dragged = 7935;

    @StyleableRes
    public static final int MaterialCardView_strokeColor = 7936;

    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 7937;

    /**
     * useMaterialThemeColors has four constants here: MaterialCheckBox (7939), MaterialRadioButton
     * (7941), SwitchMaterial (9092) and attr (1511).
     */
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 7938;

    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 7939;

    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 7940;

    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 7941;

    /**
     * MaterialShape_ takes 7942 and 7943. These two shape entries do not share a value with the
     * same words in other groups.
     */
    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 7942;

    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 7943;

    /**
     * The lineHeight words have separate values even inside neighboring groups.
     * MaterialTextAppearance_ has android_lineHeight 7945 and lineHeight 7946, and
     * MaterialTextView_ has android_lineHeight 7947 and lineHeight 7949.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 7944;

    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 7945;

    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 7946;

    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 7947;

    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 7948;

    @StyleableRes
    public static final int MaterialTextView_lineHeight = 7949;

    /**
     * MaterialTimePicker_ takes 7950–7951 and MaterialToolbar_ takes 7952–7954. attr.clockIcon is
     * 368.
     */
    @StyleableRes
    public static final int MaterialTimePicker_clockIcon = 7950;

    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon = 7951;

    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint = 7952;

    @StyleableRes
    public static final int MaterialToolbar_subtitleCentered = 7953;

    @StyleableRes
    public static final int MaterialToolbar_titleCentered = 7954;

    /**
     * MenuGroup_ uses six ints, 7955 to 7960, and all of them are android_ entries. MenuItem_
     * starts right after at 7961.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 7955;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 7956;

    @StyleableRes
    public static final int MenuGroup_android_id = 7957;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 7958;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 7959;

    @StyleableRes
    public static final int MenuGroup_android_visible = 7960;

    /**
     * MenuItem_ uses 23 ints, 7961 to 7983. Its android_ entries sit after alphabeticModifiers and
     * before contentDescription, by name text.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 7961;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 7962;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 7963;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 7964;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 7965;

    @StyleableRes
    public static final int MenuItem_android_checkable = 7966;

    @StyleableRes
    public static final int MenuItem_android_checked = 7967;

    @StyleableRes
    public static final int MenuItem_android_enabled = 7968;

    @StyleableRes
    public static final int MenuItem_android_icon = 7969;

    @StyleableRes
    public static final int MenuItem_android_id = 7970;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 7971;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 7972;

    @StyleableRes
    public static final int MenuItem_android_onClick = 7973;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 7974;

    @StyleableRes
    public static final int MenuItem_android_title = 7975;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 7976;

    @StyleableRes
    public static final int MenuItem_android_visible = 7977;

    @StyleableRes
    public static final int MenuItem_contentDescription = 7978;

    @StyleableRes
    public static final int MenuItem_iconTint = 7979;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 7980;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 7981;

    @StyleableRes
    public static final int MenuItem_showAsAction = 7982;

    @StyleableRes
    public static final int MenuItem_tooltipText = 7983;

    /**
     * MenuView_ uses nine ints, 7984 to 7992. Its android_windowAnimationStyle (7987 + 3 = 7990)
     * differs from AppCompatTheme_android_windowAnimationStyle (6733).
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground = 7984;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 7985;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 7986;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 7987;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 7988;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 7989;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 7990;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 7991;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 7992;

    /**
     * MockView_ uses six ints, 7993 to 7998. Every entry carries a mock_ segment as part of the
     * attribute word.
     */
    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 7993;

    @StyleableRes
    public static final int MockView_mock_label = 7994;

    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 7995;

    @StyleableRes
    public static final int MockView_mock_labelColor = 7996;

    @StyleableRes
    public static final int MockView_mock_showDiagonals = 7997;

    @StyleableRes
    public static final int MockView_mock_showLabel = 7998;

    /**
     * Motion_ uses eleven ints, 7999 to 8009. animateRelativeTo (8000) and animate_relativeTo
     * (8001) differ only by an underscore but are separate constants; attr has the same pair at
     * 208 and 209.
     */
    @StyleableRes
    public static final int Motion_animateCircleAngleTo = 7999;

    @StyleableRes
    public static final int Motion_animateRelativeTo = 8000;

    @StyleableRes
    public static final int Motion_animate_relativeTo = 8001;

    @StyleableRes
    public static final int Motion_drawPath = 8002;

    @StyleableRes
    public static final int Motion_motionPathRotate = 8003;

    @StyleableRes
    public static final int Motion_motionStagger = 8004;

    @StyleableRes
    public static final int Motion_pathMotionArc = 8005;

    @StyleableRes
    public static final int Motion_quantizeMotionInterpolator = 8006;

    @StyleableRes
    public static final int Motion_quantizeMotionPhase = 8007;

    @StyleableRes
    public static final int Motion_quantizeMotionSteps = 8008;

    @StyleableRes
    public static final int Motion_transitionEasing = 8009;

    /**
     * MotionEffect_ uses eight ints, 8010 to 8017. MotionHelper_ then takes 8018 and 8019.
     */
    @StyleableRes
    public static final int MotionEffect_motionEffect_alpha = 8010;

    @StyleableRes
    public static final int MotionEffect_motionEffect_end = 8011;

    @StyleableRes
    public static final int MotionEffect_motionEffect_move = 8012;

    @StyleableRes
    public static final int MotionEffect_motionEffect_start = 8013;

    @StyleableRes
    public static final int MotionEffect_motionEffect_strict = 8014;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationX = 8015;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationY = 8016;

    @StyleableRes
    public static final int MotionEffect_motionEffect_viewTransition = 8017;

    @StyleableRes
    public static final int MotionHelper_onHide = 8018;

    @StyleableRes
    public static final int MotionHelper_onShow = 8019;

    /**
     * MotionLabel_ uses 25 ints, 8020 to 8044. Nine of them are android_ entries, and they come
     * first because that prefix sorts ahead of borderRound.
     */
    @StyleableRes
    public static final int MotionLabel_android_autoSizeTextType = 8020;

    @StyleableRes
    public static final int MotionLabel_android_fontFamily = 8021;

    @StyleableRes
    public static final int MotionLabel_android_gravity = 8022;

    @StyleableRes
    public static final int MotionLabel_android_shadowRadius = 8023;

    @StyleableRes
    public static final int MotionLabel_android_text = 8024;

    @StyleableRes
    public static final int MotionLabel_android_textColor = 8025;

    @StyleableRes
    public static final int MotionLabel_android_textSize = 8026;

    @StyleableRes
    public static final int MotionLabel_android_textStyle = 8027;

    @StyleableRes
    public static final int MotionLabel_android_typeface = 8028;

    @StyleableRes
    public static final int MotionLabel_borderRound = 8029;

    @StyleableRes
    public static final int MotionLabel_borderRoundPercent = 8030;

    @StyleableRes
    public static final int MotionLabel_scaleFromTextSize = 8031;

    @StyleableRes
    public static final int MotionLabel_textBackground = 8032;

    @StyleableRes
    public static final int MotionLabel_textBackgroundPanX = 8033;

    @StyleableRes
    public static final int MotionLabel_textBackgroundPanY = 8034;

    @StyleableRes
    public static final int MotionLabel_textBackgroundRotate = 8035;

    @StyleableRes
    public static final int MotionLabel_textBackgroundZoom = 8036;

    @StyleableRes
    public static final int MotionLabel_textOutlineColor = 8037;

    @StyleableRes
    public static final int MotionLabel_textOutlineThickness = 8038;

    @StyleableRes
    public static final int MotionLabel_textPanX = 8039;

    @StyleableRes
    public static final int MotionLabel_textPanY = 8040;

    @StyleableRes
    public static final int MotionLabel_textureBlurFactor = 8041;

    @StyleableRes
    public static final int MotionLabel_textureEffect = 8042;

    @StyleableRes
    public static final int MotionLabel_textureHeight = 8043;

    @StyleableRes
    public static final int MotionLabel_textureWidth = 8044;

    /**
     * MotionLayout_ takes 8045–8050, MotionScene_ 8051–8052 and MotionTelltales_ 8053–8055.
     * MotionLayout_motionProgress (8049) differs from KeyAttribute_motionProgress (0x1df5, 7669).
     */
    @StyleableRes
    public static final int MotionLayout_applyMotionScene = 8045;

    @StyleableRes
    public static final int MotionLayout_currentState = 8046;

    @StyleableRes
    public static final int MotionLayout_layoutDescription = 8047;

    @StyleableRes
    public static final int MotionLayout_motionDebug = 8048;

    @StyleableRes
    public static final int MotionLayout_motionProgress = 8049;

    @StyleableRes
    public static final int MotionLayout_showPaths = 8050;

    @StyleableRes
    public static final int MotionScene_defaultDuration = 8051;

    @StyleableRes
    public static final int MotionScene_layoutDuringTransition = 8052;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor = 8053;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale = 8054;

    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode = 8055;

    /**
     * NavigationBarView_ uses eleven ints, 8056 to 8066. Its menu entry (8066) differs from
     * NavigationView_menu (8089).
     */
    @StyleableRes
    public static final int NavigationBarView_backgroundTint = 8056;

    @StyleableRes
    public static final int NavigationBarView_elevation = 8057;

    @StyleableRes
    public static final int NavigationBarView_itemBackground = 8058;

    @StyleableRes
    public static final int NavigationBarView_itemIconSize = 8059;

    @StyleableRes
    public static final int NavigationBarView_itemIconTint = 8060;

    @StyleableRes
    public static final int NavigationBarView_itemRippleColor = 8061;

    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceActive = 8062;

    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceInactive = 8063;

    @StyleableRes
    public static final int NavigationBarView_itemTextColor = 8064;

    @StyleableRes
    public static final int NavigationBarView_labelVisibilityMode = 8065;

    @StyleableRes
    public static final int NavigationBarView_menu = 8066;

    /**
     * NavigationRailView_ takes 8067–8068. Its headerLayout entry (8067) is not
     * NavigationView_headerLayout (8073), which is six higher.
     */
    @StyleableRes
    public static final int NavigationRailView_headerLayout = 8067;

    @StyleableRes
    public static final int NavigationRailView_menuGravity = 8068;

    /**
     * NavigationView_ uses 23 ints, 8069 to 8091. Its itemShapeInset group of four (8083–8086)
     * follows the fill-color entry at 8082.
     */
    @StyleableRes
    public static final int NavigationView_android_background = 8069;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 8070;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 8071;

    @StyleableRes
    public static final int NavigationView_elevation = 8072;

    @StyleableRes
    public static final int NavigationView_headerLayout = 8073;

    @StyleableRes
    public static final int NavigationView_itemBackground = 8074;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 8075;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 8076;

    @StyleableRes
    public static final int NavigationView_itemIconSize = 8077;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 8078;

    @StyleableRes
    public static final int NavigationView_itemMaxLines = 8079;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 8080;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 8081;

    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 8082;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 8083;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 8084;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 8085;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 8086;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 8087;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 8088;

    @StyleableRes
    public static final int NavigationView_menu = 8089;

    @StyleableRes
    public static final int NavigationView_shapeAppearance = 8090;

    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay = 8091;

    /**
     * At 8092, this one-member group follows NavigationView_shapeAppearanceOverlay (8091).
     * attr.bold_text is 263.
     */
    @StyleableRes
    public static final int DorbevoButton_bold_text = 8092;

    /**
     * DorbevoVerticalScrollWidget_ uses 25 ints, 8093 to 8117. Its track1_color (8110) is not
     * attr.track1_color (1479) or color.track1_default_color (2140).
     */
    @StyleableRes
    public static final int DorbevoVerticalScrollWidget_card_bg_color = 8093;

    @StyleableRes
    public static final int DorbevoVerticalScrollWidget_default_thumbnail = 8094;

        /**
         * The indentation changes here, but the field is still in the same styleable group. Its
         * value, 8095, follows default_thumbnail (8094) with a step of one.
         */
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_duration_font_size = 8095;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_icon_default_color = 8096;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_len_px_per_sec = 8097;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_normal_color = 8098;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_normal_dur_color = 8099;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_process_bg_color = 8100;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_process_color = 8101;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_select_color = 8102;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_text_default_color = 8103;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_thumbnail_radius_height_ratio = 8104;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_thumbnail_width_height_ratio = 8105;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_time_bg_color = 8106;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_time_color = 8107;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_time_font_size = 8108;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_title_color = 8109;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track1_color = 8110;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track1_icon = 8111;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track2_color = 8112;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track2_icon = 8113;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track3_color = 8114;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track_background_color = 8115;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track_margin_right = 8116;
        @StyleableRes
        public static final int DorbevoVerticalScrollWidget_track_width = 8117;
        /**
         * NormalImageButton_timeGap takes 8118, right after track_width (8117), so no value is
         * repeated at the boundary between the two groups.
         */
        @StyleableRes
        public static final int NormalImageButton_timeGap = 8118;
        /**
         * OnClick_ takes 8119 and 8120. Its targetId entry differs from the anchor and region ids
         * in OnSwipe_.
         */
        @StyleableRes
        public static final int OnClick_clickAction = 8119;
        @StyleableRes
        public static final int OnClick_targetId = 8120;
        /**
         * OnSwipe_ uses 19 ints, 8121 to 8139. Its touchAnchorId (8137) differs from
         * attr.touchAnchorId (1475).
         */
        @StyleableRes
        public static final int OnSwipe_autoCompleteMode = 8121;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 8122;
        @StyleableRes
        public static final int OnSwipe_dragScale = 8123;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 8124;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 8125;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 8126;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 8127;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 8128;
        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 8129;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 8130;
        @StyleableRes
        public static final int OnSwipe_rotationCenterId = 8131;
        @StyleableRes
        public static final int OnSwipe_springBoundary = 8132;
        @StyleableRes
        public static final int OnSwipe_springDamping = 8133;
        @StyleableRes
        public static final int OnSwipe_springMass = 8134;
        @StyleableRes
        public static final int OnSwipe_springStiffness = 8135;
        @StyleableRes
        public static final int OnSwipe_springStopThreshold = 8136;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 8137;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 8138;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 8139;
        /**
         * These attribute words start with a capital letter and are still ordinary fields, 8140
         * and 8141. The attr holder has NavigationPaddingBottom at 150 and NavigationPaddingTop at
         * 151.
         */
        @StyleableRes
        public static final int PageNavigationView_NavigationPaddingBottom = 8140;
        @StyleableRes
        public static final int PageNavigationView_NavigationPaddingTop = 8141;
        /**
         * PictureLongScaleImageView_ uses six ints, 8142 to 8147. Its src entry (8145) differs
         * from AppCompatImageView_android_src (6659), and its zoomEnabled entry (8147) differs
         * from attr.zoomEnabled (1548).
         */
        @StyleableRes
        public static final int PictureLongScaleImageView_assetName = 8142;
        @StyleableRes
        public static final int PictureLongScaleImageView_panEnabled = 8143;
        @StyleableRes
        public static final int PictureLongScaleImageView_quickScaleEnabled = 8144;
        @StyleableRes
        public static final int PictureLongScaleImageView_src = 8145;
        @StyleableRes
        public static final int PictureLongScaleImageView_tileBackgroundColor = 8146;
        @StyleableRes
        public static final int PictureLongScaleImageView_zoomEnabled = 8147;
        /**
         * PictureMediumBoldTextView_ takes 8148 and PictureRoundCornerRelativeLayout_ takes
         * 8149–8151. stroke_Width keeps its capital W, and field names are case-sensitive.
         */
        @StyleableRes
        public static final int PictureMediumBoldTextView_stroke_Width = 8148;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 8149;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psCorners = 8150;
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 8151;
        /**
         * PopupWindow_ takes 8152–8154 and PopupWindowBackgroundState_ takes 8155.
         * PopupWindow_android_popupBackground (8153) differs from Spinner_android_popupBackground
         * (9006).
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 8152;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 8153;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 8154;
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 8155;
        /**
         * PreferenceBar_ uses 18 ints, 8156 to 8173. Each entry repeats preferenceBar_ inside the
         * attribute word, and that repeat is part of the field name.
         */
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_backgroundColor = 8156;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_bottomLineColor = 8157;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_degreeSize = 8158;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_degreeText = 8159;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_degreeTextColor = 8160;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_max = 8161;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_min = 8162;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_progress = 8163;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_progressDrawable = 8164;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_rightIcon = 8165;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_showBottomLine = 8166;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_thumbDrawable = 8167;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_title = 8168;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_titleSize = 8169;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_titleTextColor = 8170;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_unit = 8171;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_unitColor = 8172;
        @StyleableRes
        public static final int PreferenceBar_preferenceBar_unitSize = 8173;
        /**
         * PreferenceCategory_ uses four ints, 8174 to 8177. Its backGroundColor spelling and
         * PreferenceBar_'s backgroundColor are different names and different values.
         */
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_backGroundColor = 8174;
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_title = 8175;
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_titleSize = 8176;
        @StyleableRes
        public static final int PreferenceCategory_preferenceCategory_titleTextColor = 8177;
        /**
         * PreferenceView_ uses 18 ints, 8178 to 8195. Its showBottomLine entry (8186) differs from
         * PreferenceBar_ (8166) and from SuperToolbar_ (9025).
         */
        @StyleableRes
        public static final int PreferenceView_preferenceView_arrowRightIcon = 8178;
        @StyleableRes
        public static final int PreferenceView_preferenceView_bottomLineColor = 8179;
        @StyleableRes
        public static final int PreferenceView_preferenceView_itemIcon = 8180;
        @StyleableRes
        public static final int PreferenceView_preferenceView_rightValueSize = 8181;
        @StyleableRes
        public static final int PreferenceView_preferenceView_rightValueTextColor = 8182;
        @StyleableRes
        public static final int PreferenceView_preferenceView_rightValueTitle = 8183;
        @StyleableRes
        public static final int PreferenceView_preferenceView_selected = 8184;
        @StyleableRes
        public static final int PreferenceView_preferenceView_showArrowRight = 8185;
        @StyleableRes
        public static final int PreferenceView_preferenceView_showBottomLine = 8186;
        @StyleableRes
        public static final int PreferenceView_preferenceView_showSwitch = 8187;
        @StyleableRes
        public static final int PreferenceView_preferenceView_subTitle = 8188;
        @StyleableRes
        public static final int PreferenceView_preferenceView_subTitleSize = 8189;
        @StyleableRes
        public static final int PreferenceView_preferenceView_subTitleTextColor = 8190;
        @StyleableRes
        public static final int PreferenceView_preferenceView_switchThumb = 8191;
        @StyleableRes
        public static final int PreferenceView_preferenceView_switchTruck = 8192;
        @StyleableRes
        public static final int PreferenceView_preferenceView_title = 8193;
        @StyleableRes
        public static final int PreferenceView_preferenceView_titleSize = 8194;
        @StyleableRes
        public static final int PreferenceView_preferenceView_titleTextColor = 8195;
        /**
         * ProgressWheel_ uses 14 ints, 8196 to 8209. Every entry carries a pw prefix in the
         * attribute word.
         */
        @StyleableRes
        public static final int ProgressWheel_pwBarColor = 8196;
        @StyleableRes
        public static final int ProgressWheel_pwBarLength = 8197;
        @StyleableRes
        public static final int ProgressWheel_pwBarWidth = 8198;
        @StyleableRes
        public static final int ProgressWheel_pwCircleColor = 8199;
        @StyleableRes
        public static final int ProgressWheel_pwContourColor = 8200;
        @StyleableRes
        public static final int ProgressWheel_pwContourSize = 8201;
        @StyleableRes
        public static final int ProgressWheel_pwDelayMillis = 8202;
        @StyleableRes
        public static final int ProgressWheel_pwRadius = 8203;
        @StyleableRes
        public static final int ProgressWheel_pwRimColor = 8204;
        @StyleableRes
        public static final int ProgressWheel_pwRimWidth = 8205;
        @StyleableRes
        public static final int ProgressWheel_pwSpinSpeed = 8206;
        @StyleableRes
        public static final int ProgressWheel_pwText = 8207;
        @StyleableRes
        public static final int ProgressWheel_pwTextColor = 8208;
        @StyleableRes
        public static final int ProgressWheel_pwTextSize = 8209;
        /**
         * PropertySet_ uses five ints, 8210 to 8214. Its visibilityMode entry (8214) differs from
         * attr.visibilityMode (1520).
         */
        @StyleableRes
        public static final int PropertySet_android_alpha = 8210;
        @StyleableRes
        public static final int PropertySet_android_visibility = 8211;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 8212;
        @StyleableRes
        public static final int PropertySet_motionProgress = 8213;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 8214;
        /**
         * RadialViewGroup_ takes 8215 and RangeSlider_ takes 8216–8217. RangeSlider_values (8217)
         * differs from attr.values (1512).
         */
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 8215;
        @StyleableRes
        public static final int RangeSlider_minSeparation = 8216;
        @StyleableRes
        public static final int RangeSlider_values = 8217;
        /**
         * RecycleListView_ takes 8218–8219 and RecyclerView_ takes 8220–8231. The two prefixes
         * differ by one letter, so exact names matter.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 8218;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 8219;
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 8220;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 8221;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 8222;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 8223;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8224;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8225;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8226;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8227;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 8228;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 8229;
        @StyleableRes
        public static final int RecyclerView_spanCount = 8230;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 8231;
        /**
         * RockerView_ uses three ints, 8232 to 8234. The attr holder has bgAlpha, bgColor and
         * bgHighlightColor at 259–261.
         */
        @StyleableRes
        public static final int RockerView_bgAlpha = 8232;
        @StyleableRes
        public static final int RockerView_bgColor = 8233;
        @StyleableRes
        public static final int RockerView_bgHighlightColor = 8234;
        /**
         * RoundProgressBar_ uses eight ints, 8235 to 8242. Its max entry (8235) differs from
         * PreferenceBar_preferenceBar_max (8161).
         */
        @StyleableRes
        public static final int RoundProgressBar_max = 8235;
        @StyleableRes
        public static final int RoundProgressBar_roundColor = 8236;
        @StyleableRes
        public static final int RoundProgressBar_roundProgressColor = 8237;
        @StyleableRes
        public static final int RoundProgressBar_roundWidth = 8238;
        @StyleableRes
        public static final int RoundProgressBar_roundtextColor = 8239;
        @StyleableRes
        public static final int RoundProgressBar_roundtextSize = 8240;
        @StyleableRes
        public static final int RoundProgressBar_style = 8241;
        @StyleableRes
        public static final int RoundProgressBar_textIsDisplayable = 8242;
        /**
         * RoundedImageView_ uses 13 ints, 8243 to 8255. Its android_scaleType entry comes first,
         * then the riv_ entries in name order.
         */
        @StyleableRes
        public static final int RoundedImageView_android_scaleType = 8243;
        @StyleableRes
        public static final int RoundedImageView_riv_border_color = 8244;
        @StyleableRes
        public static final int RoundedImageView_riv_border_width = 8245;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius = 8246;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 8247;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 8248;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_left = 8249;
        @StyleableRes
        public static final int RoundedImageView_riv_corner_radius_top_right = 8250;
        @StyleableRes
        public static final int RoundedImageView_riv_mutate_background = 8251;
        @StyleableRes
        public static final int RoundedImageView_riv_oval = 8252;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode = 8253;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_x = 8254;
        @StyleableRes
        public static final int RoundedImageView_riv_tile_mode_y = 8255;
        /**
         * ScrimInsetsFrameLayout_ takes 8256, and ScrollingViewBehavior_Layout_behavior_overlapTop
         * takes 8257. attr.behavior_overlapTop is 254.
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 8256;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8257;
        /**
         * SearchView_ uses 17 ints, 8258 to 8274. Its voiceIcon entry (8274) differs from
         * attr.voiceIcon (1521).
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 8258;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 8259;
        @StyleableRes
        public static final int SearchView_android_inputType = 8260;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 8261;
        @StyleableRes
        public static final int SearchView_closeIcon = 8262;
        @StyleableRes
        public static final int SearchView_commitIcon = 8263;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 8264;
        @StyleableRes
        public static final int SearchView_goIcon = 8265;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 8266;
        @StyleableRes
        public static final int SearchView_layout = 8267;
        @StyleableRes
        public static final int SearchView_queryBackground = 8268;
        @StyleableRes
        public static final int SearchView_queryHint = 8269;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 8270;
        @StyleableRes
        public static final int SearchView_searchIcon = 8271;
        @StyleableRes
        public static final int SearchView_submitBackground = 8272;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 8273;
        @StyleableRes
        public static final int SearchView_voiceIcon = 8274;
        /**
         * ShapeAppearance_ uses ten ints, 8275 to 8284. These corner family and corner size words
         * are distinct from the ShapeButton_ radius words that follow.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 8275;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8276;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8277;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8278;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 8279;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 8280;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8281;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 8282;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 8283;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 8284;
        /**
         * ShapeButton_ uses 53 ints, 8285 to 8337. Its text color words are shared with
         * ShapeTextView_, and each group still has its own values.
         */
        @StyleableRes
        public static final int ShapeButton_shape = 8285;
        @StyleableRes
        public static final int ShapeButton_shape_angle = 8286;
        @StyleableRes
        public static final int ShapeButton_shape_bottomLeftRadius = 8287;
        @StyleableRes
        public static final int ShapeButton_shape_bottomRightRadius = 8288;
        @StyleableRes
        public static final int ShapeButton_shape_centerColor = 8289;
        @StyleableRes
        public static final int ShapeButton_shape_centerX = 8290;
        @StyleableRes
        public static final int ShapeButton_shape_centerY = 8291;
        @StyleableRes
        public static final int ShapeButton_shape_dashGap = 8292;
        @StyleableRes
        public static final int ShapeButton_shape_dashWidth = 8293;
        @StyleableRes
        public static final int ShapeButton_shape_endColor = 8294;
        @StyleableRes
        public static final int ShapeButton_shape_gradientRadius = 8295;
        @StyleableRes
        public static final int ShapeButton_shape_gradientType = 8296;
        @StyleableRes
        public static final int ShapeButton_shape_height = 8297;
        @StyleableRes
        public static final int ShapeButton_shape_innerRadius = 8298;
        @StyleableRes
        public static final int ShapeButton_shape_innerRadiusRatio = 8299;
        @StyleableRes
        public static final int ShapeButton_shape_lineGravity = 8300;
        @StyleableRes
        public static final int ShapeButton_shape_radius = 8301;
        @StyleableRes
        public static final int ShapeButton_shape_shadowColor = 8302;
        @StyleableRes
        public static final int ShapeButton_shape_shadowOffsetX = 8303;
        @StyleableRes
        public static final int ShapeButton_shape_shadowOffsetY = 8304;
        @StyleableRes
        public static final int ShapeButton_shape_shadowSize = 8305;
        @StyleableRes
        public static final int ShapeButton_shape_solidColor = 8306;
        @StyleableRes
        public static final int ShapeButton_shape_solidDisabledColor = 8307;
        @StyleableRes
        public static final int ShapeButton_shape_solidFocusedColor = 8308;
        @StyleableRes
        public static final int ShapeButton_shape_solidPressedColor = 8309;
        @StyleableRes
        public static final int ShapeButton_shape_solidSelectedColor = 8310;
        @StyleableRes
        public static final int ShapeButton_shape_startColor = 8311;
        @StyleableRes
        public static final int ShapeButton_shape_strokeCenterColor = 8312;
        @StyleableRes
        public static final int ShapeButton_shape_strokeColor = 8313;
        @StyleableRes
        public static final int ShapeButton_shape_strokeDisabledColor = 8314;
        @StyleableRes
        public static final int ShapeButton_shape_strokeEndColor = 8315;
        @StyleableRes
        public static final int ShapeButton_shape_strokeFocusedColor = 8316;
        @StyleableRes
        public static final int ShapeButton_shape_strokePressedColor = 8317;
        @StyleableRes
        public static final int ShapeButton_shape_strokeSelectedColor = 8318;
        @StyleableRes
        public static final int ShapeButton_shape_strokeStartColor = 8319;
        @StyleableRes
        public static final int ShapeButton_shape_strokeWidth = 8320;
        @StyleableRes
        public static final int ShapeButton_shape_textCenterColor = 8321;
        @StyleableRes
        public static final int ShapeButton_shape_textColor = 8322;
        @StyleableRes
        public static final int ShapeButton_shape_textDisabledColor = 8323;
        @StyleableRes
        public static final int ShapeButton_shape_textEndColor = 8324;
        @StyleableRes
        public static final int ShapeButton_shape_textFocusedColor = 8325;
        @StyleableRes
        public static final int ShapeButton_shape_textGradientOrientation = 8326;
        @StyleableRes
        public static final int ShapeButton_shape_textPressedColor = 8327;
        @StyleableRes
        public static final int ShapeButton_shape_textSelectedColor = 8328;
        @StyleableRes
        public static final int ShapeButton_shape_textStartColor = 8329;
        @StyleableRes
        public static final int ShapeButton_shape_textStrokeColor = 8330;
        @StyleableRes
        public static final int ShapeButton_shape_textStrokeSize = 8331;
        @StyleableRes
        public static final int ShapeButton_shape_thickness = 8332;
        @StyleableRes
        public static final int ShapeButton_shape_thicknessRatio = 8333;
        @StyleableRes
        public static final int ShapeButton_shape_topLeftRadius = 8334;
        @StyleableRes
        public static final int ShapeButton_shape_topRightRadius = 8335;
        @StyleableRes
        public static final int ShapeButton_shape_useLevel = 8336;
        @StyleableRes
        public static final int ShapeButton_shape_width = 8337;
        /**
         * ShapeCheckBox_shape is 8338, which is ShapeButton_shape (8285) plus 53, the size of the
         * ShapeButton_ group. ShapeView_shape is 8862.
         */
        @StyleableRes
        public static final int ShapeCheckBox_shape = 8338;
        @StyleableRes
        public static final int ShapeCheckBox_shape_angle = 8339;
        @StyleableRes
        public static final int ShapeCheckBox_shape_bottomLeftRadius = 8340;
        @StyleableRes
        public static final int ShapeCheckBox_shape_bottomRightRadius = 8341;
        /**
         * ShapeCheckBox_ adds button…Drawable entries (8342–8347) that ShapeButton_ lacks, so the
         * two groups do not line up entry for entry.
         */
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonCheckedDrawable = 8342;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonDisabledDrawable = 8343;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonDrawable = 8344;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonFocusedDrawable = 8345;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonPressedDrawable = 8346;
        @StyleableRes
        public static final int ShapeCheckBox_shape_buttonSelectedDrawable = 8347;
        @StyleableRes
        public static final int ShapeCheckBox_shape_centerColor = 8348;
        @StyleableRes
        public static final int ShapeCheckBox_shape_centerX = 8349;
        @StyleableRes
        public static final int ShapeCheckBox_shape_centerY = 8350;

        /**
         * SuperToolbar_ is split across two places in the source. These five are 9025–9029, and
         * the three at bottomLineColor, navIcon and rightIcon (9022–9024) are declared further
         * down. All eight together form 9022 to 9029.
         */
        @StyleableRes
        public static final int SuperToolbar_superToolbar_showBottomLine = 9025;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_showNavIcon = 9026;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_title = 9027;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_titleSize = 9028;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_titleTextColor = 9029;
        /**
         * SwipeMenuLayout_ takes 9030–9032, directly after
         * SuperToolbar_superToolbar_titleTextColor (9029).
         */
        @StyleableRes
        public static final int SwipeMenuLayout_ios = 9030;
        @StyleableRes
        public static final int SwipeMenuLayout_leftSwipe = 9031;
        @StyleableRes
        public static final int SwipeMenuLayout_swipeEnable = 9032;
        /**
         * SwipeToLoadLayout_ uses 18 ints, 9033 to 9050. Its refresh_enabled (9043) and
         * load_more_enabled (9038) are separate constants.
         */
        @StyleableRes
        public static final int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 9033;
        @StyleableRes
        public static final int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 9034;
        @StyleableRes
        public static final int SwipeToLoadLayout_drag_ratio = 9035;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_complete_delay_duration = 9036;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 9037;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_enabled = 9038;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_final_drag_offset = 9039;
        @StyleableRes
        public static final int SwipeToLoadLayout_load_more_trigger_offset = 9040;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_complete_delay_duration = 9041;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 9042;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_enabled = 9043;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_final_drag_offset = 9044;
        @StyleableRes
        public static final int SwipeToLoadLayout_refresh_trigger_offset = 9045;
        @StyleableRes
        public static final int SwipeToLoadLayout_release_to_loading_more_scrolling_duration = 9046;
        @StyleableRes
        public static final int SwipeToLoadLayout_release_to_refreshing_scrolling_duration = 9047;
        @StyleableRes
        public static final int SwipeToLoadLayout_swipe_style = 9048;
        @StyleableRes
        public static final int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 9049;
        @StyleableRes
        public static final int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 9050;
        /**
         * SwitchButton_ uses 27 ints, 9051 to 9077. Every entry carries an sb_ segment in the
         * attribute word.
         */
        @StyleableRes
        public static final int SwitchButton_sb_background = 9051;
        @StyleableRes
        public static final int SwitchButton_sb_border_width = 9052;
        @StyleableRes
        public static final int SwitchButton_sb_button_color = 9053;
        @StyleableRes
        public static final int SwitchButton_sb_checked = 9054;
        @StyleableRes
        public static final int SwitchButton_sb_checked_button_color = 9055;
        @StyleableRes
        public static final int SwitchButton_sb_checked_button_unenable_color = 9056;
        @StyleableRes
        public static final int SwitchButton_sb_checked_color = 9057;
        @StyleableRes
        public static final int SwitchButton_sb_checked_unenable_color = 9058;
        @StyleableRes
        public static final int SwitchButton_sb_checkline_color = 9059;
        @StyleableRes
        public static final int SwitchButton_sb_checkline_width = 9060;
        @StyleableRes
        public static final int SwitchButton_sb_click_auto_switch = 9061;
        @StyleableRes
        public static final int SwitchButton_sb_effect_duration = 9062;
        @StyleableRes
        public static final int SwitchButton_sb_enable = 9063;
        @StyleableRes
        public static final int SwitchButton_sb_enable_effect = 9064;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_color = 9065;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_effect = 9066;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_offset = 9067;
        @StyleableRes
        public static final int SwitchButton_sb_shadow_radius = 9068;
        @StyleableRes
        public static final int SwitchButton_sb_show_indicator = 9069;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_button_color = 9070;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_button_unenable_color = 9071;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_color = 9072;
        @StyleableRes
        public static final int SwitchButton_sb_uncheck_unenable_color = 9073;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_color = 9074;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_radius = 9075;
        @StyleableRes
        public static final int SwitchButton_sb_uncheckcircle_width = 9076;
        @StyleableRes
        public static final int SwitchButton_sb_unenable_background = 9077;
        /**
         * SwitchCompat_ uses 14 ints, 9078 to 9091. Its android_thumb (9080) differs from
         * AppCompatSeekBar_android_thumb (6663), and its track (9089) differs from attr.track
         * (1478).
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 9078;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 9079;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 9080;
        @StyleableRes
        public static final int SwitchCompat_showText = 9081;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 9082;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 9083;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 9084;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 9085;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 9086;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 9087;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 9088;
        @StyleableRes
        public static final int SwitchCompat_track = 9089;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 9090;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 9091;
        /**
         * SwitchMaterial_ takes 9092, and TabItem_ takes 9093 and 9094, the highest values in this
         * holder.
         */
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 9092;
        @StyleableRes
        public static final int TabItem_android_icon = 9093;
        @StyleableRes
        public static final int TabItem_android_layout = 9094;
        /**
         * This entry is declared after the 9094 above, yet its value is lower at 9009. Declaration
         * order has no effect on the ints, so the source cannot be read as sorted in this part.
         */
        @StyleableRes
        public static final int State_android_id = 9009;
        @StyleableRes
        public static final int State_constraints = 9010;
        /**
         * StateLayout_ uses three ints, 9011 to 9013, and sits between State_ (9009–9010) and
         * StateListDrawable_ (9014–9019).
         */
        @StyleableRes
        public static final int StateLayout_empty_layout = 9011;
        @StyleableRes
        public static final int StateLayout_error_layout = 9012;
        @StyleableRes
        public static final int StateLayout_loading_layout = 9013;
        /**
         * StateListDrawable_ uses 9014 to 9019 and has the same six attribute words as
         * AnimatedStateListDrawableCompat_ (6633–6638). StateListDrawableItem_ (9020) and
         * StateSet_ (9021) follow.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 9014;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 9015;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 9016;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 9017;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 9018;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 9019;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 9020;
        @StyleableRes
        public static final int StateSet_defaultState = 9021;
        /**
         * These are the low three of the SuperToolbar_ values, 9022 to 9024. They complete the run
         * whose upper five (9025–9029) are declared earlier.
         */
        @StyleableRes
        public static final int SuperToolbar_superToolbar_bottomLineColor = 9022;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_navIcon = 9023;
        @StyleableRes
        public static final int SuperToolbar_superToolbar_rightIcon = 9024;
        /**
         * Spinner_ is split too. Here are 9006–9008, and android_dropDownWidth and android_entries
         * (9004–9005) appear a few fields below. Together they form 9004 to 9008.
         */
        @StyleableRes
        public static final int Spinner_android_popupBackground = 9006;
        @StyleableRes
        public static final int Spinner_android_prompt = 9007;
        @StyleableRes
        public static final int Spinner_popupTheme = 9008;
        /**
         * Snackbar_ is also split. snackbarTextViewStyle is 8995, while snackbarButtonStyle and
         * snackbarStyle (8993–8994) are declared later.
         */
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 8995;
        /**
         * SnackbarLayout_ uses eight ints, 8996 to 9003. Its backgroundTint entry (9000) differs
         * from MaterialButton_backgroundTint (7888) and from NavigationBarView_backgroundTint
         * (8056).
         */
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 8996;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 8997;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 8998;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8999;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 9000;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 9001;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 9002;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 9003;
        /**
         * These two, 9004 and 9005, are the start of the Spinner_ range. They are declared after
         * its higher members.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 9004;
        @StyleableRes
        public static final int Spinner_android_entries = 9005;
        /**
         * These are 8993 and 8994, one and two below Snackbar_snackbarTextViewStyle (8995).
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 8993;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 8994;
        /**
         * These Slider_ entries run from 8948 to 8967. android_enabled and android_stepSize
         * (8946–8947) are declared after them, so the whole group covers 8946 to 8967, 22 ints.
         */
        @StyleableRes
        public static final int Slider_android_value = 8948;
        @StyleableRes
        public static final int Slider_android_valueFrom = 8949;
        @StyleableRes
        public static final int Slider_android_valueTo = 8950;
        @StyleableRes
        public static final int Slider_haloColor = 8951;
        @StyleableRes
        public static final int Slider_haloRadius = 8952;
        @StyleableRes
        public static final int Slider_labelBehavior = 8953;
        @StyleableRes
        public static final int Slider_labelStyle = 8954;
        @StyleableRes
        public static final int Slider_thumbColor = 8955;
        @StyleableRes
        public static final int Slider_thumbElevation = 8956;
        @StyleableRes
        public static final int Slider_thumbRadius = 8957;
        @StyleableRes
        public static final int Slider_thumbStrokeColor = 8958;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 8959;
        @StyleableRes
        public static final int Slider_tickColor = 8960;
        @StyleableRes
        public static final int Slider_tickColorActive = 8961;
        @StyleableRes
        public static final int Slider_tickColorInactive = 8962;
        @StyleableRes
        public static final int Slider_tickVisible = 8963;
        @StyleableRes
        public static final int Slider_trackColor = 8964;
        @StyleableRes
        public static final int Slider_trackColorActive = 8965;
        @StyleableRes
        public static final int Slider_trackColorInactive = 8966;
        @StyleableRes
        public static final int Slider_trackHeight = 8967;
        /**
         * These two are the low end of the Slider_ range, 8946 and 8947. They are placed after the
         * higher entries.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 8946;
        @StyleableRes
        public static final int Slider_android_stepSize = 8947;
        /**
         * These four are the top of the ShapeableImageView_ range, 8911 to 8914. The
         * contentPadding entries (8904–8910) are declared later, and together the group spans
         * eleven ints.
         */
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 8911;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8912;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 8913;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 8914;
        /**
         * SimpleDraweeView_ uses 31 ints, 8915 to 8945. It begins with actualImageResource, which
         * has no GenericDraweeHierarchy_ counterpart.
         */
        @StyleableRes
        public static final int SimpleDraweeView_actualImageResource = 8915;
        @StyleableRes
        public static final int SimpleDraweeView_actualImageScaleType = 8916;
        @StyleableRes
        public static final int SimpleDraweeView_actualImageUri = 8917;
        @StyleableRes
        public static final int SimpleDraweeView_backgroundImage = 8918;
        @StyleableRes
        public static final int SimpleDraweeView_fadeDuration = 8919;
        @StyleableRes
        public static final int SimpleDraweeView_failureImage = 8920;
        @StyleableRes
        public static final int SimpleDraweeView_failureImageScaleType = 8921;
        @StyleableRes
        public static final int SimpleDraweeView_overlayImage = 8922;
        @StyleableRes
        public static final int SimpleDraweeView_placeholderImage = 8923;
        @StyleableRes
        public static final int SimpleDraweeView_placeholderImageScaleType = 8924;
        @StyleableRes
        public static final int SimpleDraweeView_pressedStateOverlayImage = 8925;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 8926;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarImage = 8927;
        @StyleableRes
        public static final int SimpleDraweeView_progressBarImageScaleType = 8928;
        @StyleableRes
        public static final int SimpleDraweeView_retryImage = 8929;
        @StyleableRes
        public static final int SimpleDraweeView_retryImageScaleType = 8930;
        @StyleableRes
        public static final int SimpleDraweeView_roundAsCircle = 8931;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomEnd = 8932;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomLeft = 8933;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomRight = 8934;
        @StyleableRes
        public static final int SimpleDraweeView_roundBottomStart = 8935;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopEnd = 8936;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopLeft = 8937;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopRight = 8938;
        @StyleableRes
        public static final int SimpleDraweeView_roundTopStart = 8939;
        @StyleableRes
        public static final int SimpleDraweeView_roundWithOverlayColor = 8940;
        @StyleableRes
        public static final int SimpleDraweeView_roundedCornerRadius = 8941;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderColor = 8942;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderPadding = 8943;
        @StyleableRes
        public static final int SimpleDraweeView_roundingBorderWidth = 8944;
        @StyleableRes
        public static final int SimpleDraweeView_viewAspectRatio = 8945;
        /**
         * SmartEditBox_ uses 25 ints, 8968 to 8992. Its hint (8981) and hintcolor (8982) are
         * separate names; so are SmartEditBox_title (8990) and LabelItemView_title (0x1e3e, 7742).
         */
        @StyleableRes
        public static final int SmartEditBox_android_gravity = 8968;
        @StyleableRes
        public static final int SmartEditBox_android_inputType = 8969;
        @StyleableRes
        public static final int SmartEditBox_android_lines = 8970;
        @StyleableRes
        public static final int SmartEditBox_android_maxLines = 8971;
        @StyleableRes
        public static final int SmartEditBox_android_singleLine = 8972;
        @StyleableRes
        public static final int SmartEditBox_arrow_icon = 8973;
        @StyleableRes
        public static final int SmartEditBox_button_gravity = 8974;
        @StyleableRes
        public static final int SmartEditBox_clear_icon = 8975;
        @StyleableRes
        public static final int SmartEditBox_cursor_drawable = 8976;
        @StyleableRes
        public static final int SmartEditBox_error_edit_background = 8977;
        @StyleableRes
        public static final int SmartEditBox_eye_off_icon = 8978;
        @StyleableRes
        public static final int SmartEditBox_eye_on_icon = 8979;
        @StyleableRes
        public static final int SmartEditBox_focus_edit_background = 8980;
        @StyleableRes
        public static final int SmartEditBox_hint = 8981;
        @StyleableRes
        public static final int SmartEditBox_hintcolor = 8982;
        @StyleableRes
        public static final int SmartEditBox_normal_edit_background = 8983;
        @StyleableRes
        public static final int SmartEditBox_right_text = 8984;
        @StyleableRes
        public static final int SmartEditBox_right_text_color = 8985;
        @StyleableRes
        public static final int SmartEditBox_show_password_visible = 8986;
        @StyleableRes
        public static final int SmartEditBox_textColor = 8987;
        @StyleableRes
        public static final int SmartEditBox_textSize = 8988;
        @StyleableRes
        public static final int SmartEditBox_theme_icon = 8989;
        @StyleableRes
        public static final int SmartEditBox_title = 8990;
        @StyleableRes
        public static final int SmartEditBox_titleColor = 8991;
        @StyleableRes
        public static final int SmartEditBox_titleSize = 8992;
        /**
         * These ShapeView_ entries are 8884 to 8903. The group's lower part, from ShapeView_shape
         * (8862) to solidColor (8883), is declared further down, so the group spans 42 ints in
         * all.
         */
        @StyleableRes
        public static final int ShapeView_shape_solidDisabledColor = 8884;
        @StyleableRes
        public static final int ShapeView_shape_solidFocusedColor = 8885;
        @StyleableRes
        public static final int ShapeView_shape_solidPressedColor = 8886;
        @StyleableRes
        public static final int ShapeView_shape_solidSelectedColor = 8887;
        @StyleableRes
        public static final int ShapeView_shape_startColor = 8888;
        @StyleableRes
        public static final int ShapeView_shape_strokeCenterColor = 8889;
        @StyleableRes
        public static final int ShapeView_shape_strokeColor = 8890;
        @StyleableRes
        public static final int ShapeView_shape_strokeDisabledColor = 8891;
        @StyleableRes
        public static final int ShapeView_shape_strokeEndColor = 8892;
        @StyleableRes
        public static final int ShapeView_shape_strokeFocusedColor = 8893;
        @StyleableRes
        public static final int ShapeView_shape_strokePressedColor = 8894;
        @StyleableRes
        public static final int ShapeView_shape_strokeSelectedColor = 8895;
        @StyleableRes
        public static final int ShapeView_shape_strokeStartColor = 8896;
        @StyleableRes
        public static final int ShapeView_shape_strokeWidth = 8897;
        @StyleableRes
        public static final int ShapeView_shape_thickness = 8898;
        @StyleableRes
        public static final int ShapeView_shape_thicknessRatio = 8899;
        @StyleableRes
        public static final int ShapeView_shape_topLeftRadius = 8900;
        @StyleableRes
        public static final int ShapeView_shape_topRightRadius = 8901;
        @StyleableRes
        public static final int ShapeView_shape_useLevel = 8902;
        @StyleableRes
        public static final int ShapeView_shape_width = 8903;
        /**
         * These seven contentPadding entries are 8904 to 8910, the low end of ShapeableImageView_.
         * Its shapeAppearance entries (8911–8914) are declared earlier.
         */
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 8904;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 8905;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 8906;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 8907;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 8908;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 8909;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 8910;
        /**
         * These three are the top of ShapeTextView_, 8859 to 8861. The rest, from 8832 to 8858, is
         * declared below them.
         */
        @StyleableRes
        public static final int ShapeTextView_shape_topRightRadius = 8859;
        @StyleableRes
        public static final int ShapeTextView_shape_useLevel = 8860;
        @StyleableRes
        public static final int ShapeTextView_shape_width = 8861;
        /**
         * ShapeView_shape is 8862, which is 577 above ShapeButton_shape (8285) and 524 above
         * ShapeCheckBox_shape (8338). A group's shape entry does not fall at any fixed offset.
         */
        @StyleableRes
        public static final int ShapeView_shape = 8862;
        @StyleableRes
        public static final int ShapeView_shape_angle = 8863;
        @StyleableRes
        public static final int ShapeView_shape_bottomLeftRadius = 8864;
        @StyleableRes
        public static final int ShapeView_shape_bottomRightRadius = 8865;
        @StyleableRes
        public static final int ShapeView_shape_centerColor = 8866;
        @StyleableRes
        public static final int ShapeView_shape_centerX = 8867;
        @StyleableRes
        public static final int ShapeView_shape_centerY = 8868;
        @StyleableRes
        public static final int ShapeView_shape_dashGap = 8869;
        @StyleableRes
        public static final int ShapeView_shape_dashWidth = 8870;
        @StyleableRes
        public static final int ShapeView_shape_endColor = 8871;
        @StyleableRes
        public static final int ShapeView_shape_gradientRadius = 8872;
        @StyleableRes
        public static final int ShapeView_shape_gradientType = 8873;
        @StyleableRes
        public static final int ShapeView_shape_height = 8874;
        @StyleableRes
        public static final int ShapeView_shape_innerRadius = 8875;
        @StyleableRes
        public static final int ShapeView_shape_innerRadiusRatio = 8876;
        @StyleableRes
        public static final int ShapeView_shape_lineGravity = 8877;
        @StyleableRes
        public static final int ShapeView_shape_radius = 8878;
        @StyleableRes
        public static final int ShapeView_shape_shadowColor = 8879;
        @StyleableRes
        public static final int ShapeView_shape_shadowOffsetX = 8880;
        @StyleableRes
        public static final int ShapeView_shape_shadowOffsetY = 8881;
        @StyleableRes
        public static final int ShapeView_shape_shadowSize = 8882;
        @StyleableRes
        public static final int ShapeView_shape_solidColor = 8883;
        /**
         * ShapeTextView_'s declared run starts at 8832 and ends at 8858 with topLeftRadius. That
         * is the last field in the holder, even though 9094 is the largest value.
         */
        @StyleableRes
        public static final int ShapeTextView_shape_solidFocusedColor = 8832;
        @StyleableRes
        public static final int ShapeTextView_shape_solidPressedColor = 8833;
        @StyleableRes
        public static final int ShapeTextView_shape_solidSelectedColor = 8834;
        @StyleableRes
        public static final int ShapeTextView_shape_startColor = 8835;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeCenterColor = 8836;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeColor = 8837;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeDisabledColor = 8838;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeEndColor = 8839;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeFocusedColor = 8840;
        @StyleableRes
        public static final int ShapeTextView_shape_strokePressedColor = 8841;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeSelectedColor = 8842;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeStartColor = 8843;
        @StyleableRes
        public static final int ShapeTextView_shape_strokeWidth = 8844;
        @StyleableRes
        public static final int ShapeTextView_shape_textCenterColor = 8845;
        @StyleableRes
        public static final int ShapeTextView_shape_textColor = 8846;
        @StyleableRes
        public static final int ShapeTextView_shape_textDisabledColor = 8847;
        @StyleableRes
        public static final int ShapeTextView_shape_textEndColor = 8848;
        @StyleableRes
        public static final int ShapeTextView_shape_textFocusedColor = 8849;
        @StyleableRes
        public static final int ShapeTextView_shape_textGradientOrientation = 8850;
        @StyleableRes
        public static final int ShapeTextView_shape_textPressedColor = 8851;
        @StyleableRes
        public static final int ShapeTextView_shape_textSelectedColor = 8852;
        @StyleableRes
        public static final int ShapeTextView_shape_textStartColor = 8853;
        @StyleableRes
        public static final int ShapeTextView_shape_textStrokeColor = 8854;
        @StyleableRes
        public static final int ShapeTextView_shape_textStrokeSize = 8855;
        @StyleableRes
        public static final int ShapeTextView_shape_thickness = 8856;
        @StyleableRes
        public static final int ShapeTextView_shape_thicknessRatio = 8857;
        @StyleableRes
        public static final int ShapeTextView_shape_topLeftRadius = 8858;
  }
  /**
   * Holds 296 consecutive ints, 4942 to 5237, one per layout name. Since no two share a value, the
   * whole holder can feed one switch without a duplicate case label.
   */
  public static final class layout {

    /**
     * Writing the literal with no spaces around = does not change anything. The first layout
     * value, 4942, lies above the id holder's top value (4891).
     */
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

    /**
     * activity_landscape_live is 4971, while fragment_landscape_live is 5024. Names that share a
     * tail are still different layouts with different ints.
     */
    @LayoutRes
    public static final int activity_landscape_live=4971;

    @LayoutRes
    public static final int activity_mock=4972;

    @LayoutRes
    public static final int activity_multi_live_sort=4973;

    @LayoutRes
    public static final int activity_dorbevo_multi_live=4974;

    /**
     * The two web view layouts differ only by an underscore: activity_web_view is 4975 and
     * activity_webview is 4976. Each is its own constant.
     */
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

    /**
     * The design_ layouts take 16 ints, 4994 to 5009. The Material navigation and text input
     * entries are inside this run.
     */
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

    /**
     * dialog_information is 5018, while dorbevo_dialog_information is 5127. They are separate
     * layouts with no shared value.
     */
    @LayoutRes
    public static final int dialog_information=5018;

    /**
     * Several loading layouts exist with separate ints: dev_loading_view 5010, dialog_loading
     * 5019, layout_loading 5064, loading_layout 5080, state_layout_loading 5182 and
     * tools_loading_layout 5201.
     */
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

    /**
     * layout_empty is 5044, ps_empty 5155 and state_layout_empty 5180, so each empty view has its
     * own layout constant.
     */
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

    /**
     * The mtrl_ layouts take 29 ints, 5098 to 5126. The calendar and picker entries are part of
     * this run.
     */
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

    /**
     * The notification_ layouts take 15 ints, 5128 to 5142.
     */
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

    /**
     * The ps_ layouts take 22 ints, 5147 to 5168. ps_empty (5155) is one of them.
     */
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

    /**
     * The test_ layouts take ten ints, 5184 to 5193. They sit in the same run as the other layouts
     * and are numbered the same way.
     */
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

    /**
     * layout.video_controller_bottom is 5203, while id.video_controller_bottom is 0x125c (4700).
     * Using the same name for a layout and a view id gives two different ints, so each must be
     * read from its own holder.
     */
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

    /**
     * layout.xp_layout_dialog_list_panel is 5220, and the id of the same name is 0x129c (4764).
     */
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

    /**
     * At 5237 this is the highest layout value. The menu holder continues at 5238.
     */
    @LayoutRes
    public static final int yr_xplayer_layout_white_light_setting_view=5237;
  }
  /**
   * Holds two ints, 5238 and 5239, directly after the last layout value (5237).
   */
  public static final class menu {

    @MenuRes
    public static final int example_menu=5238;

    @MenuRes
    public static final int example_menu2=5239;
  }
  /**
   * Holds one int, 5240, which follows the menu values.
   */
  public static final class plurals {

    @PluralsRes
    public static final int mtrl_badge_content_description=5240;
  }
  /**
   * Holds four consecutive ints, 5705 to 5708, that share one name prefix.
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
  /**
   * Holds 334 consecutive view ids, 0x11ce to 0x131b (4558 to 4891), all written in hex. The
   * layout holder starts above this range at 4942.
   */
  public static final class id {

        /**
         * 0x11ce is 4096 + 256 + 12×16 + 14 = 4558, the lowest id here.
         */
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
        /**
         * id.title is 0x11e0 (4576). Group entries in styleable such as ActionBar_title (6600) are
         * unrelated values.
         */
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
        /**
         * The numbered ids tvDeviceName0 to tvDeviceName2 are 0x11fa to 0x11fc (4602–4604), so the
         * digit at the end of each name matches its order.
         */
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
        /**
         * tvName0 to tvName3 are 0x120a to 0x120d (4618–4621), four consecutive ints.
         */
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
        /**
         * vScreen is 0x1251 (4689), and vScreen0 to vScreen3 follow at 4690 to 4693.
         */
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
        /**
         * The video_ ids run from 0x125a to 0x1268. The ones that reuse layout names,
         * video_controller_bottom (4700), video_controller_error (4701) and video_controller_title
         * (4702), differ from layouts 5203, 5204 and 5206.
         */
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
        /**
         * view0 to view3 are 0x1269 to 0x126c (4713–4716), four consecutive ints.
         */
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
        /**
         * id.webView is 0x128d (4749). The id yr_x_widget_hybrid_webView is 0x12f6 (4854).
         */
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
        /**
         * This id is 0x129c (4764), while the layout with the same name is 5220.
         */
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
        /**
         * The xp_live_player_ ids take 32 ints, 0x12a2 to 0x12c1 (4770 to 4801).
         */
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
        /**
         * The xp_playback_player_ ids take 20 ints, 0x12cb to 0x12de (4811 to 4830). They follow
         * the xp_playback_header_bar_ ids (0x12c5–0x12ca).
         */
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
        /**
         * The yr_xplayer_call_player_ ids take 18 ints, 0x12f7 to 0x1308 (4855 to 4872).
         */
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
        /**
         * 0x131b is 4864 + 27 = 4891, the highest id. It lies below 4942, where the layout values
         * begin.
         */
        @IdRes
        public static final int yr_xplayer_p2p_live_player_play_btn = 0x131b;
  }
  /**
   * Holds 242 consecutive ints from 1555 to 1796, then a second run of 73 from 2126 to 2198. These
   * ranges do not overlap bool (1549–1554) or dimen (3008–3102).
   */
  public static final class color {

    /**
     * At 1555 this is one above the highest bool value (1554).
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1555;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1556;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1557;

    @ColorRes
    public static final int abc_btn_colored_text_material = 1558;

    @ColorRes
    public static final int abc_color_highlight_material = 1559;

    @ColorRes
    public static final int abc_decor_view_status_guard = 1560;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1561;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1562;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 1563;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 1564;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1565;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1566;

    @ColorRes
    public static final int abc_primary_text_material_dark = 1567;

    @ColorRes
    public static final int abc_primary_text_material_light = 1568;

    @ColorRes
    public static final int abc_search_url_text = 1569;

    @ColorRes
    public static final int abc_search_url_text_normal = 1570;

    @ColorRes
    public static final int abc_search_url_text_pressed = 1571;

    @ColorRes
    public static final int abc_search_url_text_selected = 1572;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 1573;

    @ColorRes
    public static final int abc_secondary_text_material_light = 1574;

    @ColorRes
    public static final int abc_tint_btn_checkable = 1575;

    @ColorRes
    public static final int abc_tint_default = 1576;

    @ColorRes
    public static final int abc_tint_edittext = 1577;

    @ColorRes
    public static final int abc_tint_seek_thumb = 1578;

    @ColorRes
    public static final int abc_tint_spinner = 1579;

    @ColorRes
    public static final int abc_tint_switch_track = 1580;

    @ColorRes
    public static final int accent_material_dark = 1581;

    @ColorRes
    public static final int accent_material_light = 1582;

    @ColorRes
    public static final int alert_default_error_background = 1583;

    @ColorRes
    public static final int alert_default_icon_color = 1584;

    @ColorRes
    public static final int alert_default_text_color = 1585;

    @ColorRes
    public static final int alerter_default_success_background = 1586;

    @ColorRes
    public static final int amber_100 = 1587;

    @ColorRes
    public static final int amber_200 = 1588;

    @ColorRes
    public static final int amber_300 = 1589;

    @ColorRes
    public static final int amber_400 = 1590;

    /**
     * amber_50 is 1591, placed after amber_400 (1590) by name text. The value follows the order of
     * the names, not the size of the number inside them.
     */
    @ColorRes
    public static final int amber_50 = 1591;

    @ColorRes
    public static final int amber_500 = 1592;

    @ColorRes
    public static final int amber_600 = 1593;

    @ColorRes
    public static final int amber_700 = 1594;

    @ColorRes
    public static final int amber_800 = 1595;

    @ColorRes
    public static final int amber_900 = 1596;

    @ColorRes
    public static final int amber_A100 = 1597;

    @ColorRes
    public static final int amber_A200 = 1598;

    @ColorRes
    public static final int amber_A400 = 1599;

    @ColorRes
    public static final int amber_A700 = 1600;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 1601;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1602;

    /**
     * color.background is 1603 and attr.background is 228. The same name in two holders gives two
     * ints.
     */
    @ColorRes
    public static final int background = 1603;

    @ColorRes
    public static final int background_floating_material_dark = 1604;

    @ColorRes
    public static final int background_floating_material_light = 1605;

    @ColorRes
    public static final int background_login_and_register = 1606;

    @ColorRes
    public static final int background_material_dark = 1607;

    @ColorRes
    public static final int background_material_light = 1608;

    @ColorRes
    public static final int bg_video_controller = 1609;

    @ColorRes
    public static final int bg_video_controller_divider = 1610;

    @ColorRes
    public static final int black = 1611;

    @ColorRes
    public static final int black_1900000 = 1612;

    @ColorRes
    public static final int black_464754 = 1613;

    @ColorRes
    public static final int black_alpha_150 = 1614;

    @ColorRes
    public static final int black_alpha_50 = 1615;

    @ColorRes
    public static final int black_alpha_80 = 1616;

    @ColorRes
    public static final int black_cc010c11 = 1617;

    @ColorRes
    public static final int blue = 1618;

    @ColorRes
    public static final int blue_100 = 1619;

    @ColorRes
    public static final int blue_200 = 1620;

    @ColorRes
    public static final int blue_300 = 1621;

    @ColorRes
    public static final int blue_400 = 1622;

    @ColorRes
    public static final int blue_50 = 1623;

    @ColorRes
    public static final int blue_500 = 1624;

    @ColorRes
    public static final int blue_579ad3 = 1625;

    @ColorRes
    public static final int blue_600 = 1626;

    @ColorRes
    public static final int blue_700 = 1627;

    @ColorRes
    public static final int blue_800 = 1628;

    @ColorRes
    public static final int blue_900 = 1629;

    @ColorRes
    public static final int blue_A100 = 1630;

    @ColorRes
    public static final int blue_A200 = 1631;

    @ColorRes
    public static final int blue_A400 = 1632;

    @ColorRes
    public static final int blue_A700 = 1633;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1634;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1635;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1636;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1637;

    @ColorRes
    public static final int bright_foreground_material_dark = 1638;

    @ColorRes
    public static final int bright_foreground_material_light = 1639;

    @ColorRes
    public static final int button_cancel_bg = 1640;

    @ColorRes
    public static final int button_color = 1641;

    @ColorRes
    public static final int button_material_dark = 1642;

    @ColorRes
    public static final int button_material_light = 1643;

    @ColorRes
    public static final int button_state_pressed_bg = 1644;

    @ColorRes
    public static final int button_un_click_bg = 1645;

    @ColorRes
    public static final int button_un_click_txt = 1646;

    @ColorRes
    public static final int card_bg_default_color = 1647;

    @ColorRes
    public static final int cardview_dark_background = 1648;

    @ColorRes
    public static final int cardview_light_background = 1649;

    @ColorRes
    public static final int cardview_shadow_end_color = 1650;

    @ColorRes
    public static final int cardview_shadow_start_color = 1651;

    @ColorRes
    public static final int catalyst_logbox_background = 1652;

    @ColorRes
    public static final int catalyst_redbox_background = 1653;

    @ColorRes
    public static final int checkbox_themeable_attribute_color = 1654;

    /**
     * color.colorAccent is 1655, colorPrimary 1656 and colorPrimaryDark 1657. attr has them at
     * 385, 398 and 399.
     */
    @ColorRes
    public static final int colorAccent = 1655;

    @ColorRes
    public static final int colorPrimary = 1656;

    @ColorRes
    public static final int colorPrimaryDark = 1657;

    @ColorRes
    public static final int color_efefef = 1658;

    @ColorRes
    public static final int deep_orange_100 = 1659;

    @ColorRes
    public static final int deep_orange_200 = 1660;

    @ColorRes
    public static final int deep_orange_300 = 1661;

    @ColorRes
    public static final int deep_orange_400 = 1662;

    @ColorRes
    public static final int deep_orange_50 = 1663;

    @ColorRes
    public static final int deep_orange_500 = 1664;

    @ColorRes
    public static final int deep_orange_600 = 1665;

    @ColorRes
    public static final int deep_orange_700 = 1666;

    @ColorRes
    public static final int deep_orange_800 = 1667;

    @ColorRes
    public static final int deep_orange_900 = 1668;

    @ColorRes
    public static final int deep_orange_A100 = 1669;

    @ColorRes
    public static final int deep_orange_A200 = 1670;

    @ColorRes
    public static final int deep_orange_A400 = 1671;

    @ColorRes
    public static final int deep_orange_A700 = 1672;

    @ColorRes
    public static final int delete_button_color = 1673;

    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 1674;

    @ColorRes
    public static final int design_box_stroke_color = 1675;

    @ColorRes
    public static final int design_dark_default_color_background = 1676;

    @ColorRes
    public static final int design_dark_default_color_error = 1677;

    @ColorRes
    public static final int design_dark_default_color_on_background = 1678;

    @ColorRes
    public static final int design_dark_default_color_on_error = 1679;

    @ColorRes
    public static final int design_dark_default_color_on_primary = 1680;

    @ColorRes
    public static final int design_dark_default_color_on_secondary = 1681;

    @ColorRes
    public static final int design_dark_default_color_on_surface = 1682;

    @ColorRes
    public static final int design_dark_default_color_primary = 1683;

    @ColorRes
    public static final int design_dark_default_color_primary_dark = 1684;

    @ColorRes
    public static final int design_dark_default_color_primary_variant = 1685;

    @ColorRes
    public static final int design_dark_default_color_secondary = 1686;

    @ColorRes
    public static final int design_dark_default_color_secondary_variant = 1687;

    @ColorRes
    public static final int design_dark_default_color_surface = 1688;

    @ColorRes
    public static final int design_default_color_background = 1689;

    @ColorRes
    public static final int design_default_color_error = 1690;

    @ColorRes
    public static final int design_default_color_on_background = 1691;

    @ColorRes
    public static final int design_default_color_on_error = 1692;

    @ColorRes
    public static final int design_default_color_on_primary = 1693;

    @ColorRes
    public static final int design_default_color_on_secondary = 1694;

    @ColorRes
    public static final int design_default_color_on_surface = 1695;

    @ColorRes
    public static final int design_default_color_primary = 1696;

    @ColorRes
    public static final int design_default_color_primary_dark = 1697;

    @ColorRes
    public static final int design_default_color_primary_variant = 1698;

    @ColorRes
    public static final int design_default_color_secondary = 1699;

    @ColorRes
    public static final int design_default_color_secondary_variant = 1700;

    @ColorRes
    public static final int design_default_color_surface = 1701;

    @ColorRes
    public static final int design_error = 1702;

    @ColorRes
    public static final int design_fab_shadow_end_color = 1703;

    @ColorRes
    public static final int design_fab_shadow_mid_color = 1704;

    @ColorRes
    public static final int design_fab_shadow_start_color = 1705;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 1706;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 1707;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 1708;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 1709;

    @ColorRes
    public static final int design_icon_tint = 1710;

    @ColorRes
    public static final int design_snackbar_background_color = 1711;

    @ColorRes
    public static final int design_tint_password_toggle = 1712;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 1713;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 1714;

    @ColorRes
    public static final int dim_foreground_material_dark = 1715;

    @ColorRes
    public static final int dim_foreground_material_light = 1716;

    @ColorRes
    public static final int divider_line = 1717;

    @ColorRes
    public static final int dotted_line_bg = 1718;

    @ColorRes
    public static final int drag_bg = 1719;

    @ColorRes
    public static final int error_color_material = 1720;

    @ColorRes
    public static final int error_color_material_dark = 1721;

    @ColorRes
    public static final int error_color_material_light = 1722;

    @ColorRes
    public static final int event_bar_container_bg_normal = 1723;

    @ColorRes
    public static final int event_sec_time_color = 1724;

    @ColorRes
    public static final int event_start_time_color = 1725;

    @ColorRes
    public static final int font_white_normal = 1726;

    @ColorRes
    public static final int foreground_material_dark = 1727;

    @ColorRes
    public static final int foreground_material_light = 1728;

    @ColorRes
    public static final int gray = 1729;

    @ColorRes
    public static final int gray_1a1a1a = 1730;

    @ColorRes
    public static final int gray_616161 = 1731;

    @ColorRes
    public static final int gray_8d93a2 = 1732;

    @ColorRes
    public static final int gray_c0c0c0 = 1733;

    @ColorRes
    public static final int gray_cc616161 = 1734;

    @ColorRes
    public static final int gray_dfdfdf = 1735;

    @ColorRes
    public static final int gray_eceff4 = 1736;

    @ColorRes
    public static final int gray_eff2f5 = 1737;

    @ColorRes
    public static final int green_100 = 1738;

    @ColorRes
    public static final int green_200 = 1739;

    @ColorRes
    public static final int green_300 = 1740;

    @ColorRes
    public static final int green_400 = 1741;

    @ColorRes
    public static final int green_50 = 1742;

    @ColorRes
    public static final int green_500 = 1743;

    @ColorRes
    public static final int green_600 = 1744;

    @ColorRes
    public static final int green_700 = 1745;

    @ColorRes
    public static final int green_800 = 1746;

    @ColorRes
    public static final int green_900 = 1747;

    @ColorRes
    public static final int green_A100 = 1748;

    @ColorRes
    public static final int green_A200 = 1749;

    @ColorRes
    public static final int green_A400 = 1750;

    @ColorRes
    public static final int green_A700 = 1751;

    @ColorRes
    public static final int grey_100 = 1752;

    @ColorRes
    public static final int grey_200 = 1753;

    @ColorRes
    public static final int grey_300 = 1754;

    @ColorRes
    public static final int grey_400 = 1755;

    @ColorRes
    public static final int grey_50 = 1756;

    @ColorRes
    public static final int grey_500 = 1757;

    @ColorRes
    public static final int grey_600 = 1758;

    @ColorRes
    public static final int grey_700 = 1759;

    @ColorRes
    public static final int grey_800 = 1760;

    @ColorRes
    public static final int grey_900 = 1761;

    @ColorRes
    public static final int highlighted_text_material_dark = 1762;

    @ColorRes
    public static final int highlighted_text_material_light = 1763;

    @ColorRes
    public static final int home_pop_bg_70 = 1764;

    @ColorRes
    public static final int icon_default_color = 1765;

    @ColorRes
    public static final int indigo_100 = 1766;

    @ColorRes
    public static final int indigo_200 = 1767;

    @ColorRes
    public static final int indigo_300 = 1768;

    @ColorRes
    public static final int indigo_400 = 1769;

    @ColorRes
    public static final int indigo_50 = 1770;

    @ColorRes
    public static final int indigo_500 = 1771;

    @ColorRes
    public static final int indigo_600 = 1772;

    @ColorRes
    public static final int indigo_700 = 1773;

    @ColorRes
    public static final int indigo_800 = 1774;

    @ColorRes
    public static final int indigo_900 = 1775;

    @ColorRes
    public static final int indigo_A100 = 1776;

    @ColorRes
    public static final int indigo_A200 = 1777;

    @ColorRes
    public static final int indigo_A400 = 1778;

    @ColorRes
    public static final int indigo_A700 = 1779;

    @ColorRes
    public static final int input_no_content_color = 1780;

    @ColorRes
    public static final int input_text_color = 1781;

    @ColorRes
    public static final int light_blue_100 = 1782;

    @ColorRes
    public static final int light_blue_200 = 1783;

    @ColorRes
    public static final int light_blue_300 = 1784;

    @ColorRes
    public static final int light_blue_400 = 1785;

    @ColorRes
    public static final int light_blue_50 = 1786;

    @ColorRes
    public static final int light_blue_500 = 1787;

    @ColorRes
    public static final int light_blue_600 = 1788;

    @ColorRes
    public static final int light_blue_700 = 1789;

    @ColorRes
    public static final int light_blue_800 = 1790;

    @ColorRes
    public static final int light_blue_900 = 1791;

    @ColorRes
    public static final int light_blue_A100 = 1792;

    @ColorRes
    public static final int light_blue_A200 = 1793;

    @ColorRes
    public static final int light_blue_A400 = 1794;

    @ColorRes
    public static final int light_blue_A700 = 1795;

    /**
     * light_green_100 is 1796, the last of the first color run. The next color value declared,
     * theme_support_color, is 2126.
     */
    @ColorRes
    public static final int light_green_100 = 1796;

        /**
         * The second color run starts here at 2126 and goes on without a break to yellow_A700
         * (2198).
         */
        @ColorRes
        public static final int theme_support_color = 2126;
        @ColorRes
        public static final int theme_switch_btn_bg = 2127;
        @ColorRes
        public static final int theme_text = 2128;
        @ColorRes
        public static final int theme_text_color = 2129;
        @ColorRes
        public static final int theme_title_text_color = 2130;
        @ColorRes
        public static final int theme_warning_color = 2131;
        @ColorRes
        public static final int theme_white = 2132;
        @ColorRes
        public static final int time_bg_default_color = 2133;
        @ColorRes
        public static final int time_select_default_color = 2134;
        @ColorRes
        public static final int time_view_bg = 2135;
        @ColorRes
        public static final int toast_alert_bg = 2136;
        @ColorRes
        public static final int toast_bg = 2137;
        @ColorRes
        public static final int tooltip_background_dark = 2138;
        @ColorRes
        public static final int tooltip_background_light = 2139;
        @ColorRes
        public static final int track1_default_color = 2140;
        @ColorRes
        public static final int track2_default_color = 2141;
        @ColorRes
        public static final int track3_default_color = 2142;
        @ColorRes
        public static final int track_default_color = 2143;
        /**
         * These are ordered by name text: transparent10 is 2146, transparent100 is 2147 and
         * transparent10_white is 2149. transparent5_white (2158) comes after transparent50_white
         * (2157).
         */
        @ColorRes
        public static final int transparent = 2144;
        @ColorRes
        public static final int transparent05 = 2145;
        @ColorRes
        public static final int transparent10 = 2146;
        @ColorRes
        public static final int transparent100 = 2147;
        @ColorRes
        public static final int transparent100_white = 2148;
        @ColorRes
        public static final int transparent10_white = 2149;
        @ColorRes
        public static final int transparent20 = 2150;
        @ColorRes
        public static final int transparent20_white = 2151;
        @ColorRes
        public static final int transparent30 = 2152;
        @ColorRes
        public static final int transparent30_white = 2153;
        @ColorRes
        public static final int transparent40 = 2154;
        @ColorRes
        public static final int transparent40_white = 2155;
        @ColorRes
        public static final int transparent50 = 2156;
        @ColorRes
        public static final int transparent50_white = 2157;
        @ColorRes
        public static final int transparent5_white = 2158;
        @ColorRes
        public static final int transparent60 = 2159;
        @ColorRes
        public static final int transparent60_white = 2160;
        @ColorRes
        public static final int transparent70 = 2161;
        @ColorRes
        public static final int transparent70_white = 2162;
        @ColorRes
        public static final int transparent80 = 2163;
        @ColorRes
        public static final int transparent80_white = 2164;
        @ColorRes
        public static final int transparent90 = 2165;
        @ColorRes
        public static final int transparent90_white = 2166;
        @ColorRes
        public static final int unable_clickable_color = 2167;
        /**
         * color.white is 2168 and theme_white is 2132. The two names are separate entries.
         */
        @ColorRes
        public static final int white = 2168;
        @ColorRes
        public static final int xp_control_panel_btn_off_color = 2169;
        @ColorRes
        public static final int xp_control_ptz_background_color = 2170;
        @ColorRes
        public static final int xp_event_bar_card_background_color = 2171;
        @ColorRes
        public static final int xp_event_bar_select_color = 2172;
        @ColorRes
        public static final int xp_event_bar_track_background_color = 2173;
        @ColorRes
        public static final int xp_event_bar_track_color_1 = 2174;
        @ColorRes
        public static final int xp_event_bar_track_color_2 = 2175;
        @ColorRes
        public static final int xp_event_normal_dur_color = 2176;
        @ColorRes
        public static final int xp_event_text_color = 2177;
        @ColorRes
        public static final int xp_recording_time_bar_background_color = 2178;
        @ColorRes
        public static final int xp_theme_background_color = 2179;
        @ColorRes
        public static final int xp_theme_secondary_background_color = 2180;
        @ColorRes
        public static final int xp_theme_sub_text_color = 2181;
        @ColorRes
        public static final int xp_theme_text_color = 2182;
        @ColorRes
        public static final int xp_theme_title_text_color = 2183;
        @ColorRes
        public static final int xp_theme_title_text_color_dark = 2184;
        @ColorRes
        public static final int yellow_100 = 2185;
        @ColorRes
        public static final int yellow_200 = 2186;
        @ColorRes
        public static final int yellow_300 = 2187;
        @ColorRes
        public static final int yellow_400 = 2188;
        @ColorRes
        public static final int yellow_50 = 2189;
        @ColorRes
        public static final int yellow_500 = 2190;
        @ColorRes
        public static final int yellow_600 = 2191;
        @ColorRes
        public static final int yellow_700 = 2192;
        @ColorRes
        public static final int yellow_800 = 2193;
        @ColorRes
        public static final int yellow_900 = 2194;
        @ColorRes
        public static final int yellow_A100 = 2195;
        @ColorRes
        public static final int yellow_A200 = 2196;
        @ColorRes
        public static final int yellow_A400 = 2197;
        @ColorRes
        public static final int yellow_A700 = 2198;
  }
  /**
   * Holds 95 consecutive ints, 3008 to 3102.
   */
  public static final class dimen {

    @DimenRes
    public static final int mtrl_textinput_end_icon_margin_start = 3008;

    @DimenRes
    public static final int mtrl_textinput_outline_box_expanded_padding = 3009;

    @DimenRes
    public static final int mtrl_textinput_start_icon_margin_end = 3010;

    @DimenRes
    public static final int mtrl_toolbar_default_height = 3011;

    @DimenRes
    public static final int mtrl_tooltip_arrowSize = 3012;

    @DimenRes
    public static final int mtrl_tooltip_cornerSize = 3013;

    @DimenRes
    public static final int mtrl_tooltip_minHeight = 3014;

    @DimenRes
    public static final int mtrl_tooltip_minWidth = 3015;

    @DimenRes
    public static final int mtrl_tooltip_padding = 3016;

    @DimenRes
    public static final int mtrl_transition_shared_axis_slide_distance = 3017;

    @DimenRes
    public static final int notification_action_icon_size = 3018;

    @DimenRes
    public static final int notification_action_text_size = 3019;

    @DimenRes
    public static final int notification_big_circle_margin = 3020;

    @DimenRes
    public static final int notification_content_margin_start = 3021;

    @DimenRes
    public static final int notification_large_icon_height = 3022;

    @DimenRes
    public static final int notification_large_icon_width = 3023;

    @DimenRes
    public static final int notification_main_column_padding_top = 3024;

    @DimenRes
    public static final int notification_media_narrow_margin = 3025;

    @DimenRes
    public static final int notification_right_icon_size = 3026;

    @DimenRes
    public static final int notification_right_side_padding_top = 3027;

    @DimenRes
    public static final int notification_small_icon_background_padding = 3028;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 3029;

    @DimenRes
    public static final int notification_subtext_size = 3030;

    @DimenRes
    public static final int notification_top_pad = 3031;

    @DimenRes
    public static final int notification_top_pad_large_text = 3032;

    @DimenRes
    public static final int pickerview_textsize = 3033;

    @DimenRes
    public static final int preference_default_subtitle_fontsize = 3034;

    @DimenRes
    public static final int preference_default_title_fontsize = 3035;

    @DimenRes
    public static final int refresh_header_height_twitter = 3036;

    /**
     * The sp_ entries are ordered by name text, so sp_10 (3037) comes first and sp_6 (3062) comes
     * after sp_48 (3061). The value does not grow with the number in the name.
     */
    @DimenRes
    public static final int sp_10 = 3037;

    @DimenRes
    public static final int sp_11 = 3038;

    @DimenRes
    public static final int sp_12 = 3039;

    @DimenRes
    public static final int sp_13 = 3040;

    @DimenRes
    public static final int sp_14 = 3041;

    @DimenRes
    public static final int sp_15 = 3042;

    @DimenRes
    public static final int sp_16 = 3043;

    @DimenRes
    public static final int sp_17 = 3044;

    @DimenRes
    public static final int sp_18 = 3045;

    @DimenRes
    public static final int sp_19 = 3046;

    @DimenRes
    public static final int sp_20 = 3047;

    @DimenRes
    public static final int sp_21 = 3048;

    @DimenRes
    public static final int sp_22 = 3049;

    @DimenRes
    public static final int sp_23 = 3050;

    @DimenRes
    public static final int sp_24 = 3051;

    @DimenRes
    public static final int sp_25 = 3052;

    @DimenRes
    public static final int sp_28 = 3053;

    @DimenRes
    public static final int sp_30 = 3054;

    @DimenRes
    public static final int sp_32 = 3055;

    @DimenRes
    public static final int sp_34 = 3056;

    @DimenRes
    public static final int sp_36 = 3057;

    @DimenRes
    public static final int sp_38 = 3058;

    @DimenRes
    public static final int sp_40 = 3059;

    @DimenRes
    public static final int sp_42 = 3060;

    @DimenRes
    public static final int sp_48 = 3061;

    /**
     * sp_6 is 3062, one more than sp_48 (3061). sp_7, sp_8 and sp_9 follow at 3063 to 3065.
     */
    @DimenRes
    public static final int sp_6 = 3062;

    @DimenRes
    public static final int sp_7 = 3063;

    @DimenRes
    public static final int sp_8 = 3064;

    @DimenRes
    public static final int sp_9 = 3065;

    /**
     * supertoolbar_default_height is 3066, right after sp_9 (3065). The styleable SuperToolbar_
     * entries are 9022–9029.
     */
    @DimenRes
    public static final int supertoolbar_default_height = 3066;

    @DimenRes
    public static final int supertoolbar_default_title_fontsize = 3067;

    @DimenRes
    public static final int test_mtrl_calendar_day_cornerSize = 3068;

    @DimenRes
    public static final int test_navigation_bar_active_item_max_width = 3069;

    @DimenRes
    public static final int test_navigation_bar_active_item_min_width = 3070;

    @DimenRes
    public static final int test_navigation_bar_active_text_size = 3071;

    @DimenRes
    public static final int test_navigation_bar_elevation = 3072;

    @DimenRes
    public static final int test_navigation_bar_height = 3073;

    @DimenRes
    public static final int test_navigation_bar_icon_size = 3074;

    @DimenRes
    public static final int test_navigation_bar_item_max_width = 3075;

    @DimenRes
    public static final int test_navigation_bar_item_min_width = 3076;

    @DimenRes
    public static final int test_navigation_bar_label_padding = 3077;

    @DimenRes
    public static final int test_navigation_bar_shadow_height = 3078;

    @DimenRes
    public static final int test_navigation_bar_text_size = 3079;

    @DimenRes
    public static final int theme_btn_text_size = 3080;

    @DimenRes
    public static final int theme_button_height = 3081;

    @DimenRes
    public static final int theme_button_radius_size = 3082;

    @DimenRes
    public static final int theme_button_shadow_size = 3083;

    @DimenRes
    public static final int theme_card_radius_size = 3084;

    @DimenRes
    public static final int theme_level_1_title_size = 3085;

    @DimenRes
    public static final int theme_level_2_title_size = 3086;

    @DimenRes
    public static final int theme_level_3_title_size = 3087;

    @DimenRes
    public static final int theme_primary_text_size = 3088;

    @DimenRes
    public static final int theme_secondary_text_size = 3089;

    @DimenRes
    public static final int theme_text_second_size = 3090;

    @DimenRes
    public static final int theme_text_size = 3091;

    @DimenRes
    public static final int theme_title_size = 3092;

    @DimenRes
    public static final int theme_title_sub_size = 3093;

    @DimenRes
    public static final int theme_toolbar_height = 3094;

    /**
     * The tooltip_ dimens take eight ints, 3095 to 3102, the last of this holder.
     */
    @DimenRes
    public static final int tooltip_corner_radius = 3095;

    @DimenRes
    public static final int tooltip_horizontal_padding = 3096;

    @DimenRes
    public static final int tooltip_margin = 3097;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 3098;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 3099;

    @DimenRes
    public static final int tooltip_vertical_padding = 3100;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 3101;

    @DimenRes
    public static final int tooltip_y_offset_touch = 3102;
  }
  /**
   * Holds six ints, 1549 to 1554, which fill the space between attr (ending at 1548) and color
   * (starting at 1555).
   */
  public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1549;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1550;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1551;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 1552;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1553;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1554;
  }
  /**
   * Holds 273 consecutive ints from 149 to 421, then 87 from 1462 to 1548. The first run starts
   * one above the highest anim value (148).
   */
  public static final class attr {

        /**
         * Names that start with a capital letter come first here, taking 149 to 153.
         * ConstraintRotate (149) and constraintRotate (411) differ only in case, and Java treats
         * them as two fields.
         */
        @AttrRes
        public static final int ConstraintRotate = 149;
        @AttrRes
        public static final int NavigationPaddingBottom = 150;
        @AttrRes
        public static final int NavigationPaddingTop = 151;
        @AttrRes
        public static final int SharedValue = 152;
        @AttrRes
        public static final int SharedValueId = 153;
        /**
         * actionBarDivider is 154, while AppCompatTheme_actionBarDivider in styleable is 6696. An
         * attr value and a styleable value are never the same int here.
         */
        @AttrRes
        public static final int actionBarDivider = 154;
        @AttrRes
        public static final int actionBarItemBackground = 155;
        @AttrRes
        public static final int actionBarPopupTheme = 156;
        @AttrRes
        public static final int actionBarSize = 157;
        @AttrRes
        public static final int actionBarSplitStyle = 158;
        @AttrRes
        public static final int actionBarStyle = 159;
        @AttrRes
        public static final int actionBarTabBarStyle = 160;
        @AttrRes
        public static final int actionBarTabStyle = 161;
        @AttrRes
        public static final int actionBarTabTextStyle = 162;
        @AttrRes
        public static final int actionBarTheme = 163;
        @AttrRes
        public static final int actionBarWidgetTheme = 164;
        @AttrRes
        public static final int actionButtonStyle = 165;
        @AttrRes
        public static final int actionDropDownStyle = 166;
        @AttrRes
        public static final int actionLayout = 167;
        @AttrRes
        public static final int actionMenuTextAppearance = 168;
        @AttrRes
        public static final int actionMenuTextColor = 169;
        @AttrRes
        public static final int actionModeBackground = 170;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 171;
        @AttrRes
        public static final int actionModeCloseContentDescription = 172;
        @AttrRes
        public static final int actionModeCloseDrawable = 173;
        @AttrRes
        public static final int actionModeCopyDrawable = 174;
        @AttrRes
        public static final int actionModeCutDrawable = 175;
        @AttrRes
        public static final int actionModeFindDrawable = 176;
        @AttrRes
        public static final int actionModePasteDrawable = 177;
        @AttrRes
        public static final int actionModePopupWindowStyle = 178;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 179;
        @AttrRes
        public static final int actionModeShareDrawable = 180;
        @AttrRes
        public static final int actionModeSplitBackground = 181;
        @AttrRes
        public static final int actionModeStyle = 182;
        @AttrRes
        public static final int actionModeTheme = 183;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 184;
        @AttrRes
        public static final int actionOverflowButtonStyle = 185;
        @AttrRes
        public static final int actionOverflowMenuStyle = 186;
        @AttrRes
        public static final int actionProviderClass = 187;
        @AttrRes
        public static final int actionTextColorAlpha = 188;
        @AttrRes
        public static final int actionViewClass = 189;
        @AttrRes
        public static final int activityChooserViewStyle = 190;
        @AttrRes
        public static final int actualImageResource = 191;
        @AttrRes
        public static final int actualImageScaleType = 192;
        @AttrRes
        public static final int actualImageUri = 193;
        @AttrRes
        public static final int alertBackgroundColor = 194;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 195;
        @AttrRes
        public static final int alertDialogCenterButtons = 196;
        @AttrRes
        public static final int alertDialogStyle = 197;
        @AttrRes
        public static final int alertDialogTheme = 198;
        @AttrRes
        public static final int alertIcon = 199;
        @AttrRes
        public static final int alertStyle = 200;
        @AttrRes
        public static final int alertText = 201;
        @AttrRes
        public static final int alertTitle = 202;
        @AttrRes
        public static final int allowStacking = 203;
        @AttrRes
        public static final int alpha = 204;
        @AttrRes
        public static final int alphabeticModifiers = 205;
        @AttrRes
        public static final int altSrc = 206;
        @AttrRes
        public static final int animateCircleAngleTo = 207;
        /**
         * animateRelativeTo (208) and animate_relativeTo (209) differ only by an underscore and
         * are two constants. Motion_ in styleable has the same pair at 8000 and 8001.
         */
        @AttrRes
        public static final int animateRelativeTo = 208;
        @AttrRes
        public static final int animate_relativeTo = 209;
        @AttrRes
        public static final int animationMode = 210;
        @AttrRes
        public static final int appBarLayoutStyle = 211;
        @AttrRes
        public static final int applyMotionScene = 212;
        @AttrRes
        public static final int arcMode = 213;
        @AttrRes
        public static final int arrowHeadLength = 214;
        @AttrRes
        public static final int arrowShaftLength = 215;
        @AttrRes
        public static final int arrow_icon = 216;
        @AttrRes
        public static final int assetName = 217;
        @AttrRes
        public static final int attributeName = 218;
        @AttrRes
        public static final int autoCompleteMode = 219;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 220;
        @AttrRes
        public static final int autoSizeMaxTextSize = 221;
        @AttrRes
        public static final int autoSizeMinTextSize = 222;
        @AttrRes
        public static final int autoSizePresetSizes = 223;
        @AttrRes
        public static final int autoSizeStepGranularity = 224;
        @AttrRes
        public static final int autoSizeTextType = 225;
        @AttrRes
        public static final int autoTransition = 226;
        @AttrRes
        public static final int autoTurningTime = 227;
        /**
         * attr.background is 228. color.background is 1603 and ActionBar_background is 6573.
         */
        @AttrRes
        public static final int background = 228;
        @AttrRes
        public static final int backgroundColor = 229;
        @AttrRes
        public static final int backgroundImage = 230;
        @AttrRes
        public static final int backgroundInsetBottom = 231;
        @AttrRes
        public static final int backgroundInsetEnd = 232;
        @AttrRes
        public static final int backgroundInsetStart = 233;
        @AttrRes
        public static final int backgroundInsetTop = 234;
        @AttrRes
        public static final int backgroundOverlayColorAlpha = 235;
        @AttrRes
        public static final int backgroundSplit = 236;
        @AttrRes
        public static final int backgroundStacked = 237;
        @AttrRes
        public static final int backgroundTint = 238;
        @AttrRes
        public static final int backgroundTintMode = 239;
        @AttrRes
        public static final int badgeGravity = 240;
        @AttrRes
        public static final int badgeStyle = 241;
        @AttrRes
        public static final int badgeTextColor = 242;
        @AttrRes
        public static final int barLength = 243;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 244;
        @AttrRes
        public static final int barrierDirection = 245;
        @AttrRes
        public static final int barrierMargin = 246;
        @AttrRes
        public static final int behavior_autoHide = 247;
        @AttrRes
        public static final int behavior_autoShrink = 248;
        @AttrRes
        public static final int behavior_draggable = 249;
        @AttrRes
        public static final int behavior_expandedOffset = 250;
        @AttrRes
        public static final int behavior_fitToContents = 251;
        @AttrRes
        public static final int behavior_halfExpandedRatio = 252;
        @AttrRes
        public static final int behavior_hideable = 253;
        @AttrRes
        public static final int behavior_overlapTop = 254;
        @AttrRes
        public static final int behavior_peekHeight = 255;
        @AttrRes
        public static final int behavior_saveFlags = 256;
        @AttrRes
        public static final int behavior_skipCollapsed = 257;
        @AttrRes
        public static final int bg = 258;
        @AttrRes
        public static final int bgAlpha = 259;
        @AttrRes
        public static final int bgColor = 260;
        @AttrRes
        public static final int bgHighlightColor = 261;
        @AttrRes
        public static final int blendSrc = 262;
        /**
         * attr.bold_text is 263, while DorbevoButton_bold_text is 8092.
         */
        @AttrRes
        public static final int bold_text = 263;
        @AttrRes
        public static final int borderRound = 264;
        @AttrRes
        public static final int borderRoundPercent = 265;
        @AttrRes
        public static final int borderWidth = 266;
        @AttrRes
        public static final int border_stroke_width = 267;
        @AttrRes
        public static final int borderlessButtonStyle = 268;
        @AttrRes
        public static final int bottomAppBarStyle = 269;
        @AttrRes
        public static final int bottomNavigationStyle = 270;
        @AttrRes
        public static final int bottomSheetDialogTheme = 271;
        @AttrRes
        public static final int bottomSheetStyle = 272;
        @AttrRes
        public static final int boxBackgroundColor = 273;
        @AttrRes
        public static final int boxBackgroundMode = 274;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 275;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 276;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 277;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 278;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 279;
        @AttrRes
        public static final int boxStrokeColor = 280;
        @AttrRes
        public static final int boxStrokeErrorColor = 281;
        @AttrRes
        public static final int boxStrokeWidth = 282;
        @AttrRes
        public static final int boxStrokeWidthFocused = 283;
        @AttrRes
        public static final int brightness = 284;
        @AttrRes
        public static final int bubble_dialog_backgroundColor = 285;
        @AttrRes
        public static final int bubble_triangleOrientation = 286;
        @AttrRes
        public static final int bubble_triangleRadius = 287;
        @AttrRes
        public static final int buttonBarButtonStyle = 288;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 289;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 290;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 291;
        @AttrRes
        public static final int buttonBarStyle = 292;
        @AttrRes
        public static final int buttonCompat = 293;
        @AttrRes
        public static final int buttonGravity = 294;
        @AttrRes
        public static final int buttonIconDimen = 295;
        @AttrRes
        public static final int buttonPanelSideLayout = 296;
        @AttrRes
        public static final int buttonStyle = 297;
        @AttrRes
        public static final int buttonStyleSmall = 298;
        @AttrRes
        public static final int buttonTint = 299;
        @AttrRes
        public static final int buttonTintMode = 300;
        @AttrRes
        public static final int button_gravity = 301;
        @AttrRes
        public static final int canLoop = 302;
        @AttrRes
        public static final int cardBackgroundColor = 303;
        @AttrRes
        public static final int cardCornerRadius = 304;
        @AttrRes
        public static final int cardElevation = 305;
        @AttrRes
        public static final int cardForegroundColor = 306;
        @AttrRes
        public static final int cardMaxElevation = 307;
        @AttrRes
        public static final int cardPreventCornerOverlap = 308;
        @AttrRes
        public static final int cardUseCompatPadding = 309;
        @AttrRes
        public static final int cardViewStyle = 310;
        @AttrRes
        public static final int card_bg_color = 311;
        @AttrRes
        public static final int carousel_backwardTransition = 312;
        @AttrRes
        public static final int carousel_emptyViewsBehavior = 313;
        @AttrRes
        public static final int carousel_firstView = 314;
        @AttrRes
        public static final int carousel_forwardTransition = 315;
        @AttrRes
        public static final int carousel_infinite = 316;
        @AttrRes
        public static final int carousel_nextState = 317;
        @AttrRes
        public static final int carousel_previousState = 318;
        @AttrRes
        public static final int carousel_touchUpMode = 319;
        @AttrRes
        public static final int carousel_touchUp_dampeningFactor = 320;
        @AttrRes
        public static final int carousel_touchUp_velocityThreshold = 321;
        @AttrRes
        public static final int chainUseRtl = 322;
        @AttrRes
        public static final int checkMarkCompat = 323;
        @AttrRes
        public static final int checkMarkTint = 324;
        @AttrRes
        public static final int checkMarkTintMode = 325;
        @AttrRes
        public static final int checkboxStyle = 326;
        @AttrRes
        public static final int checkedButton = 327;
        @AttrRes
        public static final int checkedChip = 328;
        @AttrRes
        public static final int checkedIcon = 329;
        @AttrRes
        public static final int checkedIconEnabled = 330;
        @AttrRes
        public static final int checkedIconMargin = 331;
        @AttrRes
        public static final int checkedIconSize = 332;
        @AttrRes
        public static final int checkedIconTint = 333;
        @AttrRes
        public static final int checkedIconVisible = 334;
        @AttrRes
        public static final int checkedTextViewStyle = 335;
        @AttrRes
        public static final int chipBackgroundColor = 336;
        @AttrRes
        public static final int chipCornerRadius = 337;
        @AttrRes
        public static final int chipEndPadding = 338;
        @AttrRes
        public static final int chipGroupStyle = 339;
        @AttrRes
        public static final int chipIcon = 340;
        @AttrRes
        public static final int chipIconEnabled = 341;
        @AttrRes
        public static final int chipIconSize = 342;
        @AttrRes
        public static final int chipIconTint = 343;
        @AttrRes
        public static final int chipIconVisible = 344;
        @AttrRes
        public static final int chipMinHeight = 345;
        @AttrRes
        public static final int chipMinTouchTargetSize = 346;
        @AttrRes
        public static final int chipSpacing = 347;
        @AttrRes
        public static final int chipSpacingHorizontal = 348;
        @AttrRes
        public static final int chipSpacingVertical = 349;
        @AttrRes
        public static final int chipStandaloneStyle = 350;
        @AttrRes
        public static final int chipStartPadding = 351;
        @AttrRes
        public static final int chipStrokeColor = 352;
        @AttrRes
        public static final int chipStrokeWidth = 353;
        @AttrRes
        public static final int chipStyle = 354;
        @AttrRes
        public static final int chipSurfaceColor = 355;
        @AttrRes
        public static final int circleRadius = 356;
        @AttrRes
        public static final int circularProgressIndicatorStyle = 357;
        @AttrRes
        public static final int circularflow_angles = 358;
        @AttrRes
        public static final int circularflow_defaultAngle = 359;
        @AttrRes
        public static final int circularflow_defaultRadius = 360;
        @AttrRes
        public static final int circularflow_radiusInDP = 361;
        @AttrRes
        public static final int circularflow_viewCenter = 362;
        @AttrRes
        public static final int clear_icon = 363;
        @AttrRes
        public static final int clearsTag = 364;
        @AttrRes
        public static final int clickAction = 365;
        @AttrRes
        public static final int clockFaceBackgroundColor = 366;
        @AttrRes
        public static final int clockHandColor = 367;
        @AttrRes
        public static final int clockIcon = 368;
        @AttrRes
        public static final int clockNumberTextColor = 369;
        @AttrRes
        public static final int closeIcon = 370;
        @AttrRes
        public static final int closeIconEnabled = 371;
        @AttrRes
        public static final int closeIconEndPadding = 372;
        @AttrRes
        public static final int closeIconSize = 373;
        @AttrRes
        public static final int closeIconStartPadding = 374;
        @AttrRes
        public static final int closeIconTint = 375;
        @AttrRes
        public static final int closeIconVisible = 376;
        @AttrRes
        public static final int closeItemLayout = 377;
        @AttrRes
        public static final int collapseContentDescription = 378;
        @AttrRes
        public static final int collapseIcon = 379;
        @AttrRes
        public static final int collapsedSize = 380;
        @AttrRes
        public static final int collapsedTitleGravity = 381;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 382;
        @AttrRes
        public static final int collapsingToolbarLayoutStyle = 383;
        @AttrRes
        public static final int color = 384;
        /**
         * attr.colorAccent is 385. color.colorAccent is 1655 and AppCompatTheme_colorAccent is
         * 6746.
         */
        @AttrRes
        public static final int colorAccent = 385;
        @AttrRes
        public static final int colorBackgroundFloating = 386;
        @AttrRes
        public static final int colorButtonNormal = 387;
        @AttrRes
        public static final int colorControlActivated = 388;
        @AttrRes
        public static final int colorControlHighlight = 389;
        @AttrRes
        public static final int colorControlNormal = 390;
        @AttrRes
        public static final int colorError = 391;
        @AttrRes
        public static final int colorOnBackground = 392;
        @AttrRes
        public static final int colorOnError = 393;
        @AttrRes
        public static final int colorOnPrimary = 394;
        @AttrRes
        public static final int colorOnPrimarySurface = 395;
        @AttrRes
        public static final int colorOnSecondary = 396;
        @AttrRes
        public static final int colorOnSurface = 397;
        @AttrRes
        public static final int colorPrimary = 398;
        @AttrRes
        public static final int colorPrimaryDark = 399;
        @AttrRes
        public static final int colorPrimarySurface = 400;
        @AttrRes
        public static final int colorPrimaryVariant = 401;
        @AttrRes
        public static final int colorSecondary = 402;
        @AttrRes
        public static final int colorSecondaryVariant = 403;
        @AttrRes
        public static final int colorSurface = 404;
        @AttrRes
        public static final int colorSwitchThumbNormal = 405;
        @AttrRes
        public static final int color_checked = 406;
        @AttrRes
        public static final int color_tick = 407;
        @AttrRes
        public static final int color_unchecked = 408;
        @AttrRes
        public static final int color_unchecked_stroke = 409;
        @AttrRes
        public static final int commitIcon = 410;
        @AttrRes
        public static final int constraintRotate = 411;
        @AttrRes
        public static final int constraintSet = 412;
        @AttrRes
        public static final int constraintSetEnd = 413;
        @AttrRes
        public static final int constraintSetStart = 414;
        @AttrRes
        public static final int constraint_referenced_ids = 415;
        @AttrRes
        public static final int constraint_referenced_tags = 416;
        @AttrRes
        public static final int constraints = 417;
        @AttrRes
        public static final int content = 418;
        @AttrRes
        public static final int contentDescription = 419;
        @AttrRes
        public static final int contentInsetEnd = 420;
        /**
         * At 421 this is the end of the first attr run. ActionBar_contentInsetEndWithActions is
         * 6577.
         */
        @AttrRes
        public static final int contentInsetEndWithActions = 421;

    /**
     * The second attr run starts at 1462 and goes up to 1548 with no break.
     */
    @AttrRes
    public static final int titleMargins = 1462;

    @AttrRes
    public static final int titleSize = 1463;

    @AttrRes
    public static final int titleTextAppearance = 1464;

    @AttrRes
    public static final int titleTextColor = 1465;

    @AttrRes
    public static final int titleTextStyle = 1466;

    @AttrRes
    public static final int title_color = 1467;

    @AttrRes
    public static final int toolbarId = 1468;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 1469;

    @AttrRes
    public static final int toolbarStyle = 1470;

    @AttrRes
    public static final int tooltipForegroundColor = 1471;

    @AttrRes
    public static final int tooltipFrameBackground = 1472;

    @AttrRes
    public static final int tooltipStyle = 1473;

    @AttrRes
    public static final int tooltipText = 1474;

    @AttrRes
    public static final int touchAnchorId = 1475;

    @AttrRes
    public static final int touchAnchorSide = 1476;

    @AttrRes
    public static final int touchRegionId = 1477;

    /**
     * attr.track is 1478, while SwitchCompat_track is 9089.
     */
    @AttrRes
    public static final int track = 1478;

    @AttrRes
    public static final int track1_color = 1479;

    @AttrRes
    public static final int track1_icon = 1480;

    @AttrRes
    public static final int track2_color = 1481;

    @AttrRes
    public static final int track2_icon = 1482;

    @AttrRes
    public static final int track3_color = 1483;

    @AttrRes
    public static final int trackColor = 1484;

    @AttrRes
    public static final int trackColorActive = 1485;

    @AttrRes
    public static final int trackColorInactive = 1486;

    @AttrRes
    public static final int trackCornerRadius = 1487;

    @AttrRes
    public static final int trackHeight = 1488;

    @AttrRes
    public static final int trackThickness = 1489;

    @AttrRes
    public static final int trackTint = 1490;

    @AttrRes
    public static final int trackTintMode = 1491;

    @AttrRes
    public static final int track_background_color = 1492;

    @AttrRes
    public static final int track_margin_right = 1493;

    @AttrRes
    public static final int track_width = 1494;

    @AttrRes
    public static final int transformPivotTarget = 1495;

    @AttrRes
    public static final int transitionDisable = 1496;

    @AttrRes
    public static final int transitionEasing = 1497;

    @AttrRes
    public static final int transitionFlags = 1498;

    @AttrRes
    public static final int transitionPathRotate = 1499;

    @AttrRes
    public static final int transitionShapeAppearance = 1500;

    @AttrRes
    public static final int triangleOrientation = 1501;

    @AttrRes
    public static final int triangleRadius = 1502;

    @AttrRes
    public static final int triggerId = 1503;

    @AttrRes
    public static final int triggerReceiver = 1504;

    @AttrRes
    public static final int triggerSlack = 1505;

    @AttrRes
    public static final int ttcIndex = 1506;

    @AttrRes
    public static final int unselectedColor = 1507;

    @AttrRes
    public static final int unselectedFillCircle = 1508;

    @AttrRes
    public static final int upDuration = 1509;

    /**
     * attr.useCompatPadding is 1510, while FloatingActionButton_useCompatPadding is 0x1d88 (7560).
     */
    @AttrRes
    public static final int useCompatPadding = 1510;

    @AttrRes
    public static final int useMaterialThemeColors = 1511;

    /**
     * attr.values is 1512, while RangeSlider_values is 8217.
     */
    @AttrRes
    public static final int values = 1512;

    @AttrRes
    public static final int verticalOffset = 1513;

    @AttrRes
    public static final int viewAspectRatio = 1514;

    @AttrRes
    public static final int viewInflaterClass = 1515;

    @AttrRes
    public static final int viewTransitionMode = 1516;

    @AttrRes
    public static final int viewTransitionOnCross = 1517;

    @AttrRes
    public static final int viewTransitionOnNegativeCross = 1518;

    @AttrRes
    public static final int viewTransitionOnPositiveCross = 1519;

    @AttrRes
    public static final int visibilityMode = 1520;

    @AttrRes
    public static final int voiceIcon = 1521;

    @AttrRes
    public static final int warmth = 1522;

    @AttrRes
    public static final int waveDecay = 1523;

    @AttrRes
    public static final int waveOffset = 1524;

    @AttrRes
    public static final int wavePeriod = 1525;

    @AttrRes
    public static final int wavePhase = 1526;

    @AttrRes
    public static final int waveShape = 1527;

    @AttrRes
    public static final int waveVariesBy = 1528;

    @AttrRes
    public static final int wheelview_dividerColor = 1529;

    @AttrRes
    public static final int wheelview_gravity = 1530;

    @AttrRes
    public static final int wheelview_lineSpacingMultiplier = 1531;

    @AttrRes
    public static final int wheelview_textColorCenter = 1532;

    @AttrRes
    public static final int wheelview_textColorOut = 1533;

    @AttrRes
    public static final int wheelview_textSize = 1534;

    @AttrRes
    public static final int windowActionBar = 1535;

    @AttrRes
    public static final int windowActionBarOverlay = 1536;

    @AttrRes
    public static final int windowActionModeOverlay = 1537;

    @AttrRes
    public static final int windowFixedHeightMajor = 1538;

    @AttrRes
    public static final int windowFixedHeightMinor = 1539;

    @AttrRes
    public static final int windowFixedWidthMajor = 1540;

    @AttrRes
    public static final int windowFixedWidthMinor = 1541;

    @AttrRes
    public static final int windowMinWidthMajor = 1542;

    @AttrRes
    public static final int windowMinWidthMinor = 1543;

    /**
     * attr.windowNoTitle is 1544, while AppCompatTheme_windowNoTitle is 6822.
     */
    @AttrRes
    public static final int windowNoTitle = 1544;

    @AttrRes
    public static final int yearSelectedStyle = 1545;

    @AttrRes
    public static final int yearStyle = 1546;

    @AttrRes
    public static final int yearTodayStyle = 1547;

    /**
     * At 1548 this is the highest attr value. bool continues at 1549.
     * PictureLongScaleImageView_zoomEnabled is 8147.
     */
    @AttrRes
    public static final int zoomEnabled = 1548;
  }
  /**
   * Holds 148 consecutive ints, 1 to 148, the lowest numbers in the file. No constant here has the
   * value 0.
   */
  public static final class anim {

    /**
     * At 1 this is the lowest value in the file.
     */
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    @AnimRes
    public static final int activity_enter_alpha_anim = 13;

    @AnimRes
    public static final int activity_exit_alpha_anim = 14;

    @AnimRes
    public static final int activity_theme_in = 15;

    @AnimRes
    public static final int activity_theme_null = 16;

    @AnimRes
    public static final int activity_theme_out = 17;

    @AnimRes
    public static final int alerter_pulse = 18;

    @AnimRes
    public static final int alerter_slide_in_from_bottom = 19;

    @AnimRes
    public static final int alerter_slide_in_from_left = 20;

    @AnimRes
    public static final int alerter_slide_in_from_top = 21;

    @AnimRes
    public static final int alerter_slide_out_to_bottom = 22;

    @AnimRes
    public static final int alerter_slide_out_to_right = 23;

    @AnimRes
    public static final int alerter_slide_out_to_top = 24;

    @AnimRes
    public static final int alpha_enter_anim = 25;

    @AnimRes
    public static final int alpha_exit_anim = 26;

    @AnimRes
    public static final int bottom_trans_alpha_acce_enter_anim = 27;

    @AnimRes
    public static final int bottom_trans_alpha_acce_exit_anim = 28;

    @AnimRes
    public static final int bottom_trans_alpha_ad_enter_anim = 29;

    @AnimRes
    public static final int bottom_trans_alpha_ad_exit_anim = 30;

    @AnimRes
    public static final int bottom_trans_alpha_dece_enter_anim = 31;

    @AnimRes
    public static final int bottom_trans_alpha_dece_exit_anim = 32;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 33;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 34;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 35;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 36;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 37;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 38;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 39;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 40;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 41;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 42;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 43;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 44;

    /**
     * The catalyst_ animations take six ints, 45 to 50.
     */
    @AnimRes
    public static final int catalyst_fade_in = 45;

    @AnimRes
    public static final int catalyst_fade_out = 46;

    @AnimRes
    public static final int catalyst_push_up_in = 47;

    @AnimRes
    public static final int catalyst_push_up_out = 48;

    @AnimRes
    public static final int catalyst_slide_down = 49;

    @AnimRes
    public static final int catalyst_slide_up = 50;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 51;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 52;

    @AnimRes
    public static final int design_snackbar_in = 53;

    @AnimRes
    public static final int design_snackbar_out = 54;

    /**
     * The fragment_ animations take seven ints, 55 to 61.
     */
    @AnimRes
    public static final int fragment_close_enter = 55;

    @AnimRes
    public static final int fragment_close_exit = 56;

    @AnimRes
    public static final int fragment_fade_enter = 57;

    @AnimRes
    public static final int fragment_fade_exit = 58;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 59;

    @AnimRes
    public static final int fragment_open_enter = 60;

    @AnimRes
    public static final int fragment_open_exit = 61;

    @AnimRes
    public static final int interpolator_slight_anticipate = 62;

    @AnimRes
    public static final int interpolator_slight_overshoot = 63;

    @AnimRes
    public static final int left_trans_alpha_acce_enter_anim = 64;

    @AnimRes
    public static final int left_trans_alpha_acce_exit_anim = 65;

    @AnimRes
    public static final int left_trans_alpha_ad_enter_anim = 66;

    @AnimRes
    public static final int left_trans_alpha_ad_exit_anim = 67;

    @AnimRes
    public static final int left_trans_alpha_dece_enter_anim = 68;

    @AnimRes
    public static final int left_trans_alpha_dece_exit_anim = 69;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 70;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 71;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 72;

    @AnimRes
    public static final int pop_enter_from_bottom_anim = 73;

    @AnimRes
    public static final int pop_exit_to_bottom_anim = 74;

    /**
     * The ps_anim_ entries take 16 ints, 75 to 90.
     */
    @AnimRes
    public static final int ps_anim_album_dismiss = 75;

    @AnimRes
    public static final int ps_anim_album_show = 76;

    @AnimRes
    public static final int ps_anim_alpha_enter = 77;

    @AnimRes
    public static final int ps_anim_alpha_exit = 78;

    @AnimRes
    public static final int ps_anim_anticipate_interpolator = 79;

    @AnimRes
    public static final int ps_anim_down_out = 80;

    @AnimRes
    public static final int ps_anim_enter = 81;

    @AnimRes
    public static final int ps_anim_exit = 82;

    @AnimRes
    public static final int ps_anim_fade_in = 83;

    @AnimRes
    public static final int ps_anim_fade_out = 84;

    @AnimRes
    public static final int ps_anim_fall_enter = 85;

    @AnimRes
    public static final int ps_anim_layout_fall_enter = 86;

    @AnimRes
    public static final int ps_anim_modal_in = 87;

    @AnimRes
    public static final int ps_anim_modal_out = 88;

    @AnimRes
    public static final int ps_anim_overshoot_interpolator = 89;

    @AnimRes
    public static final int ps_anim_up_in = 90;

    @AnimRes
    public static final int pulse = 91;

    @AnimRes
    public static final int right_trans_alpha_acce_enter_anim = 92;

    @AnimRes
    public static final int right_trans_alpha_acce_exit_anim = 93;

    @AnimRes
    public static final int right_trans_alpha_ad_enter_anim = 94;

    @AnimRes
    public static final int right_trans_alpha_ad_exit_anim = 95;

    @AnimRes
    public static final int right_trans_alpha_dece_enter_anim = 96;

    @AnimRes
    public static final int right_trans_alpha_dece_exit_anim = 97;

    @AnimRes
    public static final int rotate_down = 98;

    @AnimRes
    public static final int rotate_loop = 99;

    @AnimRes
    public static final int rotate_up = 100;

    /**
     * The scale_alpha_ad_ entries take 101 to 118, and the scale_alpha_overshoot_ entries take 119
     * to 138.
     */
    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_0_enter = 101;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_0_exit = 102;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_100_enter = 103;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_100_exit = 104;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_50_enter = 105;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_0_y_50_exit = 106;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_0_enter = 107;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_0_exit = 108;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_100_enter = 109;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_100_exit = 110;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_50_enter = 111;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_100_y_50_exit = 112;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_0_enter = 113;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_0_exit = 114;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_100_enter = 115;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_100_exit = 116;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_50_enter = 117;

    @AnimRes
    public static final int scale_alpha_ad_anim_for_x_50_y_50_exit = 118;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_0_enter = 119;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_0_exit = 120;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_100_enter = 121;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_100_exit = 122;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_50_enter = 123;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_0_y_50_exit = 124;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_0_enter = 125;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_0_exit = 126;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_100_enter = 127;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_100_exit = 128;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_50_enter = 129;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_100_y_50_exit = 130;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_0_enter = 131;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_0_exit = 132;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_100_enter = 133;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_100_exit = 134;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_50_enter = 135;

    @AnimRes
    public static final int scale_alpha_overshoot_anim_for_x_50_y_50_exit = 136;

    @AnimRes
    public static final int scale_alpha_overshoot_enter_anim_for_x_100_y_100 = 137;

    @AnimRes
    public static final int scale_alpha_overshoot_exit_anim_for_x_100_y_100 = 138;

    /**
     * tooltip_enter is 139 and abc_tooltip_enter is 11. Names with and without the abc_ prefix are
     * separate animations.
     */
    @AnimRes
    public static final int tooltip_enter = 139;

    @AnimRes
    public static final int tooltip_exit = 140;

    @AnimRes
    public static final int top_trans_alpha_acce_enter_anim = 141;

    @AnimRes
    public static final int top_trans_alpha_acce_exit_anim = 142;

    @AnimRes
    public static final int top_trans_alpha_ad_enter_anim = 143;

    @AnimRes
    public static final int top_trans_alpha_ad_exit_anim = 144;

    @AnimRes
    public static final int top_trans_alpha_dece_enter_anim = 145;

    @AnimRes
    public static final int top_trans_alpha_dece_exit_anim = 146;

    /**
     * xp_activity_theme_in is 147 and xp_activity_theme_out is 148, the last anim values. attr
     * continues at 149.
     */
    @AnimRes
    public static final int xp_activity_theme_in = 147;

    @AnimRes
    public static final int xp_activity_theme_out = 148;
  }
}
