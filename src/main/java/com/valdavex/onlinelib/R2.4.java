/*
 * Holds two groups of public int constants, each nested in its own static final class and read
 * elsewhere by qualified name, such as R2.id_2.tv_title or R2.drawable.bt_d. Nothing here runs,
 * and there is no mutable state or call order to respect. In each group the values go up by
 * exactly one per line, in declaration order. That order follows the character codes of the names.
 * The two groups use separate, non-overlapping hexadecimal ranges, so any one value in this file
 * belongs to exactly one name. Each field is a constant variable under the Java language rules, so
 * it may appear in switch case labels and annotation arguments. Its value is also copied into
 * every class that references it, so changing a value means recompiling those callers too.
 */
package com.valdavex.onlinelib;

/**
 * Declares the nested id and drawable resource constants, which cover player controls,
 * view identifiers and drawable assets.
 */
public final class R2 {
    /**
     * The values run without gaps from 0xaad at the first entry to 0xbb6 at the last: 0xbb6 -
     * 0xaad + 1 = 0x10a, which is 266 entries, one per declared name. Within this class a name can
     * appear only once, or the class will not compile. Repeated values are allowed by the
     * language, but none occur here, and none of the values is zero.
     */
    public static final class id_2 {
        /**
         * This first entry sets the base of the whole run, because every later value is the one
         * before it plus one. If this value changes without shifting every later entry by the same
         * amount, the one-step pattern breaks. The first shifted value could then equal a value
         * already held further down.
         */
        public static final int superplayer_iv_danmuku = 0xaad;
        public static final int superplayer_iv_fullscreen = 0xaae;
        public static final int superplayer_iv_lock = 0xaaf;
        public static final int superplayer_iv_more = 0xab0;
        public static final int superplayer_iv_pause = 0xab1;
        public static final int superplayer_iv_progress_thumbnail = 0xab2;
        public static final int superplayer_iv_replay = 0xab3;
        public static final int superplayer_iv_snap = 0xab4;
        public static final int superplayer_iv_snapshot = 0xab5;
        public static final int superplayer_large_iv_water_mark = 0xab6;
        public static final int superplayer_large_tv_vtt_text = 0xab7;
        public static final int superplayer_ll_bottom = 0xab8;
        public static final int superplayer_ll_enable_accelerate = 0xab9;
        public static final int superplayer_ll_mirror = 0xaba;
        public static final int superplayer_ll_replay = 0xabb;
        public static final int superplayer_ll_speed = 0xabc;
        public static final int superplayer_lv_quality = 0xabd;
        public static final int superplayer_pb_live = 0xabe;
        public static final int superplayer_pb_progress_bar = 0xabf;
        /**
         * The four rb_speed names are ordered by character, not by the numbers in their suffixes.
         * speed1 is a prefix of speed125, so it comes first at 0xac0. Then speed125 precedes
         * speed15 because '2' sorts before '5', and speed2 comes last at 0xac3. Code must not
         * assume that a larger value here means a larger suffix number.
         */
        public static final int superplayer_rb_speed1 = 0xac0;
        public static final int superplayer_rb_speed125 = 0xac1;
        public static final int superplayer_rb_speed15 = 0xac2;
        public static final int superplayer_rb_speed2 = 0xac3;
        public static final int superplayer_rg = 0xac4;
        public static final int superplayer_rl_top = 0xac5;
        public static final int superplayer_sb_audio = 0xac6;
        public static final int superplayer_sb_light = 0xac7;
        public static final int superplayer_seekbar_progress = 0xac8;
        public static final int superplayer_small_iv_background = 0xac9;
        public static final int superplayer_small_iv_water_mark = 0xaca;
        public static final int superplayer_switch_accelerate = 0xacb;
        public static final int superplayer_switch_mirror = 0xacc;
        public static final int superplayer_tv = 0xacd;
        public static final int superplayer_tv_back_to_live = 0xace;
        public static final int superplayer_tv_current = 0xacf;
        public static final int superplayer_tv_duration = 0xad0;
        public static final int superplayer_tv_progress_time = 0xad1;
        public static final int superplayer_tv_quality = 0xad2;
        public static final int superplayer_tv_speed = 0xad3;
        public static final int superplayer_tv_title = 0xad4;
        public static final int superplayer_video_progress_layout = 0xad5;
        public static final int superplayer_vod_more = 0xad6;
        public static final int superplayer_vod_quality = 0xad7;
        public static final int superplayer_vod_speed = 0xad8;
        /**
         * The order compares character codes one by one. So sv_fastVote (0xada) and sv_tools_left
         * (0xadb) come before switchLayout (0xadc), since 'v' sorts below 'w' at the third
         * character, even though the underscore would otherwise sort after some letters.
         */
        public static final int surface_view = 0xad9;
        public static final int sv_fastVote = 0xada;
        public static final int sv_tools_left = 0xadb;
        public static final int switchLayout = 0xadc;
        public static final int tab = 0xadd;
        /**
         * Uppercase letters sort before the underscore, and the underscore sorts before lowercase
         * letters. That is why tab (0xadd) comes first as a prefix, then tabMode (0xade), then
         * tab_callSign (0xadf), and then tab_callSignGroup (0xae0), which extends the name before
         * it.
         */
        public static final int tabMode = 0xade;
        public static final int tab_callSign = 0xadf;
        public static final int tab_callSignGroup = 0xae0;
        /**
         * The tag_ names fill one unbroken run from 0xae1 to 0xae8. Because placement follows the
         * names, any new tag_ name would fall inside this run. It would push this run's tail and
         * every value after it up by one.
         */
        public static final int tag_accessibility_actions = 0xae1;
        public static final int tag_accessibility_clickable_spans = 0xae2;
        public static final int tag_accessibility_heading = 0xae3;
        public static final int tag_accessibility_pane_title = 0xae4;
        public static final int tag_screen_reader_focusable = 0xae5;
        public static final int tag_transition_group = 0xae6;
        public static final int tag_unhandled_key_event_manager = 0xae7;
        public static final int tag_unhandled_key_listeners = 0xae8;
        /**
         * text (0xae9) comes before text2 (0xaea) because a name that is a prefix of another sorts
         * first. The names starting textMessageLayout then continue at 0xaeb, since 'M' sorts
         * below '2'? No: '2' is 0x32 and 'M' is 0x4d, so text2 precedes them.
         */
        public static final int text = 0xae9;
        public static final int text2 = 0xaea;
        public static final int textMessageLayout = 0xaeb;
        public static final int textSpacerNoButtons = 0xaec;
        public static final int textSpacerNoTitle = 0xaed;
        public static final int textView = 0xaee;
        public static final int textWatcher = 0xaef;
        /**
         * Here the underscore falls between uppercase and lowercase. textWatcher (0xaef) precedes
         * text_input_password_toggle (0xaf0), because 'W' is below '_'. That entry in turn
         * precedes textinput_counter (0xaf4) and the other textinput names, because '_' is below
         * 'i'.
         */
        public static final int text_input_password_toggle = 0xaf0;
        public static final int text_view_crop = 0xaf1;
        public static final int text_view_rotate = 0xaf2;
        public static final int text_view_scale = 0xaf3;
        public static final int textinput_counter = 0xaf4;
        public static final int textinput_error = 0xaf5;
        public static final int textinput_helper_text = 0xaf6;
        public static final int texture_view = 0xaf7;
        public static final int time = 0xaf8;
        public static final int title = 0xaf9;
        public static final int titleDividerNoCustom = 0xafa;
        public static final int title_template = 0xafb;
        public static final int tl_og = 0xafc;
        public static final int toolbar = 0xafd;
        public static final int toolbar_back = 0xafe;
        public static final int toolbar_title = 0xaff;
        /**
         * The step from toolbar_title at 0xaff to tools_page at 0xb00 is still an increase of one;
         * it is only a carry in the hexadecimal digits. Code that depends on adjacent values, for
         * example by checking a range, can rely on this continuity across the carry just as
         * anywhere else in the run.
         */
        public static final int tools_page = 0xb00;
        public static final int top = 0xb01;
        public static final int topPanel = 0xb02;
        public static final int top_divider_line = 0xb03;
        public static final int touch_outside = 0xb04;
        public static final int transition_current_scene = 0xb05;
        public static final int transition_layout_save = 0xb06;
        public static final int transition_position = 0xb07;
        public static final int transition_scene_layoutid_cache = 0xb08;
        public static final int transition_transform = 0xb09;
        /**
         * The tv_ names form the largest single run in this class, from tv_addVote at 0xb0a to
         * tv_votingPercent at 0xb6b. That is 0xb6b - 0xb0a + 1 = 0x62, or 98 entries. Adding or
         * removing one tv_ name would shift every value from that point through the end of the
         * class.
         */
        public static final int tv_addVote = 0xb0a;
        public static final int tv_add_answerFirst = 0xb0b;
        public static final int tv_add_new_question = 0xb0c;
        public static final int tv_add_new_white = 0xb0d;
        public static final int tv_add_quickVote = 0xb0e;
        public static final int tv_add_replace_ppt = 0xb0f;
        public static final int tv_album_name = 0xb10;
        public static final int tv_answerContent = 0xb11;
        public static final int tv_answerFirstPrompt = 0xb12;
        public static final int tv_answer_name = 0xb13;
        public static final int tv_back = 0xb14;
        public static final int tv_bluetooth_pen = 0xb15;
        public static final int tv_callSignCount = 0xb16;
        public static final int tv_callSignTitle = 0xb17;
        public static final int tv_callSigning = 0xb18;
        public static final int tv_call_sign = 0xb19;
        public static final int tv_camera = 0xb1a;
        public static final int tv_cancel = 0xb1b;
        public static final int tv_classroom_share = 0xb1c;
        public static final int tv_classroom_statistical = 0xb1d;
        public static final int tv_classroom_teacher = 0xb1e;
        public static final int tv_content = 0xb1f;
        public static final int tv_continue = 0xb20;
        public static final int tv_control_que_size = 0xb21;
        public static final int tv_courseware_name = 0xb22;
        public static final int tv_courseware_type = 0xb23;
        public static final int tv_cw_choice = 0xb24;
        public static final int tv_delete_all = 0xb25;
        public static final int tv_delete_line = 0xb26;
        public static final int tv_female = 0xb27;
        public static final int tv_full_student_name = 0xb28;
        public static final int tv_ghw_name = 0xb29;
        public static final int tv_give_up = 0xb2a;
        public static final int tv_indicater = 0xb2b;
        public static final int tv_intervalCount = 0xb2c;
        public static final int tv_jumpErrorPaper = 0xb2d;
        public static final int tv_lessonNotEnd = 0xb2e;
        public static final int tv_lessonNotEndPoint = 0xb2f;
        public static final int tv_line = 0xb30;
        public static final int tv_loadingPoint = 0xb31;
        public static final int tv_lock_pc = 0xb32;
        public static final int tv_male = 0xb33;
        public static final int tv_needCertificationDialogTitle = 0xb34;
        public static final int tv_needRechargeDialogTitle = 0xb35;
        public static final int tv_needRechargePoint = 0xb36;
        public static final int tv_nickname = 0xb37;
        public static final int tv_numberReached = 0xb38;
        public static final int tv_numberReachedPoint = 0xb39;
        public static final int tv_online_page = 0xb3a;
        public static final int tv_op_name = 0xb3b;
        public static final int tv_option = 0xb3c;
        public static final int tv_optionUser = 0xb3d;
        public static final int tv_page = 0xb3e;
        public static final int tv_photo = 0xb3f;
        public static final int tv_playLiveMode = 0xb40;
        public static final int tv_pointTime = 0xb41;
        public static final int tv_pointTimeJump = 0xb42;
        public static final int tv_prompt = 0xb43;
        /**
         * tv_qIScreen (0xb44) precedes tv_qp_page (0xb45) because uppercase 'I' sorts below
         * lowercase 'p'. The tv_queFontSize entries that follow are ordered big, medium, small by
         * the spelling of their suffixes, and not by any size ordering.
         */
        public static final int tv_qIScreen = 0xb44;
        public static final int tv_qp_page = 0xb45;
        public static final int tv_queFontSize_big = 0xb46;
        public static final int tv_queFontSize_medium = 0xb47;
        public static final int tv_queFontSize_small = 0xb48;
        public static final int tv_rtcStatistics = 0xb49;
        public static final int tv_signPoint = 0xb4a;
        public static final int tv_signResultTotal = 0xb4b;
        public static final int tv_startCallSign = 0xb4c;
        public static final int tv_startCallSignFive = 0xb4d;
        public static final int tv_statistical_count = 0xb4e;
        public static final int tv_statistics_answer = 0xb4f;
        public static final int tv_statistics_count = 0xb50;
        public static final int tv_statistics_percent = 0xb51;
        public static final int tv_stopCallSign = 0xb52;
        public static final int tv_student_name = 0xb53;
        public static final int tv_subjectiveTotal = 0xb54;
        public static final int tv_submit = 0xb55;
        public static final int tv_tab_title = 0xb56;
        public static final int tv_tag_name = 0xb57;
        public static final int tv_time = 0xb58;
        public static final int tv_title = 0xb59;
        public static final int tv_toolbar_subtitle = 0xb5a;
        public static final int tv_toolbar_title = 0xb5b;
        public static final int tv_unSignStudents = 0xb5c;
        public static final int tv_unSignStudentsTitle = 0xb5d;
        public static final int tv_voteAnswer = 0xb5e;
        public static final int tv_voteContent = 0xb5f;
        public static final int tv_voteD_details = 0xb60;
        public static final int tv_voteD_person = 0xb61;
        public static final int tv_voteHistory = 0xb62;
        public static final int tv_voteOption = 0xb63;
        public static final int tv_voteOptionName = 0xb64;
        public static final int tv_voteStatistical = 0xb65;
        public static final int tv_voteStatisticalOption = 0xb66;
        public static final int tv_voteStatisticalPercent = 0xb67;
        public static final int tv_voteTime = 0xb68;
        public static final int tv_voteTitle = 0xb69;
        public static final int tv_votingContent = 0xb6a;
        public static final int tv_votingPercent = 0xb6b;
        /**
         * tx_studentVideo (0xb6c) comes right after the last tv_ entry because 'x' sorts after 'v'
         * in the second character. The names starting with u then begin at 0xb6d with ucrop.
         */
        public static final int tx_studentVideo = 0xb6c;
        public static final int ucrop = 0xb6d;
        public static final int ucrop_frame = 0xb6e;
        public static final int ucrop_photobox = 0xb6f;
        public static final int unchecked = 0xb70;
        public static final int uniform = 0xb71;
        public static final int unlabeled = 0xb72;
        public static final int up = 0xb73;
        public static final int useLogo = 0xb74;
        public static final int utvBottomIconView = 0xb75;
        public static final int utvLeftIconView = 0xb76;
        public static final int utvRightIconView = 0xb77;
        public static final int utvTopIconView = 0xb78;
        /**
         * vStub_takeUserPicture (0xb79) comes before every v_ name, such as v_bottom_line at
         * 0xb7a. Uppercase 'S' has a lower code than the underscore, so mixed-case names do not
         * group with lowercase names that look similar.
         */
        public static final int vStub_takeUserPicture = 0xb79;
        public static final int v_bottom_line = 0xb7a;
        public static final int v_call_sign_line = 0xb7b;
        public static final int v_location = 0xb7c;
        public static final int v_paintColor = 0xb7d;
        public static final int v_startLiveHint = 0xb7e;
        public static final int v_subjective_line = 0xb7f;
        public static final int v_title_line = 0xb80;
        public static final int video = 0xb81;
        public static final int viewGroup_full = 0xb82;
        public static final int viewGroup_objective = 0xb83;
        public static final int viewGroup_online = 0xb84;
        public static final int viewGroup_subjective = 0xb85;
        public static final int viewGroup_whiteboard_fragment = 0xb86;
        public static final int viewPager = 0xb87;
        public static final int view_answer_tools_line = 0xb88;
        public static final int view_chat_hide = 0xb89;
        public static final int view_empty = 0xb8a;
        public static final int view_grayH = 0xb8b;
        public static final int view_line = 0xb8c;
        public static final int view_lineAnswerFirst = 0xb8d;
        public static final int view_objective = 0xb8e;
        public static final int view_offset_helper = 0xb8f;
        public static final int view_onlineGroup = 0xb90;
        public static final int view_online_et = 0xb91;
        public static final int view_optionChecked = 0xb92;
        public static final int view_overlay = 0xb93;
        public static final int view_pager_image = 0xb94;
        public static final int view_right = 0xb95;
        public static final int view_subjectivePercent = 0xb96;
        public static final int view_voteStatisticalPercent = 0xb97;
        public static final int view_votingPercent = 0xb98;
        /**
         * visible (0xb99) and visible_onlineGroup (0xb9a) are adjacent by the prefix rule. A name
         * starting with visible but continuing with a lowercase letter would sort after both of
         * them. One continuing with an uppercase letter would sit between them and renumber
         * visible_onlineGroup.
         */
        public static final int visible = 0xb99;
        public static final int visible_onlineGroup = 0xb9a;
        public static final int voteDetailsView = 0xb9b;
        public static final int voteStatisticalView = 0xb9c;
        public static final int voteView = 0xb9d;
        public static final int vote_choiceStatisticalView = 0xb9e;
        public static final int votingView = 0xb9f;
        public static final int vp_class_statistics = 0xba0;
        public static final int vp_og = 0xba1;
        public static final int vp_ppt = 0xba2;
        public static final int vp_preview = 0xba3;
        public static final int vp_qI = 0xba4;
        public static final int vs_chat = 0xba5;
        public static final int vs_livePlay = 0xba6;
        public static final int vs_live_video = 0xba7;
        public static final int vs_online_video = 0xba8;
        public static final int vs_startLiveHint = 0xba9;
        public static final int vs_video_full = 0xbaa;
        public static final int vs_vote = 0xbab;
        public static final int watch_image_view = 0xbac;
        public static final int webMode_whiteBoardFragment = 0xbad;
        public static final int web_container = 0xbae;
        public static final int web_question = 0xbaf;
        public static final int withText = 0xbb0;
        public static final int wrap = 0xbb1;
        public static final int wrap_content = 0xbb2;
        public static final int wrapper_controls = 0xbb3;
        public static final int wrapper_reset_rotate = 0xbb4;
        public static final int wrapper_rotate_by_angle = 0xbb5;
        /**
         * This is the highest value in the class, 0xbb6. Under the shown ordering, only a name
         * that sorts after wrapper_states can be added at the end without renumbering any earlier
         * entry. Every other insertion shifts the values after it.
         */
        public static final int wrapper_states = 0xbb6;
    }

    /**
     * This class is declared after id_2, but all its values lie lower, from 0x644 to 0x6cf.
     * Declaration order of the nested classes says nothing about numeric order. The run holds
     * 0x6cf - 0x644 + 1 = 0x8c, or 140 entries, and it does not overlap the 0xaad to 0xbb6 range
     * of id_2.
     */
    public static final class drawable {
        public static final int a = 0x644;
        public static final int a_check = 0x645;
        /**
         * The abc_ names begin at 0x646, right after the two entries above them. Inside this run
         * the usual rules apply: prefixes first, then character codes. For example,
         * abc_btn_check_material (0x649) precedes abc_btn_check_material_anim (0x64a).
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x646;
        public static final int abc_action_bar_item_background_material = 0x647;
        public static final int abc_btn_borderless_material = 0x648;
        public static final int abc_btn_check_material = 0x649;
        public static final int abc_btn_check_material_anim = 0x64a;
        /**
         * Numeric suffixes are compared as characters. abc_btn_check_to_on_mtrl_000 gets 0x64b and
         * _015 gets 0x64c only because '0' sorts before '1' in the last differing position. With
         * an unpadded suffix, such as 15 against 000, the result could differ from numeric order.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x64b;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x64c;
        public static final int abc_btn_colored_material = 0x64d;
        public static final int abc_btn_default_mtrl_shape = 0x64e;
        public static final int abc_btn_radio_material = 0x64f;
        public static final int abc_btn_radio_material_anim = 0x650;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x651;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x652;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x653;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x654;
        /**
         * The two switch entries differ only in their five-digit suffixes, 00001 at 0x655 and
         * 00012 at 0x656. Their equal length means character order and numeric order agree here,
         * which is not true for mixed lengths such as the rb_speed names in id_2.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x655;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x656;
        public static final int abc_cab_background_internal_bg = 0x657;
        public static final int abc_cab_background_top_material = 0x658;
        public static final int abc_cab_background_top_mtrl_alpha = 0x659;
        public static final int abc_control_background_material = 0x65a;
        public static final int abc_dialog_material_background = 0x65b;
        public static final int abc_dialog_material_background_dark = 0x65c;
        public static final int abc_dialog_material_background_light = 0x65d;
        public static final int abc_edit_text_material = 0x65e;
        public static final int abc_ic_ab_back_material = 0x65f;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0x660;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x661;
        public static final int abc_ic_clear_material = 0x662;
        public static final int abc_ic_clear_mtrl_alpha = 0x663;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x664;
        public static final int abc_ic_go_search_api_material = 0x665;
        public static final int abc_ic_go_search_api_mtrl_alpha = 0x666;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x667;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x668;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x669;
        public static final int abc_ic_menu_overflow_material = 0x66a;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x66b;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x66c;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x66d;
        public static final int abc_ic_search_api_material = 0x66e;
        public static final int abc_ic_search_api_mtrl_alpha = 0x66f;
        public static final int abc_ic_star_black_16dp = 0x670;
        public static final int abc_ic_star_black_36dp = 0x671;
        public static final int abc_ic_star_black_48dp = 0x672;
        public static final int abc_ic_star_half_black_16dp = 0x673;
        public static final int abc_ic_star_half_black_36dp = 0x674;
        public static final int abc_ic_star_half_black_48dp = 0x675;
        public static final int abc_ic_voice_search_api_material = 0x676;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x677;
        public static final int abc_item_background_holo_dark = 0x678;
        public static final int abc_item_background_holo_light = 0x679;
        public static final int abc_list_divider_material = 0x67a;
        public static final int abc_list_divider_mtrl_alpha = 0x67b;
        public static final int abc_list_focused_holo = 0x67c;
        public static final int abc_list_longpressed_holo = 0x67d;
        public static final int abc_list_pressed_holo_dark = 0x67e;
        public static final int abc_list_pressed_holo_light = 0x67f;
        public static final int abc_list_selector_background_transition_holo_dark = 0x680;
        public static final int abc_list_selector_background_transition_holo_light = 0x681;
        public static final int abc_list_selector_disabled_holo_dark = 0x682;
        public static final int abc_list_selector_disabled_holo_light = 0x683;
        public static final int abc_list_selector_holo_dark = 0x684;
        public static final int abc_list_selector_holo_light = 0x685;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x686;
        public static final int abc_popup_background_mtrl_mult = 0x687;
        public static final int abc_ratingbar_full_material = 0x688;
        public static final int abc_ratingbar_indicator_material = 0x689;
        public static final int abc_ratingbar_material = 0x68a;
        public static final int abc_ratingbar_small_material = 0x68b;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x68c;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x68d;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x68e;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x68f;
        public static final int abc_scrubber_track_mtrl_alpha = 0x690;
        public static final int abc_seekbar_thumb_material = 0x691;
        public static final int abc_seekbar_tick_mark_material = 0x692;
        public static final int abc_seekbar_track_material = 0x693;
        public static final int abc_spinner_mtrl_am_alpha = 0x694;
        public static final int abc_spinner_textfield_background_material = 0x695;
        public static final int abc_switch_thumb_material = 0x696;
        public static final int abc_switch_track_mtrl_alpha = 0x697;
        public static final int abc_tab_indicator_material = 0x698;
        public static final int abc_tab_indicator_mtrl_alpha = 0x699;
        public static final int abc_text_cursor_material = 0x69a;
        public static final int abc_text_cursor_mtrl_alpha = 0x69b;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x69c;
        public static final int abc_text_select_handle_left_mtrl_light = 0x69d;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x69e;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x69f;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x6a0;
        public static final int abc_text_select_handle_right_mtrl_light = 0x6a1;
        public static final int abc_textfield_activated_mtrl_alpha = 0x6a2;
        public static final int abc_textfield_default_mtrl_alpha = 0x6a3;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x6a4;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x6a5;
        public static final int abc_textfield_search_material = 0x6a6;
        /**
         * abc_vector_test at 0x6a7 closes the abc_ run, which spans 0x646 to 0x6a7: 0x62, or 98
         * entries. The next name, answer_bluetooth, sorts after it because 'n' is above 'b' at the
         * second character.
         */
        public static final int abc_vector_test = 0x6a7;
        public static final int answer_bluetooth = 0x6a8;
        public static final int answer_camera = 0x6a9;
        public static final int answer_delete_n = 0x6aa;
        public static final int answer_move_h = 0x6ab;
        public static final int answer_move_n = 0x6ac;
        public static final int avd_hide_password = 0x6ad;
        public static final int avd_show_password = 0x6ae;
        public static final int b = 0x6af;
        public static final int b_check = 0x6b0;
        /**
         * The bg_ names run from 0x6b1 to 0x6c1, 17 entries. bg_white_radius5 (0x6bf) precedes
         * bg_white_radius_only_buttom_10 (0x6c0) because the digit '5' has a lower code than the
         * underscore.
         */
        public static final int bg_blue_left_radius_5 = 0x6b1;
        public static final int bg_blue_line_radius_50 = 0x6b2;
        public static final int bg_blue_radius_20 = 0x6b3;
        public static final int bg_blue_right_radius_5 = 0x6b4;
        public static final int bg_border_e1e1e1_radius_2 = 0x6b5;
        public static final int bg_doodle_page_radius_20 = 0x6b6;
        public static final int bg_floating = 0x6b7;
        public static final int bg_gradient = 0x6b8;
        public static final int bg_gray_e9e9e9_radius_20 = 0x6b9;
        public static final int bg_online_right = 0x6ba;
        public static final int bg_orange_dark_to_light_20 = 0x6bb;
        public static final int bg_toolbar_white = 0x6bc;
        public static final int bg_transparent_radius = 0x6bd;
        public static final int bg_video_point_radius_5 = 0x6be;
        public static final int bg_white_radius5 = 0x6bf;
        public static final int bg_white_radius_only_buttom_10 = 0x6c0;
        public static final int bg_white_radius_only_left_20 = 0x6c1;
        /**
         * bl_toolbar (0x6c2) sorts after every bg_ name, since 'l' is above 'g'. The border_ names
         * follow from 0x6c3, since 'o' is above 'l' at the second character.
         */
        public static final int bl_toolbar = 0x6c2;
        public static final int border_blue_line = 0x6c3;
        public static final int border_gray_line = 0x6c4;
        public static final int border_white_line = 0x6c5;
        public static final int brvah_sample_footer_loading = 0x6c6;
        public static final int brvah_sample_footer_loading_progress = 0x6c7;
        /**
         * Each base name is followed directly by its _pressed variant, because the base is a
         * prefix of it: bt_a at 0x6c8, then bt_a_pressed at 0x6c9. bt_back_s (0x6cc) comes after
         * bt_b_pressed, because '_' sorts below 'a' at the fifth character.
         */
        public static final int bt_a = 0x6c8;
        public static final int bt_a_pressed = 0x6c9;
        public static final int bt_b = 0x6ca;
        public static final int bt_b_pressed = 0x6cb;
        public static final int bt_back_s = 0x6cc;
        public static final int bt_c = 0x6cd;
        public static final int bt_c_pressed = 0x6ce;
        /**
         * bt_d at 0x6cf is the last and highest value in this class. As with id_2, only a name
         * that sorts after it can be added without renumbering earlier drawable entries.
         */
        public static final int bt_d = 0x6cf;
    }
}
