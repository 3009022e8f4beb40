package com.zenbetor.me2.library;

/**
 * Holds named int constants whose initializers are literals, so each field is a compile-time
 * constant. The Java compiler copies such values into every class that reads them, so a changed
 * value only reaches callers after they are recompiled. These fields can also serve as switch case
 * labels and annotation arguments.
 */
public final class R2 {
    /**
     * Each name is an owner followed by an attribute, such as MaterialButton plus strokeColor. The
     * values rise strictly down the list and no two are equal, so every owner and attribute pair
     * maps to exactly one int. A new entry needs a value not already used here, or lookups by
     * value become ambiguous.
     */
    public static final class styleable {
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
    }
}
