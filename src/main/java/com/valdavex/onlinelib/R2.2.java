/*
 * Holds a flat table of named int constants inside the nested styleable class, with no methods, no
 * shared state and no call order to respect. Each name joins a component prefix, such as
 * MaterialButton or SlidingTabLayout, to an attribute suffix. Each value is a compile-time
 * constant, so javac copies the number into every class that reads it, and reading one does not
 * initialize this class. Within one prefix the values are consecutive and rise in declaration
 * order, and the whole table runs from 4894 to 5219 with no value shown twice.
 */
package com.valdavex.onlinelib;

/**
 * The outer holder is final, so it cannot be subclassed. It declares no constructor, so Java
 * supplies a default one, but no caller needs an instance because every member is static. Because
 * the values are inlined at compile time, changing any number here only reaches callers that are
 * recompiled against the new value.
 */
public final class R2 {

  /**
   * Code must look values up by name, never by position, because declaration order and numeric
   * order do not always agree. FontFamilyFont_ entries (4906 to 4909) are declared above the
   * FontFamily_ entries (4894 to 4899), and LinearLayoutCompat_Layout_ sits above
   * LinearLayoutCompat_. Snackbar_ and StateListDrawable_, by contrast, come before their
   * longer-named neighbours in both orders. Every value is a distinct constant expression, so any
   * mix of them can serve as case labels in one switch without a duplicate-label error.
   */
  public static final class styleable {

    /**
     * Four consecutive values, 4906 to 4909, rising with each declaration. For example, fontWeight
     * is two above fontStyle, at 4908.
     */
    public static final int FontFamilyFont_fontStyle = 4906;

    public static final int FontFamilyFont_fontVariationSettings = 4907;

    public static final int FontFamilyFont_fontWeight = 4908;

    public static final int FontFamilyFont_ttcIndex = 4909;

    /**
     * Six values, 4894 to 4899, are declared below the FontFamilyFont_ group even though every one
     * of them is smaller.
     */
    public static final int FontFamily_fontProviderAuthority = 4894;

    public static final int FontFamily_fontProviderCerts = 4895;

    public static final int FontFamily_fontProviderFetchStrategy = 4896;

    public static final int FontFamily_fontProviderFetchTimeout = 4897;

    public static final int FontFamily_fontProviderPackage = 4898;

    public static final int FontFamily_fontProviderQuery = 4899;

    /**
     * Three values, 4910 to 4912. The android_ part belongs to the suffix name as written, so
     * android_foreground and foregroundInsidePadding are separate entries.
     */
    public static final int ForegroundLinearLayout_android_foreground = 4910;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 4911;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 4912;

    /**
     * GradientColorItem_ holds 4925 and 4926 and is declared above GradientColor_, whose values
     * are all lower.
     */
    public static final int GradientColorItem_android_color = 4925;

    public static final int GradientColorItem_android_offset = 4926;

    /**
     * Twelve consecutive values, 4913 to 4924. For example, android_type is the last at 4924,
     * which is 4913 plus 11.
     */
    public static final int GradientColor_android_centerColor = 4913;

    public static final int GradientColor_android_centerX = 4914;

    public static final int GradientColor_android_centerY = 4915;

    public static final int GradientColor_android_endColor = 4916;

    public static final int GradientColor_android_endX = 4917;

    public static final int GradientColor_android_endY = 4918;

    public static final int GradientColor_android_gradientRadius = 4919;

    public static final int GradientColor_android_startColor = 4920;

    public static final int GradientColor_android_startX = 4921;

    public static final int GradientColor_android_startY = 4922;

    public static final int GradientColor_android_tileMode = 4923;

    public static final int GradientColor_android_type = 4924;

    /**
     * Four values, 4927 to 4930. The civ_ part of each suffix is kept exactly as it stands in the
     * name.
     */
    public static final int IMCircleImageView_civ_border_color = 4927;

    public static final int IMCircleImageView_civ_border_overlay = 4928;

    public static final int IMCircleImageView_civ_border_width = 4929;

    public static final int IMCircleImageView_civ_fill_color = 4930;

    /**
     * A single value, 4931. The same android_orientation suffix appears under LinearLayoutCompat
     * at 4935 and under RecyclerView at 5092, so the prefix, not the suffix, decides the number.
     */
    public static final int LinearConstraintLayout_android_orientation = 4931;

    /**
     * Four values, 4941 to 4944, declared above the plain LinearLayoutCompat_ group even though
     * they are higher.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4941;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 4942;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4943;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 4944;

    /**
     * Nine values, 4932 to 4940. The five android_ entries take 4932 to 4936, and divider through
     * showDividers take 4937 to 4940.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 4932;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4933;

    public static final int LinearLayoutCompat_android_gravity = 4934;

    public static final int LinearLayoutCompat_android_orientation = 4935;

    public static final int LinearLayoutCompat_android_weightSum = 4936;

    public static final int LinearLayoutCompat_divider = 4937;

    public static final int LinearLayoutCompat_dividerPadding = 4938;

    public static final int LinearLayoutCompat_measureWithLargestChild = 4939;

    public static final int LinearLayoutCompat_showDividers = 4940;

    /**
     * Two values, 4945 and 4946. Spinner reuses both suffixes at 5199 and 5201, which are not
     * adjacent there because android_dropDownSelector holds 5200 between them.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4945;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4946;

    /**
     * Sixteen values, 4947 to 4962. MaterialButton_strokeColor is 4961, while
     * MaterialCardView_strokeColor just below is 4963, so swapping prefixes silently yields a
     * different number.
     */
    public static final int MaterialButton_android_insetBottom = 4947;

    public static final int MaterialButton_android_insetLeft = 4948;

    public static final int MaterialButton_android_insetRight = 4949;

    public static final int MaterialButton_android_insetTop = 4950;

    public static final int MaterialButton_backgroundTint = 4951;

    public static final int MaterialButton_backgroundTintMode = 4952;

    public static final int MaterialButton_cornerRadius = 4953;

    public static final int MaterialButton_icon = 4954;

    public static final int MaterialButton_iconGravity = 4955;

    public static final int MaterialButton_iconPadding = 4956;

    public static final int MaterialButton_iconSize = 4957;

    public static final int MaterialButton_iconTint = 4958;

    public static final int MaterialButton_iconTintMode = 4959;

    public static final int MaterialButton_rippleColor = 4960;

    public static final int MaterialButton_strokeColor = 4961;

    public static final int MaterialButton_strokeWidth = 4962;

    /**
     * Two values, 4963 and 4964, which directly continue the MaterialButton_ run.
     */
    public static final int MaterialCardView_strokeColor = 4963;

    public static final int MaterialCardView_strokeWidth = 4964;

    /**
     * Thirty-two values, 4965 to 4996, the largest group here. The textAppearance entries span
     * 4983 to 4995, and Headline1 through Headline6 are consecutive at 4987 to 4992, so HeadlineN
     * equals 4986 plus N.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 4965;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 4966;

    public static final int MaterialComponentsTheme_chipGroupStyle = 4967;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 4968;

    public static final int MaterialComponentsTheme_chipStyle = 4969;

    public static final int MaterialComponentsTheme_colorAccent = 4970;

    public static final int MaterialComponentsTheme_colorBackgroundFloating = 4971;

    public static final int MaterialComponentsTheme_colorPrimary = 4972;

    public static final int MaterialComponentsTheme_colorPrimaryDark = 4973;

    public static final int MaterialComponentsTheme_colorSecondary = 4974;

    public static final int MaterialComponentsTheme_editTextStyle = 4975;

    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 4976;

    public static final int MaterialComponentsTheme_materialButtonStyle = 4977;

    public static final int MaterialComponentsTheme_materialCardViewStyle = 4978;

    public static final int MaterialComponentsTheme_navigationViewStyle = 4979;

    public static final int MaterialComponentsTheme_scrimBackground = 4980;

    public static final int MaterialComponentsTheme_snackbarButtonStyle = 4981;

    public static final int MaterialComponentsTheme_tabStyle = 4982;

    public static final int MaterialComponentsTheme_textAppearanceBody1 = 4983;

    public static final int MaterialComponentsTheme_textAppearanceBody2 = 4984;

    public static final int MaterialComponentsTheme_textAppearanceButton = 4985;

    public static final int MaterialComponentsTheme_textAppearanceCaption = 4986;

    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 4987;

    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 4988;

    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 4989;

    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 4990;

    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 4991;

    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 4992;

    public static final int MaterialComponentsTheme_textAppearanceOverline = 4993;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 4994;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 4995;

    public static final int MaterialComponentsTheme_textInputStyle = 4996;

    /**
     * Six values, 4997 to 5002, all with android_ suffixes. MenuItem_ reuses several of these
     * suffixes at different numbers, for example android_id at 5012 against 4999 here.
     */
    public static final int MenuGroup_android_checkableBehavior = 4997;

    public static final int MenuGroup_android_enabled = 4998;

    public static final int MenuGroup_android_id = 4999;

    public static final int MenuGroup_android_menuCategory = 5000;

    public static final int MenuGroup_android_orderInCategory = 5001;

    public static final int MenuGroup_android_visible = 5002;

    /**
     * Twenty-three values, 5003 to 5025. MenuItem_iconTint is 5021, which is not
     * MaterialButton_iconTint at 4958.
     */
    public static final int MenuItem_actionLayout = 5003;

    public static final int MenuItem_actionProviderClass = 5004;

    public static final int MenuItem_actionViewClass = 5005;

    public static final int MenuItem_alphabeticModifiers = 5006;

    public static final int MenuItem_android_alphabeticShortcut = 5007;

    public static final int MenuItem_android_checkable = 5008;

    public static final int MenuItem_android_checked = 5009;

    public static final int MenuItem_android_enabled = 5010;

    public static final int MenuItem_android_icon = 5011;

    public static final int MenuItem_android_id = 5012;

    public static final int MenuItem_android_menuCategory = 5013;

    public static final int MenuItem_android_numericShortcut = 5014;

    public static final int MenuItem_android_onClick = 5015;

    public static final int MenuItem_android_orderInCategory = 5016;

    public static final int MenuItem_android_title = 5017;

    public static final int MenuItem_android_titleCondensed = 5018;

    public static final int MenuItem_android_visible = 5019;

    public static final int MenuItem_contentDescription = 5020;

    public static final int MenuItem_iconTint = 5021;

    public static final int MenuItem_iconTintMode = 5022;

    public static final int MenuItem_numericModifiers = 5023;

    public static final int MenuItem_showAsAction = 5024;

    public static final int MenuItem_tooltipText = 5025;

    /**
     * Nine values, 5026 to 5034. The seven android_ entries come first, followed by
     * preserveIconSpacing and subMenuArrow.
     */
    public static final int MenuView_android_headerBackground = 5026;

    public static final int MenuView_android_horizontalDivider = 5027;

    public static final int MenuView_android_itemBackground = 5028;

    public static final int MenuView_android_itemIconDisabledAlpha = 5029;

    public static final int MenuView_android_itemTextAppearance = 5030;

    public static final int MenuView_android_verticalDivider = 5031;

    public static final int MenuView_android_windowAnimationStyle = 5032;

    public static final int MenuView_preserveIconSpacing = 5033;

    public static final int MenuView_subMenuArrow = 5034;

    /**
     * Six values, 5035 to 5040, with the mv_ part kept in every suffix.
     */
    public static final int MsgView_mv_backgroundColor = 5035;

    public static final int MsgView_mv_cornerRadius = 5036;

    public static final int MsgView_mv_isRadiusHalfHeight = 5037;

    public static final int MsgView_mv_isWidthHeightEqual = 5038;

    public static final int MsgView_mv_strokeColor = 5039;

    public static final int MsgView_mv_strokeWidth = 5040;

    /**
     * Twelve values, 5041 to 5052. The android_maxWidth suffix maps to 5043 here, 5116 under
     * SearchView and 5195 under SnackbarLayout.
     */
    public static final int NavigationView_android_background = 5041;

    public static final int NavigationView_android_fitsSystemWindows = 5042;

    public static final int NavigationView_android_maxWidth = 5043;

    public static final int NavigationView_elevation = 5044;

    public static final int NavigationView_headerLayout = 5045;

    public static final int NavigationView_itemBackground = 5046;

    public static final int NavigationView_itemHorizontalPadding = 5047;

    public static final int NavigationView_itemIconPadding = 5048;

    public static final int NavigationView_itemIconTint = 5049;

    public static final int NavigationView_itemTextAppearance = 5050;

    public static final int NavigationView_itemTextColor = 5051;

    public static final int NavigationView_menu = 5052;

    /**
     * Four values, 5053 to 5056. SimpleExoPlayerView_ shares the controller_layout_id,
     * fastforward_increment, rewind_increment and show_timeout suffixes at 5157, 5159, 5163 and
     * 5164, so the two groups are not interchangeable.
     */
    public static final int PlaybackControlView_controller_layout_id = 5053;

    public static final int PlaybackControlView_fastforward_increment = 5054;

    public static final int PlaybackControlView_rewind_increment = 5055;

    public static final int PlaybackControlView_show_timeout = 5056;

    /**
     * A single value, 5060, declared above the PopupWindow_ entries, which hold the lower 5057 to
     * 5059.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 5060;

    /**
     * Three values, 5057 to 5059, which follow PlaybackControlView_ numerically and leave 5060 for
     * the group declared above.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 5057;

    public static final int PopupWindow_android_popupBackground = 5058;

    public static final int PopupWindow_overlapAnchor = 5059;

    /**
     * A single value, 5061.
     */
    public static final int PreviewView_scaleType = 5061;

    /**
     * Twenty-six values, 5062 to 5087. The normal, pressed and unable variants of one property are
     * consecutive. For example, background runs 5062 to 5064 and border_color runs 5065 to 5067.
     */
    public static final int RTextView_background_normal = 5062;

    public static final int RTextView_background_pressed = 5063;

    public static final int RTextView_background_unable = 5064;

    public static final int RTextView_border_color_normal = 5065;

    public static final int RTextView_border_color_pressed = 5066;

    public static final int RTextView_border_color_unable = 5067;

    public static final int RTextView_border_dash_gap = 5068;

    public static final int RTextView_border_dash_width = 5069;

    public static final int RTextView_border_width_normal = 5070;

    public static final int RTextView_border_width_pressed = 5071;

    public static final int RTextView_border_width_unable = 5072;

    public static final int RTextView_corner_radius = 5073;

    public static final int RTextView_corner_radius_bottom_left = 5074;

    public static final int RTextView_corner_radius_bottom_right = 5075;

    public static final int RTextView_corner_radius_top_left = 5076;

    public static final int RTextView_corner_radius_top_right = 5077;

    public static final int RTextView_icon_direction = 5078;

    public static final int RTextView_icon_height = 5079;

    public static final int RTextView_icon_src_normal = 5080;

    public static final int RTextView_icon_src_pressed = 5081;

    public static final int RTextView_icon_src_unable = 5082;

    public static final int RTextView_icon_width = 5083;

    public static final int RTextView_text_color_normal = 5084;

    public static final int RTextView_text_color_pressed = 5085;

    public static final int RTextView_text_color_unable = 5086;

    public static final int RTextView_text_typeface = 5087;

    /**
     * Two values, 5088 and 5089, which come directly before the RecyclerView_ group in both order
     * and number.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 5088;

    public static final int RecycleListView_paddingTopNoTitle = 5089;

    /**
     * Twelve values, 5090 to 5101. spanCount is 5100, one below stackFromEnd.
     */
    public static final int RecyclerView_android_clipToPadding = 5090;

    public static final int RecyclerView_android_descendantFocusability = 5091;

    public static final int RecyclerView_android_orientation = 5092;

    public static final int RecyclerView_fastScrollEnabled = 5093;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5094;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5095;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5096;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5097;

    public static final int RecyclerView_layoutManager = 5098;

    public static final int RecyclerView_reverseLayout = 5099;

    public static final int RecyclerView_spanCount = 5100;

    public static final int RecyclerView_stackFromEnd = 5101;

    /**
     * Seven values, 5102 to 5108. The radius suffix here is distinct from
     * RoundImageView_radius_corner at 5109.
     */
    public static final int RoundButton_backgroundColor = 5102;

    public static final int RoundButton_leftBottomRadius = 5103;

    public static final int RoundButton_leftTopRadius = 5104;

    public static final int RoundButton_radius = 5105;

    public static final int RoundButton_rightBottomRadius = 5106;

    public static final int RoundButton_rightTopRadius = 5107;

    public static final int RoundButton_textColor = 5108;

    /**
     * Two values, 5109 and 5110.
     */
    public static final int RoundImageView_radius_corner = 5109;

    public static final int RoundImageView_type = 5110;

    /**
     * A single value, 5111, followed by the single ScrollingViewBehavior_Layout_ value at 5112.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 5111;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5112;

    /**
     * Seventeen values, 5113 to 5129. The four android_ entries take 5113 to 5116, and the rest
     * run from closeIcon to voiceIcon.
     */
    public static final int SearchView_android_focusable = 5113;

    public static final int SearchView_android_imeOptions = 5114;

    public static final int SearchView_android_inputType = 5115;

    public static final int SearchView_android_maxWidth = 5116;

    public static final int SearchView_closeIcon = 5117;

    public static final int SearchView_commitIcon = 5118;

    public static final int SearchView_defaultQueryHint = 5119;

    public static final int SearchView_goIcon = 5120;

    public static final int SearchView_iconifiedByDefault = 5121;

    public static final int SearchView_layout = 5122;

    public static final int SearchView_queryBackground = 5123;

    public static final int SearchView_queryHint = 5124;

    public static final int SearchView_searchHintIcon = 5125;

    public static final int SearchView_searchIcon = 5126;

    public static final int SearchView_submitBackground = 5127;

    public static final int SearchView_suggestionRowLayout = 5128;

    public static final int SearchView_voiceIcon = 5129;

    /**
     * Twenty-four values, 5130 to 5153. Many tl_ suffixes reappear under SlidingTabLayout_ with
     * other numbers. For example, tl_textsize is 5153 here and 5189 there.
     */
    public static final int SegmentTabLayout_tl_bar_color = 5130;

    public static final int SegmentTabLayout_tl_bar_stroke_color = 5131;

    public static final int SegmentTabLayout_tl_bar_stroke_width = 5132;

    public static final int SegmentTabLayout_tl_divider_color = 5133;

    public static final int SegmentTabLayout_tl_divider_padding = 5134;

    public static final int SegmentTabLayout_tl_divider_width = 5135;

    public static final int SegmentTabLayout_tl_indicator_anim_duration = 5136;

    public static final int SegmentTabLayout_tl_indicator_anim_enable = 5137;

    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 5138;

    public static final int SegmentTabLayout_tl_indicator_color = 5139;

    public static final int SegmentTabLayout_tl_indicator_corner_radius = 5140;

    public static final int SegmentTabLayout_tl_indicator_height = 5141;

    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 5142;

    public static final int SegmentTabLayout_tl_indicator_margin_left = 5143;

    public static final int SegmentTabLayout_tl_indicator_margin_right = 5144;

    public static final int SegmentTabLayout_tl_indicator_margin_top = 5145;

    public static final int SegmentTabLayout_tl_tab_padding = 5146;

    public static final int SegmentTabLayout_tl_tab_space_equal = 5147;

    public static final int SegmentTabLayout_tl_tab_width = 5148;

    public static final int SegmentTabLayout_tl_textAllCaps = 5149;

    public static final int SegmentTabLayout_tl_textBold = 5150;

    public static final int SegmentTabLayout_tl_textSelectColor = 5151;

    public static final int SegmentTabLayout_tl_textUnselectColor = 5152;

    public static final int SegmentTabLayout_tl_textsize = 5153;

    /**
     * Three values, 5154 to 5156.
     */
    public static final int SelectorImageView_checked = 5154;

    public static final int SelectorImageView_selector_src = 5155;

    public static final int SelectorImageView_singleClick = 5156;

    /**
     * Eleven values, 5157 to 5167. This group's controller_layout_id (5157) differs from
     * PlaybackControlView_'s (5053) by 104.
     */
    public static final int SimpleExoPlayerView_controller_layout_id = 5157;

    public static final int SimpleExoPlayerView_default_artwork = 5158;

    public static final int SimpleExoPlayerView_fastforward_increment = 5159;

    public static final int SimpleExoPlayerView_hide_on_touch = 5160;

    public static final int SimpleExoPlayerView_player_layout_id = 5161;

    public static final int SimpleExoPlayerView_resize_mode = 5162;

    public static final int SimpleExoPlayerView_rewind_increment = 5163;

    public static final int SimpleExoPlayerView_show_timeout = 5164;

    public static final int SimpleExoPlayerView_surface_type = 5165;

    public static final int SimpleExoPlayerView_use_artwork = 5166;

    public static final int SimpleExoPlayerView_use_controller = 5167;

    /**
     * Twenty-five values, 5168 to 5192. Only this group has the tl_underline entries (5190 to
     * 5192) and tl_indicator_style and gravity, so the two tab-layout groups do not line up
     * position for position.
     */
    public static final int SlidingTabLayout_tl_divider_color = 5168;

    public static final int SlidingTabLayout_tl_divider_padding = 5169;

    public static final int SlidingTabLayout_tl_divider_width = 5170;

    public static final int SlidingTabLayout_tl_indicator_color = 5171;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 5172;

    public static final int SlidingTabLayout_tl_indicator_gravity = 5173;

    public static final int SlidingTabLayout_tl_indicator_height = 5174;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 5175;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 5176;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 5177;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 5178;

    public static final int SlidingTabLayout_tl_indicator_style = 5179;

    public static final int SlidingTabLayout_tl_indicator_width = 5180;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 5181;

    public static final int SlidingTabLayout_tl_tab_padding = 5182;

    public static final int SlidingTabLayout_tl_tab_space_equal = 5183;

    public static final int SlidingTabLayout_tl_tab_width = 5184;

    public static final int SlidingTabLayout_tl_textAllCaps = 5185;

    public static final int SlidingTabLayout_tl_textBold = 5186;

    public static final int SlidingTabLayout_tl_textSelectColor = 5187;

    public static final int SlidingTabLayout_tl_textUnselectColor = 5188;

    public static final int SlidingTabLayout_tl_textsize = 5189;

    public static final int SlidingTabLayout_tl_underline_color = 5190;

    public static final int SlidingTabLayout_tl_underline_gravity = 5191;

    public static final int SlidingTabLayout_tl_underline_height = 5192;

    /**
     * Two values, 5193 and 5194. Snackbar_snackbarButtonStyle is a separate number from
     * MaterialComponentsTheme_snackbarButtonStyle at 4981.
     */
    public static final int Snackbar_snackbarButtonStyle = 5193;

    public static final int Snackbar_snackbarStyle = 5194;

    /**
     * Three values, 5195 to 5197.
     */
    public static final int SnackbarLayout_android_maxWidth = 5195;

    public static final int SnackbarLayout_elevation = 5196;

    public static final int SnackbarLayout_maxActionInlineWidth = 5197;

    /**
     * Fourteen values, 5198 to 5211. Spinner_android_prompt (5206) and Spinner_prompt (5210) are
     * distinct entries that differ only by the android_ part.
     */
    public static final int Spinner_android_background = 5198;

    public static final int Spinner_android_dropDownHorizontalOffset = 5199;

    public static final int Spinner_android_dropDownSelector = 5200;

    public static final int Spinner_android_dropDownVerticalOffset = 5201;

    public static final int Spinner_android_dropDownWidth = 5202;

    public static final int Spinner_android_entries = 5203;

    public static final int Spinner_android_gravity = 5204;

    public static final int Spinner_android_popupBackground = 5205;

    public static final int Spinner_android_prompt = 5206;

    public static final int Spinner_disableChildrenWhenDisabled = 5207;

    public static final int Spinner_popupPromptView = 5208;

    public static final int Spinner_popupTheme = 5209;

    public static final int Spinner_prompt = 5210;

    public static final int Spinner_spinnerMode = 5211;

    /**
     * Six values, 5212 to 5217. StateListDrawableItem_android_drawable follows at 5218.
     */
    public static final int StateListDrawable_android_constantSize = 5212;

    public static final int StateListDrawable_android_dither = 5213;

    public static final int StateListDrawable_android_enterFadeDuration = 5214;

    public static final int StateListDrawable_android_exitFadeDuration = 5215;

    public static final int StateListDrawable_android_variablePadding = 5216;

    public static final int StateListDrawable_android_visible = 5217;

    public static final int StateListDrawableItem_android_drawable = 5218;

    /**
     * The last and largest value in the table, 5219, and the only entry under its prefix.
     */
    public static final int SuperPlayerTCPointSeekBar_psb_backgroundColor = 5219;
  }
}
