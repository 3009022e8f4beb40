package com.zenbetor.me2.library;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into any class that reads them when that class is compiled. A changed
 * number therefore reaches other classes only after they are recompiled. Being constants also lets
 * these fields appear as annotation arguments and switch case labels.
 */
public final class R2 {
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
}
