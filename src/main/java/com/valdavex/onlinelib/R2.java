/*
 * Gathers integer constants under one nested holder, each named by a widget or layout prefix
 * followed by an attribute suffix, with no methods, instances or mutable state. Every member is a
 * static final int set from a literal, so it is a compile-time constant: the Java compiler copies
 * the number into each class that reads it, and such a class keeps the old number until it is
 * itself recompiled. Values mostly rise by one from name to name, yet some groups declare them out
 * of order and the run skips some ranges, so read each number from its own line rather than
 * counting from a neighbour.
 */
package com.valdavex.onlinelib;

/**
 * Declares integer constants for the styleable attribute indices used by
 * various view components.
 */
public final class R2 {

    /**
     * Static and final, so callers reach members as R2.styleable.NAME without an instance, and no
     * subclass can add to it. Because each member is a constant expression, a name can stand as a
     * switch case label or an annotation element value, which a non-final field could not. No two
     * members share a number, which such a switch relies on, since two equal values would be
     * duplicate case labels and stop compilation.
     */
    public static final class styleable {
        /**
         * Attributes for the Material Chip widget.
         */
        public static final int Chip_iconEndPadding = 4614;
        /**
         * The Chip names run from 4614 to 4619 in the case-sensitive alphabetical order of their
         * suffixes, for example iconEndPadding 4614 before iconStartPadding 4615. The next
         * constant, ClickView_touchAlpha, is 4626, so no member here takes 4620 through 4625.
         */
        public static final int Chip_iconStartPadding = 4615;
        /**
         * The same suffix can appear under several prefixes with unrelated numbers:
         * Chip_rippleColor is 4616 while FloatingActionButton_rippleColor is 4885, so the prefix,
         * not the suffix, selects the value.
         */
        public static final int Chip_rippleColor = 4616;
        public static final int Chip_showMotionSpec = 4617;
        public static final int Chip_textEndPadding = 4618;
        public static final int Chip_textStartPadding = 4619;

        /**
         * Attributes for a ClickView.
         */
        public static final int ClickView_touchAlpha = 4626;

        /**
         * Attributes for the CollapsingToolbarLayout.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4627;
        /**
         * CollapsingToolbarLayout names take 4627 through 4644 with no gap and follow the
         * alphabetical order of the suffix: contentScrim at 4629 sorts ahead of
         * expandedTitleGravity at 4630, and collapsedTitleGravity sorts ahead of
         * collapsedTitleTextAppearance because G precedes T.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4628;
        public static final int CollapsingToolbarLayout_contentScrim = 4629;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4630;
        /**
         * The bare expandedTitleMargin at 4631 comes before its four side variants, Bottom 4632,
         * End 4633, Start 4634 and Top 4635, because a name that is a prefix of a longer one sorts
         * first.
         */
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 4631;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4632;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4633;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4634;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 4635;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 4636;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 4637;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4638;
        public static final int CollapsingToolbarLayout_statusBarScrim = 4639;
        public static final int CollapsingToolbarLayout_title = 4640;
        public static final int CollapsingToolbarLayout_titleEnabled = 4641;
        public static final int CollapsingToolbarLayout_toolbarId = 4642;
        /**
         * The two names with the extra Layout segment come last, 4643 and 4644, directly after
         * toolbarId at 4642, although a capital L would sort before the lowercase suffixes; these
         * sub-prefixed names follow the plain ones rather than mixing with them.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4643;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4644;

        /**
         * Attributes for ColorStateListItem.
         */
        public static final int ColorStateListItem_android_color = 4647;
        /**
         * Declared values fall rather than rise: android_color 4647, android_alpha 4646, alpha
         * 4645. Ranked by number, the order is alpha, android_alpha, android_color, which is the
         * alphabetical order of the suffixes, so the place of a line in the source says nothing
         * about its value.
         */
        public static final int ColorStateListItem_android_alpha = 4646;
        /**
         * alpha and android_alpha are two distinct members one apart, 4645 and 4646; the android_
         * segment is part of the name, so using one in place of the other gives a different
         * number.
         */
        public static final int ColorStateListItem_alpha = 4645;

        /**
         * Attributes for CommonTabLayout.
         */
        public static final int CommonTabLayout_tl_divider_color = 4648;
        /**
         * CommonTabLayout holds 32 names, 4648 through 4679, each suffix starting with tl_. The
         * run continues straight from ColorStateListItem's top value 4647 and ends just before
         * CompoundButton's 4680.
         */
        public static final int CommonTabLayout_tl_divider_padding = 4649;
        public static final int CommonTabLayout_tl_divider_width = 4650;
        public static final int CommonTabLayout_tl_iconGravity = 4651;
        public static final int CommonTabLayout_tl_iconHeight = 4652;
        public static final int CommonTabLayout_tl_iconMargin = 4653;
        public static final int CommonTabLayout_tl_iconVisible = 4654;
        public static final int CommonTabLayout_tl_iconWidth = 4655;
        /**
         * anim_duration 4656 precedes anim_enable 4657 because d sorts before e; both share the
         * tl_indicator_anim_ stem.
         */
        public static final int CommonTabLayout_tl_indicator_anim_duration = 4656;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 4657;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 4658;
        public static final int CommonTabLayout_tl_indicator_color = 4659;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 4660;
        public static final int CommonTabLayout_tl_indicator_gravity = 4661;
        public static final int CommonTabLayout_tl_indicator_height = 4662;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 4663;
        public static final int CommonTabLayout_tl_indicator_margin_left = 4664;
        public static final int CommonTabLayout_tl_indicator_margin_right = 4665;
        public static final int CommonTabLayout_tl_indicator_margin_top = 4666;
        public static final int CommonTabLayout_tl_indicator_style = 4667;
        public static final int CommonTabLayout_tl_indicator_width = 4668;
        public static final int CommonTabLayout_tl_tab_padding = 4669;
        public static final int CommonTabLayout_tl_tab_space_equal = 4670;
        public static final int CommonTabLayout_tl_tab_width = 4671;
        public static final int CommonTabLayout_tl_textAllCaps = 4672;
        public static final int CommonTabLayout_tl_textBold = 4673;
        public static final int CommonTabLayout_tl_textSelectColor = 4674;
        public static final int CommonTabLayout_tl_textUnselectColor = 4675;
        /**
         * The ordering is case-sensitive: textAllCaps 4672, textBold 4673, textSelectColor 4674
         * and textUnselectColor 4675 all come before textsize 4676, since every capital letter
         * sorts ahead of a lowercase s in ASCII.
         */
        public static final int CommonTabLayout_tl_textsize = 4676;
        public static final int CommonTabLayout_tl_underline_color = 4677;
        public static final int CommonTabLayout_tl_underline_gravity = 4678;
        public static final int CommonTabLayout_tl_underline_height = 4679;

        /**
         * Attributes for CompoundButton.
         */
        public static final int CompoundButton_android_button = 4680;
        /**
         * CompoundButton takes 4680 through 4683; android_button at 4680 sorts before buttonCompat
         * because a precedes b, and buttonTint precedes buttonTintMode because it is a prefix of
         * it.
         */
        public static final int CompoundButton_buttonCompat = 4681;
        public static final int CompoundButton_buttonTint = 4682;
        public static final int CompoundButton_buttonTintMode = 4683;

        /**
         * Attributes for ConstraintLayout.
         */
        public static final int ConstraintLayout_Layout_android_maxWidth = 4685;
        /**
         * The max and min pairs are declared width first but numbered height first: maxHeight is
         * 4684 and maxWidth 4685, and likewise minHeight 4686 and minWidth 4687. The numeric order
         * therefore matches alphabetical order, not the order of these lines.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 4684;
        public static final int ConstraintLayout_Layout_android_minWidth = 4687;
        public static final int ConstraintLayout_Layout_android_minHeight = 4686;
        /**
         * From orientation at 4688 onward, the declared order and the numeric order agree again
         * through the end of the group at 4745.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 4688;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 4689;
        public static final int ConstraintLayout_Layout_barrierDirection = 4690;
        public static final int ConstraintLayout_Layout_chainUseRtl = 4691;
        public static final int ConstraintLayout_Layout_constraintSet = 4692;
        /**
         * constraint_referenced_ids at 4693 follows constraintSet at 4692 because an underscore
         * sorts after a capital S in ASCII.
         */
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 4693;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 4694;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 4695;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 4696;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 4697;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 4698;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 4699;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 4700;
        /**
         * constraintCircle 4701, constraintCircleAngle 4702 and constraintCircleRadius 4703 show
         * the prefix rule: the bare name comes before every longer name that starts with it.
         */
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 4701;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 4702;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 4703;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 4704;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 4705;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 4706;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 4707;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 4708;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 4709;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 4710;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 4711;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 4712;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 4713;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 4714;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 4715;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 4716;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 4717;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 4718;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 4719;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 4720;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 4721;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 4722;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 4723;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 4724;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 4725;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 4726;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 4727;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 4728;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 4729;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 4730;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 4731;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 4732;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 4733;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 4734;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 4735;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 4736;
        /**
         * The six goneMargin names take 4737 through 4742 in the alphabetical order of their side
         * word: Bottom, End, Left, Right, Start, Top.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 4737;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 4738;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 4739;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 4740;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 4741;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 4742;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 4743;
        /**
         * The placeholder names drop the Layout segment yet stay in the same numeric run, 4744 and
         * 4745, right after optimizationLevel at 4743, so the shape of a name alone does not tell
         * which run it joins.
         */
        public static final int ConstraintLayout_placeholder_content = 4744;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 4745;

        /**
         * Attributes for ConstraintSet.
         */
        public static final int ConstraintSet_android_alpha = 4746;
        /**
         * ConstraintSet holds 80 names, 4746 through 4825, starting straight after
         * ConstraintLayout's last value 4745. Many suffixes repeat those of the
         * ConstraintLayout_Layout names but under new numbers: layout_constraintCircle is 4701
         * there and 4784 here, so the two prefixes are not interchangeable.
         */
        public static final int ConstraintSet_android_elevation = 4747;
        public static final int ConstraintSet_android_id = 4748;
        public static final int ConstraintSet_android_layout_height = 4749;
        public static final int ConstraintSet_android_layout_marginBottom = 4750;
        public static final int ConstraintSet_android_layout_marginEnd = 4751;
        public static final int ConstraintSet_android_layout_marginLeft = 4752;
        public static final int ConstraintSet_android_layout_marginRight = 4753;
        public static final int ConstraintSet_android_layout_marginStart = 4754;
        public static final int ConstraintSet_android_layout_marginTop = 4755;
        public static final int ConstraintSet_android_layout_width = 4756;
        /**
         * Unlike the ConstraintLayout_Layout pair, maxHeight 4757 is declared before maxWidth 4758
         * and minHeight 4759 before minWidth 4760, so here the declaration order and the numeric
         * order agree.
         */
        public static final int ConstraintSet_android_maxHeight = 4757;
        public static final int ConstraintSet_android_maxWidth = 4758;
        public static final int ConstraintSet_android_minHeight = 4759;
        public static final int ConstraintSet_android_minWidth = 4760;
        public static final int ConstraintSet_android_orientation = 4761;
        public static final int ConstraintSet_android_rotation = 4762;
        public static final int ConstraintSet_android_rotationX = 4763;
        public static final int ConstraintSet_android_rotationY = 4764;
        public static final int ConstraintSet_android_scaleX = 4765;
        public static final int ConstraintSet_android_scaleY = 4766;
        public static final int ConstraintSet_android_transformPivotX = 4767;
        public static final int ConstraintSet_android_transformPivotY = 4768;
        public static final int ConstraintSet_android_translationX = 4769;
        public static final int ConstraintSet_android_translationY = 4770;
        public static final int ConstraintSet_android_translationZ = 4771;
        public static final int ConstraintSet_android_visibility = 4772;
        /**
         * The android_ names end with visibility at 4772 and precede barrierAllowsGoneWidgets at
         * 4773 because a sorts before b. After them, the remaining suffixes run in the same
         * relative order as their ConstraintLayout_Layout counterparts.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 4773;
        public static final int ConstraintSet_barrierDirection = 4774;
        public static final int ConstraintSet_chainUseRtl = 4775;
        public static final int ConstraintSet_constraint_referenced_ids = 4776;
        public static final int ConstraintSet_layout_constrainedHeight = 4777;
        public static final int ConstraintSet_layout_constrainedWidth = 4778;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 4779;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 4780;
        public static final int ConstraintSet_layout_constraintBottom_creator = 4781;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 4782;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 4783;
        public static final int ConstraintSet_layout_constraintCircle = 4784;
        public static final int ConstraintSet_layout_constraintCircleAngle = 4785;
        public static final int ConstraintSet_layout_constraintCircleRadius = 4786;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 4787;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 4788;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 4789;
        public static final int ConstraintSet_layout_constraintGuide_begin = 4790;
        public static final int ConstraintSet_layout_constraintGuide_end = 4791;
        public static final int ConstraintSet_layout_constraintGuide_percent = 4792;
        public static final int ConstraintSet_layout_constraintHeight_default = 4793;
        public static final int ConstraintSet_layout_constraintHeight_max = 4794;
        public static final int ConstraintSet_layout_constraintHeight_min = 4795;
        public static final int ConstraintSet_layout_constraintHeight_percent = 4796;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 4797;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 4798;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 4799;
        public static final int ConstraintSet_layout_constraintLeft_creator = 4800;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 4801;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 4802;
        public static final int ConstraintSet_layout_constraintRight_creator = 4803;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 4804;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 4805;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 4806;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 4807;
        public static final int ConstraintSet_layout_constraintTop_creator = 4808;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 4809;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 4810;
        public static final int ConstraintSet_layout_constraintVertical_bias = 4811;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 4812;
        public static final int ConstraintSet_layout_constraintVertical_weight = 4813;
        public static final int ConstraintSet_layout_constraintWidth_default = 4814;
        public static final int ConstraintSet_layout_constraintWidth_max = 4815;
        public static final int ConstraintSet_layout_constraintWidth_min = 4816;
        public static final int ConstraintSet_layout_constraintWidth_percent = 4817;
        public static final int ConstraintSet_layout_editor_absoluteX = 4818;
        public static final int ConstraintSet_layout_editor_absoluteY = 4819;
        public static final int ConstraintSet_layout_goneMarginBottom = 4820;
        public static final int ConstraintSet_layout_goneMarginEnd = 4821;
        public static final int ConstraintSet_layout_goneMarginLeft = 4822;
        public static final int ConstraintSet_layout_goneMarginRight = 4823;
        public static final int ConstraintSet_layout_goneMarginStart = 4824;
        /**
         * goneMarginTop at 4825 is the last ConstraintSet value; CoordinatorLayout continues at
         * 4826.
         */
        public static final int ConstraintSet_layout_goneMarginTop = 4825;

        /**
         * Attributes for CoordinatorLayout.
         */
        public static final int CoordinatorLayout_keylines = 4826;
        /**
         * Only keylines 4826 and statusBarBackground 4827 lack the Layout segment; the seven
         * Layout names follow at 4828 through 4834.
         */
        public static final int CoordinatorLayout_statusBarBackground = 4827;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4828;
        public static final int CoordinatorLayout_Layout_layout_anchor = 4829;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4830;
        public static final int CoordinatorLayout_Layout_layout_behavior = 4831;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4832;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4833;
        /**
         * layout_keyline at 4834 is a separate member from keylines at 4826. The names differ by
         * the Layout segment and a plural s, and their values are eight apart.
         */
        public static final int CoordinatorLayout_Layout_layout_keyline = 4834;

        /**
         * Attributes for a DefaultTimeBar.
         */
        public static final int DefaultTimeBar_ad_marker_color = 4835;
        /**
         * DefaultTimeBar holds 11 names, 4835 through 4845, in alphabetical order of suffix, from
         * ad_marker_color to unplayed_color.
         */
        public static final int DefaultTimeBar_ad_marker_width = 4836;
        public static final int DefaultTimeBar_bar_height = 4837;
        public static final int DefaultTimeBar_buffered_color = 4838;
        public static final int DefaultTimeBar_played_color = 4839;
        public static final int DefaultTimeBar_scrubber_color = 4840;
        public static final int DefaultTimeBar_scrubber_disabled_size = 4841;
        /**
         * The three scrubber sizes sort by their state word: disabled 4841, dragged 4842, enabled
         * 4843.
         */
        public static final int DefaultTimeBar_scrubber_dragged_size = 4842;
        public static final int DefaultTimeBar_scrubber_enabled_size = 4843;
        public static final int DefaultTimeBar_touch_target_height = 4844;
        public static final int DefaultTimeBar_unplayed_color = 4845;

        /**
         * Attributes for a DesignTheme.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 4846;
        /**
         * The two DesignTheme names are 4846 and 4847; bottomSheetDialogTheme precedes
         * bottomSheetStyle because D precedes S.
         */
        public static final int DesignTheme_bottomSheetStyle = 4847;

        /**
         * Attributes for a DrawableEditView.
         */
        public static final int DrawableEditView_drawable = 4848;
        /**
         * DrawableEditView takes 4848 through 4851. Its bare drawable at 4848 comes before
         * drawableHeight and drawableWidth, and position closes the run at 4851.
         */
        public static final int DrawableEditView_drawableHeight = 4849;
        public static final int DrawableEditView_drawableWidth = 4850;
        public static final int DrawableEditView_position = 4851;

        /**
         * Attributes for a DrawableTextView.
         */
        public static final int DrawableTextView_bottomDrawable = 4852;
        /**
         * DrawableTextView has three names per side, the drawable, its height and its width, with
         * the sides ordered bottom, left, right, top from 4852 to 4863. For each side, the height
         * is one more than the drawable and the width two more, for example leftDrawable 4855,
         * leftDrawableHeight 4856, leftDrawableWidth 4857.
         */
        public static final int DrawableTextView_bottomDrawableHeight = 4853;
        public static final int DrawableTextView_bottomDrawableWidth = 4854;
        public static final int DrawableTextView_leftDrawable = 4855;
        public static final int DrawableTextView_leftDrawableHeight = 4856;
        public static final int DrawableTextView_leftDrawableWidth = 4857;
        public static final int DrawableTextView_rightDrawable = 4858;
        public static final int DrawableTextView_rightDrawableHeight = 4859;
        public static final int DrawableTextView_rightDrawableWidth = 4860;
        public static final int DrawableTextView_topDrawable = 4861;
        public static final int DrawableTextView_topDrawableHeight = 4862;
        public static final int DrawableTextView_topDrawableWidth = 4863;

        /**
         * Attributes for a DrawerArrowToggle.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 4864;
        /**
         * DrawerArrowToggle holds 11 names, 4864 through 4874; arrowHeadLength precedes
         * arrowShaftLength because H precedes S.
         */
        public static final int DrawerArrowToggle_arrowShaftLength = 4865;
        public static final int DrawerArrowToggle_barLength = 4866;
        public static final int DrawerArrowToggle_barSize = 4867;
        public static final int DrawerArrowToggle_color = 4868;
        public static final int DrawerArrowToggle_drawableSize = 4869;
        public static final int DrawerArrowToggle_gapBetweenBars = 4870;
        public static final int DrawerArrowToggle_middleBarArrowSize = 4871;
        public static final int DrawerArrowToggle_spinBars = 4872;
        public static final int DrawerArrowToggle_thickness = 4873;
        public static final int DrawerArrowToggle_topBottomBarArrowSize = 4874;

        /**
         * Attributes for the floating action button widget.
         */
        public static final int FloatingActionButton_backgroundTint = 4875;
        /**
         * FloatingActionButton holds 14 names, 4875 through 4888; backgroundTint precedes
         * backgroundTintMode by the prefix rule.
         */
        public static final int FloatingActionButton_backgroundTintMode = 4876;
        public static final int FloatingActionButton_borderWidth = 4877;
        public static final int FloatingActionButton_elevation = 4878;
        public static final int FloatingActionButton_fabCustomSize = 4879;
        public static final int FloatingActionButton_fabSize = 4880;
        public static final int FloatingActionButton_hideMotionSpec = 4881;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 4882;
        public static final int FloatingActionButton_maxImageSize = 4883;
        public static final int FloatingActionButton_pressedTranslationZ = 4884;
        public static final int FloatingActionButton_rippleColor = 4885;
        /**
         * showMotionSpec also appears under Chip with the value 4617; here it is 4886.
         */
        public static final int FloatingActionButton_showMotionSpec = 4886;
        public static final int FloatingActionButton_useCompatPadding = 4887;
        /**
         * The Behavior_Layout name takes the last value, 4888, after useCompatPadding at 4887, so
         * this sub-prefixed name follows the plain ones as in the other groups that have one.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 4888;

        /**
         * Attributes for a FlowLayout.
         */
        public static final int FlowLayout_itemSpacing = 4889;
        /**
         * FlowLayout's two names, itemSpacing 4889 and lineSpacing 4890, are ordered by their
         * first letter.
         */
        public static final int FlowLayout_lineSpacing = 4890;

        /**
         * Attributes for a FocusImageView.
         */
        public static final int FocusImageView_focus_fail_id = 4891;
        /**
         * The three FocusImageView names, 4891 to 4893, run fail, focusing, success; fail precedes
         * focusing because a precedes o.
         */
        public static final int FocusImageView_focus_focusing_id = 4892;
        public static final int FocusImageView_focus_success_id = 4893;

        /**
         * Attributes for FontFamilyFont.
         */
        public static final int FontFamilyFont_android_font = 4900;
        /**
         * FontFamilyFont starts at 4900, so after FocusImageView's 4893 no member here takes 4894
         * through 4899.
         */
        public static final int FontFamilyFont_android_fontStyle = 4901;
        public static final int FontFamilyFont_android_fontVariationSettings = 4902;
        public static final int FontFamilyFont_android_fontWeight = 4903;
        public static final int FontFamilyFont_android_ttcIndex = 4904;
        /**
         * font at 4905 and android_font at 4900 are distinct members of the same group, told apart
         * only by the android_ segment; the android_ names come first because a precedes f.
         */
        public static final int FontFamilyFont_font = 4905;
    }
}
