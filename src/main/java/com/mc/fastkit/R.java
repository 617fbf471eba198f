package com.mc.fastkit;

public final class R {
  private R() {}

  public static final class attr {
    public static int mc_adjustViewBounds = 2130969560;

    public static int mc_autoInset = 2130969561;

    public static int mc_bottomLeftRadius = 2130969562;

    public static int mc_bottomLeftRadius_disable = 2130969563;

    public static int mc_bottomLeftRadius_state = 2130969564;

    public static int mc_bottomRightRadius = 2130969565;

    public static int mc_bottomRightRadius_disable = 2130969566;

    public static int mc_bottomRightRadius_state = 2130969567;

    public static int mc_collapsedHeight = 2130969568;

    public static int mc_collapsedRemainderMode = 2130969569;

    public static int mc_contentColor = 2130969570;

    public static int mc_contentColor_disable = 2130969571;

    public static int mc_contentColor_state = 2130969572;

    public static int mc_contentMaskColor = 2130969573;

    public static int mc_contentRes = 2130969574;

    public static int mc_contentResDisable = 2130969575;

    public static int mc_contentResState = 2130969576;

    public static int mc_cornerFamily = 2130969577;

    public static int mc_cornerFamilyBottomLeft = 2130969578;

    public static int mc_cornerFamilyBottomRight = 2130969579;

    public static int mc_cornerFamilyTopLeft = 2130969580;

    public static int mc_cornerFamilyTopRight = 2130969581;

    public static int mc_cornerSize = 2130969582;

    public static int mc_cornerSizeBottomLeft = 2130969583;

    public static int mc_cornerSizeBottomRight = 2130969584;

    public static int mc_cornerSizeTopLeft = 2130969585;

    public static int mc_cornerSizeTopRight = 2130969586;

    public static int mc_currentState = 2130969587;

    public static int mc_dashGap = 2130969588;

    public static int mc_dashGap_disable = 2130969589;

    public static int mc_dashGap_state = 2130969590;

    public static int mc_dashWidth = 2130969591;

    public static int mc_dashWidth_disable = 2130969592;

    public static int mc_dashWidth_state = 2130969593;

    public static int mc_disable = 2130969594;

    public static int mc_divider = 2130969595;

    public static int mc_dividerColor = 2130969596;

    public static int mc_dividerHeight = 2130969597;

    public static int mc_dividerMarginBottom = 2130969598;

    public static int mc_dividerMarginEnd = 2130969599;

    public static int mc_dividerMarginStart = 2130969600;

    public static int mc_dividerMarginTop = 2130969601;

    public static int mc_drawableBottom = 2130969602;

    public static int mc_drawableBottom_height = 2130969603;

    public static int mc_drawableBottom_padding = 2130969604;

    public static int mc_drawableBottom_paddingBottom = 2130969605;

    public static int mc_drawableBottom_paddingEnd = 2130969606;

    public static int mc_drawableBottom_paddingStart = 2130969607;

    public static int mc_drawableBottom_paddingTop = 2130969608;

    public static int mc_drawableBottom_width = 2130969609;

    public static int mc_drawableEnd = 2130969610;

    public static int mc_drawableEnd_height = 2130969611;

    public static int mc_drawableEnd_padding = 2130969612;

    public static int mc_drawableEnd_paddingBottom = 2130969613;

    public static int mc_drawableEnd_paddingEnd = 2130969614;

    public static int mc_drawableEnd_paddingStart = 2130969615;

    public static int mc_drawableEnd_paddingTop = 2130969616;

    public static int mc_drawableEnd_width = 2130969617;

    public static int mc_drawableStart = 2130969618;

    public static int mc_drawableStart_height = 2130969619;

    public static int mc_drawableStart_padding = 2130969620;

    public static int mc_drawableStart_paddingBottom = 2130969621;

    public static int mc_drawableStart_paddingEnd = 2130969622;

    public static int mc_drawableStart_paddingStart = 2130969623;

    public static int mc_drawableStart_paddingTop = 2130969624;

    public static int mc_drawableStart_width = 2130969625;

    public static int mc_drawableTop = 2130969626;

    public static int mc_drawableTop_height = 2130969627;

    public static int mc_drawableTop_padding = 2130969628;

    public static int mc_drawableTop_paddingBottom = 2130969629;

    public static int mc_drawableTop_paddingEnd = 2130969630;

    public static int mc_drawableTop_paddingStart = 2130969631;

    public static int mc_drawableTop_paddingTop = 2130969632;

    public static int mc_drawableTop_width = 2130969633;

    public static int mc_duration = 2130969634;

    public static int mc_ellipsize = 2130969635;

    public static int mc_ems = 2130969636;

    public static int mc_enableDrag = 2130969637;

    public static int mc_enableFling = 2130969638;

    public static int mc_enableHalfMode = 2130969639;

    public static int mc_filterColor = 2130969640;

    public static int mc_flingVelocityY = 2130969641;

    public static int mc_font = 2130969642;

    public static int mc_gradientCenterColor = 2130969643;

    public static int mc_gradientCenterColorWeight = 2130969644;

    public static int mc_gradientCenterColorWeight_disable = 2130969645;

    public static int mc_gradientCenterColorWeight_state = 2130969646;

    public static int mc_gradientCenterColor_disable = 2130969647;

    public static int mc_gradientCenterColor_state = 2130969648;

    public static int mc_gradientCenterX = 2130969649;

    public static int mc_gradientCenterX_disable = 2130969650;

    public static int mc_gradientCenterX_state = 2130969651;

    public static int mc_gradientCenterY = 2130969652;

    public static int mc_gradientCenterY_disable = 2130969653;

    public static int mc_gradientCenterY_state = 2130969654;

    public static int mc_gradientEndColor = 2130969655;

    public static int mc_gradientEndColorWeight = 2130969656;

    public static int mc_gradientEndColorWeight_disable = 2130969657;

    public static int mc_gradientEndColorWeight_state = 2130969658;

    public static int mc_gradientEndColor_disable = 2130969659;

    public static int mc_gradientEndColor_state = 2130969660;

    public static int mc_gradientOrientation = 2130969661;

    public static int mc_gradientOrientation_disable = 2130969662;

    public static int mc_gradientOrientation_state = 2130969663;

    public static int mc_gradientRadius = 2130969664;

    public static int mc_gradientRadius_disable = 2130969665;

    public static int mc_gradientRadius_state = 2130969666;

    public static int mc_gradientStartColor = 2130969667;

    public static int mc_gradientStartColorWeight = 2130969668;

    public static int mc_gradientStartColorWeight_disable = 2130969669;

    public static int mc_gradientStartColorWeight_state = 2130969670;

    public static int mc_gradientStartColor_disable = 2130969671;

    public static int mc_gradientStartColor_state = 2130969672;

    public static int mc_gradientType = 2130969673;

    public static int mc_gradientType_disable = 2130969674;

    public static int mc_gradientType_state = 2130969675;

    public static int mc_halfModeHeight = 2130969676;

    public static int mc_handleInterceptTouchEvent = 2130969677;

    public static int mc_hideAble = 2130969678;

    public static int mc_image = 2130969679;

    public static int mc_imageDisable = 2130969680;

    public static int mc_imageGravity = 2130969681;

    public static int mc_imageHeight = 2130969682;

    public static int mc_imageHeight_max = 2130969683;

    public static int mc_imageHeight_min = 2130969684;

    public static int mc_imageHeight_weight = 2130969685;

    public static int mc_imageHorizontal_bias = 2130969686;

    public static int mc_imageMarginBottom = 2130969687;

    public static int mc_imageMarginEnd = 2130969688;

    public static int mc_imageMarginStart = 2130969689;

    public static int mc_imageMarginTop = 2130969690;

    public static int mc_imageSpacing = 2130969691;

    public static int mc_imageState = 2130969692;

    public static int mc_imageVertical_bias = 2130969693;

    public static int mc_imageWidth = 2130969694;

    public static int mc_imageWidth_max = 2130969695;

    public static int mc_imageWidth_min = 2130969696;

    public static int mc_imageWidth_weight = 2130969697;

    public static int mc_isLinearSmooth = 2130969698;

    public static int mc_isRoundImage = 2130969699;

    public static int mc_isRounded = 2130969700;

    public static int mc_maxLength = 2130969701;

    public static int mc_maxLines = 2130969702;

    public static int mc_nextStateRatio = 2130969703;

    public static int mc_radius = 2130969704;

    public static int mc_radius_disable = 2130969705;

    public static int mc_radius_state = 2130969706;

    public static int mc_renderMode = 2130969707;

    public static int mc_rippleColor = 2130969708;

    public static int mc_rippleMask = 2130969709;

    public static int mc_scaleType = 2130969710;

    public static int mc_selected = 2130969711;

    public static int mc_shadowColor = 2130969712;

    public static int mc_shadowElevation = 2130969713;

    public static int mc_shadowEnable = 2130969714;

    public static int mc_shadowFollowContent = 2130969715;

    public static int mc_shadowOffsetX = 2130969716;

    public static int mc_shadowOffsetY = 2130969717;

    public static int mc_speed = 2130969718;

    public static int mc_stateType = 2130969719;

    public static int mc_strokeColor = 2130969720;

    public static int mc_strokeColor_disable = 2130969721;

    public static int mc_strokeColor_state = 2130969723;

    public static int mc_strokeWidth = 2130969724;

    public static int mc_strokeWidth_disable = 2130969725;

    public static int mc_strokeWidth_state = 2130969727;

    public static int mc_text = 2130969728;

    public static int mc_textBackground = 2130969729;

    public static int mc_textColor = 2130969730;

    public static int mc_textColorDisable = 2130969731;

    public static int mc_textColorState = 2130969732;

    public static int mc_textGradientColor = 2130969733;

    public static int mc_textGradientOrientation = 2130969734;

    public static int mc_textGradientPosition = 2130969735;

    public static int mc_textGravity = 2130969736;

    public static int mc_textHeight = 2130969737;

    public static int mc_textHeight_max = 2130969738;

    public static int mc_textHeight_min = 2130969739;

    public static int mc_textHeight_weight = 2130969740;

    public static int mc_textHideWhenEmpty = 2130969741;

    public static int mc_textHorizontal_bias = 2130969742;

    public static int mc_textPadding = 2130969743;

    public static int mc_textPaddingBottom = 2130969744;

    public static int mc_textPaddingEnd = 2130969745;

    public static int mc_textPaddingStart = 2130969746;

    public static int mc_textPaddingTop = 2130969747;

    public static int mc_textScrollable = 2130969748;

    public static int mc_textSize = 2130969749;

    public static int mc_textStyle = 2130969750;

    public static int mc_textVertical_bias = 2130969751;

    public static int mc_textWidth = 2130969752;

    public static int mc_textWidth_max = 2130969753;

    public static int mc_textWidth_min = 2130969754;

    public static int mc_textWidth_weight = 2130969755;

    public static int mc_topLeftRadius = 2130969756;

    public static int mc_topLeftRadius_disable = 2130969757;

    public static int mc_topLeftRadius_state = 2130969758;

    public static int mc_topRightRadius = 2130969759;

    public static int mc_topRightRadius_disable = 2130969760;

    public static int mc_topRightRadius_state = 2130969761;

    public static int mc_useRipple = 2130969762;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099684;

    public static int color_ripple = 2131099764;

    public static int transparent = 2131100628;

    public static int white = 2131100662;

    private color() {}
  }

  public static final class id {
    public static int Collapsed = 2131361804;

    public static int Expanded = 2131361805;

    public static int HalfExpanded = 2131361810;

    public static int Hidden = 2131361811;

    public static int background = 2131361911;

    public static int bl_tr = 2131361921;

    public static int bottom_top = 2131361934;

    public static int br_tl = 2131361939;

    public static int center = 2131361978;

    public static int centerCrop = 2131361979;

    public static int centerInside = 2131361980;

    public static int checked = 2131361987;

    public static int cut = 2131362035;

    public static int end = 2131362094;

    public static int fitCenter = 2131362124;

    public static int fitEnd = 2131362125;

    public static int fitStart = 2131362126;

    public static int fitXY = 2131362128;

    public static int foreground = 2131362153;

    public static int left_right = 2131362364;

    public static int linear = 2131362371;

    public static int marquee = 2131362434;

    public static int match_parent = 2131362437;

    public static int matrix = 2131362458;

    public static int middle = 2131362468;

    public static int none = 2131362534;

    public static int pressed = 2131362603;

    public static int radial = 2131362631;

    public static int right_left = 2131362660;

    public static int rounded = 2131362684;

    public static int selected = 2131362727;

    public static int start = 2131362782;

    public static int sweep = 2131362808;

    public static int tl_br = 2131362867;

    public static int top_bottom = 2131362874;

    public static int tr_bl = 2131362879;

    public static int tv_toast_message = 2131363031;

    public static int wrap_content = 2131363097;

    private id() {}
  }

  public static final class string {
    public static int app_name = 2131952061;

    private string() {}
  }

  public static final class style {
    public static int BaseDialog = 2132017447;

    private style() {}
  }

  public static final class styleable {
    public static int[] FilterImageView = new int[] {2130969640,};

    public static int FilterImageView_mc_filterColor = 0;

    public static int[] ShadowButton = new int[] {2130969561,2130969570,2130969571,2130969572,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969594,2130969707,2130969711,2130969712,2130969713,2130969714,2130969715,2130969716,2130969717,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969731,2130969732,};

    public static int ShadowButton_mc_autoInset = 0;

    public static int ShadowButton_mc_contentColor = 1;

    public static int ShadowButton_mc_contentColor_disable = 2;

    public static int ShadowButton_mc_contentColor_state = 3;

    public static int ShadowButton_mc_cornerFamily = 4;

    public static int ShadowButton_mc_cornerFamilyBottomLeft = 5;

    public static int ShadowButton_mc_cornerFamilyBottomRight = 6;

    public static int ShadowButton_mc_cornerFamilyTopLeft = 7;

    public static int ShadowButton_mc_cornerFamilyTopRight = 8;

    public static int ShadowButton_mc_cornerSize = 9;

    public static int ShadowButton_mc_cornerSizeBottomLeft = 10;

    public static int ShadowButton_mc_cornerSizeBottomRight = 11;

    public static int ShadowButton_mc_cornerSizeTopLeft = 12;

    public static int ShadowButton_mc_cornerSizeTopRight = 13;

    public static int ShadowButton_mc_disable = 14;

    public static int ShadowButton_mc_renderMode = 15;

    public static int ShadowButton_mc_selected = 16;

    public static int ShadowButton_mc_shadowColor = 17;

    public static int ShadowButton_mc_shadowElevation = 18;

    public static int ShadowButton_mc_shadowEnable = 19;

    public static int ShadowButton_mc_shadowFollowContent = 20;

    public static int ShadowButton_mc_shadowOffsetX = 21;

    public static int ShadowButton_mc_shadowOffsetY = 22;

    public static int ShadowButton_mc_stateType = 23;

    public static int ShadowButton_mc_strokeColor = 24;

    public static int ShadowButton_mc_strokeColor_disable = 25;

    public static int ShadowButton_mc_strokeColor_state = 26;

    public static int ShadowButton_mc_strokeWidth = 27;

    public static int ShadowButton_mc_strokeWidth_disable = 28;

    public static int ShadowButton_mc_strokeWidth_state = 29;

    public static int ShadowButton_mc_textColorDisable = 30;

    public static int ShadowButton_mc_textColorState = 31;

    public static int[] ShadowConstraintLayout = new int[] {2130969561,2130969570,2130969571,2130969572,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969594,2130969707,2130969711,2130969712,2130969713,2130969714,2130969715,2130969716,2130969717,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,};

    public static int ShadowConstraintLayout_mc_autoInset = 0;

    public static int ShadowConstraintLayout_mc_contentColor = 1;

    public static int ShadowConstraintLayout_mc_contentColor_disable = 2;

    public static int ShadowConstraintLayout_mc_contentColor_state = 3;

    public static int ShadowConstraintLayout_mc_cornerFamily = 4;

    public static int ShadowConstraintLayout_mc_cornerFamilyBottomLeft = 5;

    public static int ShadowConstraintLayout_mc_cornerFamilyBottomRight = 6;

    public static int ShadowConstraintLayout_mc_cornerFamilyTopLeft = 7;

    public static int ShadowConstraintLayout_mc_cornerFamilyTopRight = 8;

    public static int ShadowConstraintLayout_mc_cornerSize = 9;

    public static int ShadowConstraintLayout_mc_cornerSizeBottomLeft = 10;

    public static int ShadowConstraintLayout_mc_cornerSizeBottomRight = 11;

    public static int ShadowConstraintLayout_mc_cornerSizeTopLeft = 12;

    public static int ShadowConstraintLayout_mc_cornerSizeTopRight = 13;

    public static int ShadowConstraintLayout_mc_disable = 14;

    public static int ShadowConstraintLayout_mc_renderMode = 15;

    public static int ShadowConstraintLayout_mc_selected = 16;

    public static int ShadowConstraintLayout_mc_shadowColor = 17;

    public static int ShadowConstraintLayout_mc_shadowElevation = 18;

    public static int ShadowConstraintLayout_mc_shadowEnable = 19;

    public static int ShadowConstraintLayout_mc_shadowFollowContent = 20;

    public static int ShadowConstraintLayout_mc_shadowOffsetX = 21;

    public static int ShadowConstraintLayout_mc_shadowOffsetY = 22;

    public static int ShadowConstraintLayout_mc_stateType = 23;

    public static int ShadowConstraintLayout_mc_strokeColor = 24;

    public static int ShadowConstraintLayout_mc_strokeColor_disable = 25;

    public static int ShadowConstraintLayout_mc_strokeColor_state = 26;

    public static int ShadowConstraintLayout_mc_strokeWidth = 27;

    public static int ShadowConstraintLayout_mc_strokeWidth_disable = 28;

    public static int ShadowConstraintLayout_mc_strokeWidth_state = 29;

    public static int[] ShadowFrameLayout = new int[] {2130969561,2130969570,2130969571,2130969572,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969594,2130969707,2130969711,2130969712,2130969713,2130969714,2130969715,2130969716,2130969717,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,};

    public static int ShadowFrameLayout_mc_autoInset = 0;

    public static int ShadowFrameLayout_mc_contentColor = 1;

    public static int ShadowFrameLayout_mc_contentColor_disable = 2;

    public static int ShadowFrameLayout_mc_contentColor_state = 3;

    public static int ShadowFrameLayout_mc_cornerFamily = 4;

    public static int ShadowFrameLayout_mc_cornerFamilyBottomLeft = 5;

    public static int ShadowFrameLayout_mc_cornerFamilyBottomRight = 6;

    public static int ShadowFrameLayout_mc_cornerFamilyTopLeft = 7;

    public static int ShadowFrameLayout_mc_cornerFamilyTopRight = 8;

    public static int ShadowFrameLayout_mc_cornerSize = 9;

    public static int ShadowFrameLayout_mc_cornerSizeBottomLeft = 10;

    public static int ShadowFrameLayout_mc_cornerSizeBottomRight = 11;

    public static int ShadowFrameLayout_mc_cornerSizeTopLeft = 12;

    public static int ShadowFrameLayout_mc_cornerSizeTopRight = 13;

    public static int ShadowFrameLayout_mc_disable = 14;

    public static int ShadowFrameLayout_mc_renderMode = 15;

    public static int ShadowFrameLayout_mc_selected = 16;

    public static int ShadowFrameLayout_mc_shadowColor = 17;

    public static int ShadowFrameLayout_mc_shadowElevation = 18;

    public static int ShadowFrameLayout_mc_shadowEnable = 19;

    public static int ShadowFrameLayout_mc_shadowFollowContent = 20;

    public static int ShadowFrameLayout_mc_shadowOffsetX = 21;

    public static int ShadowFrameLayout_mc_shadowOffsetY = 22;

    public static int ShadowFrameLayout_mc_stateType = 23;

    public static int ShadowFrameLayout_mc_strokeColor = 24;

    public static int ShadowFrameLayout_mc_strokeColor_disable = 25;

    public static int ShadowFrameLayout_mc_strokeColor_state = 26;

    public static int ShadowFrameLayout_mc_strokeWidth = 27;

    public static int ShadowFrameLayout_mc_strokeWidth_disable = 28;

    public static int ShadowFrameLayout_mc_strokeWidth_state = 29;

    public static int[] ShadowLinearLayout = new int[] {2130969561,2130969570,2130969571,2130969572,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969594,2130969707,2130969711,2130969712,2130969713,2130969714,2130969715,2130969716,2130969717,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,};

    public static int ShadowLinearLayout_mc_autoInset = 0;

    public static int ShadowLinearLayout_mc_contentColor = 1;

    public static int ShadowLinearLayout_mc_contentColor_disable = 2;

    public static int ShadowLinearLayout_mc_contentColor_state = 3;

    public static int ShadowLinearLayout_mc_cornerFamily = 4;

    public static int ShadowLinearLayout_mc_cornerFamilyBottomLeft = 5;

    public static int ShadowLinearLayout_mc_cornerFamilyBottomRight = 6;

    public static int ShadowLinearLayout_mc_cornerFamilyTopLeft = 7;

    public static int ShadowLinearLayout_mc_cornerFamilyTopRight = 8;

    public static int ShadowLinearLayout_mc_cornerSize = 9;

    public static int ShadowLinearLayout_mc_cornerSizeBottomLeft = 10;

    public static int ShadowLinearLayout_mc_cornerSizeBottomRight = 11;

    public static int ShadowLinearLayout_mc_cornerSizeTopLeft = 12;

    public static int ShadowLinearLayout_mc_cornerSizeTopRight = 13;

    public static int ShadowLinearLayout_mc_disable = 14;

    public static int ShadowLinearLayout_mc_renderMode = 15;

    public static int ShadowLinearLayout_mc_selected = 16;

    public static int ShadowLinearLayout_mc_shadowColor = 17;

    public static int ShadowLinearLayout_mc_shadowElevation = 18;

    public static int ShadowLinearLayout_mc_shadowEnable = 19;

    public static int ShadowLinearLayout_mc_shadowFollowContent = 20;

    public static int ShadowLinearLayout_mc_shadowOffsetX = 21;

    public static int ShadowLinearLayout_mc_shadowOffsetY = 22;

    public static int ShadowLinearLayout_mc_stateType = 23;

    public static int ShadowLinearLayout_mc_strokeColor = 24;

    public static int ShadowLinearLayout_mc_strokeColor_disable = 25;

    public static int ShadowLinearLayout_mc_strokeColor_state = 26;

    public static int ShadowLinearLayout_mc_strokeWidth = 27;

    public static int ShadowLinearLayout_mc_strokeWidth_disable = 28;

    public static int ShadowLinearLayout_mc_strokeWidth_state = 29;

    public static int[] ShadowRelativeLayout = new int[] {2130969561,2130969570,2130969571,2130969572,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969594,2130969707,2130969711,2130969712,2130969713,2130969714,2130969715,2130969716,2130969717,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,};

    public static int ShadowRelativeLayout_mc_autoInset = 0;

    public static int ShadowRelativeLayout_mc_contentColor = 1;

    public static int ShadowRelativeLayout_mc_contentColor_disable = 2;

    public static int ShadowRelativeLayout_mc_contentColor_state = 3;

    public static int ShadowRelativeLayout_mc_cornerFamily = 4;

    public static int ShadowRelativeLayout_mc_cornerFamilyBottomLeft = 5;

    public static int ShadowRelativeLayout_mc_cornerFamilyBottomRight = 6;

    public static int ShadowRelativeLayout_mc_cornerFamilyTopLeft = 7;

    public static int ShadowRelativeLayout_mc_cornerFamilyTopRight = 8;

    public static int ShadowRelativeLayout_mc_cornerSize = 9;

    public static int ShadowRelativeLayout_mc_cornerSizeBottomLeft = 10;

    public static int ShadowRelativeLayout_mc_cornerSizeBottomRight = 11;

    public static int ShadowRelativeLayout_mc_cornerSizeTopLeft = 12;

    public static int ShadowRelativeLayout_mc_cornerSizeTopRight = 13;

    public static int ShadowRelativeLayout_mc_disable = 14;

    public static int ShadowRelativeLayout_mc_renderMode = 15;

    public static int ShadowRelativeLayout_mc_selected = 16;

    public static int ShadowRelativeLayout_mc_shadowColor = 17;

    public static int ShadowRelativeLayout_mc_shadowElevation = 18;

    public static int ShadowRelativeLayout_mc_shadowEnable = 19;

    public static int ShadowRelativeLayout_mc_shadowFollowContent = 20;

    public static int ShadowRelativeLayout_mc_shadowOffsetX = 21;

    public static int ShadowRelativeLayout_mc_shadowOffsetY = 22;

    public static int ShadowRelativeLayout_mc_stateType = 23;

    public static int ShadowRelativeLayout_mc_strokeColor = 24;

    public static int ShadowRelativeLayout_mc_strokeColor_disable = 25;

    public static int ShadowRelativeLayout_mc_strokeColor_state = 26;

    public static int ShadowRelativeLayout_mc_strokeWidth = 27;

    public static int ShadowRelativeLayout_mc_strokeWidth_disable = 28;

    public static int ShadowRelativeLayout_mc_strokeWidth_state = 29;

    public static int[] ShadowTextView = new int[] {2130969561,2130969570,2130969571,2130969572,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969594,2130969707,2130969711,2130969712,2130969713,2130969714,2130969715,2130969716,2130969717,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969731,2130969732,};

    public static int ShadowTextView_mc_autoInset = 0;

    public static int ShadowTextView_mc_contentColor = 1;

    public static int ShadowTextView_mc_contentColor_disable = 2;

    public static int ShadowTextView_mc_contentColor_state = 3;

    public static int ShadowTextView_mc_cornerFamily = 4;

    public static int ShadowTextView_mc_cornerFamilyBottomLeft = 5;

    public static int ShadowTextView_mc_cornerFamilyBottomRight = 6;

    public static int ShadowTextView_mc_cornerFamilyTopLeft = 7;

    public static int ShadowTextView_mc_cornerFamilyTopRight = 8;

    public static int ShadowTextView_mc_cornerSize = 9;

    public static int ShadowTextView_mc_cornerSizeBottomLeft = 10;

    public static int ShadowTextView_mc_cornerSizeBottomRight = 11;

    public static int ShadowTextView_mc_cornerSizeTopLeft = 12;

    public static int ShadowTextView_mc_cornerSizeTopRight = 13;

    public static int ShadowTextView_mc_disable = 14;

    public static int ShadowTextView_mc_renderMode = 15;

    public static int ShadowTextView_mc_selected = 16;

    public static int ShadowTextView_mc_shadowColor = 17;

    public static int ShadowTextView_mc_shadowElevation = 18;

    public static int ShadowTextView_mc_shadowEnable = 19;

    public static int ShadowTextView_mc_shadowFollowContent = 20;

    public static int ShadowTextView_mc_shadowOffsetX = 21;

    public static int ShadowTextView_mc_shadowOffsetY = 22;

    public static int ShadowTextView_mc_stateType = 23;

    public static int ShadowTextView_mc_strokeColor = 24;

    public static int ShadowTextView_mc_strokeColor_disable = 25;

    public static int ShadowTextView_mc_strokeColor_state = 26;

    public static int ShadowTextView_mc_strokeWidth = 27;

    public static int ShadowTextView_mc_strokeWidth_disable = 28;

    public static int ShadowTextView_mc_strokeWidth_state = 29;

    public static int ShadowTextView_mc_textColorDisable = 30;

    public static int ShadowTextView_mc_textColorState = 31;

    public static int[] ShadowView = new int[] {2130969561,2130969570,2130969571,2130969572,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969594,2130969707,2130969711,2130969712,2130969713,2130969714,2130969715,2130969716,2130969717,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,};

    public static int ShadowView_mc_autoInset = 0;

    public static int ShadowView_mc_contentColor = 1;

    public static int ShadowView_mc_contentColor_disable = 2;

    public static int ShadowView_mc_contentColor_state = 3;

    public static int ShadowView_mc_cornerFamily = 4;

    public static int ShadowView_mc_cornerFamilyBottomLeft = 5;

    public static int ShadowView_mc_cornerFamilyBottomRight = 6;

    public static int ShadowView_mc_cornerFamilyTopLeft = 7;

    public static int ShadowView_mc_cornerFamilyTopRight = 8;

    public static int ShadowView_mc_cornerSize = 9;

    public static int ShadowView_mc_cornerSizeBottomLeft = 10;

    public static int ShadowView_mc_cornerSizeBottomRight = 11;

    public static int ShadowView_mc_cornerSizeTopLeft = 12;

    public static int ShadowView_mc_cornerSizeTopRight = 13;

    public static int ShadowView_mc_disable = 14;

    public static int ShadowView_mc_renderMode = 15;

    public static int ShadowView_mc_selected = 16;

    public static int ShadowView_mc_shadowColor = 17;

    public static int ShadowView_mc_shadowElevation = 18;

    public static int ShadowView_mc_shadowEnable = 19;

    public static int ShadowView_mc_shadowFollowContent = 20;

    public static int ShadowView_mc_shadowOffsetX = 21;

    public static int ShadowView_mc_shadowOffsetY = 22;

    public static int ShadowView_mc_stateType = 23;

    public static int ShadowView_mc_strokeColor = 24;

    public static int ShadowView_mc_strokeColor_disable = 25;

    public static int ShadowView_mc_strokeColor_state = 26;

    public static int ShadowView_mc_strokeWidth = 27;

    public static int ShadowView_mc_strokeWidth_disable = 28;

    public static int ShadowView_mc_strokeWidth_state = 29;

    public static int[] ShapedButton = new int[] {2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969731,2130969732,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedButton_mc_bottomLeftRadius = 0;

    public static int ShapedButton_mc_bottomLeftRadius_disable = 1;

    public static int ShapedButton_mc_bottomLeftRadius_state = 2;

    public static int ShapedButton_mc_bottomRightRadius = 3;

    public static int ShapedButton_mc_bottomRightRadius_disable = 4;

    public static int ShapedButton_mc_bottomRightRadius_state = 5;

    public static int ShapedButton_mc_contentColor = 6;

    public static int ShapedButton_mc_contentColor_disable = 7;

    public static int ShapedButton_mc_contentColor_state = 8;

    public static int ShapedButton_mc_contentMaskColor = 9;

    public static int ShapedButton_mc_contentRes = 10;

    public static int ShapedButton_mc_contentResDisable = 11;

    public static int ShapedButton_mc_contentResState = 12;

    public static int ShapedButton_mc_dashGap = 13;

    public static int ShapedButton_mc_dashGap_disable = 14;

    public static int ShapedButton_mc_dashGap_state = 15;

    public static int ShapedButton_mc_dashWidth = 16;

    public static int ShapedButton_mc_dashWidth_disable = 17;

    public static int ShapedButton_mc_dashWidth_state = 18;

    public static int ShapedButton_mc_disable = 19;

    public static int ShapedButton_mc_gradientCenterColor = 20;

    public static int ShapedButton_mc_gradientCenterColorWeight = 21;

    public static int ShapedButton_mc_gradientCenterColorWeight_disable = 22;

    public static int ShapedButton_mc_gradientCenterColorWeight_state = 23;

    public static int ShapedButton_mc_gradientCenterColor_disable = 24;

    public static int ShapedButton_mc_gradientCenterColor_state = 25;

    public static int ShapedButton_mc_gradientCenterX = 26;

    public static int ShapedButton_mc_gradientCenterX_disable = 27;

    public static int ShapedButton_mc_gradientCenterX_state = 28;

    public static int ShapedButton_mc_gradientCenterY = 29;

    public static int ShapedButton_mc_gradientCenterY_disable = 30;

    public static int ShapedButton_mc_gradientCenterY_state = 31;

    public static int ShapedButton_mc_gradientEndColor = 32;

    public static int ShapedButton_mc_gradientEndColorWeight = 33;

    public static int ShapedButton_mc_gradientEndColorWeight_disable = 34;

    public static int ShapedButton_mc_gradientEndColorWeight_state = 35;

    public static int ShapedButton_mc_gradientEndColor_disable = 36;

    public static int ShapedButton_mc_gradientEndColor_state = 37;

    public static int ShapedButton_mc_gradientOrientation = 38;

    public static int ShapedButton_mc_gradientOrientation_disable = 39;

    public static int ShapedButton_mc_gradientOrientation_state = 40;

    public static int ShapedButton_mc_gradientRadius = 41;

    public static int ShapedButton_mc_gradientRadius_disable = 42;

    public static int ShapedButton_mc_gradientRadius_state = 43;

    public static int ShapedButton_mc_gradientStartColor = 44;

    public static int ShapedButton_mc_gradientStartColorWeight = 45;

    public static int ShapedButton_mc_gradientStartColorWeight_disable = 46;

    public static int ShapedButton_mc_gradientStartColorWeight_state = 47;

    public static int ShapedButton_mc_gradientStartColor_disable = 48;

    public static int ShapedButton_mc_gradientStartColor_state = 49;

    public static int ShapedButton_mc_gradientType = 50;

    public static int ShapedButton_mc_gradientType_disable = 51;

    public static int ShapedButton_mc_gradientType_state = 52;

    public static int ShapedButton_mc_isRounded = 53;

    public static int ShapedButton_mc_radius = 54;

    public static int ShapedButton_mc_radius_disable = 55;

    public static int ShapedButton_mc_radius_state = 56;

    public static int ShapedButton_mc_renderMode = 57;

    public static int ShapedButton_mc_rippleColor = 58;

    public static int ShapedButton_mc_rippleMask = 59;

    public static int ShapedButton_mc_selected = 60;

    public static int ShapedButton_mc_stateType = 61;

    public static int ShapedButton_mc_strokeColor = 62;

    public static int ShapedButton_mc_strokeColor_disable = 63;

    public static int ShapedButton_mc_strokeColor_state = 64;

    public static int ShapedButton_mc_strokeWidth = 65;

    public static int ShapedButton_mc_strokeWidth_disable = 66;

    public static int ShapedButton_mc_strokeWidth_state = 67;

    public static int ShapedButton_mc_textColorDisable = 68;

    public static int ShapedButton_mc_textColorState = 69;

    public static int ShapedButton_mc_topLeftRadius = 70;

    public static int ShapedButton_mc_topLeftRadius_disable = 71;

    public static int ShapedButton_mc_topLeftRadius_state = 72;

    public static int ShapedButton_mc_topRightRadius = 73;

    public static int ShapedButton_mc_topRightRadius_disable = 74;

    public static int ShapedButton_mc_topRightRadius_state = 75;

    public static int ShapedButton_mc_useRipple = 76;

    public static int[] ShapedConstraintLayout = new int[] {2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedConstraintLayout_mc_bottomLeftRadius = 0;

    public static int ShapedConstraintLayout_mc_bottomLeftRadius_disable = 1;

    public static int ShapedConstraintLayout_mc_bottomLeftRadius_state = 2;

    public static int ShapedConstraintLayout_mc_bottomRightRadius = 3;

    public static int ShapedConstraintLayout_mc_bottomRightRadius_disable = 4;

    public static int ShapedConstraintLayout_mc_bottomRightRadius_state = 5;

    public static int ShapedConstraintLayout_mc_contentColor = 6;

    public static int ShapedConstraintLayout_mc_contentColor_disable = 7;

    public static int ShapedConstraintLayout_mc_contentColor_state = 8;

    public static int ShapedConstraintLayout_mc_contentMaskColor = 9;

    public static int ShapedConstraintLayout_mc_contentRes = 10;

    public static int ShapedConstraintLayout_mc_contentResDisable = 11;

    public static int ShapedConstraintLayout_mc_contentResState = 12;

    public static int ShapedConstraintLayout_mc_dashGap = 13;

    public static int ShapedConstraintLayout_mc_dashGap_disable = 14;

    public static int ShapedConstraintLayout_mc_dashGap_state = 15;

    public static int ShapedConstraintLayout_mc_dashWidth = 16;

    public static int ShapedConstraintLayout_mc_dashWidth_disable = 17;

    public static int ShapedConstraintLayout_mc_dashWidth_state = 18;

    public static int ShapedConstraintLayout_mc_disable = 19;

    public static int ShapedConstraintLayout_mc_gradientCenterColor = 20;

    public static int ShapedConstraintLayout_mc_gradientCenterColorWeight = 21;

    public static int ShapedConstraintLayout_mc_gradientCenterColorWeight_disable = 22;

    public static int ShapedConstraintLayout_mc_gradientCenterColorWeight_state = 23;

    public static int ShapedConstraintLayout_mc_gradientCenterColor_disable = 24;

    public static int ShapedConstraintLayout_mc_gradientCenterColor_state = 25;

    public static int ShapedConstraintLayout_mc_gradientCenterX = 26;

    public static int ShapedConstraintLayout_mc_gradientCenterX_disable = 27;

    public static int ShapedConstraintLayout_mc_gradientCenterX_state = 28;

    public static int ShapedConstraintLayout_mc_gradientCenterY = 29;

    public static int ShapedConstraintLayout_mc_gradientCenterY_disable = 30;

    public static int ShapedConstraintLayout_mc_gradientCenterY_state = 31;

    public static int ShapedConstraintLayout_mc_gradientEndColor = 32;

    public static int ShapedConstraintLayout_mc_gradientEndColorWeight = 33;

    public static int ShapedConstraintLayout_mc_gradientEndColorWeight_disable = 34;

    public static int ShapedConstraintLayout_mc_gradientEndColorWeight_state = 35;

    public static int ShapedConstraintLayout_mc_gradientEndColor_disable = 36;

    public static int ShapedConstraintLayout_mc_gradientEndColor_state = 37;

    public static int ShapedConstraintLayout_mc_gradientOrientation = 38;

    public static int ShapedConstraintLayout_mc_gradientOrientation_disable = 39;

    public static int ShapedConstraintLayout_mc_gradientOrientation_state = 40;

    public static int ShapedConstraintLayout_mc_gradientRadius = 41;

    public static int ShapedConstraintLayout_mc_gradientRadius_disable = 42;

    public static int ShapedConstraintLayout_mc_gradientRadius_state = 43;

    public static int ShapedConstraintLayout_mc_gradientStartColor = 44;

    public static int ShapedConstraintLayout_mc_gradientStartColorWeight = 45;

    public static int ShapedConstraintLayout_mc_gradientStartColorWeight_disable = 46;

    public static int ShapedConstraintLayout_mc_gradientStartColorWeight_state = 47;

    public static int ShapedConstraintLayout_mc_gradientStartColor_disable = 48;

    public static int ShapedConstraintLayout_mc_gradientStartColor_state = 49;

    public static int ShapedConstraintLayout_mc_gradientType = 50;

    public static int ShapedConstraintLayout_mc_gradientType_disable = 51;

    public static int ShapedConstraintLayout_mc_gradientType_state = 52;

    public static int ShapedConstraintLayout_mc_isRounded = 53;

    public static int ShapedConstraintLayout_mc_radius = 54;

    public static int ShapedConstraintLayout_mc_radius_disable = 55;

    public static int ShapedConstraintLayout_mc_radius_state = 56;

    public static int ShapedConstraintLayout_mc_renderMode = 57;

    public static int ShapedConstraintLayout_mc_rippleColor = 58;

    public static int ShapedConstraintLayout_mc_rippleMask = 59;

    public static int ShapedConstraintLayout_mc_selected = 60;

    public static int ShapedConstraintLayout_mc_stateType = 61;

    public static int ShapedConstraintLayout_mc_strokeColor = 62;

    public static int ShapedConstraintLayout_mc_strokeColor_disable = 63;

    public static int ShapedConstraintLayout_mc_strokeColor_state = 64;

    public static int ShapedConstraintLayout_mc_strokeWidth = 65;

    public static int ShapedConstraintLayout_mc_strokeWidth_disable = 66;

    public static int ShapedConstraintLayout_mc_strokeWidth_state = 67;

    public static int ShapedConstraintLayout_mc_topLeftRadius = 68;

    public static int ShapedConstraintLayout_mc_topLeftRadius_disable = 69;

    public static int ShapedConstraintLayout_mc_topLeftRadius_state = 70;

    public static int ShapedConstraintLayout_mc_topRightRadius = 71;

    public static int ShapedConstraintLayout_mc_topRightRadius_disable = 72;

    public static int ShapedConstraintLayout_mc_topRightRadius_state = 73;

    public static int ShapedConstraintLayout_mc_useRipple = 74;

    public static int[] ShapedEditText = new int[] {16842970,16842971,2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969731,2130969732,2130969733,2130969734,2130969735,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedEditText_android_focusable = 0;

    public static int ShapedEditText_android_focusableInTouchMode = 1;

    public static int ShapedEditText_mc_bottomLeftRadius = 2;

    public static int ShapedEditText_mc_bottomLeftRadius_disable = 3;

    public static int ShapedEditText_mc_bottomLeftRadius_state = 4;

    public static int ShapedEditText_mc_bottomRightRadius = 5;

    public static int ShapedEditText_mc_bottomRightRadius_disable = 6;

    public static int ShapedEditText_mc_bottomRightRadius_state = 7;

    public static int ShapedEditText_mc_contentColor = 8;

    public static int ShapedEditText_mc_contentColor_disable = 9;

    public static int ShapedEditText_mc_contentColor_state = 10;

    public static int ShapedEditText_mc_contentMaskColor = 11;

    public static int ShapedEditText_mc_contentRes = 12;

    public static int ShapedEditText_mc_contentResDisable = 13;

    public static int ShapedEditText_mc_contentResState = 14;

    public static int ShapedEditText_mc_dashGap = 15;

    public static int ShapedEditText_mc_dashGap_disable = 16;

    public static int ShapedEditText_mc_dashGap_state = 17;

    public static int ShapedEditText_mc_dashWidth = 18;

    public static int ShapedEditText_mc_dashWidth_disable = 19;

    public static int ShapedEditText_mc_dashWidth_state = 20;

    public static int ShapedEditText_mc_disable = 21;

    public static int ShapedEditText_mc_gradientCenterColor = 22;

    public static int ShapedEditText_mc_gradientCenterColorWeight = 23;

    public static int ShapedEditText_mc_gradientCenterColorWeight_disable = 24;

    public static int ShapedEditText_mc_gradientCenterColorWeight_state = 25;

    public static int ShapedEditText_mc_gradientCenterColor_disable = 26;

    public static int ShapedEditText_mc_gradientCenterColor_state = 27;

    public static int ShapedEditText_mc_gradientCenterX = 28;

    public static int ShapedEditText_mc_gradientCenterX_disable = 29;

    public static int ShapedEditText_mc_gradientCenterX_state = 30;

    public static int ShapedEditText_mc_gradientCenterY = 31;

    public static int ShapedEditText_mc_gradientCenterY_disable = 32;

    public static int ShapedEditText_mc_gradientCenterY_state = 33;

    public static int ShapedEditText_mc_gradientEndColor = 34;

    public static int ShapedEditText_mc_gradientEndColorWeight = 35;

    public static int ShapedEditText_mc_gradientEndColorWeight_disable = 36;

    public static int ShapedEditText_mc_gradientEndColorWeight_state = 37;

    public static int ShapedEditText_mc_gradientEndColor_disable = 38;

    public static int ShapedEditText_mc_gradientEndColor_state = 39;

    public static int ShapedEditText_mc_gradientOrientation = 40;

    public static int ShapedEditText_mc_gradientOrientation_disable = 41;

    public static int ShapedEditText_mc_gradientOrientation_state = 42;

    public static int ShapedEditText_mc_gradientRadius = 43;

    public static int ShapedEditText_mc_gradientRadius_disable = 44;

    public static int ShapedEditText_mc_gradientRadius_state = 45;

    public static int ShapedEditText_mc_gradientStartColor = 46;

    public static int ShapedEditText_mc_gradientStartColorWeight = 47;

    public static int ShapedEditText_mc_gradientStartColorWeight_disable = 48;

    public static int ShapedEditText_mc_gradientStartColorWeight_state = 49;

    public static int ShapedEditText_mc_gradientStartColor_disable = 50;

    public static int ShapedEditText_mc_gradientStartColor_state = 51;

    public static int ShapedEditText_mc_gradientType = 52;

    public static int ShapedEditText_mc_gradientType_disable = 53;

    public static int ShapedEditText_mc_gradientType_state = 54;

    public static int ShapedEditText_mc_isRounded = 55;

    public static int ShapedEditText_mc_radius = 56;

    public static int ShapedEditText_mc_radius_disable = 57;

    public static int ShapedEditText_mc_radius_state = 58;

    public static int ShapedEditText_mc_renderMode = 59;

    public static int ShapedEditText_mc_rippleColor = 60;

    public static int ShapedEditText_mc_rippleMask = 61;

    public static int ShapedEditText_mc_selected = 62;

    public static int ShapedEditText_mc_stateType = 63;

    public static int ShapedEditText_mc_strokeColor = 64;

    public static int ShapedEditText_mc_strokeColor_disable = 65;

    public static int ShapedEditText_mc_strokeColor_state = 66;

    public static int ShapedEditText_mc_strokeWidth = 67;

    public static int ShapedEditText_mc_strokeWidth_disable = 68;

    public static int ShapedEditText_mc_strokeWidth_state = 69;

    public static int ShapedEditText_mc_textColorDisable = 70;

    public static int ShapedEditText_mc_textColorState = 71;

    public static int ShapedEditText_mc_textGradientColor = 72;

    public static int ShapedEditText_mc_textGradientOrientation = 73;

    public static int ShapedEditText_mc_textGradientPosition = 74;

    public static int ShapedEditText_mc_topLeftRadius = 75;

    public static int ShapedEditText_mc_topLeftRadius_disable = 76;

    public static int ShapedEditText_mc_topLeftRadius_state = 77;

    public static int ShapedEditText_mc_topRightRadius = 78;

    public static int ShapedEditText_mc_topRightRadius_disable = 79;

    public static int ShapedEditText_mc_topRightRadius_state = 80;

    public static int ShapedEditText_mc_useRipple = 81;

    public static int[] ShapedFrameLayout = new int[] {2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedFrameLayout_mc_bottomLeftRadius = 0;

    public static int ShapedFrameLayout_mc_bottomLeftRadius_disable = 1;

    public static int ShapedFrameLayout_mc_bottomLeftRadius_state = 2;

    public static int ShapedFrameLayout_mc_bottomRightRadius = 3;

    public static int ShapedFrameLayout_mc_bottomRightRadius_disable = 4;

    public static int ShapedFrameLayout_mc_bottomRightRadius_state = 5;

    public static int ShapedFrameLayout_mc_contentColor = 6;

    public static int ShapedFrameLayout_mc_contentColor_disable = 7;

    public static int ShapedFrameLayout_mc_contentColor_state = 8;

    public static int ShapedFrameLayout_mc_contentMaskColor = 9;

    public static int ShapedFrameLayout_mc_contentRes = 10;

    public static int ShapedFrameLayout_mc_contentResDisable = 11;

    public static int ShapedFrameLayout_mc_contentResState = 12;

    public static int ShapedFrameLayout_mc_dashGap = 13;

    public static int ShapedFrameLayout_mc_dashGap_disable = 14;

    public static int ShapedFrameLayout_mc_dashGap_state = 15;

    public static int ShapedFrameLayout_mc_dashWidth = 16;

    public static int ShapedFrameLayout_mc_dashWidth_disable = 17;

    public static int ShapedFrameLayout_mc_dashWidth_state = 18;

    public static int ShapedFrameLayout_mc_disable = 19;

    public static int ShapedFrameLayout_mc_gradientCenterColor = 20;

    public static int ShapedFrameLayout_mc_gradientCenterColorWeight = 21;

    public static int ShapedFrameLayout_mc_gradientCenterColorWeight_disable = 22;

    public static int ShapedFrameLayout_mc_gradientCenterColorWeight_state = 23;

    public static int ShapedFrameLayout_mc_gradientCenterColor_disable = 24;

    public static int ShapedFrameLayout_mc_gradientCenterColor_state = 25;

    public static int ShapedFrameLayout_mc_gradientCenterX = 26;

    public static int ShapedFrameLayout_mc_gradientCenterX_disable = 27;

    public static int ShapedFrameLayout_mc_gradientCenterX_state = 28;

    public static int ShapedFrameLayout_mc_gradientCenterY = 29;

    public static int ShapedFrameLayout_mc_gradientCenterY_disable = 30;

    public static int ShapedFrameLayout_mc_gradientCenterY_state = 31;

    public static int ShapedFrameLayout_mc_gradientEndColor = 32;

    public static int ShapedFrameLayout_mc_gradientEndColorWeight = 33;

    public static int ShapedFrameLayout_mc_gradientEndColorWeight_disable = 34;

    public static int ShapedFrameLayout_mc_gradientEndColorWeight_state = 35;

    public static int ShapedFrameLayout_mc_gradientEndColor_disable = 36;

    public static int ShapedFrameLayout_mc_gradientEndColor_state = 37;

    public static int ShapedFrameLayout_mc_gradientOrientation = 38;

    public static int ShapedFrameLayout_mc_gradientOrientation_disable = 39;

    public static int ShapedFrameLayout_mc_gradientOrientation_state = 40;

    public static int ShapedFrameLayout_mc_gradientRadius = 41;

    public static int ShapedFrameLayout_mc_gradientRadius_disable = 42;

    public static int ShapedFrameLayout_mc_gradientRadius_state = 43;

    public static int ShapedFrameLayout_mc_gradientStartColor = 44;

    public static int ShapedFrameLayout_mc_gradientStartColorWeight = 45;

    public static int ShapedFrameLayout_mc_gradientStartColorWeight_disable = 46;

    public static int ShapedFrameLayout_mc_gradientStartColorWeight_state = 47;

    public static int ShapedFrameLayout_mc_gradientStartColor_disable = 48;

    public static int ShapedFrameLayout_mc_gradientStartColor_state = 49;

    public static int ShapedFrameLayout_mc_gradientType = 50;

    public static int ShapedFrameLayout_mc_gradientType_disable = 51;

    public static int ShapedFrameLayout_mc_gradientType_state = 52;

    public static int ShapedFrameLayout_mc_isRounded = 53;

    public static int ShapedFrameLayout_mc_radius = 54;

    public static int ShapedFrameLayout_mc_radius_disable = 55;

    public static int ShapedFrameLayout_mc_radius_state = 56;

    public static int ShapedFrameLayout_mc_renderMode = 57;

    public static int ShapedFrameLayout_mc_rippleColor = 58;

    public static int ShapedFrameLayout_mc_rippleMask = 59;

    public static int ShapedFrameLayout_mc_selected = 60;

    public static int ShapedFrameLayout_mc_stateType = 61;

    public static int ShapedFrameLayout_mc_strokeColor = 62;

    public static int ShapedFrameLayout_mc_strokeColor_disable = 63;

    public static int ShapedFrameLayout_mc_strokeColor_state = 64;

    public static int ShapedFrameLayout_mc_strokeWidth = 65;

    public static int ShapedFrameLayout_mc_strokeWidth_disable = 66;

    public static int ShapedFrameLayout_mc_strokeWidth_state = 67;

    public static int ShapedFrameLayout_mc_topLeftRadius = 68;

    public static int ShapedFrameLayout_mc_topLeftRadius_disable = 69;

    public static int ShapedFrameLayout_mc_topLeftRadius_state = 70;

    public static int ShapedFrameLayout_mc_topRightRadius = 71;

    public static int ShapedFrameLayout_mc_topRightRadius_disable = 72;

    public static int ShapedFrameLayout_mc_topRightRadius_state = 73;

    public static int ShapedFrameLayout_mc_useRipple = 74;

    public static int[] ShapedImageView = new int[] {2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969588,2130969591,2130969700,2130969720,2130969724,};

    public static int ShapedImageView_mc_cornerFamily = 0;

    public static int ShapedImageView_mc_cornerFamilyBottomLeft = 1;

    public static int ShapedImageView_mc_cornerFamilyBottomRight = 2;

    public static int ShapedImageView_mc_cornerFamilyTopLeft = 3;

    public static int ShapedImageView_mc_cornerFamilyTopRight = 4;

    public static int ShapedImageView_mc_cornerSize = 5;

    public static int ShapedImageView_mc_cornerSizeBottomLeft = 6;

    public static int ShapedImageView_mc_cornerSizeBottomRight = 7;

    public static int ShapedImageView_mc_cornerSizeTopLeft = 8;

    public static int ShapedImageView_mc_cornerSizeTopRight = 9;

    public static int ShapedImageView_mc_dashGap = 10;

    public static int ShapedImageView_mc_dashWidth = 11;

    public static int ShapedImageView_mc_isRounded = 12;

    public static int ShapedImageView_mc_strokeColor = 13;

    public static int ShapedImageView_mc_strokeWidth = 14;

    public static int[] ShapedLabelView = new int[] {2130969560,2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969595,2130969596,2130969597,2130969598,2130969599,2130969600,2130969601,2130969602,2130969603,2130969604,2130969605,2130969606,2130969607,2130969608,2130969609,2130969610,2130969611,2130969612,2130969613,2130969614,2130969615,2130969616,2130969617,2130969618,2130969619,2130969620,2130969621,2130969622,2130969623,2130969624,2130969625,2130969626,2130969627,2130969628,2130969629,2130969630,2130969631,2130969632,2130969633,2130969635,2130969636,2130969642,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969679,2130969680,2130969681,2130969682,2130969683,2130969684,2130969685,2130969686,2130969687,2130969688,2130969689,2130969690,2130969691,2130969692,2130969693,2130969694,2130969695,2130969696,2130969697,2130969700,2130969701,2130969702,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969710,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969728,2130969729,2130969730,2130969731,2130969732,2130969736,2130969737,2130969738,2130969739,2130969740,2130969741,2130969742,2130969743,2130969744,2130969745,2130969746,2130969747,2130969748,2130969749,2130969750,2130969751,2130969752,2130969753,2130969754,2130969755,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedLabelView_mc_adjustViewBounds = 0;

    public static int ShapedLabelView_mc_bottomLeftRadius = 1;

    public static int ShapedLabelView_mc_bottomLeftRadius_disable = 2;

    public static int ShapedLabelView_mc_bottomLeftRadius_state = 3;

    public static int ShapedLabelView_mc_bottomRightRadius = 4;

    public static int ShapedLabelView_mc_bottomRightRadius_disable = 5;

    public static int ShapedLabelView_mc_bottomRightRadius_state = 6;

    public static int ShapedLabelView_mc_contentColor = 7;

    public static int ShapedLabelView_mc_contentColor_disable = 8;

    public static int ShapedLabelView_mc_contentColor_state = 9;

    public static int ShapedLabelView_mc_contentMaskColor = 10;

    public static int ShapedLabelView_mc_contentRes = 11;

    public static int ShapedLabelView_mc_contentResDisable = 12;

    public static int ShapedLabelView_mc_contentResState = 13;

    public static int ShapedLabelView_mc_dashGap = 14;

    public static int ShapedLabelView_mc_dashGap_disable = 15;

    public static int ShapedLabelView_mc_dashGap_state = 16;

    public static int ShapedLabelView_mc_dashWidth = 17;

    public static int ShapedLabelView_mc_dashWidth_disable = 18;

    public static int ShapedLabelView_mc_dashWidth_state = 19;

    public static int ShapedLabelView_mc_disable = 20;

    public static int ShapedLabelView_mc_divider = 21;

    public static int ShapedLabelView_mc_dividerColor = 22;

    public static int ShapedLabelView_mc_dividerHeight = 23;

    public static int ShapedLabelView_mc_dividerMarginBottom = 24;

    public static int ShapedLabelView_mc_dividerMarginEnd = 25;

    public static int ShapedLabelView_mc_dividerMarginStart = 26;

    public static int ShapedLabelView_mc_dividerMarginTop = 27;

    public static int ShapedLabelView_mc_drawableBottom = 28;

    public static int ShapedLabelView_mc_drawableBottom_height = 29;

    public static int ShapedLabelView_mc_drawableBottom_padding = 30;

    public static int ShapedLabelView_mc_drawableBottom_paddingBottom = 31;

    public static int ShapedLabelView_mc_drawableBottom_paddingEnd = 32;

    public static int ShapedLabelView_mc_drawableBottom_paddingStart = 33;

    public static int ShapedLabelView_mc_drawableBottom_paddingTop = 34;

    public static int ShapedLabelView_mc_drawableBottom_width = 35;

    public static int ShapedLabelView_mc_drawableEnd = 36;

    public static int ShapedLabelView_mc_drawableEnd_height = 37;

    public static int ShapedLabelView_mc_drawableEnd_padding = 38;

    public static int ShapedLabelView_mc_drawableEnd_paddingBottom = 39;

    public static int ShapedLabelView_mc_drawableEnd_paddingEnd = 40;

    public static int ShapedLabelView_mc_drawableEnd_paddingStart = 41;

    public static int ShapedLabelView_mc_drawableEnd_paddingTop = 42;

    public static int ShapedLabelView_mc_drawableEnd_width = 43;

    public static int ShapedLabelView_mc_drawableStart = 44;

    public static int ShapedLabelView_mc_drawableStart_height = 45;

    public static int ShapedLabelView_mc_drawableStart_padding = 46;

    public static int ShapedLabelView_mc_drawableStart_paddingBottom = 47;

    public static int ShapedLabelView_mc_drawableStart_paddingEnd = 48;

    public static int ShapedLabelView_mc_drawableStart_paddingStart = 49;

    public static int ShapedLabelView_mc_drawableStart_paddingTop = 50;

    public static int ShapedLabelView_mc_drawableStart_width = 51;

    public static int ShapedLabelView_mc_drawableTop = 52;

    public static int ShapedLabelView_mc_drawableTop_height = 53;

    public static int ShapedLabelView_mc_drawableTop_padding = 54;

    public static int ShapedLabelView_mc_drawableTop_paddingBottom = 55;

    public static int ShapedLabelView_mc_drawableTop_paddingEnd = 56;

    public static int ShapedLabelView_mc_drawableTop_paddingStart = 57;

    public static int ShapedLabelView_mc_drawableTop_paddingTop = 58;

    public static int ShapedLabelView_mc_drawableTop_width = 59;

    public static int ShapedLabelView_mc_ellipsize = 60;

    public static int ShapedLabelView_mc_ems = 61;

    public static int ShapedLabelView_mc_font = 62;

    public static int ShapedLabelView_mc_gradientCenterColor = 63;

    public static int ShapedLabelView_mc_gradientCenterColorWeight = 64;

    public static int ShapedLabelView_mc_gradientCenterColorWeight_disable = 65;

    public static int ShapedLabelView_mc_gradientCenterColorWeight_state = 66;

    public static int ShapedLabelView_mc_gradientCenterColor_disable = 67;

    public static int ShapedLabelView_mc_gradientCenterColor_state = 68;

    public static int ShapedLabelView_mc_gradientCenterX = 69;

    public static int ShapedLabelView_mc_gradientCenterX_disable = 70;

    public static int ShapedLabelView_mc_gradientCenterX_state = 71;

    public static int ShapedLabelView_mc_gradientCenterY = 72;

    public static int ShapedLabelView_mc_gradientCenterY_disable = 73;

    public static int ShapedLabelView_mc_gradientCenterY_state = 74;

    public static int ShapedLabelView_mc_gradientEndColor = 75;

    public static int ShapedLabelView_mc_gradientEndColorWeight = 76;

    public static int ShapedLabelView_mc_gradientEndColorWeight_disable = 77;

    public static int ShapedLabelView_mc_gradientEndColorWeight_state = 78;

    public static int ShapedLabelView_mc_gradientEndColor_disable = 79;

    public static int ShapedLabelView_mc_gradientEndColor_state = 80;

    public static int ShapedLabelView_mc_gradientOrientation = 81;

    public static int ShapedLabelView_mc_gradientOrientation_disable = 82;

    public static int ShapedLabelView_mc_gradientOrientation_state = 83;

    public static int ShapedLabelView_mc_gradientRadius = 84;

    public static int ShapedLabelView_mc_gradientRadius_disable = 85;

    public static int ShapedLabelView_mc_gradientRadius_state = 86;

    public static int ShapedLabelView_mc_gradientStartColor = 87;

    public static int ShapedLabelView_mc_gradientStartColorWeight = 88;

    public static int ShapedLabelView_mc_gradientStartColorWeight_disable = 89;

    public static int ShapedLabelView_mc_gradientStartColorWeight_state = 90;

    public static int ShapedLabelView_mc_gradientStartColor_disable = 91;

    public static int ShapedLabelView_mc_gradientStartColor_state = 92;

    public static int ShapedLabelView_mc_gradientType = 93;

    public static int ShapedLabelView_mc_gradientType_disable = 94;

    public static int ShapedLabelView_mc_gradientType_state = 95;

    public static int ShapedLabelView_mc_image = 96;

    public static int ShapedLabelView_mc_imageDisable = 97;

    public static int ShapedLabelView_mc_imageGravity = 98;

    public static int ShapedLabelView_mc_imageHeight = 99;

    public static int ShapedLabelView_mc_imageHeight_max = 100;

    public static int ShapedLabelView_mc_imageHeight_min = 101;

    public static int ShapedLabelView_mc_imageHeight_weight = 102;

    public static int ShapedLabelView_mc_imageHorizontal_bias = 103;

    public static int ShapedLabelView_mc_imageMarginBottom = 104;

    public static int ShapedLabelView_mc_imageMarginEnd = 105;

    public static int ShapedLabelView_mc_imageMarginStart = 106;

    public static int ShapedLabelView_mc_imageMarginTop = 107;

    public static int ShapedLabelView_mc_imageSpacing = 108;

    public static int ShapedLabelView_mc_imageState = 109;

    public static int ShapedLabelView_mc_imageVertical_bias = 110;

    public static int ShapedLabelView_mc_imageWidth = 111;

    public static int ShapedLabelView_mc_imageWidth_max = 112;

    public static int ShapedLabelView_mc_imageWidth_min = 113;

    public static int ShapedLabelView_mc_imageWidth_weight = 114;

    public static int ShapedLabelView_mc_isRounded = 115;

    public static int ShapedLabelView_mc_maxLength = 116;

    public static int ShapedLabelView_mc_maxLines = 117;

    public static int ShapedLabelView_mc_radius = 118;

    public static int ShapedLabelView_mc_radius_disable = 119;

    public static int ShapedLabelView_mc_radius_state = 120;

    public static int ShapedLabelView_mc_renderMode = 121;

    public static int ShapedLabelView_mc_rippleColor = 122;

    public static int ShapedLabelView_mc_rippleMask = 123;

    public static int ShapedLabelView_mc_scaleType = 124;

    public static int ShapedLabelView_mc_selected = 125;

    public static int ShapedLabelView_mc_stateType = 126;

    public static int ShapedLabelView_mc_strokeColor = 127;

    public static int ShapedLabelView_mc_strokeColor_disable = 128;

    public static int ShapedLabelView_mc_strokeColor_state = 129;

    public static int ShapedLabelView_mc_strokeWidth = 130;

    public static int ShapedLabelView_mc_strokeWidth_disable = 131;

    public static int ShapedLabelView_mc_strokeWidth_state = 132;

    public static int ShapedLabelView_mc_text = 133;

    public static int ShapedLabelView_mc_textBackground = 134;

    public static int ShapedLabelView_mc_textColor = 135;

    public static int ShapedLabelView_mc_textColorDisable = 136;

    public static int ShapedLabelView_mc_textColorState = 137;

    public static int ShapedLabelView_mc_textGravity = 138;

    public static int ShapedLabelView_mc_textHeight = 139;

    public static int ShapedLabelView_mc_textHeight_max = 140;

    public static int ShapedLabelView_mc_textHeight_min = 141;

    public static int ShapedLabelView_mc_textHeight_weight = 142;

    public static int ShapedLabelView_mc_textHideWhenEmpty = 143;

    public static int ShapedLabelView_mc_textHorizontal_bias = 144;

    public static int ShapedLabelView_mc_textPadding = 145;

    public static int ShapedLabelView_mc_textPaddingBottom = 146;

    public static int ShapedLabelView_mc_textPaddingEnd = 147;

    public static int ShapedLabelView_mc_textPaddingStart = 148;

    public static int ShapedLabelView_mc_textPaddingTop = 149;

    public static int ShapedLabelView_mc_textScrollable = 150;

    public static int ShapedLabelView_mc_textSize = 151;

    public static int ShapedLabelView_mc_textStyle = 152;

    public static int ShapedLabelView_mc_textVertical_bias = 153;

    public static int ShapedLabelView_mc_textWidth = 154;

    public static int ShapedLabelView_mc_textWidth_max = 155;

    public static int ShapedLabelView_mc_textWidth_min = 156;

    public static int ShapedLabelView_mc_textWidth_weight = 157;

    public static int ShapedLabelView_mc_topLeftRadius = 158;

    public static int ShapedLabelView_mc_topLeftRadius_disable = 159;

    public static int ShapedLabelView_mc_topLeftRadius_state = 160;

    public static int ShapedLabelView_mc_topRightRadius = 161;

    public static int ShapedLabelView_mc_topRightRadius_disable = 162;

    public static int ShapedLabelView_mc_topRightRadius_state = 163;

    public static int ShapedLabelView_mc_useRipple = 164;

    public static int[] ShapedLinearLayout = new int[] {2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedLinearLayout_mc_bottomLeftRadius = 0;

    public static int ShapedLinearLayout_mc_bottomLeftRadius_disable = 1;

    public static int ShapedLinearLayout_mc_bottomLeftRadius_state = 2;

    public static int ShapedLinearLayout_mc_bottomRightRadius = 3;

    public static int ShapedLinearLayout_mc_bottomRightRadius_disable = 4;

    public static int ShapedLinearLayout_mc_bottomRightRadius_state = 5;

    public static int ShapedLinearLayout_mc_contentColor = 6;

    public static int ShapedLinearLayout_mc_contentColor_disable = 7;

    public static int ShapedLinearLayout_mc_contentColor_state = 8;

    public static int ShapedLinearLayout_mc_contentMaskColor = 9;

    public static int ShapedLinearLayout_mc_contentRes = 10;

    public static int ShapedLinearLayout_mc_contentResDisable = 11;

    public static int ShapedLinearLayout_mc_contentResState = 12;

    public static int ShapedLinearLayout_mc_dashGap = 13;

    public static int ShapedLinearLayout_mc_dashGap_disable = 14;

    public static int ShapedLinearLayout_mc_dashGap_state = 15;

    public static int ShapedLinearLayout_mc_dashWidth = 16;

    public static int ShapedLinearLayout_mc_dashWidth_disable = 17;

    public static int ShapedLinearLayout_mc_dashWidth_state = 18;

    public static int ShapedLinearLayout_mc_disable = 19;

    public static int ShapedLinearLayout_mc_gradientCenterColor = 20;

    public static int ShapedLinearLayout_mc_gradientCenterColorWeight = 21;

    public static int ShapedLinearLayout_mc_gradientCenterColorWeight_disable = 22;

    public static int ShapedLinearLayout_mc_gradientCenterColorWeight_state = 23;

    public static int ShapedLinearLayout_mc_gradientCenterColor_disable = 24;

    public static int ShapedLinearLayout_mc_gradientCenterColor_state = 25;

    public static int ShapedLinearLayout_mc_gradientCenterX = 26;

    public static int ShapedLinearLayout_mc_gradientCenterX_disable = 27;

    public static int ShapedLinearLayout_mc_gradientCenterX_state = 28;

    public static int ShapedLinearLayout_mc_gradientCenterY = 29;

    public static int ShapedLinearLayout_mc_gradientCenterY_disable = 30;

    public static int ShapedLinearLayout_mc_gradientCenterY_state = 31;

    public static int ShapedLinearLayout_mc_gradientEndColor = 32;

    public static int ShapedLinearLayout_mc_gradientEndColorWeight = 33;

    public static int ShapedLinearLayout_mc_gradientEndColorWeight_disable = 34;

    public static int ShapedLinearLayout_mc_gradientEndColorWeight_state = 35;

    public static int ShapedLinearLayout_mc_gradientEndColor_disable = 36;

    public static int ShapedLinearLayout_mc_gradientEndColor_state = 37;

    public static int ShapedLinearLayout_mc_gradientOrientation = 38;

    public static int ShapedLinearLayout_mc_gradientOrientation_disable = 39;

    public static int ShapedLinearLayout_mc_gradientOrientation_state = 40;

    public static int ShapedLinearLayout_mc_gradientRadius = 41;

    public static int ShapedLinearLayout_mc_gradientRadius_disable = 42;

    public static int ShapedLinearLayout_mc_gradientRadius_state = 43;

    public static int ShapedLinearLayout_mc_gradientStartColor = 44;

    public static int ShapedLinearLayout_mc_gradientStartColorWeight = 45;

    public static int ShapedLinearLayout_mc_gradientStartColorWeight_disable = 46;

    public static int ShapedLinearLayout_mc_gradientStartColorWeight_state = 47;

    public static int ShapedLinearLayout_mc_gradientStartColor_disable = 48;

    public static int ShapedLinearLayout_mc_gradientStartColor_state = 49;

    public static int ShapedLinearLayout_mc_gradientType = 50;

    public static int ShapedLinearLayout_mc_gradientType_disable = 51;

    public static int ShapedLinearLayout_mc_gradientType_state = 52;

    public static int ShapedLinearLayout_mc_isRounded = 53;

    public static int ShapedLinearLayout_mc_radius = 54;

    public static int ShapedLinearLayout_mc_radius_disable = 55;

    public static int ShapedLinearLayout_mc_radius_state = 56;

    public static int ShapedLinearLayout_mc_renderMode = 57;

    public static int ShapedLinearLayout_mc_rippleColor = 58;

    public static int ShapedLinearLayout_mc_rippleMask = 59;

    public static int ShapedLinearLayout_mc_selected = 60;

    public static int ShapedLinearLayout_mc_stateType = 61;

    public static int ShapedLinearLayout_mc_strokeColor = 62;

    public static int ShapedLinearLayout_mc_strokeColor_disable = 63;

    public static int ShapedLinearLayout_mc_strokeColor_state = 64;

    public static int ShapedLinearLayout_mc_strokeWidth = 65;

    public static int ShapedLinearLayout_mc_strokeWidth_disable = 66;

    public static int ShapedLinearLayout_mc_strokeWidth_state = 67;

    public static int ShapedLinearLayout_mc_topLeftRadius = 68;

    public static int ShapedLinearLayout_mc_topLeftRadius_disable = 69;

    public static int ShapedLinearLayout_mc_topLeftRadius_state = 70;

    public static int ShapedLinearLayout_mc_topRightRadius = 71;

    public static int ShapedLinearLayout_mc_topRightRadius_disable = 72;

    public static int ShapedLinearLayout_mc_topRightRadius_state = 73;

    public static int ShapedLinearLayout_mc_useRipple = 74;

    public static int[] ShapedRelativeLayout = new int[] {2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedRelativeLayout_mc_bottomLeftRadius = 0;

    public static int ShapedRelativeLayout_mc_bottomLeftRadius_disable = 1;

    public static int ShapedRelativeLayout_mc_bottomLeftRadius_state = 2;

    public static int ShapedRelativeLayout_mc_bottomRightRadius = 3;

    public static int ShapedRelativeLayout_mc_bottomRightRadius_disable = 4;

    public static int ShapedRelativeLayout_mc_bottomRightRadius_state = 5;

    public static int ShapedRelativeLayout_mc_contentColor = 6;

    public static int ShapedRelativeLayout_mc_contentColor_disable = 7;

    public static int ShapedRelativeLayout_mc_contentColor_state = 8;

    public static int ShapedRelativeLayout_mc_contentMaskColor = 9;

    public static int ShapedRelativeLayout_mc_contentRes = 10;

    public static int ShapedRelativeLayout_mc_contentResDisable = 11;

    public static int ShapedRelativeLayout_mc_contentResState = 12;

    public static int ShapedRelativeLayout_mc_dashGap = 13;

    public static int ShapedRelativeLayout_mc_dashGap_disable = 14;

    public static int ShapedRelativeLayout_mc_dashGap_state = 15;

    public static int ShapedRelativeLayout_mc_dashWidth = 16;

    public static int ShapedRelativeLayout_mc_dashWidth_disable = 17;

    public static int ShapedRelativeLayout_mc_dashWidth_state = 18;

    public static int ShapedRelativeLayout_mc_disable = 19;

    public static int ShapedRelativeLayout_mc_gradientCenterColor = 20;

    public static int ShapedRelativeLayout_mc_gradientCenterColorWeight = 21;

    public static int ShapedRelativeLayout_mc_gradientCenterColorWeight_disable = 22;

    public static int ShapedRelativeLayout_mc_gradientCenterColorWeight_state = 23;

    public static int ShapedRelativeLayout_mc_gradientCenterColor_disable = 24;

    public static int ShapedRelativeLayout_mc_gradientCenterColor_state = 25;

    public static int ShapedRelativeLayout_mc_gradientCenterX = 26;

    public static int ShapedRelativeLayout_mc_gradientCenterX_disable = 27;

    public static int ShapedRelativeLayout_mc_gradientCenterX_state = 28;

    public static int ShapedRelativeLayout_mc_gradientCenterY = 29;

    public static int ShapedRelativeLayout_mc_gradientCenterY_disable = 30;

    public static int ShapedRelativeLayout_mc_gradientCenterY_state = 31;

    public static int ShapedRelativeLayout_mc_gradientEndColor = 32;

    public static int ShapedRelativeLayout_mc_gradientEndColorWeight = 33;

    public static int ShapedRelativeLayout_mc_gradientEndColorWeight_disable = 34;

    public static int ShapedRelativeLayout_mc_gradientEndColorWeight_state = 35;

    public static int ShapedRelativeLayout_mc_gradientEndColor_disable = 36;

    public static int ShapedRelativeLayout_mc_gradientEndColor_state = 37;

    public static int ShapedRelativeLayout_mc_gradientOrientation = 38;

    public static int ShapedRelativeLayout_mc_gradientOrientation_disable = 39;

    public static int ShapedRelativeLayout_mc_gradientOrientation_state = 40;

    public static int ShapedRelativeLayout_mc_gradientRadius = 41;

    public static int ShapedRelativeLayout_mc_gradientRadius_disable = 42;

    public static int ShapedRelativeLayout_mc_gradientRadius_state = 43;

    public static int ShapedRelativeLayout_mc_gradientStartColor = 44;

    public static int ShapedRelativeLayout_mc_gradientStartColorWeight = 45;

    public static int ShapedRelativeLayout_mc_gradientStartColorWeight_disable = 46;

    public static int ShapedRelativeLayout_mc_gradientStartColorWeight_state = 47;

    public static int ShapedRelativeLayout_mc_gradientStartColor_disable = 48;

    public static int ShapedRelativeLayout_mc_gradientStartColor_state = 49;

    public static int ShapedRelativeLayout_mc_gradientType = 50;

    public static int ShapedRelativeLayout_mc_gradientType_disable = 51;

    public static int ShapedRelativeLayout_mc_gradientType_state = 52;

    public static int ShapedRelativeLayout_mc_isRounded = 53;

    public static int ShapedRelativeLayout_mc_radius = 54;

    public static int ShapedRelativeLayout_mc_radius_disable = 55;

    public static int ShapedRelativeLayout_mc_radius_state = 56;

    public static int ShapedRelativeLayout_mc_renderMode = 57;

    public static int ShapedRelativeLayout_mc_rippleColor = 58;

    public static int ShapedRelativeLayout_mc_rippleMask = 59;

    public static int ShapedRelativeLayout_mc_selected = 60;

    public static int ShapedRelativeLayout_mc_stateType = 61;

    public static int ShapedRelativeLayout_mc_strokeColor = 62;

    public static int ShapedRelativeLayout_mc_strokeColor_disable = 63;

    public static int ShapedRelativeLayout_mc_strokeColor_state = 64;

    public static int ShapedRelativeLayout_mc_strokeWidth = 65;

    public static int ShapedRelativeLayout_mc_strokeWidth_disable = 66;

    public static int ShapedRelativeLayout_mc_strokeWidth_state = 67;

    public static int ShapedRelativeLayout_mc_topLeftRadius = 68;

    public static int ShapedRelativeLayout_mc_topLeftRadius_disable = 69;

    public static int ShapedRelativeLayout_mc_topLeftRadius_state = 70;

    public static int ShapedRelativeLayout_mc_topRightRadius = 71;

    public static int ShapedRelativeLayout_mc_topRightRadius_disable = 72;

    public static int ShapedRelativeLayout_mc_topRightRadius_state = 73;

    public static int ShapedRelativeLayout_mc_useRipple = 74;

    public static int[] ShapedTextView = new int[] {2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969731,2130969732,2130969733,2130969734,2130969735,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedTextView_mc_bottomLeftRadius = 0;

    public static int ShapedTextView_mc_bottomLeftRadius_disable = 1;

    public static int ShapedTextView_mc_bottomLeftRadius_state = 2;

    public static int ShapedTextView_mc_bottomRightRadius = 3;

    public static int ShapedTextView_mc_bottomRightRadius_disable = 4;

    public static int ShapedTextView_mc_bottomRightRadius_state = 5;

    public static int ShapedTextView_mc_contentColor = 6;

    public static int ShapedTextView_mc_contentColor_disable = 7;

    public static int ShapedTextView_mc_contentColor_state = 8;

    public static int ShapedTextView_mc_contentMaskColor = 9;

    public static int ShapedTextView_mc_contentRes = 10;

    public static int ShapedTextView_mc_contentResDisable = 11;

    public static int ShapedTextView_mc_contentResState = 12;

    public static int ShapedTextView_mc_dashGap = 13;

    public static int ShapedTextView_mc_dashGap_disable = 14;

    public static int ShapedTextView_mc_dashGap_state = 15;

    public static int ShapedTextView_mc_dashWidth = 16;

    public static int ShapedTextView_mc_dashWidth_disable = 17;

    public static int ShapedTextView_mc_dashWidth_state = 18;

    public static int ShapedTextView_mc_disable = 19;

    public static int ShapedTextView_mc_gradientCenterColor = 20;

    public static int ShapedTextView_mc_gradientCenterColorWeight = 21;

    public static int ShapedTextView_mc_gradientCenterColorWeight_disable = 22;

    public static int ShapedTextView_mc_gradientCenterColorWeight_state = 23;

    public static int ShapedTextView_mc_gradientCenterColor_disable = 24;

    public static int ShapedTextView_mc_gradientCenterColor_state = 25;

    public static int ShapedTextView_mc_gradientCenterX = 26;

    public static int ShapedTextView_mc_gradientCenterX_disable = 27;

    public static int ShapedTextView_mc_gradientCenterX_state = 28;

    public static int ShapedTextView_mc_gradientCenterY = 29;

    public static int ShapedTextView_mc_gradientCenterY_disable = 30;

    public static int ShapedTextView_mc_gradientCenterY_state = 31;

    public static int ShapedTextView_mc_gradientEndColor = 32;

    public static int ShapedTextView_mc_gradientEndColorWeight = 33;

    public static int ShapedTextView_mc_gradientEndColorWeight_disable = 34;

    public static int ShapedTextView_mc_gradientEndColorWeight_state = 35;

    public static int ShapedTextView_mc_gradientEndColor_disable = 36;

    public static int ShapedTextView_mc_gradientEndColor_state = 37;

    public static int ShapedTextView_mc_gradientOrientation = 38;

    public static int ShapedTextView_mc_gradientOrientation_disable = 39;

    public static int ShapedTextView_mc_gradientOrientation_state = 40;

    public static int ShapedTextView_mc_gradientRadius = 41;

    public static int ShapedTextView_mc_gradientRadius_disable = 42;

    public static int ShapedTextView_mc_gradientRadius_state = 43;

    public static int ShapedTextView_mc_gradientStartColor = 44;

    public static int ShapedTextView_mc_gradientStartColorWeight = 45;

    public static int ShapedTextView_mc_gradientStartColorWeight_disable = 46;

    public static int ShapedTextView_mc_gradientStartColorWeight_state = 47;

    public static int ShapedTextView_mc_gradientStartColor_disable = 48;

    public static int ShapedTextView_mc_gradientStartColor_state = 49;

    public static int ShapedTextView_mc_gradientType = 50;

    public static int ShapedTextView_mc_gradientType_disable = 51;

    public static int ShapedTextView_mc_gradientType_state = 52;

    public static int ShapedTextView_mc_isRounded = 53;

    public static int ShapedTextView_mc_radius = 54;

    public static int ShapedTextView_mc_radius_disable = 55;

    public static int ShapedTextView_mc_radius_state = 56;

    public static int ShapedTextView_mc_renderMode = 57;

    public static int ShapedTextView_mc_rippleColor = 58;

    public static int ShapedTextView_mc_rippleMask = 59;

    public static int ShapedTextView_mc_selected = 60;

    public static int ShapedTextView_mc_stateType = 61;

    public static int ShapedTextView_mc_strokeColor = 62;

    public static int ShapedTextView_mc_strokeColor_disable = 63;

    public static int ShapedTextView_mc_strokeColor_state = 64;

    public static int ShapedTextView_mc_strokeWidth = 65;

    public static int ShapedTextView_mc_strokeWidth_disable = 66;

    public static int ShapedTextView_mc_strokeWidth_state = 67;

    public static int ShapedTextView_mc_textColorDisable = 68;

    public static int ShapedTextView_mc_textColorState = 69;

    public static int ShapedTextView_mc_textGradientColor = 70;

    public static int ShapedTextView_mc_textGradientOrientation = 71;

    public static int ShapedTextView_mc_textGradientPosition = 72;

    public static int ShapedTextView_mc_topLeftRadius = 73;

    public static int ShapedTextView_mc_topLeftRadius_disable = 74;

    public static int ShapedTextView_mc_topLeftRadius_state = 75;

    public static int ShapedTextView_mc_topRightRadius = 76;

    public static int ShapedTextView_mc_topRightRadius_disable = 77;

    public static int ShapedTextView_mc_topRightRadius_state = 78;

    public static int ShapedTextView_mc_useRipple = 79;

    public static int[] ShapedView = new int[] {2130969562,2130969563,2130969564,2130969565,2130969566,2130969567,2130969570,2130969571,2130969572,2130969573,2130969574,2130969575,2130969576,2130969588,2130969589,2130969590,2130969591,2130969592,2130969593,2130969594,2130969643,2130969644,2130969645,2130969646,2130969647,2130969648,2130969649,2130969650,2130969651,2130969652,2130969653,2130969654,2130969655,2130969656,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969663,2130969664,2130969665,2130969666,2130969667,2130969668,2130969669,2130969670,2130969671,2130969672,2130969673,2130969674,2130969675,2130969700,2130969704,2130969705,2130969706,2130969707,2130969708,2130969709,2130969711,2130969719,2130969720,2130969721,2130969723,2130969724,2130969725,2130969727,2130969756,2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,};

    public static int ShapedView_mc_bottomLeftRadius = 0;

    public static int ShapedView_mc_bottomLeftRadius_disable = 1;

    public static int ShapedView_mc_bottomLeftRadius_state = 2;

    public static int ShapedView_mc_bottomRightRadius = 3;

    public static int ShapedView_mc_bottomRightRadius_disable = 4;

    public static int ShapedView_mc_bottomRightRadius_state = 5;

    public static int ShapedView_mc_contentColor = 6;

    public static int ShapedView_mc_contentColor_disable = 7;

    public static int ShapedView_mc_contentColor_state = 8;

    public static int ShapedView_mc_contentMaskColor = 9;

    public static int ShapedView_mc_contentRes = 10;

    public static int ShapedView_mc_contentResDisable = 11;

    public static int ShapedView_mc_contentResState = 12;

    public static int ShapedView_mc_dashGap = 13;

    public static int ShapedView_mc_dashGap_disable = 14;

    public static int ShapedView_mc_dashGap_state = 15;

    public static int ShapedView_mc_dashWidth = 16;

    public static int ShapedView_mc_dashWidth_disable = 17;

    public static int ShapedView_mc_dashWidth_state = 18;

    public static int ShapedView_mc_disable = 19;

    public static int ShapedView_mc_gradientCenterColor = 20;

    public static int ShapedView_mc_gradientCenterColorWeight = 21;

    public static int ShapedView_mc_gradientCenterColorWeight_disable = 22;

    public static int ShapedView_mc_gradientCenterColorWeight_state = 23;

    public static int ShapedView_mc_gradientCenterColor_disable = 24;

    public static int ShapedView_mc_gradientCenterColor_state = 25;

    public static int ShapedView_mc_gradientCenterX = 26;

    public static int ShapedView_mc_gradientCenterX_disable = 27;

    public static int ShapedView_mc_gradientCenterX_state = 28;

    public static int ShapedView_mc_gradientCenterY = 29;

    public static int ShapedView_mc_gradientCenterY_disable = 30;

    public static int ShapedView_mc_gradientCenterY_state = 31;

    public static int ShapedView_mc_gradientEndColor = 32;

    public static int ShapedView_mc_gradientEndColorWeight = 33;

    public static int ShapedView_mc_gradientEndColorWeight_disable = 34;

    public static int ShapedView_mc_gradientEndColorWeight_state = 35;

    public static int ShapedView_mc_gradientEndColor_disable = 36;

    public static int ShapedView_mc_gradientEndColor_state = 37;

    public static int ShapedView_mc_gradientOrientation = 38;

    public static int ShapedView_mc_gradientOrientation_disable = 39;

    public static int ShapedView_mc_gradientOrientation_state = 40;

    public static int ShapedView_mc_gradientRadius = 41;

    public static int ShapedView_mc_gradientRadius_disable = 42;

    public static int ShapedView_mc_gradientRadius_state = 43;

    public static int ShapedView_mc_gradientStartColor = 44;

    public static int ShapedView_mc_gradientStartColorWeight = 45;

    public static int ShapedView_mc_gradientStartColorWeight_disable = 46;

    public static int ShapedView_mc_gradientStartColorWeight_state = 47;

    public static int ShapedView_mc_gradientStartColor_disable = 48;

    public static int ShapedView_mc_gradientStartColor_state = 49;

    public static int ShapedView_mc_gradientType = 50;

    public static int ShapedView_mc_gradientType_disable = 51;

    public static int ShapedView_mc_gradientType_state = 52;

    public static int ShapedView_mc_isRounded = 53;

    public static int ShapedView_mc_radius = 54;

    public static int ShapedView_mc_radius_disable = 55;

    public static int ShapedView_mc_radius_state = 56;

    public static int ShapedView_mc_renderMode = 57;

    public static int ShapedView_mc_rippleColor = 58;

    public static int ShapedView_mc_rippleMask = 59;

    public static int ShapedView_mc_selected = 60;

    public static int ShapedView_mc_stateType = 61;

    public static int ShapedView_mc_strokeColor = 62;

    public static int ShapedView_mc_strokeColor_disable = 63;

    public static int ShapedView_mc_strokeColor_state = 64;

    public static int ShapedView_mc_strokeWidth = 65;

    public static int ShapedView_mc_strokeWidth_disable = 66;

    public static int ShapedView_mc_strokeWidth_state = 67;

    public static int ShapedView_mc_topLeftRadius = 68;

    public static int ShapedView_mc_topLeftRadius_disable = 69;

    public static int ShapedView_mc_topLeftRadius_state = 70;

    public static int ShapedView_mc_topRightRadius = 71;

    public static int ShapedView_mc_topRightRadius_disable = 72;

    public static int ShapedView_mc_topRightRadius_state = 73;

    public static int ShapedView_mc_useRipple = 74;

    public static int[] SheetLayout = new int[] {2130969568,2130969569,2130969587,2130969634,2130969637,2130969638,2130969639,2130969641,2130969676,2130969677,2130969678,2130969698,2130969703,2130969718,};

    public static int SheetLayout_mc_collapsedHeight = 0;

    public static int SheetLayout_mc_collapsedRemainderMode = 1;

    public static int SheetLayout_mc_currentState = 2;

    public static int SheetLayout_mc_duration = 3;

    public static int SheetLayout_mc_enableDrag = 4;

    public static int SheetLayout_mc_enableFling = 5;

    public static int SheetLayout_mc_enableHalfMode = 6;

    public static int SheetLayout_mc_flingVelocityY = 7;

    public static int SheetLayout_mc_halfModeHeight = 8;

    public static int SheetLayout_mc_handleInterceptTouchEvent = 9;

    public static int SheetLayout_mc_hideAble = 10;

    public static int SheetLayout_mc_isLinearSmooth = 11;

    public static int SheetLayout_mc_nextStateRatio = 12;

    public static int SheetLayout_mc_speed = 13;

    public static int[] StateView = new int[] {2130969731,2130969732,};

    public static int StateView_mc_textColorDisable = 0;

    public static int StateView_mc_textColorState = 1;

    private styleable() {}
  }

  public static final class xml {
    public static int mc_provider_paths = 2132148229;

    private xml() {}
  }
}
