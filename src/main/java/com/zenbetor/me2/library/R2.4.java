package com.zenbetor.me2.library;

/**
 * Every field here is a static final int with a constant initializer, so javac inlines the literal
 * into each class that reads it. A changed value only takes effect in callers that are recompiled.
 * Because they are compile-time constants, the fields can serve as switch case labels and
 * annotation arguments.
 */
public final class R2 {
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
     * Style keys take the contiguous block 2576 to 2743, with 168 fields and 168 values. No value
     * from 2195 to 2575 is used in this class, so style numbers never overlap string numbers here.
     * The two nested classes are still separate namespaces only by name. An int from one can be
     * passed where the other is expected without any compile error.
     */
    public static final class style {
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
}
