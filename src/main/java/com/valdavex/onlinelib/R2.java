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
    /**
     * Four consecutive values, 4906 to 4909, rising with each declaration. For example, fontWeight
     * is two above fontStyle, at 4908.
     */
    public static final int FontFamilyFont_fontStyle = 4906;

    public static final int FontFamilyFont_fontVariationSettings = 4907;

    public static final int FontFamilyFont_fontWeight = 4908;

    public static final int FontFamilyFont_ttcIndex = 4909;

    /**
     * Six values, 4894 to 4899, are declared below the FontFamilyFont_ group even though every one
     * of them is smaller.
     */
    public static final int FontFamily_fontProviderAuthority = 4894;

    public static final int FontFamily_fontProviderCerts = 4895;

    public static final int FontFamily_fontProviderFetchStrategy = 4896;

    public static final int FontFamily_fontProviderFetchTimeout = 4897;

    public static final int FontFamily_fontProviderPackage = 4898;

    public static final int FontFamily_fontProviderQuery = 4899;

    /**
     * Three values, 4910 to 4912. The android_ part belongs to the suffix name as written, so
     * android_foreground and foregroundInsidePadding are separate entries.
     */
    public static final int ForegroundLinearLayout_android_foreground = 4910;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 4911;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 4912;

    /**
     * GradientColorItem_ holds 4925 and 4926 and is declared above GradientColor_, whose values
     * are all lower.
     */
    public static final int GradientColorItem_android_color = 4925;

    public static final int GradientColorItem_android_offset = 4926;

    /**
     * Twelve consecutive values, 4913 to 4924. For example, android_type is the last at 4924,
     * which is 4913 plus 11.
     */
    public static final int GradientColor_android_centerColor = 4913;

    public static final int GradientColor_android_centerX = 4914;

    public static final int GradientColor_android_centerY = 4915;

    public static final int GradientColor_android_endColor = 4916;

    public static final int GradientColor_android_endX = 4917;

    public static final int GradientColor_android_endY = 4918;

    public static final int GradientColor_android_gradientRadius = 4919;

    public static final int GradientColor_android_startColor = 4920;

    public static final int GradientColor_android_startX = 4921;

    public static final int GradientColor_android_startY = 4922;

    public static final int GradientColor_android_tileMode = 4923;

    public static final int GradientColor_android_type = 4924;

    /**
     * Four values, 4927 to 4930. The civ_ part of each suffix is kept exactly as it stands in the
     * name.
     */
    public static final int IMCircleImageView_civ_border_color = 4927;

    public static final int IMCircleImageView_civ_border_overlay = 4928;

    public static final int IMCircleImageView_civ_border_width = 4929;

    public static final int IMCircleImageView_civ_fill_color = 4930;

    /**
     * A single value, 4931. The same android_orientation suffix appears under LinearLayoutCompat
     * at 4935 and under RecyclerView at 5092, so the prefix, not the suffix, decides the number.
     */
    public static final int LinearConstraintLayout_android_orientation = 4931;

    /**
     * Four values, 4941 to 4944, declared above the plain LinearLayoutCompat_ group even though
     * they are higher.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4941;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 4942;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4943;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 4944;

    /**
     * Nine values, 4932 to 4940. The five android_ entries take 4932 to 4936, and divider through
     * showDividers take 4937 to 4940.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 4932;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4933;

    public static final int LinearLayoutCompat_android_gravity = 4934;

    public static final int LinearLayoutCompat_android_orientation = 4935;

    public static final int LinearLayoutCompat_android_weightSum = 4936;

    public static final int LinearLayoutCompat_divider = 4937;

    public static final int LinearLayoutCompat_dividerPadding = 4938;

    public static final int LinearLayoutCompat_measureWithLargestChild = 4939;

    public static final int LinearLayoutCompat_showDividers = 4940;

    /**
     * Two values, 4945 and 4946. Spinner reuses both suffixes at 5199 and 5201, which are not
     * adjacent there because android_dropDownSelector holds 5200 between them.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4945;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4946;

    /**
     * Sixteen values, 4947 to 4962. MaterialButton_strokeColor is 4961, while
     * MaterialCardView_strokeColor just below is 4963, so swapping prefixes silently yields a
     * different number.
     */
    public static final int MaterialButton_android_insetBottom = 4947;

    public static final int MaterialButton_android_insetLeft = 4948;

    public static final int MaterialButton_android_insetRight = 4949;

    public static final int MaterialButton_android_insetTop = 4950;

    public static final int MaterialButton_backgroundTint = 4951;

    public static final int MaterialButton_backgroundTintMode = 4952;

    public static final int MaterialButton_cornerRadius = 4953;

    public static final int MaterialButton_icon = 4954;

    public static final int MaterialButton_iconGravity = 4955;

    public static final int MaterialButton_iconPadding = 4956;

    public static final int MaterialButton_iconSize = 4957;

    public static final int MaterialButton_iconTint = 4958;

    public static final int MaterialButton_iconTintMode = 4959;

    public static final int MaterialButton_rippleColor = 4960;

    public static final int MaterialButton_strokeColor = 4961;

    public static final int MaterialButton_strokeWidth = 4962;

    /**
     * Two values, 4963 and 4964, which directly continue the MaterialButton_ run.
     */
    public static final int MaterialCardView_strokeColor = 4963;

    public static final int MaterialCardView_strokeWidth = 4964;

    /**
     * Thirty-two values, 4965 to 4996, the largest group here. The textAppearance entries span
     * 4983 to 4995, and Headline1 through Headline6 are consecutive at 4987 to 4992, so HeadlineN
     * equals 4986 plus N.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 4965;

    public static final int MaterialComponentsTheme_bottomSheetStyle = 4966;

    public static final int MaterialComponentsTheme_chipGroupStyle = 4967;

    public static final int MaterialComponentsTheme_chipStandaloneStyle = 4968;

    public static final int MaterialComponentsTheme_chipStyle = 4969;

    public static final int MaterialComponentsTheme_colorAccent = 4970;

    public static final int MaterialComponentsTheme_colorBackgroundFloating = 4971;

    public static final int MaterialComponentsTheme_colorPrimary = 4972;

    public static final int MaterialComponentsTheme_colorPrimaryDark = 4973;

    public static final int MaterialComponentsTheme_colorSecondary = 4974;

    public static final int MaterialComponentsTheme_editTextStyle = 4975;

    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 4976;

    public static final int MaterialComponentsTheme_materialButtonStyle = 4977;

    public static final int MaterialComponentsTheme_materialCardViewStyle = 4978;

    public static final int MaterialComponentsTheme_navigationViewStyle = 4979;

    public static final int MaterialComponentsTheme_scrimBackground = 4980;

    public static final int MaterialComponentsTheme_snackbarButtonStyle = 4981;

    public static final int MaterialComponentsTheme_tabStyle = 4982;

    public static final int MaterialComponentsTheme_textAppearanceBody1 = 4983;

    public static final int MaterialComponentsTheme_textAppearanceBody2 = 4984;

    public static final int MaterialComponentsTheme_textAppearanceButton = 4985;

    public static final int MaterialComponentsTheme_textAppearanceCaption = 4986;

    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 4987;

    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 4988;

    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 4989;

    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 4990;

    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 4991;

    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 4992;

    public static final int MaterialComponentsTheme_textAppearanceOverline = 4993;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 4994;

    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 4995;

    public static final int MaterialComponentsTheme_textInputStyle = 4996;

    /**
     * Six values, 4997 to 5002, all with android_ suffixes. MenuItem_ reuses several of these
     * suffixes at different numbers, for example android_id at 5012 against 4999 here.
     */
    public static final int MenuGroup_android_checkableBehavior = 4997;

    public static final int MenuGroup_android_enabled = 4998;

    public static final int MenuGroup_android_id = 4999;

    public static final int MenuGroup_android_menuCategory = 5000;

    public static final int MenuGroup_android_orderInCategory = 5001;

    public static final int MenuGroup_android_visible = 5002;

    /**
     * Twenty-three values, 5003 to 5025. MenuItem_iconTint is 5021, which is not
     * MaterialButton_iconTint at 4958.
     */
    public static final int MenuItem_actionLayout = 5003;

    public static final int MenuItem_actionProviderClass = 5004;

    public static final int MenuItem_actionViewClass = 5005;

    public static final int MenuItem_alphabeticModifiers = 5006;

    public static final int MenuItem_android_alphabeticShortcut = 5007;

    public static final int MenuItem_android_checkable = 5008;

    public static final int MenuItem_android_checked = 5009;

    public static final int MenuItem_android_enabled = 5010;

    public static final int MenuItem_android_icon = 5011;

    public static final int MenuItem_android_id = 5012;

    public static final int MenuItem_android_menuCategory = 5013;

    public static final int MenuItem_android_numericShortcut = 5014;

    public static final int MenuItem_android_onClick = 5015;

    public static final int MenuItem_android_orderInCategory = 5016;

    public static final int MenuItem_android_title = 5017;

    public static final int MenuItem_android_titleCondensed = 5018;

    public static final int MenuItem_android_visible = 5019;

    public static final int MenuItem_contentDescription = 5020;

    public static final int MenuItem_iconTint = 5021;

    public static final int MenuItem_iconTintMode = 5022;

    public static final int MenuItem_numericModifiers = 5023;

    public static final int MenuItem_showAsAction = 5024;

    public static final int MenuItem_tooltipText = 5025;

    /**
     * Nine values, 5026 to 5034. The seven android_ entries come first, followed by
     * preserveIconSpacing and subMenuArrow.
     */
    public static final int MenuView_android_headerBackground = 5026;

    public static final int MenuView_android_horizontalDivider = 5027;

    public static final int MenuView_android_itemBackground = 5028;

    public static final int MenuView_android_itemIconDisabledAlpha = 5029;

    public static final int MenuView_android_itemTextAppearance = 5030;

    public static final int MenuView_android_verticalDivider = 5031;

    public static final int MenuView_android_windowAnimationStyle = 5032;

    public static final int MenuView_preserveIconSpacing = 5033;

    public static final int MenuView_subMenuArrow = 5034;

    /**
     * Six values, 5035 to 5040, with the mv_ part kept in every suffix.
     */
    public static final int MsgView_mv_backgroundColor = 5035;

    public static final int MsgView_mv_cornerRadius = 5036;

    public static final int MsgView_mv_isRadiusHalfHeight = 5037;

    public static final int MsgView_mv_isWidthHeightEqual = 5038;

    public static final int MsgView_mv_strokeColor = 5039;

    public static final int MsgView_mv_strokeWidth = 5040;

    /**
     * Twelve values, 5041 to 5052. The android_maxWidth suffix maps to 5043 here, 5116 under
     * SearchView and 5195 under SnackbarLayout.
     */
    public static final int NavigationView_android_background = 5041;

    public static final int NavigationView_android_fitsSystemWindows = 5042;

    public static final int NavigationView_android_maxWidth = 5043;

    public static final int NavigationView_elevation = 5044;

    public static final int NavigationView_headerLayout = 5045;

    public static final int NavigationView_itemBackground = 5046;

    public static final int NavigationView_itemHorizontalPadding = 5047;

    public static final int NavigationView_itemIconPadding = 5048;

    public static final int NavigationView_itemIconTint = 5049;

    public static final int NavigationView_itemTextAppearance = 5050;

    public static final int NavigationView_itemTextColor = 5051;

    public static final int NavigationView_menu = 5052;

    /**
     * Four values, 5053 to 5056. SimpleExoPlayerView_ shares the controller_layout_id,
     * fastforward_increment, rewind_increment and show_timeout suffixes at 5157, 5159, 5163 and
     * 5164, so the two groups are not interchangeable.
     */
    public static final int PlaybackControlView_controller_layout_id = 5053;

    public static final int PlaybackControlView_fastforward_increment = 5054;

    public static final int PlaybackControlView_rewind_increment = 5055;

    public static final int PlaybackControlView_show_timeout = 5056;

    /**
     * A single value, 5060, declared above the PopupWindow_ entries, which hold the lower 5057 to
     * 5059.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 5060;

    /**
     * Three values, 5057 to 5059, which follow PlaybackControlView_ numerically and leave 5060 for
     * the group declared above.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 5057;

    public static final int PopupWindow_android_popupBackground = 5058;

    public static final int PopupWindow_overlapAnchor = 5059;

    /**
     * A single value, 5061.
     */
    public static final int PreviewView_scaleType = 5061;

    /**
     * Twenty-six values, 5062 to 5087. The normal, pressed and unable variants of one property are
     * consecutive. For example, background runs 5062 to 5064 and border_color runs 5065 to 5067.
     */
    public static final int RTextView_background_normal = 5062;

    public static final int RTextView_background_pressed = 5063;

    public static final int RTextView_background_unable = 5064;

    public static final int RTextView_border_color_normal = 5065;

    public static final int RTextView_border_color_pressed = 5066;

    public static final int RTextView_border_color_unable = 5067;

    public static final int RTextView_border_dash_gap = 5068;

    public static final int RTextView_border_dash_width = 5069;

    public static final int RTextView_border_width_normal = 5070;

    public static final int RTextView_border_width_pressed = 5071;

    public static final int RTextView_border_width_unable = 5072;

    public static final int RTextView_corner_radius = 5073;

    public static final int RTextView_corner_radius_bottom_left = 5074;

    public static final int RTextView_corner_radius_bottom_right = 5075;

    public static final int RTextView_corner_radius_top_left = 5076;

    public static final int RTextView_corner_radius_top_right = 5077;

    public static final int RTextView_icon_direction = 5078;

    public static final int RTextView_icon_height = 5079;

    public static final int RTextView_icon_src_normal = 5080;

    public static final int RTextView_icon_src_pressed = 5081;

    public static final int RTextView_icon_src_unable = 5082;

    public static final int RTextView_icon_width = 5083;

    public static final int RTextView_text_color_normal = 5084;

    public static final int RTextView_text_color_pressed = 5085;

    public static final int RTextView_text_color_unable = 5086;

    public static final int RTextView_text_typeface = 5087;

    /**
     * Two values, 5088 and 5089, which come directly before the RecyclerView_ group in both order
     * and number.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 5088;

    public static final int RecycleListView_paddingTopNoTitle = 5089;

    /**
     * Twelve values, 5090 to 5101. spanCount is 5100, one below stackFromEnd.
     */
    public static final int RecyclerView_android_clipToPadding = 5090;

    public static final int RecyclerView_android_descendantFocusability = 5091;

    public static final int RecyclerView_android_orientation = 5092;

    public static final int RecyclerView_fastScrollEnabled = 5093;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5094;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5095;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5096;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5097;

    public static final int RecyclerView_layoutManager = 5098;

    public static final int RecyclerView_reverseLayout = 5099;

    public static final int RecyclerView_spanCount = 5100;

    public static final int RecyclerView_stackFromEnd = 5101;

    /**
     * Seven values, 5102 to 5108. The radius suffix here is distinct from
     * RoundImageView_radius_corner at 5109.
     */
    public static final int RoundButton_backgroundColor = 5102;

    public static final int RoundButton_leftBottomRadius = 5103;

    public static final int RoundButton_leftTopRadius = 5104;

    public static final int RoundButton_radius = 5105;

    public static final int RoundButton_rightBottomRadius = 5106;

    public static final int RoundButton_rightTopRadius = 5107;

    public static final int RoundButton_textColor = 5108;

    /**
     * Two values, 5109 and 5110.
     */
    public static final int RoundImageView_radius_corner = 5109;

    public static final int RoundImageView_type = 5110;

    /**
     * A single value, 5111, followed by the single ScrollingViewBehavior_Layout_ value at 5112.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 5111;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5112;

    /**
     * Seventeen values, 5113 to 5129. The four android_ entries take 5113 to 5116, and the rest
     * run from closeIcon to voiceIcon.
     */
    public static final int SearchView_android_focusable = 5113;

    public static final int SearchView_android_imeOptions = 5114;

    public static final int SearchView_android_inputType = 5115;

    public static final int SearchView_android_maxWidth = 5116;

    public static final int SearchView_closeIcon = 5117;

    public static final int SearchView_commitIcon = 5118;

    public static final int SearchView_defaultQueryHint = 5119;

    public static final int SearchView_goIcon = 5120;

    public static final int SearchView_iconifiedByDefault = 5121;

    public static final int SearchView_layout = 5122;

    public static final int SearchView_queryBackground = 5123;

    public static final int SearchView_queryHint = 5124;

    public static final int SearchView_searchHintIcon = 5125;

    public static final int SearchView_searchIcon = 5126;

    public static final int SearchView_submitBackground = 5127;

    public static final int SearchView_suggestionRowLayout = 5128;

    public static final int SearchView_voiceIcon = 5129;

    /**
     * Twenty-four values, 5130 to 5153. Many tl_ suffixes reappear under SlidingTabLayout_ with
     * other numbers. For example, tl_textsize is 5153 here and 5189 there.
     */
    public static final int SegmentTabLayout_tl_bar_color = 5130;

    public static final int SegmentTabLayout_tl_bar_stroke_color = 5131;

    public static final int SegmentTabLayout_tl_bar_stroke_width = 5132;

    public static final int SegmentTabLayout_tl_divider_color = 5133;

    public static final int SegmentTabLayout_tl_divider_padding = 5134;

    public static final int SegmentTabLayout_tl_divider_width = 5135;

    public static final int SegmentTabLayout_tl_indicator_anim_duration = 5136;

    public static final int SegmentTabLayout_tl_indicator_anim_enable = 5137;

    public static final int SegmentTabLayout_tl_indicator_bounce_enable = 5138;

    public static final int SegmentTabLayout_tl_indicator_color = 5139;

    public static final int SegmentTabLayout_tl_indicator_corner_radius = 5140;

    public static final int SegmentTabLayout_tl_indicator_height = 5141;

    public static final int SegmentTabLayout_tl_indicator_margin_bottom = 5142;

    public static final int SegmentTabLayout_tl_indicator_margin_left = 5143;

    public static final int SegmentTabLayout_tl_indicator_margin_right = 5144;

    public static final int SegmentTabLayout_tl_indicator_margin_top = 5145;

    public static final int SegmentTabLayout_tl_tab_padding = 5146;

    public static final int SegmentTabLayout_tl_tab_space_equal = 5147;

    public static final int SegmentTabLayout_tl_tab_width = 5148;

    public static final int SegmentTabLayout_tl_textAllCaps = 5149;

    public static final int SegmentTabLayout_tl_textBold = 5150;

    public static final int SegmentTabLayout_tl_textSelectColor = 5151;

    public static final int SegmentTabLayout_tl_textUnselectColor = 5152;

    public static final int SegmentTabLayout_tl_textsize = 5153;

    /**
     * Three values, 5154 to 5156.
     */
    public static final int SelectorImageView_checked = 5154;

    public static final int SelectorImageView_selector_src = 5155;

    public static final int SelectorImageView_singleClick = 5156;

    /**
     * Eleven values, 5157 to 5167. This group's controller_layout_id (5157) differs from
     * PlaybackControlView_'s (5053) by 104.
     */
    public static final int SimpleExoPlayerView_controller_layout_id = 5157;

    public static final int SimpleExoPlayerView_default_artwork = 5158;

    public static final int SimpleExoPlayerView_fastforward_increment = 5159;

    public static final int SimpleExoPlayerView_hide_on_touch = 5160;

    public static final int SimpleExoPlayerView_player_layout_id = 5161;

    public static final int SimpleExoPlayerView_resize_mode = 5162;

    public static final int SimpleExoPlayerView_rewind_increment = 5163;

    public static final int SimpleExoPlayerView_show_timeout = 5164;

    public static final int SimpleExoPlayerView_surface_type = 5165;

    public static final int SimpleExoPlayerView_use_artwork = 5166;

    public static final int SimpleExoPlayerView_use_controller = 5167;

    /**
     * Twenty-five values, 5168 to 5192. Only this group has the tl_underline entries (5190 to
     * 5192) and tl_indicator_style and gravity, so the two tab-layout groups do not line up
     * position for position.
     */
    public static final int SlidingTabLayout_tl_divider_color = 5168;

    public static final int SlidingTabLayout_tl_divider_padding = 5169;

    public static final int SlidingTabLayout_tl_divider_width = 5170;

    public static final int SlidingTabLayout_tl_indicator_color = 5171;

    public static final int SlidingTabLayout_tl_indicator_corner_radius = 5172;

    public static final int SlidingTabLayout_tl_indicator_gravity = 5173;

    public static final int SlidingTabLayout_tl_indicator_height = 5174;

    public static final int SlidingTabLayout_tl_indicator_margin_bottom = 5175;

    public static final int SlidingTabLayout_tl_indicator_margin_left = 5176;

    public static final int SlidingTabLayout_tl_indicator_margin_right = 5177;

    public static final int SlidingTabLayout_tl_indicator_margin_top = 5178;

    public static final int SlidingTabLayout_tl_indicator_style = 5179;

    public static final int SlidingTabLayout_tl_indicator_width = 5180;

    public static final int SlidingTabLayout_tl_indicator_width_equal_title = 5181;

    public static final int SlidingTabLayout_tl_tab_padding = 5182;

    public static final int SlidingTabLayout_tl_tab_space_equal = 5183;

    public static final int SlidingTabLayout_tl_tab_width = 5184;

    public static final int SlidingTabLayout_tl_textAllCaps = 5185;

    public static final int SlidingTabLayout_tl_textBold = 5186;

    public static final int SlidingTabLayout_tl_textSelectColor = 5187;

    public static final int SlidingTabLayout_tl_textUnselectColor = 5188;

    public static final int SlidingTabLayout_tl_textsize = 5189;

    public static final int SlidingTabLayout_tl_underline_color = 5190;

    public static final int SlidingTabLayout_tl_underline_gravity = 5191;

    public static final int SlidingTabLayout_tl_underline_height = 5192;

    /**
     * Two values, 5193 and 5194. Snackbar_snackbarButtonStyle is a separate number from
     * MaterialComponentsTheme_snackbarButtonStyle at 4981.
     */
    public static final int Snackbar_snackbarButtonStyle = 5193;

    public static final int Snackbar_snackbarStyle = 5194;

    /**
     * Three values, 5195 to 5197.
     */
    public static final int SnackbarLayout_android_maxWidth = 5195;

    public static final int SnackbarLayout_elevation = 5196;

    public static final int SnackbarLayout_maxActionInlineWidth = 5197;

    /**
     * Fourteen values, 5198 to 5211. Spinner_android_prompt (5206) and Spinner_prompt (5210) are
     * distinct entries that differ only by the android_ part.
     */
    public static final int Spinner_android_background = 5198;

    public static final int Spinner_android_dropDownHorizontalOffset = 5199;

    public static final int Spinner_android_dropDownSelector = 5200;

    public static final int Spinner_android_dropDownVerticalOffset = 5201;

    public static final int Spinner_android_dropDownWidth = 5202;

    public static final int Spinner_android_entries = 5203;

    public static final int Spinner_android_gravity = 5204;

    public static final int Spinner_android_popupBackground = 5205;

    public static final int Spinner_android_prompt = 5206;

    public static final int Spinner_disableChildrenWhenDisabled = 5207;

    public static final int Spinner_popupPromptView = 5208;

    public static final int Spinner_popupTheme = 5209;

    public static final int Spinner_prompt = 5210;

    public static final int Spinner_spinnerMode = 5211;

    /**
     * Six values, 5212 to 5217. StateListDrawableItem_android_drawable follows at 5218.
     */
    public static final int StateListDrawable_android_constantSize = 5212;

    public static final int StateListDrawable_android_dither = 5213;

    public static final int StateListDrawable_android_enterFadeDuration = 5214;

    public static final int StateListDrawable_android_exitFadeDuration = 5215;

    public static final int StateListDrawable_android_variablePadding = 5216;

    public static final int StateListDrawable_android_visible = 5217;

    public static final int StateListDrawableItem_android_drawable = 5218;

    /**
     * The last and largest value in the table, 5219, and the only entry under its prefix.
     */
    public static final int SuperPlayerTCPointSeekBar_psb_backgroundColor = 5219;
  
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

    /**
     * The values run without gaps from 0xaad at the first entry to 0xc2e at the last: 0xc2e -
     * 0xaad + 1 = 0x182, which is 386 entries, one per declared name. Within this class a name can
     * appear only once, or the class will not compile. Repeated values are allowed by the
     * language, but none occur here, and none of the values is zero.
     */
    public static final class id {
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
        public static final int wrapper_states = 0xbb6;
        /**
         * The ids that the ButterKnife annotations of the classroom files name and the list above
         * lacks; the values go on from 0xbb7, in the same one-step run.
         */
        public static final int barrageLikeView = 0xbb7;
        public static final int bg_operate_guide = 0xbb8;
        public static final int boardView = 0xbb9;
        public static final int board_view = 0xbba;
        public static final int btn_answerSubmit = 0xbbb;
        public static final int btn_fastVote = 0xbbc;
        public static final int btn_qISubmit = 0xbbd;
        public static final int btn_question_control = 0xbbe;
        public static final int btn_question_parsing = 0xbbf;
        public static final int btn_question_statistical = 0xbc0;
        public static final int btn_showSubjectiveDetails = 0xbc1;
        public static final int btn_statistics_like = 0xbc2;
        public static final int btn_test = 0xbc3;
        public static final int buttonSendMessage = 0xbc4;
        public static final int cb_multi = 0xbc5;
        public static final int check_studentMute = 0xbc6;
        public static final int ck_toolbar_share = 0xbc7;
        public static final int editTextMessage = 0xbc8;
        public static final int et_answerText = 0xbc9;
        public static final int et_voteContent = 0xbca;
        public static final int et_voteSubjectiveContent = 0xbcb;
        public static final int fl_camera_student = 0xbcc;
        public static final int fl_camera_teacher = 0xbcd;
        public static final int fl_content = 0xbce;
        public static final int fl_message = 0xbcf;
        public static final int fl_paint_type = 0xbd0;
        public static final int fl_parsing = 0xbd1;
        public static final int fl_qIWebHomework = 0xbd2;
        public static final int fl_qa = 0xbd3;
        public static final int fl_statistical = 0xbd4;
        public static final int group_totalSubjective = 0xbd5;
        public static final int group_web = 0xbd6;
        public static final int iv_album = 0xbd7;
        public static final int iv_answer = 0xbd8;
        public static final int iv_audio = 0xbd9;
        public static final int iv_back_live = 0xbda;
        public static final int iv_camera = 0xbdb;
        public static final int iv_camera_student_state = 0xbdc;
        public static final int iv_camera_teacher_state = 0xbdd;
        public static final int iv_controlLivePush = 0xbde;
        public static final int iv_delete = 0xbdf;
        public static final int iv_finish = 0xbe0;
        public static final int iv_geometric = 0xbe1;
        public static final int iv_increase = 0xbe2;
        public static final int iv_mark = 0xbe3;
        public static final int iv_move = 0xbe4;
        public static final int iv_movePhoto = 0xbe5;
        public static final int iv_mute_All = 0xbe6;
        public static final int iv_online_more = 0xbe7;
        public static final int iv_pageLeft = 0xbe8;
        public static final int iv_pageRight = 0xbe9;
        public static final int iv_paint = 0xbea;
        public static final int iv_parsing_next = 0xbeb;
        public static final int iv_parsing_pre = 0xbec;
        public static final int iv_pen_cancel = 0xbed;
        public static final int iv_pencil = 0xbee;
        public static final int iv_photo = 0xbef;
        public static final int iv_putUp = 0xbf0;
        public static final int iv_qIBack = 0xbf1;
        public static final int iv_qa_bluetooth = 0xbf2;
        public static final int iv_qa_camera = 0xbf3;
        public static final int iv_qa_deleteAll = 0xbf4;
        public static final int iv_qa_erase = 0xbf5;
        public static final int iv_qa_move = 0xbf6;
        public static final int iv_qa_next = 0xbf7;
        public static final int iv_qa_pen_black = 0xbf8;
        public static final int iv_qa_pen_blue = 0xbf9;
        public static final int iv_qa_pre = 0xbfa;
        public static final int iv_statistical_next = 0xbfb;
        public static final int iv_statistical_pre = 0xbfc;
        public static final int iv_studentIcon = 0xbfd;
        public static final int iv_toolbar_back = 0xbfe;
        public static final int iv_undo = 0xbff;
        public static final int iv_voice = 0xc00;
        public static final int iv_voteAnswer = 0xc01;
        public static final int iv_vote_show_hide = 0xc02;
        public static final int live_playView = 0xc03;
        public static final int ll_above = 0xc04;
        public static final int ll_answer_toolbar = 0xc05;
        public static final int ll_error_list = 0xc06;
        public static final int ll_queInputContent = 0xc07;
        public static final int ll_question_answer = 0xc08;
        public static final int ll_question_homework = 0xc09;
        public static final int ll_statistics = 0xc0a;
        public static final int ll_tools_bottom = 0xc0b;
        public static final int ll_voteDetails = 0xc0c;
        public static final int ll_voteList = 0xc0d;
        public static final int masterVideoView = 0xc0e;
        public static final int messageActivityBottomLayout = 0xc0f;
        public static final int messageListView = 0xc10;
        public static final int networkPointView = 0xc11;
        public static final int onlineGroupView = 0xc12;
        public static final int online_title = 0xc13;
        public static final int rb_option_a = 0xc14;
        public static final int rb_option_b = 0xc15;
        public static final int rb_option_c = 0xc16;
        public static final int rb_option_d = 0xc17;
        public static final int rb_option_e = 0xc18;
        public static final int recycler_data_empty = 0xc19;
        public static final int rg_question = 0xc1a;
        public static final int rg_voteObjectiveTime = 0xc1b;
        public static final int rg_voteSubjectiveTime = 0xc1c;
        public static final int rl_answer_boot = 0xc1d;
        public static final int rl_boardGroup = 0xc1e;
        public static final int rl_qa_title = 0xc1f;
        public static final int rl_question_page = 0xc20;
        public static final int rl_vote = 0xc21;
        public static final int rl_voteGroup = 0xc22;
        public static final int rl_white_board = 0xc23;
        public static final int rv_list = 0xc24;
        public static final int rv_qIList = 0xc25;
        public static final int sl_qa = 0xc26;
        public static final int sl_voteDetails = 0xc27;
        public static final int sl_voteStatistical = 0xc28;
        public static final int srl_qs = 0xc29;
        public static final int stl_pptTab = 0xc2a;
        public static final int stl_qITab = 0xc2b;
        public static final int stl_statistical_homework = 0xc2c;
        public static final int studentVideoView = 0xc2d;
        public static final int tv_onlineTime = 0xc2e;
    }

    /**
     * This class is declared after id, but all its values lie lower, from 0x644 to 0x6cf.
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
