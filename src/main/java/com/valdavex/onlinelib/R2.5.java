/*
 * Maps resource names to fixed int IDs in three static nested tables, attr, bool and color, so
 * callers write a reference such as R2.color.white or R2.attr.alpha instead of a bare number.
 * Nothing here runs at call time: there are no methods, no mutable state and no order of use, only
 * static final int fields set from literals. Java treats each of these as a constant expression
 * and copies its value into every class that reads it, so a changed number reaches callers only
 * when they are recompiled. Within each table the IDs climb by one with no gaps, and the three
 * ranges never overlap.
 */
package com.valdavex.onlinelib;

// Resource-ID holder; this file holds the constant ID tables for the color, bool and attr resource types.
public final class R2 {

    /**
     * Static nested table, so its fields are read as R2.attr.name with no R2 instance, and final
     * stops subclassing. Its 81 IDs run from 57 to 137 and rise by one in the same order as the
     * names sort by character code. Any entry's value is therefore 57 plus its zero-based
     * position: alpha sits at position 41, and 57 + 41 gives its 98.
     */
    public final static class attr {

      /**
       * Lowest attr ID; no table in this file uses a value below 57.
       */
      public static final int actionBarDivider=57;

      public static final int actionBarItemBackground=58;

      public static final int actionBarPopupTheme=59;

      public static final int actionBarSize=60;

      public static final int actionBarSplitStyle=61;

      public static final int actionBarStyle=62;

      public static final int actionBarTabBarStyle=63;

      public static final int actionBarTabStyle=64;

      public static final int actionBarTabTextStyle=65;

      public static final int actionBarTheme=66;

      public static final int actionBarWidgetTheme=67;

      public static final int actionButtonStyle=68;

      public static final int actionDropDownStyle=69;

      public static final int actionLayout=70;

      public static final int actionMenuTextAppearance=71;

      public static final int actionMenuTextColor=72;

      public static final int actionModeBackground=73;

      public static final int actionModeCloseButtonStyle=74;

      public static final int actionModeCloseDrawable=75;

      public static final int actionModeCopyDrawable=76;

      public static final int actionModeCutDrawable=77;

      public static final int actionModeFindDrawable=78;

      public static final int actionModePasteDrawable=79;

      public static final int actionModePopupWindowStyle=80;

      public static final int actionModeSelectAllDrawable=81;

      public static final int actionModeShareDrawable=82;

      public static final int actionModeSplitBackground=83;

      public static final int actionModeStyle=84;

      public static final int actionModeWebSearchDrawable=85;

      public static final int actionOverflowButtonStyle=86;

      public static final int actionOverflowMenuStyle=87;

      public static final int actionProviderClass=88;

      public static final int actionViewClass=89;

      public static final int activityChooserViewStyle=90;

      /**
       * A snake_case name among camelCase ones still follows plain character-code order. It lands
       * after activityChooserViewStyle because its second letter 'd' sorts after 'c'.
       */
      public static final int ad_marker_color=91;

      public static final int ad_marker_width=92;

      public static final int alertDialogButtonGroupStyle=93;

      public static final int alertDialogCenterButtons=94;

      public static final int alertDialogStyle=95;

      public static final int alertDialogTheme=96;

      public static final int allowStacking=97;

      /**
       * Java field names match exactly, so alpha and alphabeticModifiers are unrelated constants
       * despite the shared prefix. The shorter name sorts first, giving 98 and then 99.
       */
      public static final int alpha=98;

      public static final int alphabeticModifiers=99;

      public static final int arrowHeadLength=100;

      public static final int arrowShaftLength=101;

      public static final int autoCompleteTextViewStyle=102;

      public static final int autoSizeMaxTextSize=103;

      public static final int autoSizeMinTextSize=104;

      public static final int autoSizePresetSizes=105;

      public static final int autoSizeStepGranularity=106;

      public static final int autoSizeTextType=107;

      /**
       * The underscore has code 95, above every uppercase letter. So auto_select_effect sorts
       * after autoSizeTextType, whose capital S is code 83, and takes the next value, 108, instead
       * of sitting among the autoSize names.
       */
      public static final int auto_select_effect=108;

      public static final int background=109;

      public static final int backgroundColor=110;

      public static final int backgroundSplit=111;

      public static final int backgroundStacked=112;

      public static final int backgroundTint=113;

      public static final int backgroundTintMode=114;

      /**
       * This field and the two after it form a normal, pressed, unable trio with consecutive IDs
       * 115 to 117. Each state is its own constant, so code handling one state needs the matching
       * name rather than a number worked out from another field.
       */
      public static final int background_normal=115;

      public static final int background_pressed=116;

      public static final int background_unable=117;

      public static final int barLength=118;

      public static final int barSize=119;

      /**
       * bar_height follows barSize (119) because underscore (95) sorts above uppercase S. It
       * precedes barrierAllowsGoneWidgets because underscore sorts below lowercase r (114).
       */
      public static final int bar_height=120;

      public static final int barrierAllowsGoneWidgets=121;

      public static final int barrierDirection=122;

      public static final int behavior_autoHide=123;

      public static final int behavior_fitToContents=124;

      public static final int behavior_hideable=125;

      public static final int behavior_overlapTop=126;

      public static final int behavior_peekHeight=127;

      public static final int behavior_skipCollapsed=128;

      public static final int borderWidth=129;

      /**
       * Another normal, pressed, unable trio, at 130 to 132; border_width_* repeats the suffixes
       * at 135 to 137.
       */
      public static final int border_color_normal=130;

      public static final int border_color_pressed=131;

      public static final int border_color_unable=132;

      /**
       * The two border_dash names fall between the border_color and border_width trios, since "d"
       * sorts between "c" and "w". That is why border_color_normal (130) and border_width_normal
       * (135) are five apart, not three.
       */
      public static final int border_dash_gap=133;

      public static final int border_dash_width=134;

      public static final int border_width_normal=135;

      public static final int border_width_pressed=136;

      /**
       * Highest attr ID; with 57 as the lowest, 137 - 57 + 1 gives the 81 entries.
       */
      public static final int border_width_unable=137;

}

    /**
     * Second static nested table, holding 9 IDs from 788 to 796, above the attr range and directly
     * below color. Since the ranges never overlap, an int from this file belongs to exactly one
     * table by its value alone. Every field is a plain int, so the compiler accepts a bool ID
     * where a color ID is expected; only the table name in the reference keeps them apart.
     */
    public final static class bool {

      /**
       * Names with and without a suffix, such as this one and abc_action_bar_embed_tabs_pre_jb,
       * are separate constants with their own IDs, 788 and 789.
       */
      public static final int abc_action_bar_embed_tabs=788;

      public static final int abc_action_bar_embed_tabs_pre_jb=789;

      public static final int abc_action_bar_expanded_action_views_exclusive=790;

      public static final int abc_allow_stacked_button_bar=791;

      public static final int abc_config_actionMenuItemAllCaps=792;

      public static final int abc_config_allowActionMenuItemTextWithIcon=793;

      public static final int abc_config_closeDialogWhenTouchOutside=794;

      public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=795;

      /**
       * Last bool ID, and the only name here without the abc_ prefix. It sits last because 'm'
       * sorts after 'a'; the color table starts at the next value, 797.
       */
      public static final int mtrl_btn_textappearance_all_caps=796;

}

    /**
     * Largest table: 331 IDs from 797 to 1127 (1127 - 797 + 1). Names beginning with C come first:
     * C followed by a digit, then C followed by an uppercase letter, then the C_ run. These are
     * followed by names starting with a lowercase letter, matching character-code order
     * throughout.
     */
    public final static class color {

      /**
       * C333333 (797) and C_333333 (816) differ only by the underscore but are distinct constants
       * with distinct IDs. Using one in place of the other changes which resource a caller refers
       * to.
       */
      public static final int C333333=797;

      /**
       * Same case as above: CFF8E40 is 798 while C_FF8E40 is 909.
       */
      public static final int CFF8E40=798;

      /**
       * First of the underscore names. '_' (95) sorts after '3' (51) and 'F' (70), which is why
       * C333333 and CFF8E40 come before the whole C_ run.
       */
      public static final int C_000000=799;

      /**
       * C_000000 (799) and C_00000000 (800) differ only in length and are adjacent but separate
       * IDs.
       */
      public static final int C_00000000=800;

      public static final int C_0099FF=801;

      public static final int C_01AFFD=802;

      public static final int C_11000000=803;

      public static final int C_14E2CB=804;

      public static final int C_17A5FF=805;

      public static final int C_191F25=806;

      public static final int C_19A1FF=807;

      public static final int C_1BD1FF=808;

      public static final int C_1C1C1C=809;

      public static final int C_245376=810;

      public static final int C_262626=811;

      public static final int C_26C6DA=812;

      public static final int C_2EA8DF=813;

      public static final int C_31BDFA=814;

      public static final int C_33000000=815;

      public static final int C_333333=816;

      public static final int C_33C764=817;

      public static final int C_33FFFFFF=818;

      public static final int C_36A5F6=819;

      public static final int C_373337=820;

      public static final int C_3899FF=821;

      public static final int C_38DDCE=822;

      public static final int C_3A3A3A=823;

      public static final int C_3D9BFF=824;

      public static final int C_48BCDD=825;

      public static final int C_4D000000=826;

      public static final int C_4E4E4E=827;

      public static final int C_4EB8EF=828;

      public static final int C_52B9E8=829;

      public static final int C_5DAC81=830;

      public static final int C_6389B1=831;

      public static final int C_66000000=832;

      public static final int C_66010000=833;

      public static final int C_666666=834;

      /**
       * Letter case moves the sort position. C_66f0f1f5 follows C_666666 (834) because lowercase
       * 'f' (102) outranks '6' at the fifth character. It precedes C_6A6B65 (836) because '6' (54)
       * sorts below 'A' (65) at the fourth.
       */
      public static final int C_66f0f1f5=835;

      public static final int C_6A6B65=836;

      public static final int C_70B2F7=837;

      public static final int C_727272=838;

      public static final int C_78B9FC=839;

      public static final int C_80DEEA=840;

      public static final int C_80FFFFFF=841;

      public static final int C_84BFFC=842;

      public static final int C_8C9EFF=843;

      /**
       * C_8bc34a comes after C_8C9EFF because uppercase 'C' (67) sorts below lowercase 'b' (98) at
       * the fifth character.
       */
      public static final int C_8bc34a=844;

      public static final int C_936D01=845;

      public static final int C_97caff=846;

      public static final int C_99000000=847;

      public static final int C_99010000=848;

      public static final int C_999999=849;

      public static final int C_A2D2F0=850;

      public static final int C_A3D7FE=851;

      public static final int C_AA1C1C1C=852;

      public static final int C_AEE3E9=853;

      public static final int C_B0BEC5=854;

      public static final int C_B2BCC8=855;

      public static final int C_B5C984=856;

      public static final int C_BCBCBC=857;

      public static final int C_BCBEC5=858;

      /**
       * C_BCBEC5 (858) and C_BCBEC6 (859) differ in one character. A slip between them still
       * compiles and simply yields the neighbouring ID.
       */
      public static final int C_BCBEC6=859;

      public static final int C_BDE1D8=860;

      public static final int C_BF333333=861;

      public static final int C_BFEFFF=862;

      public static final int C_C0C0C0=863;

      public static final int C_C2DFFD=864;

      public static final int C_C4DBED=865;

      public static final int C_C7C7C7=866;

      public static final int C_CBE2C9=867;

      public static final int C_CC000000=868;

      public static final int C_CC010000=869;

      public static final int C_D0AAF5=870;

      public static final int C_D7A24B=871;

      public static final int C_D8A653=872;

      public static final int C_D9D9D9=873;

      public static final int C_DA5F46=874;

      public static final int C_E1DFE3=875;

      public static final int C_E1E1E1=876;

      public static final int C_E3DBC9=877;

      public static final int C_E3E3E3=878;

      public static final int C_E8E3E3=879;

      public static final int C_E8E8E8=880;

      public static final int C_E9D4EC=881;

      public static final int C_E9E9E9=882;

      public static final int C_EAB359=883;

      public static final int C_EBF4FF=884;

      public static final int C_EBF5FF=885;

      /**
       * Java names are case-sensitive, so C_F0F1F5 (886) and C_f0f1f5 (919) are two constants 33
       * apart. Code must use whichever spelling refers to the intended ID.
       */
      public static final int C_F0F1F5=886;

      public static final int C_F0F1F6=887;

      public static final int C_F1F1F1=888;

      public static final int C_F1F2F6=889;

      public static final int C_F27070=890;

      public static final int C_F3E3BD=891;

      public static final int C_F5F5F5=892;

      public static final int C_F6A447=893;

      public static final int C_F6F6F6=894;

      public static final int C_F78240=895;

      public static final int C_F7F7F7=896;

      public static final int C_F7F7F8=897;

      public static final int C_F8BCBE=898;

      public static final int C_F8D390=899;

      public static final int C_F9684B=900;

      public static final int C_F9F9F9=901;

      public static final int C_FAFBFD=902;

      public static final int C_FB6969=903;

      public static final int C_FDE830=904;

      public static final int C_FF1F00=905;

      public static final int C_FF5839=906;

      public static final int C_FF5A5A=907;

      public static final int C_FF8338=908;

      public static final int C_FF8E40=909;

      public static final int C_FF8E99=910;

      public static final int C_FFBE53=911;

      public static final int C_FFD5D0=912;

      public static final int C_FFE1E1E1=913;

      public static final int C_FFFDF7=914;

      public static final int C_FFFFFF=915;

      public static final int C_b0b0b0=916;

      public static final int C_e4edf9=917;

      public static final int C_f0f1f2=918;

      public static final int C_f0f1f5=919;

      public static final int C_f1f2f5=920;

      /**
       * Last of the names beginning with C, at 921. The next name starts with lowercase 'a', which
       * sorts after every uppercase letter.
       */
      public static final int C_fbc02d=921;

      /**
       * From here every name begins with a lowercase letter, so the one-step climb follows
       * ordinary alphabetical order. Each _dark/_light pair takes two adjacent values, dark first
       * because 'd' sorts before 'l', as 922 and 923 show.
       */
      public static final int abc_background_cache_hint_selector_material_dark=922;

      public static final int abc_background_cache_hint_selector_material_light=923;

      public static final int abc_btn_colored_borderless_text_material=924;

      public static final int abc_btn_colored_text_material=925;

      public static final int abc_color_highlight_material=926;

      public static final int abc_hint_foreground_material_dark=927;

      public static final int abc_hint_foreground_material_light=928;

      public static final int abc_input_method_navigation_guard=929;

      public static final int abc_primary_text_disable_only_material_dark=930;

      public static final int abc_primary_text_disable_only_material_light=931;

      public static final int abc_primary_text_material_dark=932;

      public static final int abc_primary_text_material_light=933;

      public static final int abc_search_url_text=934;

      public static final int abc_search_url_text_normal=935;

      public static final int abc_search_url_text_pressed=936;

      public static final int abc_search_url_text_selected=937;

      public static final int abc_secondary_text_material_dark=938;

      public static final int abc_secondary_text_material_light=939;

      public static final int abc_tint_btn_checkable=940;

      public static final int abc_tint_default=941;

      public static final int abc_tint_edittext=942;

      public static final int abc_tint_seek_thumb=943;

      public static final int abc_tint_spinner=944;

      public static final int abc_tint_switch_track=945;

      public static final int accent_material_dark=946;

      public static final int accent_material_light=947;

      public static final int androidx_core_ripple_material_light=948;

      public static final int androidx_core_secondary_text_default_material_light=949;

      public static final int background_floating_material_dark=950;

      public static final int background_floating_material_light=951;

      public static final int background_material_dark=952;

      public static final int background_material_light=953;

      /**
       * black (954) and blue (955) are adjacent only through sort order. Nothing about their IDs
       * ties them to related resources.
       */
      public static final int black=954;

      public static final int blue=955;

      public static final int bright_foreground_disabled_material_dark=956;

      public static final int bright_foreground_disabled_material_light=957;

      public static final int bright_foreground_inverse_material_dark=958;

      public static final int bright_foreground_inverse_material_light=959;

      public static final int bright_foreground_material_dark=960;

      public static final int bright_foreground_material_light=961;

      public static final int button_material_dark=962;

      public static final int button_material_light=963;

      public static final int cardview_dark_background=964;

      public static final int cardview_light_background=965;

      public static final int cardview_shadow_end_color=966;

      public static final int cardview_shadow_start_color=967;

      public static final int check_black_white=968;

      public static final int check_gray_blue=969;

      public static final int check_gray_white1=970;

      public static final int classmeeting_toolbar_color=971;

      public static final int colorAccent=972;

      public static final int colorPrimary=973;

      public static final int colorPrimaryDark=974;

      public static final int color_activity_blue_bg=975;

      public static final int design_bottom_navigation_shadow_color=976;

      public static final int design_default_color_primary=977;

      public static final int design_default_color_primary_dark=978;

      public static final int design_error=979;

      public static final int design_fab_shadow_end_color=980;

      public static final int design_fab_shadow_mid_color=981;

      public static final int design_fab_shadow_start_color=982;

      public static final int design_fab_stroke_end_inner_color=983;

      public static final int design_fab_stroke_end_outer_color=984;

      public static final int design_fab_stroke_top_inner_color=985;

      public static final int design_fab_stroke_top_outer_color=986;

      public static final int design_snackbar_background_color=987;

      public static final int design_tint_password_toggle=988;

      public static final int dialog_text_gray=989;

      public static final int dim_foreground_disabled_material_dark=990;

      public static final int dim_foreground_disabled_material_light=991;

      public static final int dim_foreground_material_dark=992;

      public static final int dim_foreground_material_light=993;

      public static final int error_color_material_dark=994;

      public static final int error_color_material_light=995;

      public static final int exo_edit_mode_background_color=996;

      public static final int focus_gray_999999_blue=997;

      public static final int foreground_material_dark=998;

      public static final int foreground_material_light=999;

      public static final int gray_pressed=1000;

      public static final int highlighted_text_material_dark=1001;

      public static final int highlighted_text_material_light=1002;

      public static final int hint_foreground_material_dark=1003;

      public static final int hint_foreground_material_light=1004;

      public static final int icon_teacher_assistant=1005;

      public static final int icon_teacher_master=1006;

      public static final int im_color_split_line_cccccc=1007;

      public static final int im_color_split_line_d9d9d9=1008;

      public static final int line=1009;

      public static final int link_text_material_dark=1010;

      public static final int link_text_material_light=1011;

      public static final int main_bg_color=1012;

      public static final int material_blue_grey_800=1013;

      public static final int material_blue_grey_900=1014;

      public static final int material_blue_grey_950=1015;

      public static final int material_deep_teal_200=1016;

      public static final int material_deep_teal_500=1017;

      public static final int material_grey_100=1018;

      public static final int material_grey_300=1019;

      public static final int material_grey_50=1020;

      public static final int material_grey_600=1021;

      public static final int material_grey_800=1022;

      public static final int material_grey_850=1023;

      public static final int material_grey_900=1024;

      public static final int mtrl_bottom_nav_colored_item_tint=1025;

      public static final int mtrl_bottom_nav_item_tint=1026;

      public static final int mtrl_btn_bg_color_disabled=1027;

      public static final int mtrl_btn_bg_color_selector=1028;

      public static final int mtrl_btn_ripple_color=1029;

      public static final int mtrl_btn_stroke_color_selector=1030;

      public static final int mtrl_btn_text_btn_ripple_color=1031;

      public static final int mtrl_btn_text_color_disabled=1032;

      public static final int mtrl_btn_text_color_selector=1033;

      public static final int mtrl_btn_transparent_bg_color=1034;

      public static final int mtrl_chip_background_color=1035;

      public static final int mtrl_chip_close_icon_tint=1036;

      public static final int mtrl_chip_ripple_color=1037;

      public static final int mtrl_chip_text_color=1038;

      public static final int mtrl_fab_ripple_color=1039;

      public static final int mtrl_scrim_color=1040;

      public static final int mtrl_tabs_colored_ripple_color=1041;

      public static final int mtrl_tabs_icon_color_selector=1042;

      public static final int mtrl_tabs_icon_color_selector_colored=1043;

      public static final int mtrl_tabs_legacy_text_color_selector=1044;

      public static final int mtrl_tabs_ripple_color=1045;

      public static final int mtrl_text_btn_text_color_selector=1046;

      public static final int mtrl_textinput_default_box_stroke_color=1047;

      public static final int mtrl_textinput_disabled_color=1048;

      public static final int mtrl_textinput_filled_box_default_background_color=1049;

      public static final int mtrl_textinput_hovered_box_stroke_color=1050;

      public static final int notification_action_color_filter=1051;

      public static final int notification_icon_bg_color=1052;

      public static final int notification_material_background_media_default_color=1053;

      public static final int orange_FFA449=1054;

      public static final int orange_dark=1055;

      public static final int orange_light=1056;

      public static final int primary_dark_material_dark=1057;

      public static final int primary_dark_material_light=1058;

      public static final int primary_material_dark=1059;

      public static final int primary_material_light=1060;

      public static final int primary_text_default_material_dark=1061;

      public static final int primary_text_default_material_light=1062;

      public static final int primary_text_disabled_material_dark=1063;

      public static final int primary_text_disabled_material_light=1064;

      public static final int ripple_material_dark=1065;

      public static final int ripple_material_light=1066;

      public static final int rxpicker_colorAccent=1067;

      public static final int rxpicker_colorPrimary=1068;

      public static final int rxpicker_colorPrimaryDark=1069;

      /**
       * This entry sits in the color table, so it is a color-table ID (1070) whatever its name
       * suggests. The table in the reference decides which kind of resource an ID names, not the
       * wording of the name.
       */
      public static final int rxpicker_width=1070;

      public static final int secondary_text_default_material_dark=1071;

      public static final int secondary_text_default_material_light=1072;

      public static final int secondary_text_disabled_material_dark=1073;

      public static final int secondary_text_disabled_material_light=1074;

      /**
       * The superplayer_ names occupy 1075 to 1089, fifteen consecutive IDs. superplayer_white
       * (1089) is a different constant from white (1126), so a caller using one does not get the
       * other.
       */
      public static final int superplayer_biz_audio_progress_bg=1075;

      public static final int superplayer_biz_audio_progress_first=1076;

      public static final int superplayer_biz_audio_progress_second=1077;

      public static final int superplayer_black=1078;

      public static final int superplayer_black_a10_color=1079;

      public static final int superplayer_color_gray=1080;

      public static final int superplayer_color_tint_red=1081;

      public static final int superplayer_default_bg=1082;

      public static final int superplayer_default_progress_background_color=1083;

      public static final int superplayer_default_progress_color=1084;

      public static final int superplayer_super_vod_vtt_bg=1085;

      public static final int superplayer_text_radio_color=1086;

      public static final int superplayer_transparent=1087;

      public static final int superplayer_vod_player_text_color=1088;

      public static final int superplayer_white=1089;

      public static final int switch_thumb_disabled_material_dark=1090;

      public static final int switch_thumb_disabled_material_light=1091;

      public static final int switch_thumb_material_dark=1092;

      public static final int switch_thumb_material_light=1093;

      public static final int switch_thumb_normal_material_dark=1094;

      public static final int switch_thumb_normal_material_light=1095;

      public static final int toolbar=1096;

      public static final int tooltip_background_dark=1097;

      public static final int tooltip_background_light=1098;

      /**
       * trans (1099) and transparent (1100) are separate constants with adjacent IDs. Comparing
       * two IDs shows only whether the same constant was used, not whether the resources behind
       * them match.
       */
      public static final int trans=1099;

      public static final int transparent=1100;

      /**
       * The ucrop_ block spans 1101 to 1125, 25 IDs. Its last entry,
       * ucrop_scale_text_view_selector, follows ucrop_color_widget_text because 's' sorts after
       * 'c'.
       */
      public static final int ucrop_color_active_aspect_ratio=1101;

      public static final int ucrop_color_active_controls_color=1102;

      public static final int ucrop_color_black=1103;

      public static final int ucrop_color_blaze_orange=1104;

      public static final int ucrop_color_crop_background=1105;

      public static final int ucrop_color_default_crop_frame=1106;

      public static final int ucrop_color_default_crop_grid=1107;

      public static final int ucrop_color_default_dimmed=1108;

      public static final int ucrop_color_default_logo=1109;

      public static final int ucrop_color_ebony_clay=1110;

      public static final int ucrop_color_heather=1111;

      public static final int ucrop_color_inactive_aspect_ratio=1112;

      public static final int ucrop_color_inactive_controls_color=1113;

      public static final int ucrop_color_progress_wheel_line=1114;

      public static final int ucrop_color_statusbar=1115;

      public static final int ucrop_color_toolbar=1116;

      public static final int ucrop_color_toolbar_widget=1117;

      public static final int ucrop_color_white=1118;

      public static final int ucrop_color_widget=1119;

      public static final int ucrop_color_widget_active=1120;

      public static final int ucrop_color_widget_background=1121;

      public static final int ucrop_color_widget_rotate_angle=1122;

      public static final int ucrop_color_widget_rotate_mid_line=1123;

      public static final int ucrop_color_widget_text=1124;

      public static final int ucrop_scale_text_view_selector=1125;

      /**
       * Several white-named constants exist: white (1126), superplayer_white (1089) and
       * ucrop_color_white (1118). Each is its own ID, and replacing one with another compiles
       * without complaint.
       */
      public static final int white=1126;

      /**
       * Highest ID in the file, 1127. Together with the bool table this forms one unbroken run
       * from 788 to 1127, 340 values in all.
       */
      public static final int white_6F=1127;

}

}
