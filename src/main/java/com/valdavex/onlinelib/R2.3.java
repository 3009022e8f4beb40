/*
 * Holds two groups of named int constants, one in each nested class, and nothing else: no methods,
 * no instance state and no logic, so nothing here runs beyond class initialisation. Each constant
 * is a static final int set from a literal, which makes it a compile-time constant that Java
 * copies into every class that reads it; such values can therefore serve as switch case labels and
 * annotation element values. The styleable group runs from 5220 to 5501 and the style group from
 * 3721 to 3759, each rising by one per declaration with no gaps, and the two ranges do not
 * overlap.
 */
package com.valdavex.onlinelib;

/**
 * Only a namespace for the nested classes; it declares no constructor, so Java supplies a default
 * public one, but an instance holds no state because every member is static. Being final it cannot
 * be subclassed, so code never sees these names through an inheriting type.
 */
public final class R2 {

	/**
	 * Holds 282 constants, from 5220 at its first declaration up to 5501 at its last. Each name is
	 * a prefix, an underscore and a suffix, and entries sharing a prefix sit together in one
	 * unbroken run of numbers. Because the values are compile-time constants inlined at use sites,
	 * renumbering any entry here leaves already compiled callers holding the old number until they
	 * are rebuilt, so existing values should be left as they are.
	 */
	public static final class styleable {
		/**
		 * Sets the starting value for the group: every later value equals 5220 plus its position
		 * counted from zero. For example, SwitchCompat_android_textOff is sixth and gets 5220 + 5
		 * = 5225. The five SuperPlayerTCPointSeekBar entries take 5220 to 5224.
		 */
		public static final int SuperPlayerTCPointSeekBar_psb_max = 5220;
		public static final int SuperPlayerTCPointSeekBar_psb_progress = 5221;
		public static final int SuperPlayerTCPointSeekBar_psb_progressColor = 5222;
		public static final int SuperPlayerTCPointSeekBar_psb_progressHeight = 5223;
		public static final int SuperPlayerTCPointSeekBar_psb_thumbBackground = 5224;
		/**
		 * The SwitchCompat run covers 5225 to 5238, fourteen values, with its three android_
		 * entries first. Those names get no separate range of their own; they share the one
		 * counter with the rest.
		 */
		public static final int SwitchCompat_android_textOff = 5225;
		public static final int SwitchCompat_android_textOn = 5226;
		public static final int SwitchCompat_android_thumb = 5227;
		public static final int SwitchCompat_showText = 5228;
		public static final int SwitchCompat_splitTrack = 5229;
		public static final int SwitchCompat_switchMinWidth = 5230;
		public static final int SwitchCompat_switchPadding = 5231;
		public static final int SwitchCompat_switchTextAppearance = 5232;
		public static final int SwitchCompat_thumbTextPadding = 5233;
		public static final int SwitchCompat_thumbTint = 5234;
		public static final int SwitchCompat_thumbTintMode = 5235;
		public static final int SwitchCompat_track = 5236;
		public static final int SwitchCompat_trackTint = 5237;
		public static final int SwitchCompat_trackTintMode = 5238;
		/**
		 * TabItem keeps only three values, 5239 to 5241, before TabLayout begins, so its values
		 * are contiguous with both neighbours and a value alone does not tell which prefix group
		 * it came from.
		 */
		public static final int TabItem_android_icon = 5239;
		public static final int TabItem_android_layout = 5240;
		public static final int TabItem_android_text = 5241;
		/**
		 * TabLayout spans 5242 to 5266, twenty-five values, the third-largest run after Theme and
		 * Toolbar. A switch over these needs distinct labels, which holds because no value repeats
		 * inside this class.
		 */
		public static final int TabLayout_tabBackground = 5242;
		public static final int TabLayout_tabContentStart = 5243;
		public static final int TabLayout_tabGravity = 5244;
		public static final int TabLayout_tabIconTint = 5245;
		public static final int TabLayout_tabIconTintMode = 5246;
		public static final int TabLayout_tabIndicator = 5247;
		public static final int TabLayout_tabIndicatorAnimationDuration = 5248;
		public static final int TabLayout_tabIndicatorColor = 5249;
		public static final int TabLayout_tabIndicatorFullWidth = 5250;
		public static final int TabLayout_tabIndicatorGravity = 5251;
		public static final int TabLayout_tabIndicatorHeight = 5252;
		public static final int TabLayout_tabInlineLabel = 5253;
		public static final int TabLayout_tabMaxWidth = 5254;
		public static final int TabLayout_tabMinWidth = 5255;
		public static final int TabLayout_tabMode = 5256;
		public static final int TabLayout_tabPadding = 5257;
		public static final int TabLayout_tabPaddingBottom = 5258;
		public static final int TabLayout_tabPaddingEnd = 5259;
		public static final int TabLayout_tabPaddingStart = 5260;
		public static final int TabLayout_tabPaddingTop = 5261;
		public static final int TabLayout_tabRippleColor = 5262;
		public static final int TabLayout_tabSelectedTextColor = 5263;
		public static final int TabLayout_tabTextAppearance = 5264;
		public static final int TabLayout_tabTextColor = 5265;
		public static final int TabLayout_tabUnboundedRipple = 5266;
		/**
		 * TagFlowLayout takes 5267 to 5269; its suffixes use lower case with underscores, unlike
		 * the camel-case suffixes around them, but the numbering ignores that difference and
		 * simply continues.
		 */
		public static final int TagFlowLayout_auto_select_effect = 5267;
		public static final int TagFlowLayout_gravity = 5268;
		public static final int TagFlowLayout_max_select = 5269;
		/**
		 * TextAppearance runs 5270 to 5285, sixteen values, with its eleven android_ entries ahead
		 * of the other five.
		 */
		public static final int TextAppearance_android_fontFamily = 5270;
		public static final int TextAppearance_android_shadowColor = 5271;
		public static final int TextAppearance_android_shadowDx = 5272;
		public static final int TextAppearance_android_shadowDy = 5273;
		public static final int TextAppearance_android_shadowRadius = 5274;
		public static final int TextAppearance_android_textColor = 5275;
		public static final int TextAppearance_android_textColorHint = 5276;
		public static final int TextAppearance_android_textColorLink = 5277;
		public static final int TextAppearance_android_textFontWeight = 5278;
		public static final int TextAppearance_android_textSize = 5279;
		public static final int TextAppearance_android_textStyle = 5280;
		public static final int TextAppearance_android_typeface = 5281;
		public static final int TextAppearance_fontFamily = 5282;
		public static final int TextAppearance_fontVariationSettings = 5283;
		public static final int TextAppearance_textAllCaps = 5284;
		public static final int TextAppearance_textLocale = 5285;
		/**
		 * TextInputLayout spans 5286 to 5313, twenty-eight values. Adding a member to this group
		 * with the next free number beyond the current maximum of 5501 keeps every existing number
		 * unchanged, whereas inserting it here and shifting later ones would change values already
		 * inlined into callers.
		 */
		public static final int TextInputLayout_android_hint = 5286;
		public static final int TextInputLayout_android_textColorHint = 5287;
		public static final int TextInputLayout_boxBackgroundColor = 5288;
		public static final int TextInputLayout_boxBackgroundMode = 5289;
		public static final int TextInputLayout_boxCollapsedPaddingTop = 5290;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5291;
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 5292;
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 5293;
		public static final int TextInputLayout_boxCornerRadiusTopStart = 5294;
		public static final int TextInputLayout_boxStrokeColor = 5295;
		public static final int TextInputLayout_boxStrokeWidth = 5296;
		public static final int TextInputLayout_counterEnabled = 5297;
		public static final int TextInputLayout_counterMaxLength = 5298;
		public static final int TextInputLayout_counterOverflowTextAppearance = 5299;
		public static final int TextInputLayout_counterTextAppearance = 5300;
		public static final int TextInputLayout_errorEnabled = 5301;
		public static final int TextInputLayout_errorTextAppearance = 5302;
		public static final int TextInputLayout_helperText = 5303;
		public static final int TextInputLayout_helperTextEnabled = 5304;
		public static final int TextInputLayout_helperTextTextAppearance = 5305;
		public static final int TextInputLayout_hintAnimationEnabled = 5306;
		public static final int TextInputLayout_hintEnabled = 5307;
		public static final int TextInputLayout_hintTextAppearance = 5308;
		public static final int TextInputLayout_passwordToggleContentDescription = 5309;
		public static final int TextInputLayout_passwordToggleDrawable = 5310;
		public static final int TextInputLayout_passwordToggleEnabled = 5311;
		public static final int TextInputLayout_passwordToggleTint = 5312;
		public static final int TextInputLayout_passwordToggleTintMode = 5313;
		/**
		 * Theme is the longest run, 107 values from 5314 to 5420, about a third of the class. Its
		 * two android_ entries sit in the middle of the run rather than at its start, at 5349 and
		 * 5350, so the position of such names differs between groups.
		 */
		public static final int Theme_actionBarDivider = 5314;
		public static final int Theme_actionBarItemBackground = 5315;
		public static final int Theme_actionBarPopupTheme = 5316;
		public static final int Theme_actionBarSize = 5317;
		public static final int Theme_actionBarSplitStyle = 5318;
		public static final int Theme_actionBarStyle = 5319;
		public static final int Theme_actionBarTabBarStyle = 5320;
		public static final int Theme_actionBarTabStyle = 5321;
		public static final int Theme_actionBarTabTextStyle = 5322;
		public static final int Theme_actionBarTheme = 5323;
		public static final int Theme_actionBarWidgetTheme = 5324;
		public static final int Theme_actionButtonStyle = 5325;
		public static final int Theme_actionDropDownStyle = 5326;
		public static final int Theme_actionMenuTextAppearance = 5327;
		public static final int Theme_actionMenuTextColor = 5328;
		public static final int Theme_actionModeBackground = 5329;
		public static final int Theme_actionModeCloseButtonStyle = 5330;
		public static final int Theme_actionModeCloseDrawable = 5331;
		public static final int Theme_actionModeCopyDrawable = 5332;
		public static final int Theme_actionModeCutDrawable = 5333;
		public static final int Theme_actionModeFindDrawable = 5334;
		public static final int Theme_actionModePasteDrawable = 5335;
		public static final int Theme_actionModePopupWindowStyle = 5336;
		public static final int Theme_actionModeSelectAllDrawable = 5337;
		public static final int Theme_actionModeShareDrawable = 5338;
		public static final int Theme_actionModeSplitBackground = 5339;
		public static final int Theme_actionModeStyle = 5340;
		public static final int Theme_actionModeWebSearchDrawable = 5341;
		public static final int Theme_actionOverflowButtonStyle = 5342;
		public static final int Theme_actionOverflowMenuStyle = 5343;
		public static final int Theme_activityChooserViewStyle = 5344;
		public static final int Theme_alertDialogButtonGroupStyle = 5345;
		public static final int Theme_alertDialogCenterButtons = 5346;
		public static final int Theme_alertDialogStyle = 5347;
		public static final int Theme_alertDialogTheme = 5348;
		/**
		 * The value here is 5314 + 35 = 5349, since thirty-five Theme entries come before it.
		 */
		public static final int Theme_android_windowAnimationStyle = 5349;
		public static final int Theme_android_windowIsFloating = 5350;
		public static final int Theme_autoCompleteTextViewStyle = 5351;
		public static final int Theme_borderlessButtonStyle = 5352;
		public static final int Theme_buttonBarButtonStyle = 5353;
		public static final int Theme_buttonBarNegativeButtonStyle = 5354;
		public static final int Theme_buttonBarNeutralButtonStyle = 5355;
		public static final int Theme_buttonBarPositiveButtonStyle = 5356;
		public static final int Theme_buttonBarStyle = 5357;
		public static final int Theme_buttonStyle = 5358;
		public static final int Theme_buttonStyleSmall = 5359;
		public static final int Theme_checkboxStyle = 5360;
		public static final int Theme_checkedTextViewStyle = 5361;
		public static final int Theme_colorAccent = 5362;
		public static final int Theme_colorButtonNormal = 5363;
		public static final int Theme_colorControlActivated = 5364;
		public static final int Theme_colorControlHighlight = 5365;
		public static final int Theme_colorControlNormal = 5366;
		public static final int Theme_colorPrimary = 5367;
		public static final int Theme_colorPrimaryDark = 5368;
		public static final int Theme_colorSwitchThumbNormal = 5369;
		public static final int Theme_dialogPreferredPadding = 5370;
		public static final int Theme_dialogTheme = 5371;
		public static final int Theme_dividerHorizontal = 5372;
		public static final int Theme_dividerVertical = 5373;
		public static final int Theme_dropDownListViewStyle = 5374;
		public static final int Theme_dropdownListPreferredItemHeight = 5375;
		public static final int Theme_editTextBackground = 5376;
		public static final int Theme_editTextColor = 5377;
		public static final int Theme_editTextStyle = 5378;
		public static final int Theme_homeAsUpIndicator = 5379;
		public static final int Theme_listChoiceBackgroundIndicator = 5380;
		public static final int Theme_listDividerAlertDialog = 5381;
		public static final int Theme_listPopupWindowStyle = 5382;
		public static final int Theme_listPreferredItemHeight = 5383;
		public static final int Theme_listPreferredItemHeightLarge = 5384;
		public static final int Theme_listPreferredItemHeightSmall = 5385;
		public static final int Theme_listPreferredItemPaddingLeft = 5386;
		public static final int Theme_listPreferredItemPaddingRight = 5387;
		public static final int Theme_panelBackground = 5388;
		public static final int Theme_panelMenuListTheme = 5389;
		public static final int Theme_panelMenuListWidth = 5390;
		public static final int Theme_popupMenuStyle = 5391;
		public static final int Theme_popupWindowStyle = 5392;
		public static final int Theme_radioButtonStyle = 5393;
		public static final int Theme_ratingBarStyle = 5394;
		public static final int Theme_searchViewStyle = 5395;
		public static final int Theme_selectableItemBackground = 5396;
		public static final int Theme_selectableItemBackgroundBorderless = 5397;
		public static final int Theme_spinnerDropDownItemStyle = 5398;
		public static final int Theme_spinnerStyle = 5399;
		public static final int Theme_switchStyle = 5400;
		public static final int Theme_textAppearanceLargePopupMenu = 5401;
		public static final int Theme_textAppearanceListItem = 5402;
		public static final int Theme_textAppearanceListItemSmall = 5403;
		public static final int Theme_textAppearanceSearchResultSubtitle = 5404;
		public static final int Theme_textAppearanceSearchResultTitle = 5405;
		public static final int Theme_textAppearanceSmallPopupMenu = 5406;
		public static final int Theme_textColorAlertDialogListItem = 5407;
		public static final int Theme_textColorSearchUrl = 5408;
		public static final int Theme_toolbarNavigationButtonStyle = 5409;
		public static final int Theme_toolbarStyle = 5410;
		public static final int Theme_windowActionBar = 5411;
		public static final int Theme_windowActionBarOverlay = 5412;
		public static final int Theme_windowActionModeOverlay = 5413;
		public static final int Theme_windowFixedHeightMajor = 5414;
		public static final int Theme_windowFixedHeightMinor = 5415;
		public static final int Theme_windowFixedWidthMajor = 5416;
		public static final int Theme_windowFixedWidthMinor = 5417;
		public static final int Theme_windowMinWidthMajor = 5418;
		public static final int Theme_windowMinWidthMinor = 5419;
		public static final int Theme_windowNoTitle = 5420;
		/**
		 * ThemeEnforcement follows the whole Theme run with 5421 to 5423; the shared leading text
		 * in the two prefixes does not place them in one group, because the underscore ends the
		 * Theme prefix.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 5421;
		public static final int ThemeEnforcement_enforceMaterialTheme = 5422;
		public static final int ThemeEnforcement_enforceTextAppearance = 5423;
		/**
		 * Toolbar spans 5424 to 5453, thirty values, with its two android_ entries first as in
		 * most groups.
		 */
		public static final int Toolbar_android_gravity = 5424;
		public static final int Toolbar_android_minHeight = 5425;
		public static final int Toolbar_buttonGravity = 5426;
		public static final int Toolbar_collapseContentDescription = 5427;
		public static final int Toolbar_collapseIcon = 5428;
		public static final int Toolbar_contentInsetEnd = 5429;
		public static final int Toolbar_contentInsetEndWithActions = 5430;
		public static final int Toolbar_contentInsetLeft = 5431;
		public static final int Toolbar_contentInsetRight = 5432;
		public static final int Toolbar_contentInsetStart = 5433;
		public static final int Toolbar_contentInsetStartWithNavigation = 5434;
		public static final int Toolbar_logo = 5435;
		public static final int Toolbar_logoDescription = 5436;
		public static final int Toolbar_maxButtonHeight = 5437;
		public static final int Toolbar_menu = 5438;
		public static final int Toolbar_navigationContentDescription = 5439;
		public static final int Toolbar_navigationIcon = 5440;
		public static final int Toolbar_popupTheme = 5441;
		public static final int Toolbar_subtitle = 5442;
		public static final int Toolbar_subtitleTextAppearance = 5443;
		public static final int Toolbar_subtitleTextColor = 5444;
		public static final int Toolbar_title = 5445;
		public static final int Toolbar_titleMargin = 5446;
		public static final int Toolbar_titleMarginBottom = 5447;
		public static final int Toolbar_titleMarginEnd = 5448;
		public static final int Toolbar_titleMarginStart = 5449;
		public static final int Toolbar_titleMarginTop = 5450;
		public static final int Toolbar_titleMargins = 5451;
		public static final int Toolbar_titleTextAppearance = 5452;
		public static final int Toolbar_titleTextColor = 5453;
		/**
		 * View takes 5454 to 5460, seven values, and ViewBackgroundHelper and ViewStubCompat
		 * follow with three values each, so the three View-led prefixes fill 5454 to 5466 without
		 * a break.
		 */
		public static final int View_android_focusable = 5454;
		public static final int View_android_theme = 5455;
		public static final int View_backgroundTint = 5456;
		public static final int View_backgroundTintMode = 5457;
		public static final int View_paddingEnd = 5458;
		public static final int View_paddingStart = 5459;
		public static final int View_theme = 5460;
		public static final int ViewBackgroundHelper_android_background = 5461;
		public static final int ViewBackgroundHelper_backgroundTint = 5462;
		public static final int ViewBackgroundHelper_backgroundTintMode = 5463;
		/**
		 * ViewStubCompat ends at 5466, the last of the groups whose prefix starts with an
		 * upper-case letter; the groups with lower-case prefixes continue from 5467.
		 */
		public static final int ViewStubCompat_android_id = 5464;
		public static final int ViewStubCompat_android_inflatedId = 5465;
		public static final int ViewStubCompat_android_layout = 5466;
		/**
		 * scv_CropImageView occupies 5467 to 5485, nineteen values. Its prefix itself contains an
		 * underscore, so splitting these names at the first underscore would not recover the
		 * group; the whole run shares scv_CropImageView as its leading text.
		 */
		public static final int scv_CropImageView_scv_animation_duration = 5467;
		public static final int scv_CropImageView_scv_animation_enabled = 5468;
		public static final int scv_CropImageView_scv_background_color = 5469;
		public static final int scv_CropImageView_scv_crop_enabled = 5470;
		public static final int scv_CropImageView_scv_crop_mode = 5471;
		public static final int scv_CropImageView_scv_frame_color = 5472;
		public static final int scv_CropImageView_scv_frame_stroke_weight = 5473;
		public static final int scv_CropImageView_scv_guide_color = 5474;
		public static final int scv_CropImageView_scv_guide_show_mode = 5475;
		public static final int scv_CropImageView_scv_guide_stroke_weight = 5476;
		public static final int scv_CropImageView_scv_handle_color = 5477;
		public static final int scv_CropImageView_scv_handle_shadow_enabled = 5478;
		public static final int scv_CropImageView_scv_handle_show_mode = 5479;
		public static final int scv_CropImageView_scv_handle_size = 5480;
		public static final int scv_CropImageView_scv_img_src = 5481;
		public static final int scv_CropImageView_scv_initial_frame_scale = 5482;
		public static final int scv_CropImageView_scv_min_frame_size = 5483;
		public static final int scv_CropImageView_scv_overlay_color = 5484;
		public static final int scv_CropImageView_scv_touch_padding = 5485;
		/**
		 * The ucrop_ groups close the class: ucrop_AspectRatioTextView takes 5486 to 5488 and
		 * ucrop_UCropView takes 5489 to 5501, thirteen values.
		 */
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 5486;
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 5487;
		public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 5488;
		public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 5489;
		public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 5490;
		public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 5491;
		public static final int ucrop_UCropView_ucrop_dimmed_color = 5492;
		public static final int ucrop_UCropView_ucrop_frame_color = 5493;
		public static final int ucrop_UCropView_ucrop_frame_stroke_size = 5494;
		public static final int ucrop_UCropView_ucrop_grid_color = 5495;
		public static final int ucrop_UCropView_ucrop_grid_column_count = 5496;
		public static final int ucrop_UCropView_ucrop_grid_row_count = 5497;
		public static final int ucrop_UCropView_ucrop_grid_stroke_size = 5498;
		public static final int ucrop_UCropView_ucrop_show_frame = 5499;
		public static final int ucrop_UCropView_ucrop_show_grid = 5500;
		/**
		 * The class maximum, 5501; counting from 5220 gives 5501 - 5220 + 1 = 282 constants, which
		 * matches the number of declarations, confirming the run has no gaps or repeats.
		 */
		public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 5501;
	}

	/**
	 * Holds 39 constants numbered 3721 to 3759, again one apart in declaration order. These values
	 * lie well below the styleable range of 5220 to 5501, so within this class pair a given number
	 * belongs to only one of the two nested classes.
	 */
	public static final class style {
		/**
		 * Sets the start of the style range; any entry's value is 3721 plus its zero-based
		 * position, so Base_CardView, seventeenth in order, gets 3721 + 16 = 3737.
		 */
		public static final int ActivityTranslucent = 3721;
		public static final int AlertDialog_AppCompat = 3722;
		public static final int AlertDialog_AppCompat_Light = 3723;
		/**
		 * AnimationActivity is placed before the Animation_ entries; following the numbering, it
		 * gets 3724 and the three Animation_AppCompat_ names take 3725 to 3727.
		 */
		public static final int AnimationActivity = 3724;
		public static final int Animation_AppCompat_Dialog = 3725;
		public static final int Animation_AppCompat_DropDownUp = 3726;
		public static final int Animation_AppCompat_Tooltip = 3727;
		public static final int Animation_Design_BottomSheetDialog = 3728;
		/**
		 * AppBaseTheme, AppTheme and AppTheme_NoActionBar take 3729 to 3731 and are the only
		 * entries here without an AppCompat or Base_ segment apart from ActivityTranslucent and
		 * AnimationActivity.
		 */
		public static final int AppBaseTheme = 3729;
		public static final int AppTheme = 3730;
		public static final int AppTheme_NoActionBar = 3731;
		/**
		 * From here to the end every name begins with Base_, running 3732 to 3759, twenty-eight
		 * values; the nested naming segments such as TextAppearance_AppCompat_ are part of the
		 * name only and add no structure to the numbering.
		 */
		public static final int Base_AlertDialog_AppCompat = 3732;
		public static final int Base_AlertDialog_AppCompat_Light = 3733;
		public static final int Base_Animation_AppCompat_Dialog = 3734;
		public static final int Base_Animation_AppCompat_DropDownUp = 3735;
		public static final int Base_Animation_AppCompat_Tooltip = 3736;
		public static final int Base_CardView = 3737;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 3738;
		public static final int Base_DialogWindowTitle_AppCompat = 3739;
		/**
		 * The Base_TextAppearance_AppCompat entries start at 3740 and continue through 3759,
		 * twenty values, the longest shared-prefix stretch in this class.
		 */
		public static final int Base_TextAppearance_AppCompat = 3740;
		public static final int Base_TextAppearance_AppCompat_Body1 = 3741;
		public static final int Base_TextAppearance_AppCompat_Body2 = 3742;
		public static final int Base_TextAppearance_AppCompat_Button = 3743;
		public static final int Base_TextAppearance_AppCompat_Caption = 3744;
		public static final int Base_TextAppearance_AppCompat_Display1 = 3745;
		public static final int Base_TextAppearance_AppCompat_Display2 = 3746;
		public static final int Base_TextAppearance_AppCompat_Display3 = 3747;
		public static final int Base_TextAppearance_AppCompat_Display4 = 3748;
		public static final int Base_TextAppearance_AppCompat_Headline = 3749;
		public static final int Base_TextAppearance_AppCompat_Inverse = 3750;
		public static final int Base_TextAppearance_AppCompat_Large = 3751;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3752;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3753;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3754;
		public static final int Base_TextAppearance_AppCompat_Medium = 3755;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3756;
		public static final int Base_TextAppearance_AppCompat_Menu = 3757;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 3758;
		/**
		 * The class maximum, 3759; counting from 3721 gives 3759 - 3721 + 1 = 39 values, matching
		 * the declarations, so a new entry given 3760 would extend the run without disturbing any
		 * existing value.
		 */
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3759;
	}
}
