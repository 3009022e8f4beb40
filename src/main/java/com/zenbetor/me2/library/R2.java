package com.zenbetor.me2.library;

/**
 * Holds only compile-time int constants. Any Java source that refers to one gets the number copied
 * into its own class when it is compiled. Changing a value here therefore has no effect on already
 * compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * Every value in this group lies between 2744 and 3049, and no two names share a value. That
     * lets callers mix these names as case labels in one switch, and a duplicate value would make
     * such a switch fail to compile. Apart from one gap from 3034 to 3043, the values run one
     * after another, so an entry added in the middle needs the later numbers moved up to stay
     * unique.
     */
    public static final class styleable {
        /**
         * This entry is declared first but is numbered after the ActionBar block. It takes 2773,
         * one past ActionBar_titleTextStyle at 2772. Declaration order in this group does not
         * follow numeric order, so the number for a new entry has to be chosen by reading the
         * values, not by copying the one from the line above.
         */
        public static final int ActionBarLayout_android_layout_gravity = 2773;
        /**
         * The ActionBar block runs from 2744 to 2772 without a break. That is 29 names, one number
         * each, in alphabetical order of the part after the underscore.
         */
        public static final int ActionBar_background = 2744;
        public static final int ActionBar_backgroundSplit = 2745;
        public static final int ActionBar_backgroundStacked = 2746;
        public static final int ActionBar_contentInsetEnd = 2747;
        public static final int ActionBar_contentInsetEndWithActions = 2748;
        public static final int ActionBar_contentInsetLeft = 2749;
        public static final int ActionBar_contentInsetRight = 2750;
        public static final int ActionBar_contentInsetStart = 2751;
        public static final int ActionBar_contentInsetStartWithNavigation = 2752;
        public static final int ActionBar_customNavigationLayout = 2753;
        public static final int ActionBar_displayOptions = 2754;
        public static final int ActionBar_divider = 2755;
        public static final int ActionBar_elevation = 2756;
        public static final int ActionBar_height = 2757;
        public static final int ActionBar_hideOnContentScroll = 2758;
        public static final int ActionBar_homeAsUpIndicator = 2759;
        public static final int ActionBar_homeLayout = 2760;
        public static final int ActionBar_icon = 2761;
        public static final int ActionBar_indeterminateProgressStyle = 2762;
        public static final int ActionBar_itemPadding = 2763;
        public static final int ActionBar_logo = 2764;
        public static final int ActionBar_navigationMode = 2765;
        public static final int ActionBar_popupTheme = 2766;
        public static final int ActionBar_progressBarPadding = 2767;
        public static final int ActionBar_progressBarStyle = 2768;
        public static final int ActionBar_subtitle = 2769;
        public static final int ActionBar_subtitleTextStyle = 2770;
        public static final int ActionBar_title = 2771;
        public static final int ActionBar_titleTextStyle = 2772;
        /**
         * Numbering picks up at 2774 here, the value just after the entry declared at the top of
         * the group. From here through Chip_closeIconSize at 3033 there is no gap.
         */
        public static final int ActionMenuItemView_android_minWidth = 2774;
        public static final int ActionMode_background = 2775;
        public static final int ActionMode_backgroundSplit = 2776;
        public static final int ActionMode_closeItemLayout = 2777;
        public static final int ActionMode_height = 2778;
        public static final int ActionMode_subtitleTextStyle = 2779;
        public static final int ActionMode_titleTextStyle = 2780;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 2781;
        public static final int ActivityChooserView_initialActivityCount = 2782;
        public static final int AlertDialog_android_layout = 2783;
        public static final int AlertDialog_buttonIconDimen = 2784;
        public static final int AlertDialog_buttonPanelSideLayout = 2785;
        public static final int AlertDialog_listItemLayout = 2786;
        public static final int AlertDialog_listLayout = 2787;
        public static final int AlertDialog_multiChoiceItemLayout = 2788;
        public static final int AlertDialog_showTitle = 2789;
        public static final int AlertDialog_singleChoiceItemLayout = 2790;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 2791;
        public static final int AnimatedStateListDrawableCompat_android_dither = 2792;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 2793;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 2794;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2795;
        public static final int AnimatedStateListDrawableCompat_android_visible = 2796;
        public static final int AnimatedStateListDrawableItem_android_drawable = 2797;
        public static final int AnimatedStateListDrawableItem_android_id = 2798;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 2799;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 2800;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 2801;
        public static final int AnimatedStateListDrawableTransition_android_toId = 2802;
        /**
         * AppBarLayout, AppBarLayoutStates and AppBarLayout_Layout hold three adjacent ranges:
         * 2803 to 2808, 2809 to 2812, and 2813 to 2814. An entry added to the first range without
         * moving the others up would take a number already held by
         * AppBarLayoutStates_state_collapsed.
         */
        public static final int AppBarLayout_android_background = 2803;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 2804;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 2805;
        public static final int AppBarLayout_elevation = 2806;
        public static final int AppBarLayout_expanded = 2807;
        public static final int AppBarLayout_liftOnScroll = 2808;
        public static final int AppBarLayoutStates_state_collapsed = 2809;
        public static final int AppBarLayoutStates_state_collapsible = 2810;
        public static final int AppBarLayoutStates_state_liftable = 2811;
        public static final int AppBarLayoutStates_state_lifted = 2812;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 2813;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 2814;
        public static final int AppCompatImageView_android_src = 2815;
        public static final int AppCompatImageView_srcCompat = 2816;
        public static final int AppCompatImageView_tint = 2817;
        public static final int AppCompatImageView_tintMode = 2818;
        public static final int AppCompatSeekBar_android_thumb = 2819;
        public static final int AppCompatSeekBar_tickMark = 2820;
        public static final int AppCompatSeekBar_tickMarkTint = 2821;
        public static final int AppCompatSeekBar_tickMarkTintMode = 2822;
        public static final int AppCompatTextHelper_android_drawableBottom = 2823;
        public static final int AppCompatTextHelper_android_drawableEnd = 2824;
        public static final int AppCompatTextHelper_android_drawableLeft = 2825;
        public static final int AppCompatTextHelper_android_drawableRight = 2826;
        public static final int AppCompatTextHelper_android_drawableStart = 2827;
        public static final int AppCompatTextHelper_android_drawableTop = 2828;
        public static final int AppCompatTextHelper_android_textAppearance = 2829;
        public static final int AppCompatTextView_android_textAppearance = 2830;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 2831;
        public static final int AppCompatTextView_autoSizeMinTextSize = 2832;
        public static final int AppCompatTextView_autoSizePresetSizes = 2833;
        public static final int AppCompatTextView_autoSizeStepGranularity = 2834;
        public static final int AppCompatTextView_autoSizeTextType = 2835;
        public static final int AppCompatTextView_drawableBottomCompat = 2836;
        public static final int AppCompatTextView_drawableEndCompat = 2837;
        public static final int AppCompatTextView_drawableLeftCompat = 2838;
        public static final int AppCompatTextView_drawableRightCompat = 2839;
        public static final int AppCompatTextView_drawableStartCompat = 2840;
        public static final int AppCompatTextView_drawableTint = 2841;
        public static final int AppCompatTextView_drawableTintMode = 2842;
        public static final int AppCompatTextView_drawableTopCompat = 2843;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 2844;
        public static final int AppCompatTextView_fontFamily = 2845;
        public static final int AppCompatTextView_fontVariationSettings = 2846;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 2847;
        public static final int AppCompatTextView_lineHeight = 2848;
        public static final int AppCompatTextView_textAllCaps = 2849;
        public static final int AppCompatTextView_textLocale = 2850;
        /**
         * The AppCompatTheme block is the largest here. It covers 2851 through 2975, which is 125
         * names. Its two android_ entries at 2886 and 2887 sit in alphabetical place among the
         * others, not at the start of the block.
         */
        public static final int AppCompatTheme_actionBarDivider = 2851;
        public static final int AppCompatTheme_actionBarItemBackground = 2852;
        public static final int AppCompatTheme_actionBarPopupTheme = 2853;
        public static final int AppCompatTheme_actionBarSize = 2854;
        public static final int AppCompatTheme_actionBarSplitStyle = 2855;
        public static final int AppCompatTheme_actionBarStyle = 2856;
        public static final int AppCompatTheme_actionBarTabBarStyle = 2857;
        public static final int AppCompatTheme_actionBarTabStyle = 2858;
        public static final int AppCompatTheme_actionBarTabTextStyle = 2859;
        public static final int AppCompatTheme_actionBarTheme = 2860;
        public static final int AppCompatTheme_actionBarWidgetTheme = 2861;
        public static final int AppCompatTheme_actionButtonStyle = 2862;
        public static final int AppCompatTheme_actionDropDownStyle = 2863;
        public static final int AppCompatTheme_actionMenuTextAppearance = 2864;
        public static final int AppCompatTheme_actionMenuTextColor = 2865;
        public static final int AppCompatTheme_actionModeBackground = 2866;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 2867;
        public static final int AppCompatTheme_actionModeCloseDrawable = 2868;
        public static final int AppCompatTheme_actionModeCopyDrawable = 2869;
        public static final int AppCompatTheme_actionModeCutDrawable = 2870;
        public static final int AppCompatTheme_actionModeFindDrawable = 2871;
        public static final int AppCompatTheme_actionModePasteDrawable = 2872;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 2873;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 2874;
        public static final int AppCompatTheme_actionModeShareDrawable = 2875;
        public static final int AppCompatTheme_actionModeSplitBackground = 2876;
        public static final int AppCompatTheme_actionModeStyle = 2877;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 2878;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 2879;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 2880;
        public static final int AppCompatTheme_activityChooserViewStyle = 2881;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 2882;
        public static final int AppCompatTheme_alertDialogCenterButtons = 2883;
        public static final int AppCompatTheme_alertDialogStyle = 2884;
        public static final int AppCompatTheme_alertDialogTheme = 2885;
        public static final int AppCompatTheme_android_windowAnimationStyle = 2886;
        public static final int AppCompatTheme_android_windowIsFloating = 2887;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 2888;
        public static final int AppCompatTheme_borderlessButtonStyle = 2889;
        public static final int AppCompatTheme_buttonBarButtonStyle = 2890;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 2891;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 2892;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 2893;
        public static final int AppCompatTheme_buttonBarStyle = 2894;
        public static final int AppCompatTheme_buttonStyle = 2895;
        public static final int AppCompatTheme_buttonStyleSmall = 2896;
        public static final int AppCompatTheme_checkboxStyle = 2897;
        public static final int AppCompatTheme_checkedTextViewStyle = 2898;
        public static final int AppCompatTheme_colorAccent = 2899;
        public static final int AppCompatTheme_colorBackgroundFloating = 2900;
        public static final int AppCompatTheme_colorButtonNormal = 2901;
        public static final int AppCompatTheme_colorControlActivated = 2902;
        public static final int AppCompatTheme_colorControlHighlight = 2903;
        public static final int AppCompatTheme_colorControlNormal = 2904;
        public static final int AppCompatTheme_colorError = 2905;
        public static final int AppCompatTheme_colorPrimary = 2906;
        public static final int AppCompatTheme_colorPrimaryDark = 2907;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 2908;
        public static final int AppCompatTheme_controlBackground = 2909;
        public static final int AppCompatTheme_dialogCornerRadius = 2910;
        public static final int AppCompatTheme_dialogPreferredPadding = 2911;
        public static final int AppCompatTheme_dialogTheme = 2912;
        public static final int AppCompatTheme_dividerHorizontal = 2913;
        public static final int AppCompatTheme_dividerVertical = 2914;
        public static final int AppCompatTheme_dropDownListViewStyle = 2915;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 2916;
        public static final int AppCompatTheme_editTextBackground = 2917;
        public static final int AppCompatTheme_editTextColor = 2918;
        public static final int AppCompatTheme_editTextStyle = 2919;
        public static final int AppCompatTheme_homeAsUpIndicator = 2920;
        public static final int AppCompatTheme_imageButtonStyle = 2921;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 2922;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 2923;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 2924;
        public static final int AppCompatTheme_listDividerAlertDialog = 2925;
        public static final int AppCompatTheme_listMenuViewStyle = 2926;
        public static final int AppCompatTheme_listPopupWindowStyle = 2927;
        public static final int AppCompatTheme_listPreferredItemHeight = 2928;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 2929;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 2930;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 2931;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 2932;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 2933;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 2934;
        public static final int AppCompatTheme_panelBackground = 2935;
        public static final int AppCompatTheme_panelMenuListTheme = 2936;
        public static final int AppCompatTheme_panelMenuListWidth = 2937;
        public static final int AppCompatTheme_popupMenuStyle = 2938;
        public static final int AppCompatTheme_popupWindowStyle = 2939;
        public static final int AppCompatTheme_radioButtonStyle = 2940;
        public static final int AppCompatTheme_ratingBarStyle = 2941;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 2942;
        public static final int AppCompatTheme_ratingBarStyleSmall = 2943;
        public static final int AppCompatTheme_searchViewStyle = 2944;
        public static final int AppCompatTheme_seekBarStyle = 2945;
        public static final int AppCompatTheme_selectableItemBackground = 2946;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 2947;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 2948;
        public static final int AppCompatTheme_spinnerStyle = 2949;
        public static final int AppCompatTheme_switchStyle = 2950;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 2951;
        public static final int AppCompatTheme_textAppearanceListItem = 2952;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 2953;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 2954;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 2955;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 2956;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 2957;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 2958;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 2959;
        public static final int AppCompatTheme_textColorSearchUrl = 2960;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 2961;
        public static final int AppCompatTheme_toolbarStyle = 2962;
        public static final int AppCompatTheme_tooltipForegroundColor = 2963;
        public static final int AppCompatTheme_tooltipFrameBackground = 2964;
        public static final int AppCompatTheme_viewInflaterClass = 2965;
        public static final int AppCompatTheme_windowActionBar = 2966;
        public static final int AppCompatTheme_windowActionBarOverlay = 2967;
        public static final int AppCompatTheme_windowActionModeOverlay = 2968;
        public static final int AppCompatTheme_windowFixedHeightMajor = 2969;
        public static final int AppCompatTheme_windowFixedHeightMinor = 2970;
        public static final int AppCompatTheme_windowFixedWidthMajor = 2971;
        public static final int AppCompatTheme_windowFixedWidthMinor = 2972;
        public static final int AppCompatTheme_windowMinWidthMajor = 2973;
        public static final int AppCompatTheme_windowMinWidthMinor = 2974;
        public static final int AppCompatTheme_windowNoTitle = 2975;
        /**
         * BottomAppBar begins at 2976, right after AppCompatTheme_windowNoTitle at 2975. Each
         * block here starts one past the last value of the block before it.
         */
        public static final int BottomAppBar_backgroundTint = 2976;
        public static final int BottomAppBar_fabAlignmentMode = 2977;
        public static final int BottomAppBar_fabCradleMargin = 2978;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 2979;
        public static final int BottomAppBar_fabCradleVerticalOffset = 2980;
        public static final int BottomAppBar_hideOnScroll = 2981;
        public static final int BottomNavigationView_elevation = 2982;
        public static final int BottomNavigationView_itemBackground = 2983;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 2984;
        public static final int BottomNavigationView_itemIconSize = 2985;
        public static final int BottomNavigationView_itemIconTint = 2986;
        public static final int BottomNavigationView_itemTextAppearanceActive = 2987;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 2988;
        public static final int BottomNavigationView_itemTextColor = 2989;
        public static final int BottomNavigationView_labelVisibilityMode = 2990;
        public static final int BottomNavigationView_menu = 2991;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 2992;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 2993;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 2994;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2995;
        public static final int ButtonBarLayout_allowStacking = 2996;
        /**
         * CardView runs from 2997 to 3009. The general contentPadding at 3005 is a separate name
         * from the four side-specific paddings at 3006 to 3009, so each of the five has its own
         * value.
         */
        public static final int CardView_android_minHeight = 2997;
        public static final int CardView_android_minWidth = 2998;
        public static final int CardView_cardBackgroundColor = 2999;
        public static final int CardView_cardCornerRadius = 3000;
        public static final int CardView_cardElevation = 3001;
        public static final int CardView_cardMaxElevation = 3002;
        public static final int CardView_cardPreventCornerOverlap = 3003;
        public static final int CardView_cardUseCompatPadding = 3004;
        public static final int CardView_contentPadding = 3005;
        public static final int CardView_contentPaddingBottom = 3006;
        public static final int CardView_contentPaddingLeft = 3007;
        public static final int CardView_contentPaddingRight = 3008;
        public static final int CardView_contentPaddingTop = 3009;
        /**
         * The Chip entries run from 3010 to 3033. The android_ names come first only because they
         * sort before the remaining names alphabetically.
         */
        public static final int Chip_android_checkable = 3010;
        public static final int Chip_android_ellipsize = 3011;
        public static final int Chip_android_maxWidth = 3012;
        public static final int Chip_android_text = 3013;
        public static final int Chip_android_textAppearance = 3014;
        public static final int Chip_checkedIcon = 3015;
        public static final int Chip_checkedIconEnabled = 3016;
        public static final int Chip_checkedIconVisible = 3017;
        public static final int Chip_chipBackgroundColor = 3018;
        public static final int Chip_chipCornerRadius = 3019;
        public static final int Chip_chipEndPadding = 3020;
        public static final int Chip_chipIcon = 3021;
        public static final int Chip_chipIconEnabled = 3022;
        public static final int Chip_chipIconSize = 3023;
        public static final int Chip_chipIconTint = 3024;
        public static final int Chip_chipIconVisible = 3025;
        public static final int Chip_chipMinHeight = 3026;
        public static final int Chip_chipStartPadding = 3027;
        public static final int Chip_chipStrokeColor = 3028;
        public static final int Chip_chipStrokeWidth = 3029;
        public static final int Chip_closeIcon = 3030;
        public static final int Chip_closeIconEnabled = 3031;
        public static final int Chip_closeIconEndPadding = 3032;
        public static final int Chip_closeIconSize = 3033;
        /**
         * ChipGroup starts at 3044, eleven above Chip_closeIconSize at 3033. No constant in this
         * class holds any value from 3034 through 3043. The six ChipGroup names then run without a
         * break up to 3049, the highest value here.
         */
        public static final int ChipGroup_checkedChip = 3044;
        public static final int ChipGroup_chipSpacing = 3045;
        public static final int ChipGroup_chipSpacingHorizontal = 3046;
        public static final int ChipGroup_chipSpacingVertical = 3047;
        public static final int ChipGroup_singleLine = 3048;
        public static final int ChipGroup_singleSelection = 3049;
        /**
         * The first four values, 3311 to 3314, are consecutive. The next entry starts at 3319, so
         * nothing here should find one constant by adding an offset to another.
         */
        public static final int LinearLayoutCompat_divider = 3311;
        public static final int LinearLayoutCompat_dividerPadding = 3312;
        public static final int LinearLayoutCompat_measureWithLargestChild = 3313;
        public static final int LinearLayoutCompat_showDividers = 3314;
        /**
         * The sequence skips 3315 to 3318 at this point. Code that walks the range from the first
         * value to the last must tolerate values with no field.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 3319;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 3320;
        public static final int MaterialButton_android_insetBottom = 3321;
        public static final int MaterialButton_android_insetLeft = 3322;
        public static final int MaterialButton_android_insetRight = 3323;
        public static final int MaterialButton_android_insetTop = 3324;
        public static final int MaterialButton_backgroundTint = 3325;
        public static final int MaterialButton_backgroundTintMode = 3326;
        public static final int MaterialButton_cornerRadius = 3327;
        public static final int MaterialButton_icon = 3328;
        public static final int MaterialButton_iconGravity = 3329;
        public static final int MaterialButton_iconPadding = 3330;
        public static final int MaterialButton_iconSize = 3331;
        public static final int MaterialButton_iconTint = 3332;
        public static final int MaterialButton_iconTintMode = 3333;
        public static final int MaterialButton_rippleColor = 3334;
        public static final int MaterialButton_strokeColor = 3335;
        public static final int MaterialButton_strokeWidth = 3336;
        /**
         * This strokeColor is a separate constant from MaterialButton_strokeColor (3337 versus
         * 3335). The same attribute name under two owners never shares a value, so the owner
         * prefix matters when picking a field.
         */
        public static final int MaterialCardView_strokeColor = 3337;
        public static final int MaterialCardView_strokeWidth = 3338;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 3339;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 3340;
        public static final int MaterialComponentsTheme_chipGroupStyle = 3341;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 3342;
        public static final int MaterialComponentsTheme_chipStyle = 3343;
        public static final int MaterialComponentsTheme_colorAccent = 3344;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 3345;
        public static final int MaterialComponentsTheme_colorPrimary = 3346;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 3347;
        public static final int MaterialComponentsTheme_colorSecondary = 3348;
        public static final int MaterialComponentsTheme_editTextStyle = 3349;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 3350;
        public static final int MaterialComponentsTheme_materialButtonStyle = 3351;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 3352;
        public static final int MaterialComponentsTheme_navigationViewStyle = 3353;
        public static final int MaterialComponentsTheme_scrimBackground = 3354;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 3355;
        public static final int MaterialComponentsTheme_tabStyle = 3356;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 3357;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 3358;
        public static final int MaterialComponentsTheme_textAppearanceButton = 3359;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 3360;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 3361;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 3362;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 3363;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 3364;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 3365;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 3366;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 3367;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 3368;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 3369;
        public static final int MaterialComponentsTheme_textInputStyle = 3370;
        /**
         * MenuGroup and MenuItem both have android_enabled, android_id, android_menuCategory,
         * android_orderInCategory and android_visible, each with its own value. For example,
         * android_enabled is 3372 here and 3384 under MenuItem.
         */
        public static final int MenuGroup_android_checkableBehavior = 3371;
        public static final int MenuGroup_android_enabled = 3372;
        public static final int MenuGroup_android_id = 3373;
        public static final int MenuGroup_android_menuCategory = 3374;
        public static final int MenuGroup_android_orderInCategory = 3375;
        public static final int MenuGroup_android_visible = 3376;
        public static final int MenuItem_actionLayout = 3377;
        public static final int MenuItem_actionProviderClass = 3378;
        public static final int MenuItem_actionViewClass = 3379;
        public static final int MenuItem_alphabeticModifiers = 3380;
        public static final int MenuItem_android_alphabeticShortcut = 3381;
        public static final int MenuItem_android_checkable = 3382;
        public static final int MenuItem_android_checked = 3383;
        public static final int MenuItem_android_enabled = 3384;
        public static final int MenuItem_android_icon = 3385;
        public static final int MenuItem_android_id = 3386;
        public static final int MenuItem_android_menuCategory = 3387;
        public static final int MenuItem_android_numericShortcut = 3388;
        public static final int MenuItem_android_onClick = 3389;
        public static final int MenuItem_android_orderInCategory = 3390;
        public static final int MenuItem_android_title = 3391;
        public static final int MenuItem_android_titleCondensed = 3392;
        public static final int MenuItem_android_visible = 3393;
        public static final int MenuItem_contentDescription = 3394;
        public static final int MenuItem_iconTint = 3395;
        public static final int MenuItem_iconTintMode = 3396;
        public static final int MenuItem_numericModifiers = 3397;
        public static final int MenuItem_showAsAction = 3398;
        public static final int MenuItem_tooltipText = 3399;
        public static final int MenuView_android_headerBackground = 3400;
        public static final int MenuView_android_horizontalDivider = 3401;
        public static final int MenuView_android_itemBackground = 3402;
        public static final int MenuView_android_itemIconDisabledAlpha = 3403;
        public static final int MenuView_android_itemTextAppearance = 3404;
        public static final int MenuView_android_verticalDivider = 3405;
        public static final int MenuView_android_windowAnimationStyle = 3406;
        public static final int MenuView_preserveIconSpacing = 3407;
        public static final int MenuView_subMenuArrow = 3408;
        public static final int NavigationView_android_background = 3409;
        public static final int NavigationView_android_fitsSystemWindows = 3410;
        public static final int NavigationView_android_maxWidth = 3411;
        public static final int NavigationView_elevation = 3412;
        public static final int NavigationView_headerLayout = 3413;
        public static final int NavigationView_itemBackground = 3414;
        public static final int NavigationView_itemHorizontalPadding = 3415;
        public static final int NavigationView_itemIconPadding = 3416;
        public static final int NavigationView_itemIconTint = 3417;
        public static final int NavigationView_itemTextAppearance = 3418;
        public static final int NavigationView_itemTextColor = 3419;
        public static final int NavigationView_menu = 3420;
        public static final int PopupWindow_android_popupAnimationStyle = 3421;
        public static final int PopupWindow_android_popupBackground = 3422;
        public static final int PopupWindow_overlapAnchor = 3423;
        /**
         * This owner name is longer than PopupWindow but has its own constant. Matching on the
         * prefix "PopupWindow" alone would also catch this entry.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 3424;
        /**
         * The RTextView group runs from 3425 to 3450 without gaps. The normal, pressed and unable
         * variants of one property sit next to each other, e.g. background at 3425, 3426 and 3427.
         */
        public static final int RTextView_background_normal = 3425;
        public static final int RTextView_background_pressed = 3426;
        public static final int RTextView_background_unable = 3427;
        public static final int RTextView_border_color_normal = 3428;
        public static final int RTextView_border_color_pressed = 3429;
        public static final int RTextView_border_color_unable = 3430;
        public static final int RTextView_border_dash_gap = 3431;
        public static final int RTextView_border_dash_width = 3432;
        public static final int RTextView_border_width_normal = 3433;
        public static final int RTextView_border_width_pressed = 3434;
        public static final int RTextView_border_width_unable = 3435;
        public static final int RTextView_corner_radius = 3436;
        public static final int RTextView_corner_radius_bottom_left = 3437;
        public static final int RTextView_corner_radius_bottom_right = 3438;
        public static final int RTextView_corner_radius_top_left = 3439;
        public static final int RTextView_corner_radius_top_right = 3440;
        public static final int RTextView_icon_direction = 3441;
        public static final int RTextView_icon_height = 3442;
        public static final int RTextView_icon_src_normal = 3443;
        public static final int RTextView_icon_src_pressed = 3444;
        public static final int RTextView_icon_src_unable = 3445;
        public static final int RTextView_icon_width = 3446;
        public static final int RTextView_text_color_normal = 3447;
        public static final int RTextView_text_color_pressed = 3448;
        public static final int RTextView_text_color_unable = 3449;
        public static final int RTextView_text_typeface = 3450;
        public static final int RecycleListView_paddingBottomNoButtons = 3451;
        public static final int RecycleListView_paddingTopNoTitle = 3452;
        public static final int RecyclerView_android_clipToPadding = 3453;
        public static final int RecyclerView_android_descendantFocusability = 3454;
        public static final int RecyclerView_android_orientation = 3455;
        public static final int RecyclerView_fastScrollEnabled = 3456;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3457;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 3458;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 3459;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 3460;
        public static final int RecyclerView_layoutManager = 3461;
        public static final int RecyclerView_reverseLayout = 3462;
        public static final int RecyclerView_spanCount = 3463;
        public static final int RecyclerView_stackFromEnd = 3464;
        public static final int RoundButton_backgroundColor = 3465;
        public static final int RoundButton_leftBottomRadius = 3466;
        public static final int RoundButton_leftTopRadius = 3467;
        public static final int RoundButton_radius = 3468;
        public static final int RoundButton_rightBottomRadius = 3469;
        public static final int RoundButton_rightTopRadius = 3470;
        public static final int RoundButton_textColor = 3471;
        public static final int RoundImageView_radius_corner = 3472;
        public static final int RoundImageView_type = 3473;
        public static final int ScrimInsetsFrameLayout_insetForeground = 3474;
        /**
         * This owner name has an underscore inside it (ScrollingViewBehavior_Layout). Splitting a
         * field name at its first underscore would give the wrong owner and attribute here.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 3475;
        public static final int SearchView_android_focusable = 3476;
        public static final int SearchView_android_imeOptions = 3477;
        public static final int SearchView_android_inputType = 3478;
        public static final int SearchView_android_maxWidth = 3479;
        public static final int SearchView_closeIcon = 3480;
        public static final int SearchView_commitIcon = 3481;
        public static final int SearchView_defaultQueryHint = 3482;
        public static final int SearchView_goIcon = 3483;
        public static final int SearchView_iconifiedByDefault = 3484;
        public static final int SearchView_layout = 3485;
        public static final int SearchView_queryBackground = 3486;
        public static final int SearchView_queryHint = 3487;
        public static final int SearchView_searchHintIcon = 3488;
        public static final int SearchView_searchIcon = 3489;
        public static final int SearchView_submitBackground = 3490;
        public static final int SearchView_suggestionRowLayout = 3491;
        public static final int SearchView_voiceIcon = 3492;
        public static final int SelectorImageView_checked = 3493;
        public static final int SelectorImageView_selector_src = 3494;
        public static final int SelectorImageView_singleClick = 3495;
        public static final int Snackbar_snackbarButtonStyle = 3496;
        public static final int Snackbar_snackbarStyle = 3497;
        public static final int SnackbarLayout_android_maxWidth = 3498;
        public static final int SnackbarLayout_elevation = 3499;
        public static final int SnackbarLayout_maxActionInlineWidth = 3500;
        /**
         * Spinner has both android_prompt (3509) and prompt (3513). The android_ prefix makes
         * these two distinct constants even though the rest of the name matches.
         */
        public static final int Spinner_android_background = 3501;
        public static final int Spinner_android_dropDownHorizontalOffset = 3502;
        public static final int Spinner_android_dropDownSelector = 3503;
        public static final int Spinner_android_dropDownVerticalOffset = 3504;
        public static final int Spinner_android_dropDownWidth = 3505;
        public static final int Spinner_android_entries = 3506;
        public static final int Spinner_android_gravity = 3507;
        public static final int Spinner_android_popupBackground = 3508;
        public static final int Spinner_android_prompt = 3509;
        public static final int Spinner_disableChildrenWhenDisabled = 3510;
        public static final int Spinner_popupPromptView = 3511;
        public static final int Spinner_popupTheme = 3512;
        public static final int Spinner_prompt = 3513;
        public static final int Spinner_spinnerMode = 3514;
        public static final int StateListDrawable_android_constantSize = 3515;
        public static final int StateListDrawable_android_dither = 3516;
        public static final int StateListDrawable_android_enterFadeDuration = 3517;
        public static final int StateListDrawable_android_exitFadeDuration = 3518;
        public static final int StateListDrawable_android_variablePadding = 3519;
        public static final int StateListDrawable_android_visible = 3520;
        public static final int StateListDrawableItem_android_drawable = 3521;
        public static final int SwitchCompat_android_textOff = 3522;
        public static final int SwitchCompat_android_textOn = 3523;
        public static final int SwitchCompat_android_thumb = 3524;
        public static final int SwitchCompat_showText = 3525;
        public static final int SwitchCompat_splitTrack = 3526;
        public static final int SwitchCompat_switchMinWidth = 3527;
        public static final int SwitchCompat_switchPadding = 3528;
        public static final int SwitchCompat_switchTextAppearance = 3529;
        public static final int SwitchCompat_thumbTextPadding = 3530;
        public static final int SwitchCompat_thumbTint = 3531;
        public static final int SwitchCompat_thumbTintMode = 3532;
        public static final int SwitchCompat_track = 3533;
        public static final int SwitchCompat_trackTint = 3534;
        public static final int SwitchCompat_trackTintMode = 3535;
        public static final int TabItem_android_icon = 3536;
        public static final int TabItem_android_layout = 3537;
        public static final int TabItem_android_text = 3538;
        public static final int TabLayout_tabBackground = 3539;
        public static final int TabLayout_tabContentStart = 3540;
        public static final int TabLayout_tabGravity = 3541;
        public static final int TabLayout_tabIconTint = 3542;
        public static final int TabLayout_tabIconTintMode = 3543;
        public static final int TabLayout_tabIndicator = 3544;
        public static final int TabLayout_tabIndicatorAnimationDuration = 3545;
        public static final int TabLayout_tabIndicatorColor = 3546;
        public static final int TabLayout_tabIndicatorFullWidth = 3547;
        public static final int TabLayout_tabIndicatorGravity = 3548;
        public static final int TabLayout_tabIndicatorHeight = 3549;
        public static final int TabLayout_tabInlineLabel = 3550;
        public static final int TabLayout_tabMaxWidth = 3551;
        public static final int TabLayout_tabMinWidth = 3552;
        public static final int TabLayout_tabMode = 3553;
        public static final int TabLayout_tabPadding = 3554;
        public static final int TabLayout_tabPaddingBottom = 3555;
        public static final int TabLayout_tabPaddingEnd = 3556;
        public static final int TabLayout_tabPaddingStart = 3557;
        public static final int TabLayout_tabPaddingTop = 3558;
        public static final int TabLayout_tabRippleColor = 3559;
        public static final int TabLayout_tabSelectedTextColor = 3560;
        public static final int TabLayout_tabTextAppearance = 3561;
        public static final int TabLayout_tabTextColor = 3562;
        public static final int TabLayout_tabUnboundedRipple = 3563;
        public static final int TagFlowLayout_auto_select_effect = 3564;
        public static final int TagFlowLayout_gravity = 3565;
        public static final int TagFlowLayout_max_select = 3566;
        /**
         * TextAppearance_android_fontFamily (3567) and TextAppearance_fontFamily (3579) are
         * different fields. Code that removes the android_ prefix when matching names would merge
         * them.
         */
        public static final int TextAppearance_android_fontFamily = 3567;
        public static final int TextAppearance_android_shadowColor = 3568;
        public static final int TextAppearance_android_shadowDx = 3569;
        public static final int TextAppearance_android_shadowDy = 3570;
        public static final int TextAppearance_android_shadowRadius = 3571;
        public static final int TextAppearance_android_textColor = 3572;
        public static final int TextAppearance_android_textColorHint = 3573;
        public static final int TextAppearance_android_textColorLink = 3574;
        public static final int TextAppearance_android_textFontWeight = 3575;
        public static final int TextAppearance_android_textSize = 3576;
        public static final int TextAppearance_android_textStyle = 3577;
        public static final int TextAppearance_android_typeface = 3578;
        public static final int TextAppearance_fontFamily = 3579;
        public static final int TextAppearance_fontVariationSettings = 3580;
        public static final int TextAppearance_textAllCaps = 3581;
        public static final int TextAppearance_textLocale = 3582;
        public static final int TextInputLayout_android_hint = 3583;
        public static final int TextInputLayout_android_textColorHint = 3584;
        public static final int TextInputLayout_boxBackgroundColor = 3585;
        public static final int TextInputLayout_boxBackgroundMode = 3586;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 3587;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 3588;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 3589;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 3590;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 3591;
        public static final int TextInputLayout_boxStrokeColor = 3592;
        public static final int TextInputLayout_boxStrokeWidth = 3593;
        public static final int TextInputLayout_counterEnabled = 3594;
        public static final int TextInputLayout_counterMaxLength = 3595;
        public static final int TextInputLayout_counterOverflowTextAppearance = 3596;
        public static final int TextInputLayout_counterTextAppearance = 3597;
        public static final int TextInputLayout_errorEnabled = 3598;
        public static final int TextInputLayout_errorTextAppearance = 3599;
        public static final int TextInputLayout_helperText = 3600;
        public static final int TextInputLayout_helperTextEnabled = 3601;
        public static final int TextInputLayout_helperTextTextAppearance = 3602;
        public static final int TextInputLayout_hintAnimationEnabled = 3603;
        public static final int TextInputLayout_hintEnabled = 3604;
        public static final int TextInputLayout_hintTextAppearance = 3605;
        public static final int TextInputLayout_passwordToggleContentDescription = 3606;
        public static final int TextInputLayout_passwordToggleDrawable = 3607;
        public static final int TextInputLayout_passwordToggleEnabled = 3608;
        public static final int TextInputLayout_passwordToggleTint = 3609;
        public static final int TextInputLayout_passwordToggleTintMode = 3610;
        /**
         * The Theme entries shown run from 3611 to 3634 without a gap.
         */
        public static final int Theme_actionBarDivider = 3611;
        public static final int Theme_actionBarItemBackground = 3612;
        public static final int Theme_actionBarPopupTheme = 3613;
        public static final int Theme_actionBarSize = 3614;
        public static final int Theme_actionBarSplitStyle = 3615;
        public static final int Theme_actionBarStyle = 3616;
        public static final int Theme_actionBarTabBarStyle = 3617;
        public static final int Theme_actionBarTabStyle = 3618;
        public static final int Theme_actionBarTabTextStyle = 3619;
        public static final int Theme_actionBarTheme = 3620;
        public static final int Theme_actionBarWidgetTheme = 3621;
        public static final int Theme_actionButtonStyle = 3622;
        public static final int Theme_actionDropDownStyle = 3623;
        public static final int Theme_actionMenuTextAppearance = 3624;
        public static final int Theme_actionMenuTextColor = 3625;
        public static final int Theme_actionModeBackground = 3626;
        public static final int Theme_actionModeCloseButtonStyle = 3627;
        public static final int Theme_actionModeCloseDrawable = 3628;
        public static final int Theme_actionModeCopyDrawable = 3629;
        public static final int Theme_actionModeCutDrawable = 3630;
        public static final int Theme_actionModeFindDrawable = 3631;
        public static final int Theme_actionModePasteDrawable = 3632;
        public static final int Theme_actionModePopupWindowStyle = 3633;
        public static final int Theme_actionModeSelectAllDrawable = 3634;
        /**
         * The values jump from 3634 to 3718 here, leaving 83 unused numbers. Any table indexed by
         * these values and sized to the range has to allow for the empty stretch.
         */
        public static final int ThemeEnforcement_android_textAppearance = 3718;
        public static final int ThemeEnforcement_enforceMaterialTheme = 3719;
        public static final int ThemeEnforcement_enforceTextAppearance = 3720;
    
        public static final int Theme_actionModeShareDrawable = 3635;
        public static final int Theme_actionModeSplitBackground = 3636;
        public static final int Theme_actionModeStyle = 3637;
        public static final int Theme_actionModeWebSearchDrawable = 3638;
        public static final int Theme_actionOverflowButtonStyle = 3639;
        public static final int Theme_actionOverflowMenuStyle = 3640;
        public static final int Theme_activityChooserViewStyle = 3641;
        public static final int Theme_alertDialogButtonGroupStyle = 3642;
        public static final int Theme_alertDialogCenterButtons = 3643;
        public static final int Theme_alertDialogStyle = 3644;
        public static final int Theme_alertDialogTheme = 3645;
        /**
         * An android_ prefix marks an attribute from the platform android namespace, such as
         * android:windowAnimationStyle, rather than one declared by the app or its libraries.
         */
        public static final int Theme_android_windowAnimationStyle = 3646;
        public static final int Theme_android_windowIsFloating = 3647;
        public static final int Theme_autoCompleteTextViewStyle = 3648;
        public static final int Theme_borderlessButtonStyle = 3649;
        public static final int Theme_buttonBarButtonStyle = 3650;
        public static final int Theme_buttonBarNegativeButtonStyle = 3651;
        public static final int Theme_buttonBarNeutralButtonStyle = 3652;
        public static final int Theme_buttonBarPositiveButtonStyle = 3653;
        public static final int Theme_buttonBarStyle = 3654;
        public static final int Theme_buttonStyle = 3655;
        public static final int Theme_buttonStyleSmall = 3656;
        public static final int Theme_checkboxStyle = 3657;
        public static final int Theme_checkedTextViewStyle = 3658;
        public static final int Theme_colorAccent = 3659;
        public static final int Theme_colorButtonNormal = 3660;
        public static final int Theme_colorControlActivated = 3661;
        public static final int Theme_colorControlHighlight = 3662;
        public static final int Theme_colorControlNormal = 3663;
        public static final int Theme_colorPrimary = 3664;
        public static final int Theme_colorPrimaryDark = 3665;
        public static final int Theme_colorSwitchThumbNormal = 3666;
        public static final int Theme_dialogPreferredPadding = 3667;
        public static final int Theme_dialogTheme = 3668;
        public static final int Theme_dividerHorizontal = 3669;
        public static final int Theme_dividerVertical = 3670;
        public static final int Theme_dropDownListViewStyle = 3671;
        public static final int Theme_dropdownListPreferredItemHeight = 3672;
        public static final int Theme_editTextBackground = 3673;
        public static final int Theme_editTextColor = 3674;
        public static final int Theme_editTextStyle = 3675;
        public static final int Theme_homeAsUpIndicator = 3676;
        public static final int Theme_listChoiceBackgroundIndicator = 3677;
        public static final int Theme_listDividerAlertDialog = 3678;
        public static final int Theme_listPopupWindowStyle = 3679;
        public static final int Theme_listPreferredItemHeight = 3680;
        public static final int Theme_listPreferredItemHeightLarge = 3681;
        public static final int Theme_listPreferredItemHeightSmall = 3682;
        public static final int Theme_listPreferredItemPaddingLeft = 3683;
        public static final int Theme_listPreferredItemPaddingRight = 3684;
        public static final int Theme_panelBackground = 3685;
        public static final int Theme_panelMenuListTheme = 3686;
        public static final int Theme_panelMenuListWidth = 3687;
        public static final int Theme_popupMenuStyle = 3688;
        public static final int Theme_popupWindowStyle = 3689;
        public static final int Theme_radioButtonStyle = 3690;
        public static final int Theme_ratingBarStyle = 3691;
        public static final int Theme_searchViewStyle = 3692;
        public static final int Theme_selectableItemBackground = 3693;
        public static final int Theme_selectableItemBackgroundBorderless = 3694;
        public static final int Theme_spinnerDropDownItemStyle = 3695;
        public static final int Theme_spinnerStyle = 3696;
        public static final int Theme_switchStyle = 3697;
        public static final int Theme_textAppearanceLargePopupMenu = 3698;
        public static final int Theme_textAppearanceListItem = 3699;
        public static final int Theme_textAppearanceListItemSmall = 3700;
        public static final int Theme_textAppearanceSearchResultSubtitle = 3701;
        public static final int Theme_textAppearanceSearchResultTitle = 3702;
        public static final int Theme_textAppearanceSmallPopupMenu = 3703;
        public static final int Theme_textColorAlertDialogListItem = 3704;
        public static final int Theme_textColorSearchUrl = 3705;
        public static final int Theme_toolbarNavigationButtonStyle = 3706;
        public static final int Theme_toolbarStyle = 3707;
        public static final int Theme_windowActionBar = 3708;
        public static final int Theme_windowActionBarOverlay = 3709;
        public static final int Theme_windowActionModeOverlay = 3710;
        public static final int Theme_windowFixedHeightMajor = 3711;
        public static final int Theme_windowFixedHeightMinor = 3712;
        public static final int Theme_windowFixedWidthMajor = 3713;
        public static final int Theme_windowFixedWidthMinor = 3714;
        public static final int Theme_windowMinWidthMajor = 3715;
        public static final int Theme_windowMinWidthMinor = 3716;
        public static final int Theme_windowNoTitle = 3717;

        public static final int Toolbar_android_gravity = 3721;
        public static final int Toolbar_android_minHeight = 3722;
        public static final int Toolbar_buttonGravity = 3723;
        public static final int Toolbar_collapseContentDescription = 3724;
        public static final int Toolbar_collapseIcon = 3725;
        public static final int Toolbar_contentInsetEnd = 3726;
        public static final int Toolbar_contentInsetEndWithActions = 3727;
        public static final int Toolbar_contentInsetLeft = 3728;
        public static final int Toolbar_contentInsetRight = 3729;
        public static final int Toolbar_contentInsetStart = 3730;
        public static final int Toolbar_contentInsetStartWithNavigation = 3731;
        public static final int Toolbar_logo = 3732;
        public static final int Toolbar_logoDescription = 3733;
        public static final int Toolbar_maxButtonHeight = 3734;
        public static final int Toolbar_menu = 3735;
        public static final int Toolbar_navigationContentDescription = 3736;
        public static final int Toolbar_navigationIcon = 3737;
        public static final int Toolbar_popupTheme = 3738;
        public static final int Toolbar_subtitle = 3739;
        public static final int Toolbar_subtitleTextAppearance = 3740;
        public static final int Toolbar_subtitleTextColor = 3741;
        public static final int Toolbar_title = 3742;
        public static final int Toolbar_titleMargin = 3743;
        public static final int Toolbar_titleMarginBottom = 3744;
        public static final int Toolbar_titleMarginEnd = 3745;
        public static final int Toolbar_titleMarginStart = 3746;
        public static final int Toolbar_titleMarginTop = 3747;
        public static final int Toolbar_titleMargins = 3748;
        public static final int Toolbar_titleTextAppearance = 3749;
        public static final int Toolbar_titleTextColor = 3750;
        /**
         * Entries are grouped by styleable, so all View attributes come before the
         * ViewBackgroundHelper ones. A plain character sort would have placed "ViewB" before
         * "View_".
         */
        public static final int View_android_focusable = 3751;
        public static final int View_android_theme = 3752;
        public static final int View_backgroundTint = 3753;
        public static final int View_backgroundTintMode = 3754;
        public static final int View_paddingEnd = 3755;
        public static final int View_paddingStart = 3756;
        public static final int View_theme = 3757;
        public static final int ViewBackgroundHelper_android_background = 3758;
        public static final int ViewBackgroundHelper_backgroundTint = 3759;
        public static final int ViewBackgroundHelper_backgroundTintMode = 3760;
        public static final int ViewStubCompat_android_id = 3761;
        public static final int ViewStubCompat_android_inflatedId = 3762;
        public static final int ViewStubCompat_android_layout = 3763;
        /**
         * Styleable names are used as they stand, lowercase prefix included, and the prefix
         * repeats in the attribute part. So scv_CropImageView_scv_crop_mode is attribute
         * scv_crop_mode of styleable scv_CropImageView.
         */
        public static final int scv_CropImageView_scv_animation_duration = 3764;
        public static final int scv_CropImageView_scv_animation_enabled = 3765;
        public static final int scv_CropImageView_scv_background_color = 3766;
        public static final int scv_CropImageView_scv_crop_enabled = 3767;
        public static final int scv_CropImageView_scv_crop_mode = 3768;
        public static final int scv_CropImageView_scv_frame_color = 3769;
        public static final int scv_CropImageView_scv_frame_stroke_weight = 3770;
        public static final int scv_CropImageView_scv_guide_color = 3771;
        public static final int scv_CropImageView_scv_guide_show_mode = 3772;
        public static final int scv_CropImageView_scv_guide_stroke_weight = 3773;
        public static final int scv_CropImageView_scv_handle_color = 3774;
        public static final int scv_CropImageView_scv_handle_shadow_enabled = 3775;
        public static final int scv_CropImageView_scv_handle_show_mode = 3776;
        public static final int scv_CropImageView_scv_handle_size = 3777;
        public static final int scv_CropImageView_scv_img_src = 3778;
        public static final int scv_CropImageView_scv_initial_frame_scale = 3779;
        public static final int scv_CropImageView_scv_min_frame_size = 3780;
        public static final int scv_CropImageView_scv_overlay_color = 3781;
        public static final int scv_CropImageView_scv_touch_padding = 3782;
        /**
         * Same pattern as above: ucrop_UCropView_ucrop_grid_row_count is attribute
         * ucrop_grid_row_count of styleable ucrop_UCropView.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 3783;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 3784;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 3785;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 3786;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 3787;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 3788;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 3789;
        public static final int ucrop_UCropView_ucrop_frame_color = 3790;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 3791;
        public static final int ucrop_UCropView_ucrop_grid_color = 3792;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 3793;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 3794;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 3795;
        public static final int ucrop_UCropView_ucrop_show_frame = 3796;
        public static final int ucrop_UCropView_ucrop_show_grid = 3797;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 3798;
    
    }

    /**
     * Style identifiers. Each value is one greater than the one before it, running from 2195 to
     * 2315, so no two style names share a number. A new entry that is matched in a switch must not
     * reuse any value in this class, because duplicate case labels do not compile.
     */
    public static final class style {
        /**
         * Names follow resource naming with dots written as underscores, so
         * Base_Theme_AppCompat_Light stands for a style named Base.Theme.AppCompat.Light.
         */
        public static final int ActivityTranslucent = 2195;
        public static final int AlertDialog_AppCompat = 2196;
        public static final int AlertDialog_AppCompat_Light = 2197;
        public static final int AnimationActivity = 2198;
        public static final int Animation_AppCompat_Dialog = 2199;
        public static final int Animation_AppCompat_DropDownUp = 2200;
        public static final int Animation_AppCompat_Tooltip = 2201;
        public static final int Animation_Design_BottomSheetDialog = 2202;
        public static final int AppBaseTheme = 2203;
        public static final int AppTheme = 2204;
        public static final int Base_AlertDialog_AppCompat = 2205;
        public static final int Base_AlertDialog_AppCompat_Light = 2206;
        public static final int Base_Animation_AppCompat_Dialog = 2207;
        public static final int Base_Animation_AppCompat_DropDownUp = 2208;
        public static final int Base_Animation_AppCompat_Tooltip = 2209;
        public static final int Base_CardView = 2210;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2211;
        public static final int Base_DialogWindowTitle_AppCompat = 2212;
        public static final int Base_TextAppearance_AppCompat = 2213;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2214;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2215;
        public static final int Base_TextAppearance_AppCompat_Button = 2216;
        public static final int Base_TextAppearance_AppCompat_Caption = 2217;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2218;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2219;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2220;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2221;
        public static final int Base_TextAppearance_AppCompat_Headline = 2222;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2223;
        public static final int Base_TextAppearance_AppCompat_Large = 2224;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2225;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2226;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2227;
        public static final int Base_TextAppearance_AppCompat_Medium = 2228;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2229;
        public static final int Base_TextAppearance_AppCompat_Menu = 2230;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2231;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2232;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2233;
        public static final int Base_TextAppearance_AppCompat_Small = 2234;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2235;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2236;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2237;
        public static final int Base_TextAppearance_AppCompat_Title = 2238;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2239;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 2240;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2241;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2242;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2243;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2244;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2245;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2246;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2247;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2248;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2249;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2250;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2251;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2252;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2253;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2254;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2255;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2256;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2257;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2258;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2259;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2260;
        /**
         * Entries are ordered by character code, which is why every ThemeOverlay name comes before
         * the Theme_ names: 'O' sorts ahead of '_'.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2261;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2262;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2263;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2264;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2265;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2266;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2267;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2268;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2269;
        public static final int Base_Theme_AppCompat = 2270;
        public static final int Base_Theme_AppCompat_CompactMenu = 2271;
        public static final int Base_Theme_AppCompat_Dialog = 2272;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2273;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2274;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2275;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2276;
        public static final int Base_Theme_AppCompat_Light = 2277;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2278;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2279;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2280;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2281;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2282;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2283;
        public static final int Base_Theme_MaterialComponents = 2284;
        public static final int Base_Theme_MaterialComponents_Bridge = 2285;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 2286;
        public static final int Base_Theme_MaterialComponents_Dialog = 2287;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2288;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2289;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2290;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2291;
        public static final int Base_Theme_MaterialComponents_Light = 2292;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 2293;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2294;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2295;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 2296;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2297;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2298;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2299;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2300;
        public static final int Base_V11_Theme_AppCompat_Dialog = 2301;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2302;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2303;
        public static final int Base_V12_Widget_AppCompat_EditText = 2304;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2305;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2306;
        public static final int Base_V14_Theme_MaterialComponents = 2307;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 2308;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 2309;
        public static final int Base_V14_Theme_MaterialComponents_Light = 2310;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2311;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2312;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2313;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2314;
        public static final int Base_V21_Theme_AppCompat = 2315;
        /**
         * This is the lowest style value. Theme_ names come first at 2576 to 2607, then Widget_
         * names at 2608 to 2729. Uppercase-initial names sort before lowercase ones, so the
         * lowercase styles follow from 2730.
         */
        public static final int Theme_AppCompat_Light_NoActionBar = 2576;

        public static final int Theme_AppCompat_NoActionBar = 2577;

        public static final int Theme_Base = 2578;

        public static final int Theme_Design = 2579;

        public static final int Theme_Design_BottomSheetDialog = 2580;

        public static final int Theme_Design_Light = 2581;

        public static final int Theme_Design_Light_BottomSheetDialog = 2582;

        public static final int Theme_Design_Light_NoActionBar = 2583;

        public static final int Theme_Design_NoActionBar = 2584;

        public static final int Theme_FloatActivity_radius_touch_false = 2585;

        public static final int Theme_MaterialComponents = 2586;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 2587;

        public static final int Theme_MaterialComponents_Bridge = 2588;

        public static final int Theme_MaterialComponents_CompactMenu = 2589;

        public static final int Theme_MaterialComponents_Dialog = 2590;

        public static final int Theme_MaterialComponents_DialogWhenLarge = 2591;

        public static final int Theme_MaterialComponents_Dialog_Alert = 2592;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 2593;

        public static final int Theme_MaterialComponents_Light = 2594;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2595;

        public static final int Theme_MaterialComponents_Light_Bridge = 2596;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 2597;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2598;

        public static final int Theme_MaterialComponents_Light_Dialog = 2599;

        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2600;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2601;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2602;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 2603;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2604;

        public static final int Theme_MaterialComponents_NoActionBar = 2605;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2606;

        public static final int Theme_Translucent = 2607;

        public static final int Widget_AppCompat_ActionBar = 2608;

        public static final int Widget_AppCompat_ActionBar_Solid = 2609;

        public static final int Widget_AppCompat_ActionBar_TabBar = 2610;

        public static final int Widget_AppCompat_ActionBar_TabText = 2611;

        public static final int Widget_AppCompat_ActionBar_TabView = 2612;

        public static final int Widget_AppCompat_ActionButton = 2613;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 2614;

        public static final int Widget_AppCompat_ActionButton_Overflow = 2615;

        public static final int Widget_AppCompat_ActionMode = 2616;

        public static final int Widget_AppCompat_ActivityChooserView = 2617;

        public static final int Widget_AppCompat_AutoCompleteTextView = 2618;

        public static final int Widget_AppCompat_Button = 2619;

        public static final int Widget_AppCompat_ButtonBar = 2620;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2621;

        public static final int Widget_AppCompat_Button_Borderless = 2622;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 2623;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2624;

        public static final int Widget_AppCompat_Button_Colored = 2625;

        public static final int Widget_AppCompat_Button_Small = 2626;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2627;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2628;

        public static final int Widget_AppCompat_CompoundButton_Switch = 2629;

        public static final int Widget_AppCompat_DrawerArrowToggle = 2630;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 2631;

        public static final int Widget_AppCompat_EditText = 2632;

        public static final int Widget_AppCompat_ImageButton = 2633;

        public static final int Widget_AppCompat_Light_ActionBar = 2634;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2635;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2636;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2637;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2638;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2639;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2640;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2641;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2642;

        public static final int Widget_AppCompat_Light_ActionButton = 2643;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2644;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2645;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2646;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 2647;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2648;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2649;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 2650;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 2651;

        public static final int Widget_AppCompat_Light_PopupMenu = 2652;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2653;

        public static final int Widget_AppCompat_Light_SearchView = 2654;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2655;

        public static final int Widget_AppCompat_ListMenuView = 2656;

        public static final int Widget_AppCompat_ListPopupWindow = 2657;

        public static final int Widget_AppCompat_ListView = 2658;

        public static final int Widget_AppCompat_ListView_DropDown = 2659;

        public static final int Widget_AppCompat_ListView_Menu = 2660;

        public static final int Widget_AppCompat_PopupMenu = 2661;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 2662;

        public static final int Widget_AppCompat_PopupWindow = 2663;

        public static final int Widget_AppCompat_ProgressBar = 2664;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2665;

        public static final int Widget_AppCompat_RatingBar = 2666;

        public static final int Widget_AppCompat_RatingBar_Indicator = 2667;

        public static final int Widget_AppCompat_RatingBar_Small = 2668;

        public static final int Widget_AppCompat_SearchView = 2669;

        public static final int Widget_AppCompat_SearchView_ActionBar = 2670;

        public static final int Widget_AppCompat_SeekBar = 2671;

        public static final int Widget_AppCompat_SeekBar_Discrete = 2672;

        public static final int Widget_AppCompat_Spinner = 2673;

        public static final int Widget_AppCompat_Spinner_DropDown = 2674;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2675;

        public static final int Widget_AppCompat_Spinner_Underlined = 2676;

        public static final int Widget_AppCompat_TextView = 2677;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 2678;

        public static final int Widget_AppCompat_Toolbar = 2679;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2680;

        /**
         * The Widget_ groups follow alphabetical order by the next segment of the name.
         * Widget_AppCompat ends at 2680, Widget_Compat takes 2681 to 2682, Widget_Design 2683 to
         * 2692, Widget_MaterialComponents 2693 to 2728 and Widget_Support 2729.
         */
        public static final int Widget_Compat_NotificationActionContainer = 2681;

        public static final int Widget_Compat_NotificationActionText = 2682;

        public static final int Widget_Design_AppBarLayout = 2683;

        public static final int Widget_Design_BottomNavigationView = 2684;

        public static final int Widget_Design_BottomSheet_Modal = 2685;

        public static final int Widget_Design_CollapsingToolbar = 2686;

        public static final int Widget_Design_FloatingActionButton = 2687;

        public static final int Widget_Design_NavigationView = 2688;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 2689;

        public static final int Widget_Design_Snackbar = 2690;

        public static final int Widget_Design_TabLayout = 2691;

        public static final int Widget_Design_TextInputLayout = 2692;

        public static final int Widget_MaterialComponents_BottomAppBar = 2693;

        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2694;

        public static final int Widget_MaterialComponents_BottomNavigationView = 2695;

        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2696;

        public static final int Widget_MaterialComponents_BottomSheet_Modal = 2697;

        public static final int Widget_MaterialComponents_Button = 2698;

        public static final int Widget_MaterialComponents_Button_Icon = 2699;

        public static final int Widget_MaterialComponents_Button_OutlinedButton = 2700;

        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2701;

        public static final int Widget_MaterialComponents_Button_TextButton = 2702;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2703;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2704;

        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2705;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2706;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2707;

        public static final int Widget_MaterialComponents_CardView = 2708;

        public static final int Widget_MaterialComponents_ChipGroup = 2709;

        public static final int Widget_MaterialComponents_Chip_Action = 2710;

        public static final int Widget_MaterialComponents_Chip_Choice = 2711;

        public static final int Widget_MaterialComponents_Chip_Entry = 2712;

        public static final int Widget_MaterialComponents_Chip_Filter = 2713;

        public static final int Widget_MaterialComponents_FloatingActionButton = 2714;

        public static final int Widget_MaterialComponents_NavigationView = 2715;

        public static final int Widget_MaterialComponents_Snackbar = 2716;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2717;

        public static final int Widget_MaterialComponents_TabLayout = 2718;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 2719;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2720;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2721;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2722;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2723;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2724;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2725;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2726;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2727;

        public static final int Widget_MaterialComponents_Toolbar = 2728;

        public static final int Widget_Support_CoordinatorLayout = 2729;

        /**
         * This is the first lowercase style name. It picks up at 2730, one past
         * Widget_Support_CoordinatorLayout at 2729.
         */
        public static final int line = 2730;

        public static final int loading_dialog = 2731;

        public static final int msg_dialog = 2732;

        /**
         * The ucrop_ styles take 2733 to 2738, sitting between msg_dialog and the view_ entries in
         * alphabetical order.
         */
        public static final int ucrop_ImageViewWidgetIcon = 2733;

        public static final int ucrop_TextViewCropAspectRatio = 2734;

        public static final int ucrop_TextViewWidget = 2735;

        public static final int ucrop_TextViewWidgetText = 2736;

        public static final int ucrop_WrapperIconState = 2737;

        public static final int ucrop_WrapperRotateButton = 2738;

        public static final int view_black_width = 2739;

        public static final int view_gray_e1e1e1 = 2740;

        public static final int view_gray_height = 2741;

        public static final int view_gray_width = 2742;

        /**
         * This is the highest style value, 2743. From 2576 to 2743 inclusive gives 168 values, one
         * for each style field. A new style placed in the middle would renumber every later style,
         * and every using class would need recompiling to see the new numbers.
         */
        public static final int view_white_width = 2743;
    
    }

    /**
     * String keys take the contiguous block 2032 to 2194, one value per field with no gaps and no
     * repeats. Numbers follow the alphabetical order of the names, so a key added in the middle
     * shifts every later value. If two fields shared a value, a switch that used both as case
     * labels would fail to compile with a duplicate label.
     */
    public static final class string {
        /**
         * This is the lowest string value. Nothing in this class uses 2031 or below, so the string
         * block cannot collide with anything else declared here.
         */
        public static final int abc_action_bar_home_description = 2032;

        public static final int abc_action_bar_home_description_format = 2033;

        public static final int abc_action_bar_home_subtitle_description_format = 2034;

        public static final int abc_action_bar_up_description = 2035;

        public static final int abc_action_menu_overflow_description = 2036;

        public static final int abc_action_mode_done = 2037;

        public static final int abc_activity_chooser_view_see_all = 2038;

        public static final int abc_activitychooserview_choose_application = 2039;

        public static final int abc_capital_off = 2040;

        public static final int abc_capital_on = 2041;

        public static final int abc_font_family_body_1_material = 2042;

        public static final int abc_font_family_body_2_material = 2043;

        public static final int abc_font_family_button_material = 2044;

        public static final int abc_font_family_caption_material = 2045;

        public static final int abc_font_family_display_1_material = 2046;

        public static final int abc_font_family_display_2_material = 2047;

        public static final int abc_font_family_display_3_material = 2048;

        public static final int abc_font_family_display_4_material = 2049;

        public static final int abc_font_family_headline_material = 2050;

        public static final int abc_font_family_menu_material = 2051;

        public static final int abc_font_family_subhead_material = 2052;

        public static final int abc_font_family_title_material = 2053;

        public static final int abc_menu_alt_shortcut_label = 2054;

        public static final int abc_menu_ctrl_shortcut_label = 2055;

        public static final int abc_menu_delete_shortcut_label = 2056;

        public static final int abc_menu_enter_shortcut_label = 2057;

        public static final int abc_menu_function_shortcut_label = 2058;

        public static final int abc_menu_meta_shortcut_label = 2059;

        public static final int abc_menu_shift_shortcut_label = 2060;

        public static final int abc_menu_space_shortcut_label = 2061;

        public static final int abc_menu_sym_shortcut_label = 2062;

        public static final int abc_prepend_shortcut_label = 2063;

        public static final int abc_search_hint = 2064;

        public static final int abc_searchview_description_clear = 2065;

        public static final int abc_searchview_description_query = 2066;

        public static final int abc_searchview_description_search = 2067;

        public static final int abc_searchview_description_submit = 2068;

        public static final int abc_searchview_description_voice = 2069;

        public static final int abc_shareactionprovider_share_with = 2070;

        public static final int abc_shareactionprovider_share_with_application = 2071;

        public static final int abc_toolbar_collapse_description = 2072;

        /**
         * Names from here on sort in plain alphabetical order. The abc_ entries before this line
         * run 2032 to 2072, and affirm continues directly at 2073.
         */
        public static final int affirm = 2073;

        public static final int again = 2074;

        public static final int all_phone_album = 2075;

        public static final int app_name = 2076;

        public static final int appbar_scrolling_view_behavior = 2077;

        public static final int april = 2078;

        public static final int august = 2079;

        public static final int bottom_sheet_behavior = 2080;

        public static final int brvah_load_complete = 2081;

        public static final int brvah_load_end = 2082;

        public static final int brvah_load_failed = 2083;

        public static final int brvah_loading = 2084;

        public static final int cancel = 2085;

        public static final int character_counter_content_description = 2086;

        public static final int character_counter_pattern = 2087;

        public static final int choice_gender = 2088;

        public static final int complete = 2089;

        public static final int confirm = 2090;

        public static final int december = 2091;

        public static final int delete = 2092;

        public static final int determine = 2093;

        public static final int dont_input_emoji = 2094;

        public static final int empty_data = 2095;

        public static final int empty_error_net = 2096;

        public static final int et_evaluation = 2097;

        public static final int fab_transformation_scrim_behavior = 2098;

        public static final int fab_transformation_sheet_behavior = 2099;

        public static final int february = 2100;

        public static final int friday = 2101;

        public static final int gravity_center = 2102;

        public static final int gravity_left = 2103;

        public static final int gravity_right = 2104;

        public static final int hide_bottom_view_on_scroll_behavior = 2105;

        public static final int january = 2106;

        public static final int july = 2107;

        public static final int june = 2108;

        public static final int know = 2109;

        public static final int load_image_error = 2110;

        public static final int login_again = 2111;

        public static final int march = 2112;

        public static final int max_select = 2113;

        public static final int may = 2114;

        public static final int min_image = 2115;

        public static final int monday = 2116;

        public static final int mtrl_chip_close_icon_content_description = 2117;

        public static final int no_data = 2118;

        public static final int no_net = 2119;

        public static final int november = 2120;

        public static final int october = 2121;

        public static final int pad_no_per = 2122;

        public static final int parse_json_exception = 2123;

        public static final int password_toggle_content_description = 2124;

        public static final int path_password_eye = 2125;

        public static final int path_password_eye_mask_strike_through = 2126;

        public static final int path_password_eye_mask_visible = 2127;

        public static final int path_password_strike_through = 2128;

        public static final int permission_denied_forever_message = 2129;

        public static final int permission_rationale_message = 2130;

        public static final int permissions_error = 2131;

        public static final int refresh = 2132;

        public static final int reset = 2133;

        public static final int saturday = 2134;

        public static final int search_menu_title = 2135;

        public static final int select_confim = 2136;

        public static final int select_confim_count = 2137;

        public static final int select_one_image = 2138;

        public static final int send = 2139;

        public static final int september = 2140;

        public static final int status_bar_notification_info_overflow = 2141;

        /**
         * These three strToast entries appear before strNetworkTips in the source but hold later
         * numbers, 2154 to 2156. That matches alphabetical order, where Network and Notification
         * come before Toast. Source order is therefore not a guide to the numbers. Check the last
         * value in use, not the neighbouring line, before picking a value for a new key.
         */
        public static final int strToastCheckUpgradeError = 2154;

        public static final int strToastCheckingUpgrade = 2155;

        public static final int strToastYourAreTheLatestVersion = 2156;

        /**
         * strNetworkTips starts at 2142, right after status_bar_notification_info_overflow at
         * 2141. The str groups then run in one unbroken sequence: strNetworkTips 2142 to 2145,
         * strNotification 2146 to 2153, strToast 2154 to 2156 and strUpgradeDialog 2157 to 2165.
         */
        public static final int strNetworkTipsCancelBtn = 2142;

        public static final int strNetworkTipsConfirmBtn = 2143;

        public static final int strNetworkTipsMessage = 2144;

        public static final int strNetworkTipsTitle = 2145;

        public static final int strNotificationClickToContinue = 2146;

        public static final int strNotificationClickToInstall = 2147;

        public static final int strNotificationClickToRetry = 2148;

        public static final int strNotificationClickToView = 2149;

        public static final int strNotificationDownloadError = 2150;

        public static final int strNotificationDownloadSucc = 2151;

        public static final int strNotificationDownloading = 2152;

        public static final int strNotificationHaveNewVersion = 2153;

        /**
         * strUpgradeDialog resumes at 2157, directly after strToastYourAreTheLatestVersion at
         * 2156. Its nine keys end at 2165, and submit carries on at 2166.
         */
        public static final int strUpgradeDialogCancelBtn = 2157;

        public static final int strUpgradeDialogContinueBtn = 2158;

        public static final int strUpgradeDialogFeatureLabel = 2159;

        public static final int strUpgradeDialogFileSizeLabel = 2160;

        public static final int strUpgradeDialogInstallBtn = 2161;

        public static final int strUpgradeDialogRetryBtn = 2162;

        public static final int strUpgradeDialogUpdateTimeLabel = 2163;

        public static final int strUpgradeDialogUpgradeBtn = 2164;

        public static final int strUpgradeDialogVersionLabel = 2165;

        /**
         * The lowercase names from here run on from 2166 without a break. Inserting a key before
         * this point would push every later number up by one.
         */
        public static final int submit = 2166;

        public static final int sunday = 2167;

        public static final int the_current_network_is_not_available = 2168;

        public static final int the_server_is_abnormal = 2169;

        public static final int thursday = 2170;

        public static final int time_out = 2171;

        public static final int time_utils_hour_before = 2172;

        public static final int time_utils_just_now = 2173;

        public static final int time_utils_min_before = 2174;

        public static final int time_utils_yesterday = 2175;

        public static final int tuesday = 2176;

        public static final int tv_camera = 2177;

        public static final int tv_empty = 2178;

        public static final int tv_female = 2179;

        public static final int tv_male = 2180;

        public static final int tv_photo = 2181;

        public static final int tv_retry = 2182;

        public static final int ucrop_crop = 2183;

        public static final int ucrop_error_input_data_is_absent = 2184;

        public static final int ucrop_label_edit_photo = 2185;

        public static final int ucrop_label_original = 2186;

        public static final int ucrop_menu_crop = 2187;

        public static final int ucrop_mutate_exception_hint = 2188;

        public static final int ucrop_rotate = 2189;

        public static final int ucrop_scale = 2190;

        public static final int ver = 2191;

        public static final int ver_last = 2192;

        public static final int ver_new = 2193;

        /**
         * This is the highest string value, 2194. The 163 string fields fill 2032 to 2194 exactly,
         * since 2194 minus 2032 plus 1 gives 163. Adding a field means checking this count against
         * the span again.
         */
        public static final int wednesday = 2194;
    }

  /**
   * The numbers here run without a gap from 697 to 705. The next number, 706, is the first entry
   * in color, so the two classes share one continuous run.
   */
  public static final class bool {
    /**
     * Within this class, values rise with the names in character-code order. A name that is a
     * prefix of another comes first, as this entry does before the one ending in _pre_jb.
     */
    public static final int abc_action_bar_embed_tabs = 697;
    public static final int abc_action_bar_embed_tabs_pre_jb = 698;
    public static final int abc_action_bar_expanded_action_views_exclusive = 699;
    public static final int abc_allow_stacked_button_bar = 700;
    public static final int abc_config_actionMenuItemAllCaps = 701;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 702;
    public static final int abc_config_closeDialogWhenTouchOutside = 703;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 704;
    /**
     * This is the last number in bool. Giving bool another entry at 706 would clash with the first
     * color constant.
     */
    public static final int mtrl_btn_textappearance_all_caps = 705;
  }

  /** Attribute declarations.
   
       <p>Included attributes:
       <ol>
        <li>{@link #actionBarDivider com.zenbetor.me2.library:actionBarDivider}</li>
        <li>{@link #actionBarItemBackground com.zenbetor.me2.library:actionBarItemBackground}</li>
        <li>{@link #actionBarPopupTheme com.zenbetor.me2.library:actionBarPopupTheme}</li>
        <li>{@link #actionBarSize com.zenbetor.me2.library:actionBarSize}</li>
        <li>{@link #actionBarSplitStyle com.zenbetor.me2.library:actionBarSplitStyle}</li>
        <li>{@link #actionBarStyle com.zenbetor.me2.library:actionBarStyle}</li>
        <li>{@link #actionBarTabBarStyle com.zenbetor.me2.library:actionBarTabBarStyle}</li>
        <li>{@link #actionBarTabStyle com.zenbetor.me2.library:actionBarTabStyle}</li>
        <li>{@link #actionBarTabTextStyle com.zenbetor.me2.library:actionBarTabTextStyle}</li>
        <li>{@link #actionBarTheme com.zenbetor.me2.library:actionBarTheme}</li>
        <li>{@link #actionBarWidgetTheme com.zenbetor.me2.library:actionBarWidgetTheme}</li>
        <li>{@link #actionButtonStyle com.zenbetor.me2.library:actionButtonStyle}</li>
        <li>{@link #actionDropDownStyle com.zenbetor.me2.library:actionDropDownStyle}</li>
        <li>{@link #actionLayout com.zenbetor.me2.library:actionLayout}</li>
        <li>{@link #actionMenuTextAppearance com.zenbetor.me2.library:actionMenuTextAppearance}</li>
        <li>{@link #actionMenuTextColor com.zenbetor.me2.library:actionMenuTextColor}</li>
        <li>{@link #actionModeBackground com.zenbetor.me2.library:actionModeBackground}</li>
        <li>{@link #actionModeCloseButtonStyle com.zenbetor.me2.library:actionModeCloseButtonStyle}</li>
        <li>{@link #actionModeCloseDrawable com.zenbetor.me2.library:actionModeCloseDrawable}</li>
        <li>{@link #actionModeCopyDrawable com.zenbetor.me2.library:actionModeCopyDrawable}</li>
        <li>{@link #actionModeCutDrawable com.zenbetor.me2.library:actionModeCutDrawable}</li>
        <li>{@link #actionModeFindDrawable com.zenbetor.me2.library:actionModeFindDrawable}</li>
        <li>{@link #actionModePasteDrawable com.zenbetor.me2.library:actionModePasteDrawable}</li>
        <li>{@link #actionModePopupWindowStyle com.zenbetor.me2.library:actionModePopupWindowStyle}</li>
        <li>{@link #actionModeSelectAllDrawable com.zenbetor.me2.library:actionModeSelectAllDrawable}</li>
        <li>{@link #actionModeShareDrawable com.zenbetor.me2.library:actionModeShareDrawable}</li>
        <li>{@link #actionModeSplitBackground com.zenbetor.me2.library:actionModeSplitBackground}</li>
        <li>{@link #actionModeStyle com.zenbetor.me2.library:actionModeStyle}</li>
        <li>{@link #actionModeWebSearchDrawable com.zenbetor.me2.library:actionModeWebSearchDrawable}</li>
        <li>{@link #actionOverflowButtonStyle com.zenbetor.me2.library:actionOverflowButtonStyle}</li>
        <li>{@link #actionOverflowMenuStyle com.zenbetor.me2.library:actionOverflowMenuStyle}</li>
        <li>{@link #actionProviderClass com.zenbetor.me2.library:actionProviderClass}</li>
        <li>{@link #actionViewClass com.zenbetor.me2.library:actionViewClass}</li>
        <li>{@link #activityChooserViewStyle com.zenbetor.me2.library:activityChooserViewStyle}</li>
        <li>{@link #alertDialogButtonGroupStyle com.zenbetor.me2.library:alertDialogButtonGroupStyle}</li>
        <li>{@link #alertDialogCenterButtons com.zenbetor.me2.library:alertDialogCenterButtons}</li>
        <li>{@link #alertDialogStyle com.zenbetor.me2.library:alertDialogStyle}</li>
        <li>{@link #alertDialogTheme com.zenbetor.me2.library:alertDialogTheme}</li>
        <li>{@link #allowStacking com.zenbetor.me2.library:allowStacking}</li>
        <li>{@link #alpha com.zenbetor.me2.library:alpha}</li>
        <li>{@link #alphabeticModifiers com.zenbetor.me2.library:alphabeticModifiers}</li>
        <li>{@link #arrowHeadLength com.zenbetor.me2.library:arrowHeadLength}</li>
        <li>{@link #arrowShaftLength com.zenbetor.me2.library:arrowShaftLength}</li>
        <li>{@link #autoCompleteTextViewStyle com.zenbetor.me2.library:autoCompleteTextViewStyle}</li>
        <li>{@link #autoSizeMaxTextSize com.zenbetor.me2.library:autoSizeMaxTextSize}</li>
        <li>{@link #autoSizeMinTextSize com.zenbetor.me2.library:autoSizeMinTextSize}</li>
        <li>{@link #autoSizePresetSizes com.zenbetor.me2.library:autoSizePresetSizes}</li>
        <li>{@link #autoSizeStepGranularity com.zenbetor.me2.library:autoSizeStepGranularity}</li>
        <li>{@link #autoSizeTextType com.zenbetor.me2.library:autoSizeTextType}</li>
        <li>{@link #auto_select_effect com.zenbetor.me2.library:auto_select_effect}</li>
        <li>{@link #background com.zenbetor.me2.library:background}</li>
        <li>{@link #backgroundColor com.zenbetor.me2.library:backgroundColor}</li>
        <li>{@link #backgroundSplit com.zenbetor.me2.library:backgroundSplit}</li>
        <li>{@link #backgroundStacked com.zenbetor.me2.library:backgroundStacked}</li>
        <li>{@link #backgroundTint com.zenbetor.me2.library:backgroundTint}</li>
        <li>{@link #backgroundTintMode com.zenbetor.me2.library:backgroundTintMode}</li>
        <li>{@link #background_normal com.zenbetor.me2.library:background_normal}</li>
        <li>{@link #background_pressed com.zenbetor.me2.library:background_pressed}</li>
        <li>{@link #background_unable com.zenbetor.me2.library:background_unable}</li>
        <li>{@link #barLength com.zenbetor.me2.library:barLength}</li>
        <li>{@link #barSize com.zenbetor.me2.library:barSize}</li>
        <li>{@link #barrierAllowsGoneWidgets com.zenbetor.me2.library:barrierAllowsGoneWidgets}</li>
        <li>{@link #barrierDirection com.zenbetor.me2.library:barrierDirection}</li>
        <li>{@link #behavior_autoHide com.zenbetor.me2.library:behavior_autoHide}</li>
        <li>{@link #behavior_fitToContents com.zenbetor.me2.library:behavior_fitToContents}</li>
        <li>{@link #behavior_hideable com.zenbetor.me2.library:behavior_hideable}</li>
        <li>{@link #behavior_overlapTop com.zenbetor.me2.library:behavior_overlapTop}</li>
        <li>{@link #behavior_peekHeight com.zenbetor.me2.library:behavior_peekHeight}</li>
        <li>{@link #behavior_skipCollapsed com.zenbetor.me2.library:behavior_skipCollapsed}</li>
        <li>{@link #borderWidth com.zenbetor.me2.library:borderWidth}</li>
        <li>{@link #border_color_normal com.zenbetor.me2.library:border_color_normal}</li>
        <li>{@link #border_color_pressed com.zenbetor.me2.library:border_color_pressed}</li>
        <li>{@link #border_color_unable com.zenbetor.me2.library:border_color_unable}</li>
        <li>{@link #border_dash_gap com.zenbetor.me2.library:border_dash_gap}</li>
        <li>{@link #border_dash_width com.zenbetor.me2.library:border_dash_width}</li>
        <li>{@link #border_width_normal com.zenbetor.me2.library:border_width_normal}</li>
        <li>{@link #border_width_pressed com.zenbetor.me2.library:border_width_pressed}</li>
        <li>{@link #border_width_unable com.zenbetor.me2.library:border_width_unable}</li>
        <li>{@link #borderlessButtonStyle com.zenbetor.me2.library:borderlessButtonStyle}</li>
        <li>{@link #bottomAppBarStyle com.zenbetor.me2.library:bottomAppBarStyle}</li>
        <li>{@link #bottomDrawable com.zenbetor.me2.library:bottomDrawable}</li>
        <li>{@link #bottomDrawableHeight com.zenbetor.me2.library:bottomDrawableHeight}</li>
        <li>{@link #bottomDrawableWidth com.zenbetor.me2.library:bottomDrawableWidth}</li>
        <li>{@link #bottomNavigationStyle com.zenbetor.me2.library:bottomNavigationStyle}</li>
        <li>{@link #bottomSheetDialogTheme com.zenbetor.me2.library:bottomSheetDialogTheme}</li>
        <li>{@link #bottomSheetStyle com.zenbetor.me2.library:bottomSheetStyle}</li>
        <li>{@link #boxBackgroundColor com.zenbetor.me2.library:boxBackgroundColor}</li>
        <li>{@link #boxBackgroundMode com.zenbetor.me2.library:boxBackgroundMode}</li>
        <li>{@link #boxCollapsedPaddingTop com.zenbetor.me2.library:boxCollapsedPaddingTop}</li>
        <li>{@link #boxCornerRadiusBottomEnd com.zenbetor.me2.library:boxCornerRadiusBottomEnd}</li>
        <li>{@link #boxCornerRadiusBottomStart com.zenbetor.me2.library:boxCornerRadiusBottomStart}</li>
        <li>{@link #boxCornerRadiusTopEnd com.zenbetor.me2.library:boxCornerRadiusTopEnd}</li>
        <li>{@link #boxCornerRadiusTopStart com.zenbetor.me2.library:boxCornerRadiusTopStart}</li>
        <li>{@link #boxStrokeColor com.zenbetor.me2.library:boxStrokeColor}</li>
        <li>{@link #boxStrokeWidth com.zenbetor.me2.library:boxStrokeWidth}</li>
        <li>{@link #buttonBarButtonStyle com.zenbetor.me2.library:buttonBarButtonStyle}</li>
        <li>{@link #buttonBarNegativeButtonStyle com.zenbetor.me2.library:buttonBarNegativeButtonStyle}</li>
        <li>{@link #buttonBarNeutralButtonStyle com.zenbetor.me2.library:buttonBarNeutralButtonStyle}</li>
        <li>{@link #buttonBarPositiveButtonStyle com.zenbetor.me2.library:buttonBarPositiveButtonStyle}</li>
        <li>{@link #buttonBarStyle com.zenbetor.me2.library:buttonBarStyle}</li>
        <li>{@link #buttonCompat com.zenbetor.me2.library:buttonCompat}</li>
        <li>{@link #buttonGravity com.zenbetor.me2.library:buttonGravity}</li>
        <li>{@link #buttonIconDimen com.zenbetor.me2.library:buttonIconDimen}</li>
        <li>{@link #buttonPanelSideLayout com.zenbetor.me2.library:buttonPanelSideLayout}</li>
        <li>{@link #buttonStyle com.zenbetor.me2.library:buttonStyle}</li>
        <li>{@link #buttonStyleSmall com.zenbetor.me2.library:buttonStyleSmall}</li>
       </ol>
     */
  public static final class attr {
    public static final int actionBarDivider = 48;
    public static final int actionBarItemBackground = 49;
    public static final int actionBarPopupTheme = 50;
    public static final int actionBarSize = 51;
    public static final int actionBarSplitStyle = 52;
    public static final int actionBarStyle = 53;
    public static final int actionBarTabBarStyle = 54;
    public static final int actionBarTabStyle = 55;
    public static final int actionBarTabTextStyle = 56;
    public static final int actionBarTheme = 57;
    public static final int actionBarWidgetTheme = 58;
    public static final int actionButtonStyle = 59;
    public static final int actionDropDownStyle = 60;
    public static final int actionLayout = 61;
    public static final int actionMenuTextAppearance = 62;
    public static final int actionMenuTextColor = 63;
    public static final int actionModeBackground = 64;
    public static final int actionModeCloseButtonStyle = 65;
    public static final int actionModeCloseDrawable = 66;
    public static final int actionModeCopyDrawable = 67;
    public static final int actionModeCutDrawable = 68;
    public static final int actionModeFindDrawable = 69;
    public static final int actionModePasteDrawable = 70;
    public static final int actionModePopupWindowStyle = 71;
    public static final int actionModeSelectAllDrawable = 72;
    public static final int actionModeShareDrawable = 73;
    public static final int actionModeSplitBackground = 74;
    public static final int actionModeStyle = 75;
    public static final int actionModeWebSearchDrawable = 76;
    public static final int actionOverflowButtonStyle = 77;
    public static final int actionOverflowMenuStyle = 78;
    public static final int actionProviderClass = 79;
    public static final int actionViewClass = 80;
    public static final int activityChooserViewStyle = 81;
    public static final int alertDialogButtonGroupStyle = 82;
    public static final int alertDialogCenterButtons = 83;
    public static final int alertDialogStyle = 84;
    public static final int alertDialogTheme = 85;
    public static final int allowStacking = 86;
    /**
     * A short name sorts before every longer name that begins with it. That is why alpha (87)
     * comes before alphabeticModifiers (88).
     */
    public static final int alpha = 87;
    public static final int alphabeticModifiers = 88;
    public static final int arrowHeadLength = 89;
    public static final int arrowShaftLength = 90;
    public static final int autoCompleteTextViewStyle = 91;
    public static final int autoSizeMaxTextSize = 92;
    public static final int autoSizeMinTextSize = 93;
    public static final int autoSizePresetSizes = 94;
    public static final int autoSizeStepGranularity = 95;
    public static final int autoSizeTextType = 96;
    /**
     * In character codes an uppercase letter sorts before the underscore. That puts
     * autoSizeTextType (96) ahead of auto_select_effect (97).
     */
    public static final int auto_select_effect = 97;
    public static final int background = 98;
    public static final int backgroundColor = 99;
    public static final int backgroundSplit = 100;
    public static final int backgroundStacked = 101;
    public static final int backgroundTint = 102;
    public static final int backgroundTintMode = 103;
    /**
     * The same rule places backgroundTintMode (103) before background_normal (104), because 'T'
     * sorts before '_'.
     */
    public static final int background_normal = 104;
    public static final int background_pressed = 105;
    public static final int background_unable = 106;
    public static final int barLength = 107;
    /**
     * Uppercase letters sort before lowercase ones. So barLength and barSize (107, 108) come
     * before barrierAllowsGoneWidgets (109), even though "barr" reads as shorter alphabetically.
     */
    public static final int barSize = 108;
    public static final int barrierAllowsGoneWidgets = 109;
    public static final int barrierDirection = 110;
    public static final int behavior_autoHide = 111;
    public static final int behavior_fitToContents = 112;
    public static final int behavior_hideable = 113;
    public static final int behavior_overlapTop = 114;
    public static final int behavior_peekHeight = 115;
    public static final int behavior_skipCollapsed = 116;
    /**
     * The three spellings sort as borderWidth (117), then border_… (118 to 125), then
     * borderlessButtonStyle (126), because 'W' comes before '_' and '_' comes before 'l'.
     */
    public static final int borderWidth = 117;
    public static final int border_color_normal = 118;
    public static final int border_color_pressed = 119;
    public static final int border_color_unable = 120;
    public static final int border_dash_gap = 121;
    public static final int border_dash_width = 122;
    public static final int border_width_normal = 123;
    public static final int border_width_pressed = 124;
    public static final int border_width_unable = 125;
    public static final int borderlessButtonStyle = 126;
    public static final int bottomAppBarStyle = 127;
    public static final int bottomDrawable = 128;
    public static final int bottomDrawableHeight = 129;
    public static final int bottomDrawableWidth = 130;
    public static final int bottomNavigationStyle = 131;
    public static final int bottomSheetDialogTheme = 132;
    public static final int bottomSheetStyle = 133;
    public static final int boxBackgroundColor = 134;
    public static final int boxBackgroundMode = 135;
    public static final int boxCollapsedPaddingTop = 136;
    public static final int boxCornerRadiusBottomEnd = 137;
    public static final int boxCornerRadiusBottomStart = 138;
    public static final int boxCornerRadiusTopEnd = 139;
    public static final int boxCornerRadiusTopStart = 140;
    public static final int boxStrokeColor = 141;
    public static final int boxStrokeWidth = 142;
    public static final int buttonBarButtonStyle = 143;
    public static final int buttonBarNegativeButtonStyle = 144;
    public static final int buttonBarNeutralButtonStyle = 145;
    public static final int buttonBarPositiveButtonStyle = 146;
    public static final int buttonBarStyle = 147;
    public static final int buttonCompat = 148;
    public static final int buttonGravity = 149;
    public static final int buttonIconDimen = 150;
    public static final int buttonPanelSideLayout = 151;
    public static final int buttonStyle = 152;
    /**
     * This is the last attr number. Because attr ends at 153 and bool starts at 697, numbers from
     * 154 to 696 are used by none of these classes.
     */
    public static final int buttonStyleSmall = 153;
        public static final int textAppearanceButton = 601;
        public static final int textAppearanceCaption = 602;
        public static final int textAppearanceHeadline1 = 603;
        public static final int textAppearanceHeadline2 = 604;
        public static final int textAppearanceHeadline3 = 605;
        public static final int textAppearanceHeadline4 = 606;
        public static final int textAppearanceHeadline5 = 607;
        public static final int textAppearanceHeadline6 = 608;
        public static final int textAppearanceLargePopupMenu = 609;
        public static final int textAppearanceListItem = 610;
        public static final int textAppearanceListItemSecondary = 611;
        public static final int textAppearanceListItemSmall = 612;
        public static final int textAppearanceOverline = 613;
        public static final int textAppearancePopupMenuHeader = 614;
        public static final int textAppearanceSearchResultSubtitle = 615;
        public static final int textAppearanceSearchResultTitle = 616;
        public static final int textAppearanceSmallPopupMenu = 617;
        public static final int textAppearanceSubtitle1 = 618;
        public static final int textAppearanceSubtitle2 = 619;
        public static final int textColor = 620;
        public static final int textColorAlertDialogListItem = 621;
        public static final int textColorSearchUrl = 622;
        public static final int textEndPadding = 623;
        public static final int textInputStyle = 624;
        public static final int textLocale = 625;
        public static final int textStartPadding = 626;
        /**
         * The order is by character code, with uppercase letters before '_' and '_' before
         * lowercase letters. For example, textStartPadding (626) comes before text_color_normal
         * (627) because 'S' precedes '_'. For the same reason, text_typeface (630) comes before
         * theme (631).
         */
        public static final int text_color_normal = 627;
        public static final int text_color_pressed = 628;
        public static final int text_color_unable = 629;
        public static final int text_typeface = 630;
        public static final int theme = 631;
        public static final int thickness = 632;
        public static final int thumbTextPadding = 633;
        public static final int thumbTint = 634;
        public static final int thumbTintMode = 635;
        public static final int tickMark = 636;
        public static final int tickMarkTint = 637;
        public static final int tickMarkTintMode = 638;
        public static final int tint = 639;
        public static final int tintMode = 640;
        public static final int title = 641;
        public static final int titleEnabled = 642;
        public static final int titleMargin = 643;
        public static final int titleMarginBottom = 644;
        public static final int titleMarginEnd = 645;
        public static final int titleMarginStart = 646;
        public static final int titleMarginTop = 647;
        public static final int titleMargins = 648;
        public static final int titleTextAppearance = 649;
        public static final int titleTextColor = 650;
        public static final int titleTextStyle = 651;
        public static final int toolbarId = 652;
        public static final int toolbarNavigationButtonStyle = 653;
        public static final int toolbarStyle = 654;
        public static final int tooltipForegroundColor = 655;
        public static final int tooltipFrameBackground = 656;
        public static final int tooltipText = 657;
        public static final int topBottomBarArrowSize = 658;
        public static final int topDrawable = 659;
        public static final int topDrawableHeight = 660;
        public static final int topDrawableWidth = 661;
        public static final int touchAlpha = 662;
        public static final int track = 663;
        public static final int trackTint = 664;
        public static final int trackTintMode = 665;
        /**
         * Within a prefix, comparison continues character by character. Here trackTintMode (665)
         * precedes ttcIndex (666) because 'r' comes before 't'.
         */
        public static final int ttcIndex = 666;
        public static final int type = 667;
        public static final int ucrop_artv_ratio_title = 668;
        public static final int ucrop_artv_ratio_x = 669;
        public static final int ucrop_artv_ratio_y = 670;
        public static final int ucrop_aspect_ratio_x = 671;
        public static final int ucrop_aspect_ratio_y = 672;
        public static final int ucrop_circle_dimmed_layer = 673;
        public static final int ucrop_dimmed_color = 674;
        public static final int ucrop_frame_color = 675;
        public static final int ucrop_frame_stroke_size = 676;
        public static final int ucrop_grid_color = 677;
        public static final int ucrop_grid_column_count = 678;
        public static final int ucrop_grid_row_count = 679;
        public static final int ucrop_grid_stroke_size = 680;
        public static final int ucrop_show_frame = 681;
        public static final int ucrop_show_grid = 682;
        public static final int ucrop_show_oval_crop_frame = 683;
        public static final int useCompatPadding = 684;
        public static final int viewInflaterClass = 685;
        public static final int voiceIcon = 686;
        public static final int windowActionBar = 687;
        public static final int windowActionBarOverlay = 688;
        public static final int windowActionModeOverlay = 689;
        public static final int windowFixedHeightMajor = 690;
        public static final int windowFixedHeightMinor = 691;
        public static final int windowFixedWidthMajor = 692;
        public static final int windowFixedWidthMinor = 693;
        public static final int windowMinWidthMajor = 694;
        public static final int windowMinWidthMinor = 695;
        /**
         * This is the highest attr value. Appending a name that sorts after windowNoTitle takes
         * 697 without moving any existing value.
         */
        public static final int windowNoTitle = 696;
    
  }

  /**
   * The values run without a gap from 706 to 1003, which makes 298 entries. The order follows the
   * character codes of the names, as in attr.
   */
  public static final class color {
    /**
     * Digits sort before uppercase letters, and uppercase letters sort before the underscore. That
     * is why the two names with no underscore after the leading C take 706 and 707, ahead of every
     * C_ name.
     */
    public static final int C333333 = 706;
    public static final int CFF8E40 = 707;
    /**
     * Among the C_ names the same ordering holds character by character. For example, C_66000000
     * (735) comes before C_66010000 (736), then C_666666 (737), then C_66f0f1f5 (738).
     */
    public static final int C_000000 = 708;
    public static final int C_00000000 = 709;
    public static final int C_0099FF = 710;
    public static final int C_11000000 = 711;
    public static final int C_14E2CB = 712;
    public static final int C_191F25 = 713;
    public static final int C_1C1C1C = 714;
    public static final int C_245376 = 715;
    public static final int C_26C6DA = 716;
    public static final int C_2EA8DF = 717;
    public static final int C_31BDFA = 718;
    public static final int C_33000000 = 719;
    public static final int C_333333 = 720;
    public static final int C_33C764 = 721;
    public static final int C_33FFFFFF = 722;
    public static final int C_36A5F6 = 723;
    public static final int C_373337 = 724;
    public static final int C_3899FF = 725;
    public static final int C_38DDCE = 726;
    public static final int C_3A3A3A = 727;
    public static final int C_48BCDD = 728;
    public static final int C_4D000000 = 729;
    public static final int C_4E4E4E = 730;
    public static final int C_4EB8EF = 731;
    public static final int C_52B9E8 = 732;
    public static final int C_5DAC81 = 733;
    public static final int C_6389B1 = 734;
    public static final int C_66000000 = 735;
    /**
     * C_66010000 differs from C_66000000 by a single character. The two are separate keys with
     * separate numbers, so a change to either one leaves the other unchanged.
     */
    public static final int C_66010000 = 736;
    public static final int C_666666 = 737;
    public static final int C_66f0f1f5 = 738;
    public static final int C_6A6B65 = 739;
    public static final int C_70B2F7 = 740;
    public static final int C_727272 = 741;
    public static final int C_78B9FC = 742;
    public static final int C_80DEEA = 743;
    public static final int C_80FFFFFF = 744;
    public static final int C_84BFFC = 745;
    public static final int C_8C9EFF = 746;
    public static final int C_8bc34a = 747;
    public static final int C_936D01 = 748;
    public static final int C_97caff = 749;
    public static final int C_99000000 = 750;
    public static final int C_99010000 = 751;
    public static final int C_999999 = 752;
    public static final int C_A2D2F0 = 753;
    public static final int C_A3D7FE = 754;
    public static final int C_AA1C1C1C = 755;
    public static final int C_AEE3E9 = 756;
    public static final int C_B0BEC5 = 757;
    public static final int C_B2BCC8 = 758;
    public static final int C_B5C984 = 759;
    public static final int C_BCBCBC = 760;
    public static final int C_BCBEC5 = 761;
    public static final int C_BCBEC6 = 762;
    public static final int C_BDE1D8 = 763;
    public static final int C_BF333333 = 764;
    public static final int C_BFEFFF = 765;
    public static final int C_C0C0C0 = 766;
    public static final int C_C2DFFD = 767;
    public static final int C_C4DBED = 768;
    public static final int C_C7C7C7 = 769;
    public static final int C_CBE2C9 = 770;
    public static final int C_CC000000 = 771;
    /**
     * This pair mirrors the 66 and 99 pairs above. C_CC000000 and C_CC010000 each keep their own
     * number (771, 772).
     */
    public static final int C_CC010000 = 772;
    public static final int C_D0AAF5 = 773;
    public static final int C_D7A24B = 774;
    public static final int C_D8A653 = 775;
    public static final int C_D9D9D9 = 776;
    public static final int C_DA5F46 = 777;
    public static final int C_E1DFE3 = 778;
    public static final int C_E1E1E1 = 779;
    public static final int C_E3DBC9 = 780;
    public static final int C_E3E3E3 = 781;
    public static final int C_E8E3E3 = 782;
    public static final int C_E8E8E8 = 783;
    public static final int C_E9D4EC = 784;
    public static final int C_E9E9E9 = 785;
    public static final int C_EAB359 = 786;
    public static final int C_EBF4FF = 787;
    public static final int C_EBF5FF = 788;
    public static final int C_F0F1F5 = 789;
    public static final int C_F0F1F6 = 790;
    public static final int C_F1F1F1 = 791;
    public static final int C_F1F2F6 = 792;
    public static final int C_F27070 = 793;
    public static final int C_F3E3BD = 794;
    public static final int C_F5F5F5 = 795;
    public static final int C_F6A447 = 796;
    public static final int C_F6F6F6 = 797;
    public static final int C_F78240 = 798;
    public static final int C_F7F7F7 = 799;
    public static final int C_F7F7F8 = 800;
    public static final int C_F8BCBE = 801;
    public static final int C_F8D390 = 802;
    public static final int C_F9684B = 803;
    public static final int C_F9F9F9 = 804;
    public static final int C_FAFBFD = 805;
    public static final int C_FB6969 = 806;
    public static final int C_FDE830 = 807;
    public static final int C_FF1F00 = 808;
    public static final int C_FF5839 = 809;
    public static final int C_FF5A5A = 810;
    public static final int C_FF8338 = 811;
    public static final int C_FF8E40 = 812;
    public static final int C_FF8E99 = 813;
    public static final int C_FFBE53 = 814;
    public static final int C_FFD5D0 = 815;
    /**
     * C_FFE1E1E1 and C_E1E1E1 (779) both exist as separate entries. References to them are not
     * interchangeable, because each resolves to its own number.
     */
    public static final int C_FFE1E1E1 = 816;
    public static final int C_FFFDF7 = 817;
    public static final int C_FFFFFF = 818;
    /**
     * Lowercase letters sort after every uppercase one. So C_b0b0b0 (819) and the other names with
     * lowercase hex characters follow C_FFFFFF (818) and do not mix in with the uppercase entries.
     */
    public static final int C_b0b0b0 = 819;
    public static final int C_e4edf9 = 820;
    public static final int C_f0f1f2 = 821;
    public static final int C_f0f1f5 = 822;
    public static final int C_f1f2f5 = 823;
    public static final int C_fbc02d = 824;
    /**
     * Names that start with a lowercase letter follow every name that starts with 'C'. The abc_
     * group therefore begins right after the last C_ entry, at 825.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 825;
    public static final int abc_background_cache_hint_selector_material_light = 826;
    public static final int abc_btn_colored_borderless_text_material = 827;
    public static final int abc_btn_colored_text_material = 828;
    public static final int abc_color_highlight_material = 829;
    public static final int abc_hint_foreground_material_dark = 830;
    public static final int abc_hint_foreground_material_light = 831;
    public static final int abc_input_method_navigation_guard = 832;
    public static final int abc_primary_text_disable_only_material_dark = 833;
    public static final int abc_primary_text_disable_only_material_light = 834;
    public static final int abc_primary_text_material_dark = 835;
    public static final int abc_primary_text_material_light = 836;
    public static final int abc_search_url_text = 837;
    public static final int abc_search_url_text_normal = 838;
    public static final int abc_search_url_text_pressed = 839;
    public static final int abc_search_url_text_selected = 840;
    public static final int abc_secondary_text_material_dark = 841;
    public static final int abc_secondary_text_material_light = 842;
    public static final int abc_tint_btn_checkable = 843;
    public static final int abc_tint_default = 844;
    public static final int abc_tint_edittext = 845;
    public static final int abc_tint_seek_thumb = 846;
    public static final int abc_tint_spinner = 847;
    public static final int abc_tint_switch_track = 848;
    public static final int accent_material_dark = 849;
    public static final int accent_material_light = 850;
    public static final int androidx_core_ripple_material_light = 851;
    public static final int androidx_core_secondary_text_default_material_light = 852;
    public static final int background_floating_material_dark = 853;
    public static final int background_floating_material_light = 854;
    public static final int background_material_dark = 855;
    public static final int background_material_light = 856;
    public static final int black = 857;
    public static final int blue = 858;
    public static final int bright_foreground_disabled_material_dark = 859;
    public static final int bright_foreground_disabled_material_light = 860;
    public static final int bright_foreground_inverse_material_dark = 861;
    public static final int bright_foreground_inverse_material_light = 862;
    public static final int bright_foreground_material_dark = 863;
    public static final int bright_foreground_material_light = 864;
    public static final int button_material_dark = 865;
    public static final int button_material_light = 866;
    public static final int cardview_dark_background = 867;
    public static final int cardview_light_background = 868;
    public static final int cardview_shadow_end_color = 869;
    public static final int cardview_shadow_start_color = 870;
    /**
     * classmeeting_toolbar_color sits between the cardview_ and colorAccent entries only because
     * of character-code order. Its number, 871, shifts whenever an entry that sorts before it is
     * added or removed.
     */
    public static final int classmeeting_toolbar_color = 871;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark (872 to 874) sort together because they share
     * the "color" prefix. The shorter colorPrimary comes before colorPrimaryDark.
     */
    public static final int colorAccent = 872;
    public static final int colorPrimary = 873;
    public static final int colorPrimaryDark = 874;
    public static final int design_bottom_navigation_shadow_color = 875;
    public static final int design_default_color_primary = 876;
    public static final int design_default_color_primary_dark = 877;
    public static final int design_error = 878;
    public static final int design_fab_shadow_end_color = 879;
    public static final int design_fab_shadow_mid_color = 880;
    public static final int design_fab_shadow_start_color = 881;
    public static final int design_fab_stroke_end_inner_color = 882;
    public static final int design_fab_stroke_end_outer_color = 883;
    public static final int design_fab_stroke_top_inner_color = 884;
    public static final int design_fab_stroke_top_outer_color = 885;
    public static final int design_snackbar_background_color = 886;
    public static final int design_tint_password_toggle = 887;
    public static final int dialog_text_gray = 888;
    public static final int dim_foreground_disabled_material_dark = 889;
    public static final int dim_foreground_disabled_material_light = 890;
    public static final int dim_foreground_material_dark = 891;
    public static final int dim_foreground_material_light = 892;
    public static final int error_color_material_dark = 893;
    public static final int error_color_material_light = 894;
    public static final int foreground_material_dark = 895;
    public static final int foreground_material_light = 896;
    public static final int gray_pressed = 897;
    public static final int highlighted_text_material_dark = 898;
    public static final int highlighted_text_material_light = 899;
    public static final int hint_foreground_material_dark = 900;
    public static final int hint_foreground_material_light = 901;
    public static final int line = 902;
    public static final int link_text_material_dark = 903;
    public static final int link_text_material_light = 904;
    public static final int material_blue_grey_800 = 905;
    public static final int material_blue_grey_900 = 906;
    public static final int material_blue_grey_950 = 907;
    public static final int material_deep_teal_200 = 908;
    public static final int material_deep_teal_500 = 909;
    public static final int material_grey_100 = 910;
    public static final int material_grey_300 = 911;
    public static final int material_grey_50 = 912;
    public static final int material_grey_600 = 913;
    public static final int material_grey_800 = 914;
    public static final int material_grey_850 = 915;
    public static final int material_grey_900 = 916;
    public static final int mtrl_bottom_nav_colored_item_tint = 917;
    public static final int mtrl_bottom_nav_item_tint = 918;
    public static final int mtrl_btn_bg_color_disabled = 919;
    public static final int mtrl_btn_bg_color_selector = 920;
    public static final int mtrl_btn_ripple_color = 921;
    public static final int mtrl_btn_stroke_color_selector = 922;
    public static final int mtrl_btn_text_btn_ripple_color = 923;
    public static final int mtrl_btn_text_color_disabled = 924;
    public static final int mtrl_btn_text_color_selector = 925;
    public static final int mtrl_btn_transparent_bg_color = 926;
    public static final int mtrl_chip_background_color = 927;
    public static final int mtrl_chip_close_icon_tint = 928;
    public static final int mtrl_chip_ripple_color = 929;
    public static final int mtrl_chip_text_color = 930;
    public static final int mtrl_fab_ripple_color = 931;
    public static final int mtrl_scrim_color = 932;
    public static final int mtrl_tabs_colored_ripple_color = 933;
    public static final int mtrl_tabs_icon_color_selector = 934;
    public static final int mtrl_tabs_icon_color_selector_colored = 935;
    public static final int mtrl_tabs_legacy_text_color_selector = 936;
    public static final int mtrl_tabs_ripple_color = 937;
    public static final int mtrl_text_btn_text_color_selector = 938;
    public static final int mtrl_textinput_default_box_stroke_color = 939;
    public static final int mtrl_textinput_disabled_color = 940;
    public static final int mtrl_textinput_filled_box_default_background_color = 941;
    public static final int mtrl_textinput_hovered_box_stroke_color = 942;
    public static final int notification_action_color_filter = 943;
    public static final int notification_icon_bg_color = 944;
    public static final int notification_material_background_media_default_color = 945;
    public static final int orange_FFA449 = 946;
    public static final int orange_dark = 947;
    public static final int orange_light = 948;
    public static final int primary_dark_material_dark = 949;
    public static final int primary_dark_material_light = 950;
    public static final int primary_material_dark = 951;
    public static final int primary_material_light = 952;
    public static final int primary_text_default_material_dark = 953;
    public static final int primary_text_default_material_light = 954;
    public static final int primary_text_disabled_material_dark = 955;
    public static final int primary_text_disabled_material_light = 956;
    public static final int ripple_material_dark = 957;
    public static final int ripple_material_light = 958;
    public static final int rxpicker_colorAccent = 959;
    public static final int rxpicker_colorPrimary = 960;
    public static final int rxpicker_colorPrimaryDark = 961;
    public static final int rxpicker_width = 962;
    public static final int secondary_text_default_material_dark = 963;
    public static final int secondary_text_default_material_light = 964;
    public static final int secondary_text_disabled_material_dark = 965;
    public static final int secondary_text_disabled_material_light = 966;
    public static final int switch_thumb_disabled_material_dark = 967;
    public static final int switch_thumb_disabled_material_light = 968;
    public static final int switch_thumb_material_dark = 969;
    public static final int switch_thumb_material_light = 970;
    public static final int switch_thumb_normal_material_dark = 971;
    public static final int switch_thumb_normal_material_light = 972;
    public static final int tooltip_background_dark = 973;
    public static final int tooltip_background_light = 974;
    public static final int trans = 975;
    public static final int transparent = 976;
    /**
     * The ucrop_ entries run as one block from 977 to 1001. Any entry inserted before them moves
     * the whole block up by one.
     */
    public static final int ucrop_color_active_aspect_ratio = 977;
    public static final int ucrop_color_active_controls_color = 978;
    public static final int ucrop_color_black = 979;
    public static final int ucrop_color_blaze_orange = 980;
    public static final int ucrop_color_crop_background = 981;
    public static final int ucrop_color_default_crop_frame = 982;
    public static final int ucrop_color_default_crop_grid = 983;
    public static final int ucrop_color_default_dimmed = 984;
    public static final int ucrop_color_default_logo = 985;
    public static final int ucrop_color_ebony_clay = 986;
    public static final int ucrop_color_heather = 987;
    public static final int ucrop_color_inactive_aspect_ratio = 988;
    public static final int ucrop_color_inactive_controls_color = 989;
    public static final int ucrop_color_progress_wheel_line = 990;
    public static final int ucrop_color_statusbar = 991;
    public static final int ucrop_color_toolbar = 992;
    public static final int ucrop_color_toolbar_widget = 993;
    public static final int ucrop_color_white = 994;
    public static final int ucrop_color_widget = 995;
    public static final int ucrop_color_widget_active = 996;
    public static final int ucrop_color_widget_background = 997;
    public static final int ucrop_color_widget_rotate_angle = 998;
    public static final int ucrop_color_widget_rotate_mid_line = 999;
    public static final int ucrop_color_widget_text = 1000;
    public static final int ucrop_scale_text_view_selector = 1001;
    /**
     * white (1002) sorts before white_6F (1003) because it is a prefix of that name.
     */
    public static final int white = 1002;
    /**
     * This is the highest number in the file. A new color entry that sorts after white_6F would
     * take 1004, and one that sorts earlier would shift every later number.
     */
    public static final int white_6F = 1003;
  }

    public static final class anim {
        /**
         * The first id is 1, not 0.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int anim_activity_in = 13;
        public static final int anim_activity_out = 14;
        public static final int anim_activity_stay = 15;
        public static final int anim_back_activity_in = 16;
        public static final int anim_back_activity_out = 17;
        public static final int anim_bottom_in = 18;
        public static final int anim_bottom_out = 19;
        public static final int anim_dismiss = 20;
        public static final int anim_screen_shot = 21;
        public static final int anim_show = 22;
        public static final int anim_top_in = 23;
        public static final int anim_top_out = 24;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 25;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 26;
        public static final int btn_checkbox_to_checked_icon_null_animation = 27;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 28;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 29;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 30;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 31;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 32;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 33;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 34;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 35;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 36;
        public static final int design_bottom_sheet_slide_in = 37;
        public static final int design_bottom_sheet_slide_out = 38;
        public static final int design_snackbar_in = 39;
        public static final int design_snackbar_out = 40;
        public static final int input_method_enter = 41;
        public static final int input_method_exit = 42;
        public static final int loading_animation = 43;
        public static final int rxpicker_fade_in = 44;
        public static final int rxpicker_fade_out = 45;
        public static final int ucrop_loader_circle_path = 46;
        public static final int ucrop_loader_circle_scale = 47;
    }
}
