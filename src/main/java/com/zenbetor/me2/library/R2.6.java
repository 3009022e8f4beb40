package com.zenbetor.me2.library;

/**
 * The suppression only silences warnings about members that nothing reads. It does not change how
 * any constant compiles.
 */
@SuppressWarnings({"unused"})
public final class R2 {

    // These ids run 1 to 47 with no gaps, one per name, in name order. Adding a name in the middle
    // means shifting every later value by one. Otherwise the order breaks or two names share a
    // value. No two fields in this class may hold the same number.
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

    // These ids run 601 to 696, which is 696 - 601 + 1 = 96 entries. That range does not overlap
    // anim's 1 to 47, so an attr value never equals an anim value. Keep any new ranges disjoint
    // from both.
    public static final class attr {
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

}
