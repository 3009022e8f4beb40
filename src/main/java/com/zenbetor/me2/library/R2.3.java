package com.zenbetor.me2.library;

/**
 * Holds resource identifiers as compile-time constants. Every field is static final with a literal
 * value, so javac copies the number into each class that reads it. That lets these names appear in
 * annotation arguments and switch case labels. It also means a changed value reaches callers only
 * after they are recompiled.
 */
public final class R2 {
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
    }
    /**
     * Styleable attribute entries, numbered upward from 3635. That is above every style value, so
     * the two nested classes never share a number. Each name is the styleable name, an underscore,
     * then the attribute name, so Toolbar_titleMargin is attribute titleMargin of Toolbar.
     */
    public static final class styleable {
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
}
