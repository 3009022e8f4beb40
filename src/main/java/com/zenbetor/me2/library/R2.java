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
    }
}
