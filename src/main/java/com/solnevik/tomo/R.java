package com.solnevik.tomo;

/** Application-level resource constants. */
public final class R {
  private R() {}

  public static final class anim {
    public static int activity_bottom_in = 2130771980;

    public static int activity_bottom_out = 2130771981;

    public static int activity_bottom_silent = 2130771982;

    public static int activity_fade_in = 2130771983;

    public static int dialog_in_center = 2130772004;

    public static int dialog_out_center = 2130772005;

    public static int slide_in_bottom = 2130772042;

    public static int slide_out_bottom = 2130772043;

    private anim() {}
  }

  public static final class array {
    public static int lunar_month = 2130903043;

    private array() {}
  }

  public static final class attr {
    public static int blurRadius = 2130968718;

    public static int colorTolerance = 2130968926;

    public static int cornerRadius = 2130968991;

    public static int corner_radius = 2130968997;

    public static int firstImage = 2130969152;

    public static int left_bottom_corner_radius = 2130969438;

    public static int left_top_corner_radius = 2130969439;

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

    public static int mc_dashGap = 2130969588;

    public static int mc_dashWidth = 2130969591;

    public static int mc_isRounded = 2130969700;

    public static int mc_strokeColor = 2130969720;

    public static int mc_strokeColor_outer = 2130969722;

    public static int mc_strokeWidth = 2130969724;

    public static int mc_strokeWidth_outer = 2130969726;

    public static int overlayColor = 2130969860;

    public static int right_bottom_corner_radius = 2130969932;

    public static int right_top_corner_radius = 2130969933;

    public static int scaleFactor = 2130969940;

    public static int secondImage = 2130969956;

    public static int targetColor = 2130970162;

    public static int yl_strokeColor = 2130970406;

    public static int yl_strokeWidth = 2130970407;

    private attr() {}
  }

  public static final class color {
    public static int appPrimary = 2131099677;

    public static int appSecondary = 2131099678;

    public static int appSecondaryVariant = 2131099679;

    public static int black = 2131099684;

    public static int colorAgree = 2131099719;

    public static int colorBrand = 2131099720;

    public static int colorButtonDisable = 2131099721;

    public static int colorCard = 2131099722;

    public static int colorCardVariant = 2131099723;

    public static int colorClickDisable = 2131099724;

    public static int colorClickMask = 2131099725;

    public static int colorDivider = 2131099726;

    public static int colorFemale = 2131099727;

    public static int colorIconOpen = 2131099728;

    public static int colorInputBg = 2131099729;

    public static int colorMale = 2131099730;

    public static int colorMotion = 2131099731;

    public static int colorScreenMask = 2131099732;

    public static int colorShadow = 2131099733;

    public static int colorSpanClick = 2131099734;

    public static int colorSpanClick2 = 2131099735;

    public static int colorToast = 2131099736;

    public static int colorVipPrimary = 2131099737;

    public static int colorWarning = 2131099738;

    public static int colorWhite = 2131099739;

    public static int colorWindow = 2131099740;

    public static int color_187 = 2131099741;

    public static int color_187_30 = 2131099742;

    public static int color_7EB = 2131099747;

    public static int color_82D_70 = 2131099749;

    public static int color_D34 = 2131099750;

    public static int color_F98 = 2131099751;

    public static int color_bg_mask = 2131099752;

    public static int color_c38 = 2131099754;

    public static int color_c38_10 = 2131099755;

    public static int color_c38_20 = 2131099756;

    public static int color_c38_50 = 2131099757;

    public static int color_c38_80 = 2131099758;

    public static int color_c38_823 = 2131099759;

    public static int selector_state_chip_bg = 2131100603;

    public static int selector_state_chip_text = 2131100604;

    public static int transparent = 2131100628;

    public static int white = 2131100662;

    private color() {}
  }

  public static final class dimen {
    public static int state_line_margin_left = 2131166037;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_bottom_dialog = 2131230842;

    public static int bg_bottom_dialog_rounded = 2131230843;

    public static int bg_camera_button = 2131230844;

    public static int bg_camera_shutter_inner = 2131230845;

    public static int bg_camera_shutter_outer = 2131230846;

    public static int bg_delete_button = 2131230847;

    public static int bg_egg_empty = 2131230848;

    public static int bg_egg_figure = 2131230849;

    public static int bg_egg_flower = 2131230850;

    public static int bg_egg_paint = 2131230851;

    public static int bg_flower_hatch = 2131230852;

    public static int bg_hatch_status = 2131230853;

    public static int bg_home = 2131230854;

    public static int bg_image_placeholder = 2131230855;

    public static int bg_improve_info = 2131230856;

    public static int bg_letter = 2131230857;

    public static int bg_login = 2131230858;

    public static int bg_paperclip_blue = 2131230859;

    public static int bg_paperclip_pink = 2131230860;

    public static int bg_pet_detail_tips = 2131230861;

    public static int bg_pet_develop = 2131230862;

    public static int bg_state_tip = 2131230863;

    public static int default_splash_icon = 2131231000;

    public static int ic_add = 2131231006;

    public static int ic_alarm = 2131231007;

    public static int ic_arrow_right = 2131231010;

    public static int ic_arrow_right_12_16_662e2d35 = 2131231011;

    public static int ic_arrow_right_666b64 = 2131231012;

    public static int ic_arrow_right_white = 2131231013;

    public static int ic_back = 2131231014;

    public static int ic_back_24_24_stroke = 2131231015;

    public static int ic_calendar = 2131231016;

    public static int ic_camera = 2131231023;

    public static int ic_close = 2131231026;

    public static int ic_close_dialog = 2131231027;

    public static int ic_close_page = 2131231028;

    public static int ic_close_trans_32_32 = 2131231029;

    public static int ic_copy_18_18_bad482 = 2131231030;

    public static int ic_crack1 = 2131231031;

    public static int ic_crack2 = 2131231032;

    public static int ic_crack3 = 2131231033;

    public static int ic_crack4 = 2131231034;

    public static int ic_crack5 = 2131231035;

    public static int ic_crack6 = 2131231036;

    public static int ic_delete = 2131231039;

    public static int ic_egg1_1 = 2131231040;

    public static int ic_egg1_1selected = 2131231041;

    public static int ic_egg1_2 = 2131231042;

    public static int ic_egg1_2selected = 2131231043;

    public static int ic_egg1_3 = 2131231044;

    public static int ic_egg1_3selected = 2131231045;

    public static int ic_egg1_4 = 2131231046;

    public static int ic_egg1_4selected = 2131231047;

    public static int ic_egg1_5 = 2131231048;

    public static int ic_egg1_5selected = 2131231049;

    public static int ic_egg1_6 = 2131231050;

    public static int ic_egg1_6selected = 2131231051;

    public static int ic_egg2_1 = 2131231052;

    public static int ic_egg2_1selected = 2131231053;

    public static int ic_egg2_2 = 2131231054;

    public static int ic_egg2_2selected = 2131231055;

    public static int ic_egg2_3 = 2131231056;

    public static int ic_egg2_3selected = 2131231057;

    public static int ic_egg2_4 = 2131231058;

    public static int ic_egg2_4selected = 2131231059;

    public static int ic_egg2_5 = 2131231060;

    public static int ic_egg2_5selected = 2131231061;

    public static int ic_egg2_6 = 2131231062;

    public static int ic_egg2_6selected = 2131231063;

    public static int ic_egg3_1 = 2131231064;

    public static int ic_egg3_1selected = 2131231065;

    public static int ic_egg3_2 = 2131231066;

    public static int ic_egg3_2selected = 2131231067;

    public static int ic_egg3_3 = 2131231068;

    public static int ic_egg3_3selected = 2131231069;

    public static int ic_egg3_4 = 2131231070;

    public static int ic_egg3_4selected = 2131231071;

    public static int ic_egg3_5 = 2131231072;

    public static int ic_egg3_5selected = 2131231073;

    public static int ic_egg3_6 = 2131231074;

    public static int ic_egg3_6selected = 2131231075;

    public static int ic_egg_7 = 2131231076;

    public static int ic_egg_7selected = 2131231077;

    public static int ic_egg_8 = 2131231078;

    public static int ic_egg_8selected = 2131231079;

    public static int ic_gesture_scale = 2131231080;

    public static int ic_hammer = 2131231081;

    public static int ic_hammer_right = 2131231082;

    public static int ic_hatch_progress1 = 2131231083;

    public static int ic_hatch_progress2 = 2131231084;

    public static int ic_hatch_progress3 = 2131231085;

    public static int ic_head_default = 2131231086;

    public static int ic_home_avatar_decor1 = 2131231087;

    public static int ic_home_avatar_decor2 = 2131231088;

    public static int ic_home_default_armchair = 2131231089;

    public static int ic_home_default_bed = 2131231090;

    public static int ic_home_default_bedside_table = 2131231091;

    public static int ic_home_default_cabinet = 2131231092;

    public static int ic_home_default_carpet = 2131231093;

    public static int ic_home_default_cat_bed = 2131231094;

    public static int ic_home_default_closet = 2131231095;

    public static int ic_home_default_computer_chair = 2131231096;

    public static int ic_home_default_computer_table = 2131231097;

    public static int ic_home_default_window = 2131231098;

    public static int ic_invite_click_egg = 2131231100;

    public static int ic_invite_draw_egg = 2131231101;

    public static int ic_launcher_background = 2131231103;

    public static int ic_launcher_foreground = 2131231104;

    public static int ic_loading = 2131231105;

    public static int ic_login_type_apple = 2131231106;

    public static int ic_login_type_wechat = 2131231107;

    public static int ic_login_wechat = 2131231108;

    public static int ic_mail_box = 2131231112;

    public static int ic_mailbox_letter = 2131231113;

    public static int ic_mailbox_letter_frame = 2131231114;

    public static int ic_match_dialog_avatar = 2131231115;

    public static int ic_match_dialog_heart = 2131231116;

    public static int ic_match_success_dialog_connect = 2131231117;

    public static int ic_match_success_dialog_title1 = 2131231118;

    public static int ic_match_success_dialog_title2 = 2131231119;

    public static int ic_our_info_indicator = 2131231124;

    public static int ic_paper_clips_friend = 2131231125;

    public static int ic_paper_clips_self = 2131231126;

    public static int ic_pet_detail_paper_clips = 2131231127;

    public static int ic_pet_detail_sign = 2131231128;

    public static int ic_pet_mat = 2131231129;

    public static int ic_pet_pink = 2131231130;

    public static int ic_pet_white = 2131231131;

    public static int ic_photo_frame = 2131231132;

    public static int ic_pic_permission = 2131231133;

    public static int ic_pin = 2131231134;

    public static int ic_privacy_check = 2131231137;

    public static int ic_privacy_checked = 2131231138;

    public static int ic_qq_login = 2131231139;

    public static int ic_red_alarm = 2131231140;

    public static int ic_settings_about = 2131231142;

    public static int ic_sex_boy = 2131231143;

    public static int ic_sex_boy_selected = 2131231144;

    public static int ic_sex_girl = 2131231145;

    public static int ic_sex_girl_selected = 2131231146;

    public static int ic_sure_green = 2131231147;

    public static int ic_tab_diary = 2131231148;

    public static int ic_tab_status = 2131231149;

    public static int ic_toast_arrow_up = 2131231150;

    public static int ic_unknow = 2131231151;

    public static int ic_wx_login = 2131231152;

    public static int img_crack_gift = 2131231154;

    public static int img_default_splash_bg = 2131231155;

    public static int img_default_splash_icon = 2131231156;

    public static int img_egg_camera = 2131231157;

    public static int img_egg_crack = 2131231158;

    public static int img_egg_crack2 = 2131231159;

    public static int img_egg_figure_selected = 2131231160;

    public static int img_egg_stage = 2131231161;

    public static int img_egg_style1 = 2131231162;

    public static int img_egg_style2 = 2131231163;

    public static int img_egg_style3 = 2131231164;

    public static int img_hatch_play_title = 2131231165;

    public static int img_letter_line = 2131231166;

    public static int img_login_bg = 2131231167;

    public static int img_login_decor = 2131231168;

    public static int img_match_activity_bg = 2131231169;

    public static int img_match_mail_paper = 2131231170;

    public static int img_pet_detail_bg = 2131231171;

    public static int img_pet_detail_card_stack = 2131231172;

    public static int img_pet_detail_divider = 2131231173;

    public static int img_pet_detail_record_item_title_bg = 2131231174;

    public static int img_pet_detail_record_title_bg = 2131231175;

    public static int img_pet_detail_stamp = 2131231176;

    public static int img_pet_detail_title = 2131231177;

    public static int img_pet_develop1 = 2131231178;

    public static int img_pet_develop2 = 2131231179;

    public static int img_pet_develop3 = 2131231180;

    public static int img_settings_about_bg = 2131231181;

    public static int img_settings_bg = 2131231182;

    public static int img_splash_bg = 2131231183;

    public static int img_top_round_white = 2131231184;

    public static int img_update_nickname_title_bg = 2131231185;

    public static int img_web_load_failed = 2131231186;

    public static int report_tags_bg = 2131231333;

    public static int report_tags_bgss = 2131231334;

    public static int selector_cb_common = 2131231337;

    private drawable() {}
  }

  public static final class font {
    public static int harmony_sans_bold = 2131296256;

    public static int harmony_sans_medium = 2131296257;

    public static int harmony_sans_regular = 2131296258;

    public static int outfit_bold = 2131296259;

    public static int outfit_medium = 2131296260;

    public static int outfit_regular = 2131296261;

    private font() {}
  }

  public static final class id {
    public static int animateLayout = 2131361890;

    public static int animatePivot = 2131361891;

    public static int animateView = 2131361894;

    public static int avatar_home = 2131361907;

    public static int avatar_pair = 2131361908;

    public static int avatar_pet_status = 2131361909;

    public static int avatar_self = 2131361910;

    public static int banner_play_preview = 2131361913;

    public static int bg_hatch_status = 2131361920;

    public static int blur_view_egg = 2131361923;

    public static int bottomBar = 2131361928;

    public static int btnAgreeConcise = 2131361940;

    public static int btnClose = 2131361943;

    public static int btnCloseConcise = 2131361944;

    public static int btnClosePermission = 2131361945;

    public static int btnShutter = 2131361947;

    public static int btnSwitch = 2131361949;

    public static int btn_accelerate_hatch = 2131361950;

    public static int btn_ask_help = 2131361951;

    public static int btn_close_hatch = 2131361953;

    public static int btn_close_obtain = 2131361954;

    public static int btn_complete_figure = 2131361956;

    public static int btn_complete_info = 2131361957;

    public static int btn_feedback_dislike = 2131361958;

    public static int btn_feedback_like = 2131361959;

    public static int btn_hatch_egg = 2131361960;

    public static int btn_open_permission = 2131361962;

    public static int btn_paint_complete = 2131361963;

    public static int btn_sex_boy = 2131361965;

    public static int btn_sex_girl = 2131361966;

    public static int calendarLayout = 2131361969;

    public static int calendarView = 2131361970;

    public static int cb_privacy = 2131361977;

    public static int chipGroupState = 2131361988;

    public static int clTop = 2131361991;

    public static int clWrite = 2131361992;

    public static int cl_egg_hatch = 2131361993;

    public static int cl_egg_hatch_content = 2131361994;

    public static int cl_egg_obtain_content = 2131361995;

    public static int cl_egg_parent = 2131361996;

    public static int cl_hatch_parent = 2131361997;

    public static int cl_improve_content = 2131361998;

    public static int cltop = 2131362005;

    public static int clwraper = 2131362006;

    public static int content = 2131362016;

    public static int contentLayout = 2131362017;

    public static int day = 2131362039;

    public static int diary_home_view = 2131362054;

    public static int divider = 2131362064;

    public static int eggFigureView = 2131362084;

    public static int eggPaintColorView = 2131362085;

    public static int eggView_hatch = 2131362086;

    public static int eggView_obtain = 2131362087;

    public static int egg_hatch_status = 2131362088;

    public static int emotion_bottle = 2131362091;

    public static int et_call_ta = 2131362098;

    public static int et_call_you = 2131362099;

    public static int et_comment = 2131362100;

    public static int et_comment_input = 2131362101;

    public static int et_content = 2131362102;

    public static int et_friend_id = 2131362103;

    public static int et_name = 2131362104;

    public static int et_username = 2131362105;

    public static int fab_add = 2131362111;

    public static int flEgg1 = 2131362130;

    public static int flEgg2 = 2131362131;

    public static int flEgg3 = 2131362132;

    public static int flEgg4 = 2131362133;

    public static int flEgg5 = 2131362134;

    public static int flEgg6 = 2131362135;

    public static int flEgg7 = 2131362136;

    public static int flEgg8 = 2131362137;

    public static int flHeadUpload = 2131362138;

    public static int fl_add_image = 2131362139;

    public static int fl_banner_play = 2131362140;

    public static int fl_blur_egg = 2131362141;

    public static int fl_home_guide = 2131362142;

    public static int fl_image = 2131362143;

    public static int fl_info_other = 2131362144;

    public static int fl_info_self = 2131362145;

    public static int fl_paint_color_border = 2131362146;

    public static int fl_pet_status = 2131362147;

    public static int fl_status_unknow = 2131362148;

    public static int flcontent = 2131362149;

    public static int frameLayout = 2131362158;

    public static int friend_avatar_bg = 2131362159;

    public static int guideLine = 2131362171;

    public static int hlwraper = 2131362177;

    public static int hour = 2131362186;

    public static int icon_permission = 2131362189;

    public static int if_avator = 2131362191;

    public static int if_avator_other = 2131362192;

    public static int if_avator_right = 2131362193;

    public static int if_avator_self = 2131362194;

    public static int imageView = 2131362198;

    public static int imageView1 = 2131362199;

    public static int imageView2 = 2131362200;

    public static int imageView3 = 2131362201;

    public static int imageView4 = 2131362202;

    public static int imageView5 = 2131362203;

    public static int img_egg_flower = 2131362211;

    public static int img_hatch_flower = 2131362212;

    public static int infoCard = 2131362218;

    public static int ivBack = 2131362228;

    public static int ivDiaryAdd = 2131362229;

    public static int ivEgg1 = 2131362231;

    public static int ivEgg1Bg = 2131362232;

    public static int ivEgg2 = 2131362233;

    public static int ivEgg2Bg = 2131362234;

    public static int ivEgg3 = 2131362235;

    public static int ivEgg3Bg = 2131362236;

    public static int ivEgg4 = 2131362237;

    public static int ivEgg4Bg = 2131362238;

    public static int ivEgg5 = 2131362239;

    public static int ivEgg5Bg = 2131362240;

    public static int ivEgg6 = 2131362241;

    public static int ivEgg6Bg = 2131362242;

    public static int ivEgg7 = 2131362243;

    public static int ivEgg7Bg = 2131362244;

    public static int ivEgg8 = 2131362245;

    public static int ivEgg8Bg = 2131362246;

    public static int ivInfoHead = 2131362248;

    public static int ivPic = 2131362249;

    public static int ivTempplete = 2131362252;

    public static int iv_alarm_home_pet = 2131362253;

    public static int iv_animate = 2131362254;

    public static int iv_ask_help = 2131362255;

    public static int iv_back = 2131362256;

    public static int iv_back_pet_develop = 2131362257;

    public static int iv_backsss = 2131362258;

    public static int iv_bg = 2131362259;

    public static int iv_camera_close = 2131362260;

    public static int iv_camera_egg = 2131362261;

    public static int iv_chart = 2131362262;

    public static int iv_close = 2131362263;

    public static int iv_confirm = 2131362264;

    public static int iv_crack_gift = 2131362265;

    public static int iv_create = 2131362266;

    public static int iv_delete = 2131362267;

    public static int iv_diary_alarm = 2131362268;

    public static int iv_diary_home = 2131362269;

    public static int iv_egg_crack1 = 2131362270;

    public static int iv_egg_crack2 = 2131362271;

    public static int iv_egg_crack3 = 2131362272;

    public static int iv_egg_crack4 = 2131362273;

    public static int iv_egg_crack5 = 2131362274;

    public static int iv_egg_crack6 = 2131362275;

    public static int iv_emotion = 2131362276;

    public static int iv_empty = 2131362277;

    public static int iv_empty_tag = 2131362278;

    public static int iv_empty_tag_right = 2131362279;

    public static int iv_figure_style1 = 2131362280;

    public static int iv_figure_style2 = 2131362281;

    public static int iv_figure_style3 = 2131362282;

    public static int iv_friend_avatar = 2131362283;

    public static int iv_friend_clips = 2131362284;

    public static int iv_guide = 2131362285;

    public static int iv_hammer = 2131362286;

    public static int iv_hammer_right = 2131362287;

    public static int iv_home_pet_head = 2131362288;

    public static int iv_image = 2131362289;

    public static int iv_left_count = 2131362290;

    public static int iv_letter_bg = 2131362291;

    public static int iv_letter_line = 2131362292;

    public static int iv_load_failed = 2131362293;

    public static int iv_loading = 2131362294;

    public static int iv_log = 2131362295;

    public static int iv_mailBox = 2131362296;

    public static int iv_mailBox_letter = 2131362297;

    public static int iv_mailBox_letter_frame = 2131362298;

    public static int iv_merge_egg = 2131362299;

    public static int iv_mood_large = 2131362300;

    public static int iv_mood_merge = 2131362301;

    public static int iv_mood_next = 2131362302;

    public static int iv_mood_prev = 2131362303;

    public static int iv_my_paperclip = 2131362304;

    public static int iv_next_step = 2131362305;

    public static int iv_other_avator = 2131362307;

    public static int iv_paint_color = 2131362308;

    public static int iv_pet_develop_banner = 2131362309;

    public static int iv_pet_image = 2131362310;

    public static int iv_pet_mat = 2131362311;

    public static int iv_photo_born = 2131362313;

    public static int iv_photo_frame = 2131362314;

    public static int iv_preview = 2131362318;

    public static int iv_right = 2131362319;

    public static int iv_select = 2131362320;

    public static int iv_self_avatar = 2131362321;

    public static int iv_self_avator = 2131362322;

    public static int iv_self_clips = 2131362323;

    public static int iv_send = 2131362324;

    public static int iv_stage_hatch = 2131362325;

    public static int iv_stage_obtain = 2131362326;

    public static int iv_stamp = 2131362327;

    public static int iv_status_alarm = 2131362328;

    public static int iv_status_home = 2131362329;

    public static int iv_status_pair_progress1 = 2131362330;

    public static int iv_status_pair_progress2 = 2131362331;

    public static int iv_status_pair_progress3 = 2131362332;

    public static int iv_status_self_progress1 = 2131362333;

    public static int iv_status_self_progress2 = 2131362334;

    public static int iv_status_self_progress3 = 2131362335;

    public static int iv_status_unknow = 2131362336;

    public static int iv_success = 2131362337;

    public static int iv_tag = 2131362338;

    public static int iv_title = 2131362339;

    public static int iv_top_mood_icon = 2131362340;

    public static int iv_top_mood_user = 2131362341;

    public static int iv_unknow_home_pet = 2131362342;

    public static int ivclose = 2131362343;

    public static int ivtop = 2131362344;

    public static int layout_choose = 2131362353;

    public static int layout_comment_input = 2131362354;

    public static int layout_comments = 2131362355;

    public static int layout_my_report = 2131362356;

    public static int layout_stat_times = 2131362359;

    public static int layout_ta_report = 2131362360;

    public static int layout_top_mood = 2131362361;

    public static int linearLayout = 2131362372;

    public static int llBtnHatch = 2131362375;

    public static int llBtnPaint = 2131362376;

    public static int llContent = 2131362377;

    public static int llData = 2131362378;

    public static int llLeftMessages = 2131362379;

    public static int llRightMessages = 2131362380;

    public static int llTitle = 2131362381;

    public static int llTopCards = 2131362382;

    public static int ll_camera_btn = 2131362385;

    public static int ll_camera_content = 2131362386;

    public static int ll_diary_home = 2131362387;

    public static int ll_egg_paint_alarm = 2131362388;

    public static int ll_image_container = 2131362389;

    public static int ll_input_sex = 2131362390;

    public static int ll_mood_group = 2131362391;

    public static int ll_progress_self = 2131362393;

    public static int ll_status_home = 2131362394;

    public static int ll_toast_hatch = 2131362395;

    public static int ll_week = 2131362396;

    public static int llcalendarLayout = 2131362397;

    public static int lllweekView = 2131362398;

    public static int llstate = 2131362399;

    public static int lltop = 2131362400;

    public static int logoutAgreement = 2131362408;

    public static int loop_bg_home = 2131362409;

    public static int lottie_egg_click_guide1 = 2131362410;

    public static int lottie_egg_click_guide2 = 2131362411;

    public static int lottie_egg_draw_guide = 2131362412;

    public static int lottie_egg_draw_guide_right = 2131362413;

    public static int lottie_egg_hatch = 2131362414;

    public static int lottie_egg_hatch2 = 2131362415;

    public static int lottie_egg_step1 = 2131362416;

    public static int lottie_egg_step2 = 2131362417;

    public static int lottie_gift_box = 2131362418;

    public static int lottie_gift_box_click = 2131362419;

    public static int lottie_home_love = 2131362420;

    public static int lottie_mood_animation = 2131362422;

    public static int lottie_open_screen = 2131362423;

    public static int lottie_scale_guide = 2131362424;

    public static int lv_about = 2131362425;

    public static int lv_customer_service = 2131362426;

    public static int lv_login = 2131362427;

    public static int lv_privacy = 2131362428;

    public static int lv_privacy_policy = 2131362429;

    public static int lv_user_agreement = 2131362430;

    public static int main = 2131362433;

    public static int min = 2131362469;

    public static int month = 2131362475;

    public static int moodArcView = 2131362482;

    public static int pet_status_home = 2131362590;

    public static int previewView = 2131362604;

    public static int pull_down_layout = 2131362628;

    public static int rb_private = 2131362640;

    public static int recyclerPermission = 2131362643;

    public static int recyclerView = 2131362644;

    public static int recycler_egg_paint = 2131362645;

    public static int rlInputBirthday = 2131362666;

    public static int rlInputName = 2131362667;

    public static int rlReulst = 2131362668;

    public static int rlTop = 2131362669;

    public static int rl_content = 2131362670;

    public static int rl_title_bar = 2131362671;

    public static int rl_title_hatch = 2131362672;

    public static int rl_title_obtain = 2131362673;

    public static int rlleft = 2131362674;

    public static int rlnext = 2131362675;

    public static int rlone = 2131362676;

    public static int rlright = 2131362677;

    public static int roomView = 2131362678;

    public static int rvCover = 2131362686;

    public static int rvStateList = 2131362687;

    public static int rv_comments = 2131362688;

    public static int rv_friend = 2131362689;

    public static int rv_months = 2131362690;

    public static int rv_self = 2131362691;

    public static int rv_years = 2131362693;

    public static int scroll_content = 2131362705;

    public static int scroll_letter_content = 2131362707;

    public static int second = 2131362719;

    public static int self_avatar_bg = 2131362731;

    public static int shapedLinearLayout = 2131362732;

    public static int shaperotation = 2131362733;

    public static int slLeftCard = 2131362747;

    public static int slRightCard = 2131362748;

    public static int sl_content = 2131362749;

    public static int spState = 2131362759;

    public static int space = 2131362760;

    public static int space2 = 2131362761;

    public static int spineView = 2131362764;

    public static int state_error = 2131362787;

    public static int state_loading = 2131362788;

    public static int statusBar = 2131362793;

    public static int status_egg_obtain = 2131362796;

    public static int status_hatch = 2131362797;

    public static int status_home = 2131362798;

    public static int textView = 2131362830;

    public static int textView1 = 2131362831;

    public static int textView10 = 2131362832;

    public static int textView2 = 2131362833;

    public static int textView3 = 2131362834;

    public static int textView4 = 2131362835;

    public static int textView5 = 2131362836;

    public static int textView6 = 2131362837;

    public static int textView7 = 2131362838;

    public static int textView8 = 2131362839;

    public static int textView9 = 2131362840;

    public static int timepicker = 2131362858;

    public static int titleBar = 2131362862;

    public static int topcontent = 2131362877;

    public static int tvBottomRightTitle = 2131362889;

    public static int tvBottomTitle = 2131362890;

    public static int tvCenterTitle = 2131362892;

    public static int tvContentPermission = 2131362894;

    public static int tvCount = 2131362895;

    public static int tvHint = 2131362896;

    public static int tvInfoTitle = 2131362897;

    public static int tvLine = 2131362898;

    public static int tvRightCenterTitle = 2131362899;

    public static int tvSelectAlbum = 2131362900;

    public static int tvSpStateText = 2131362901;

    public static int tvStateTitle = 2131362902;

    public static int tvTakePhoto = 2131362903;

    public static int tvTime = 2131362904;

    public static int tvTitlePermission = 2131362906;

    public static int tvWord = 2131362907;

    public static int tv_accept_gift = 2131362908;

    public static int tv_agree = 2131362909;

    public static int tv_ai_report_desc1 = 2131362910;

    public static int tv_ai_report_desc2 = 2131362911;

    public static int tv_ai_report_month = 2131362912;

    public static int tv_ai_report_title = 2131362913;

    public static int tv_alarm_confirm = 2131362914;

    public static int tv_alarm_content = 2131362915;

    public static int tv_alarm_title = 2131362916;

    public static int tv_app_name = 2131362917;

    public static int tv_app_version = 2131362918;

    public static int tv_bg2 = 2131362920;

    public static int tv_bg3 = 2131362921;

    public static int tv_birthday = 2131362922;

    public static int tv_born_desc = 2131362923;

    public static int tv_born_time = 2131362924;

    public static int tv_born_title = 2131362925;

    public static int tv_call_ta = 2131362926;

    public static int tv_call_ta_count = 2131362927;

    public static int tv_call_you = 2131362928;

    public static int tv_call_you_count = 2131362929;

    public static int tv_cancel = 2131362930;

    public static int tv_card_bg2 = 2131362931;

    public static int tv_choose_title = 2131362932;

    public static int tv_comment_empety = 2131362933;

    public static int tv_comment_me = 2131362934;

    public static int tv_comment_messs = 2131362935;

    public static int tv_concise_content = 2131362936;

    public static int tv_concise_title = 2131362937;

    public static int tv_confirm = 2131362938;

    public static int tv_content = 2131362939;

    public static int tv_count = 2131362940;

    public static int tv_countdown_time = 2131362941;

    public static int tv_current_report = 2131362943;

    public static int tv_date = 2131362946;

    public static int tv_date_display = 2131362947;

    public static int tv_delete = 2131362948;

    public static int tv_description = 2131362949;

    public static int tv_disagree = 2131362950;

    public static int tv_edit = 2131362952;

    public static int tv_egg_paint_alarm_desc = 2131362953;

    public static int tv_egg_paint_alarm_title = 2131362954;

    public static int tv_female = 2131362955;

    public static int tv_friend_called = 2131362957;

    public static int tv_friend_id = 2131362958;

    public static int tv_friend_name = 2131362959;

    public static int tv_gregorian = 2131362960;

    public static int tv_head_miss_you = 2131362961;

    public static int tv_in_crack_home_pet = 2131362962;

    public static int tv_input_nick = 2131362963;

    public static int tv_item = 2131362964;

    public static int tv_item_name = 2131362965;

    public static int tv_item_value = 2131362966;

    public static int tv_left_count = 2131362967;

    public static int tv_letter_attachment = 2131362968;

    public static int tv_letter_content = 2131362969;

    public static int tv_letter_end = 2131362970;

    public static int tv_logout = 2131362971;

    public static int tv_lunar = 2131362972;

    public static int tv_male = 2131362973;

    public static int tv_month = 2131362975;

    public static int tv_month_year = 2131362976;

    public static int tv_mood = 2131362977;

    public static int tv_mood_ai = 2131362978;

    public static int tv_mood_content = 2131362979;

    public static int tv_mood_name = 2131362980;

    public static int tv_mood_title = 2131362981;

    public static int tv_my_report_content = 2131362982;

    public static int tv_my_report_title = 2131362983;

    public static int tv_name = 2131362984;

    public static int tv_negative = 2131362985;

    public static int tv_next = 2131362986;

    public static int tv_nickname_count = 2131362987;

    public static int tv_permission_desc = 2131362988;

    public static int tv_permission_title = 2131362989;

    public static int tv_pet_birthday = 2131362990;

    public static int tv_pet_horoscope = 2131362991;

    public static int tv_pet_id = 2131362992;

    public static int tv_pet_log_title = 2131362993;

    public static int tv_pet_name = 2131362994;

    public static int tv_pet_status = 2131362995;

    public static int tv_positive = 2131362996;

    public static int tv_question = 2131362997;

    public static int tv_refresh = 2131362998;

    public static int tv_report_time = 2131362999;

    public static int tv_report_title = 2131363000;

    public static int tv_right_count = 2131363001;

    public static int tv_save = 2131363002;

    public static int tv_section_title = 2131363003;

    public static int tv_select_album = 2131363004;

    public static int tv_select_style_alarm = 2131363005;

    public static int tv_self_called = 2131363007;

    public static int tv_self_id = 2131363008;

    public static int tv_self_name = 2131363009;

    public static int tv_send = 2131363010;

    public static int tv_send_comment = 2131363011;

    public static int tv_share = 2131363012;

    public static int tv_sign_out = 2131363013;

    public static int tv_stat_left = 2131363014;

    public static int tv_stat_left_care = 2131363015;

    public static int tv_stat_left_full = 2131363016;

    public static int tv_stat_left_mood = 2131363017;

    public static int tv_stat_right = 2131363018;

    public static int tv_stat_right_care = 2131363019;

    public static int tv_stat_right_full = 2131363020;

    public static int tv_stat_right_mood = 2131363021;

    public static int tv_state_time_left = 2131363022;

    public static int tv_state_time_right = 2131363023;

    public static int tv_ta_report_content = 2131363024;

    public static int tv_ta_report_title = 2131363025;

    public static int tv_take_photo = 2131363026;

    public static int tv_time = 2131363027;

    public static int tv_title = 2131363028;

    public static int tv_title_letter = 2131363029;

    public static int tv_toast_hatch = 2131363030;

    public static int tv_toast_message = 2131363031;

    public static int tv_week = 2131363033;

    public static int tv_year = 2131363034;

    public static int tvmood = 2131363035;

    public static int tvmood_care = 2131363036;

    public static int tvmood_full = 2131363037;

    public static int tvtagtop = 2131363038;

    public static int tvtink = 2131363039;

    public static int tvwordLeft = 2131363040;

    public static int tvwordright = 2131363041;

    public static int viewMask = 2131363073;

    public static int viewPager2 = 2131363074;

    public static int view_left_bar = 2131363077;

    public static int view_right_bar = 2131363080;

    public static int viewtake = 2131363086;

    public static int webView = 2131363091;

    public static int year = 2131363106;

    private id() {}
  }

  public static final class layout {
    public static int activity_about = 2131558428;

    public static int activity_diary_add = 2131558430;

    public static int activity_diary_food = 2131558431;

    public static int activity_diary_food_detail = 2131558432;

    public static int activity_diary_home = 2131558433;

    public static int activity_diary_report = 2131558434;

    public static int activity_diary_report_detail = 2131558435;

    public static int activity_diary_result = 2131558436;

    public static int activity_egg_hatch = 2131558437;

    public static int activity_image_preview = 2131558439;

    public static int activity_inprove_info = 2131558440;

    public static int activity_login = 2131558441;

    public static int activity_logout = 2131558442;

    public static int activity_main = 2131558443;

    public static int activity_match = 2131558444;

    public static int activity_obtain_egg = 2131558445;

    public static int activity_our_info = 2131558446;

    public static int activity_pet_detail = 2131558447;

    public static int activity_pet_develop = 2131558448;

    public static int activity_pet_info_edit = 2131558449;

    public static int activity_settings = 2131558450;

    public static int activity_splash = 2131558451;

    public static int activity_state_camera = 2131558452;

    public static int activity_state_home = 2131558453;

    public static int activity_state_publish = 2131558454;

    public static int activity_web = 2131558455;

    public static int dialog_alarm = 2131558489;

    public static int dialog_comment_input = 2131558490;

    public static int dialog_confirm = 2131558491;

    public static int dialog_crack_gift = 2131558492;

    public static int dialog_diary_report_banner = 2131558493;

    public static int dialog_egg_born = 2131558494;

    public static int dialog_home_letter = 2131558495;

    public static int dialog_image_picker = 2131558496;

    public static int dialog_loading = 2131558497;

    public static int dialog_match = 2131558498;

    public static int dialog_match_canceled = 2131558499;

    public static int dialog_match_confirm = 2131558500;

    public static int dialog_match_success = 2131558501;

    public static int dialog_permission = 2131558502;

    public static int dialog_pet_detail_guide = 2131558503;

    public static int dialog_pet_log_share = 2131558504;

    public static int dialog_privacy_concise = 2131558505;

    public static int dialog_privacy_policy = 2131558506;

    public static int dialog_state_bottom = 2131558507;

    public static int dialog_update_gender = 2131558508;

    public static int dialog_update_nickname = 2131558509;

    public static int fragment_state_timeline = 2131558510;

    public static int item_choose_month = 2131558517;

    public static int item_choose_year = 2131558518;

    public static int item_diary_food_detail = 2131558519;

    public static int item_egg_paint_color = 2131558520;

    public static int item_our_info = 2131558521;

    public static int item_permission = 2131558522;

    public static int item_pet_detail_log = 2131558523;

    public static int item_pet_develop = 2131558524;

    public static int item_state_message_bubble = 2131558525;

    public static int item_state_message_bubble_left = 2131558526;

    public static int item_state_message_bubble_right = 2131558527;

    public static int item_state_timeline_left = 2131558528;

    public static int item_state_timeline_right = 2131558529;

    public static int item_state_timeline_simultaneous = 2131558530;

    public static int layout_diary_choose_month = 2131558533;

    public static int layout_diary_popup_menu = 2131558534;

    public static int layout_diary_week_bar = 2131558535;

    public static int view_cat_layout = 2131558651;

    public static int view_egg = 2131558652;

    public static int view_egg_figure = 2131558653;

    public static int view_egg_paint_color = 2131558654;

    public static int view_hatch_status = 2131558655;

    public static int view_home_avatar = 2131558656;

    public static int view_home_pet = 2131558657;

    public static int view_home_pet_status = 2131558658;

    public static int view_letter_home = 2131558659;

    public static int view_select_date = 2131558660;

    public static int view_toast = 2131558661;

    private layout() {}
  }

  public static final class mipmap {
    public static int bg_image_placeholder = 2131755008;

    public static int btn_feedback_dislikeed = 2131755009;

    public static int dia_mood_boy_five = 2131755010;

    public static int dia_mood_boy_four = 2131755011;

    public static int dia_mood_boy_one = 2131755012;

    public static int dia_mood_boy_seven = 2131755013;

    public static int dia_mood_boy_six = 2131755014;

    public static int dia_mood_boy_three = 2131755015;

    public static int dia_mood_boy_twee = 2131755016;

    public static int dia_mood_girl_five = 2131755017;

    public static int dia_mood_girl_four = 2131755018;

    public static int dia_mood_girl_one = 2131755019;

    public static int dia_mood_girl_seven = 2131755020;

    public static int dia_mood_girl_six = 2131755021;

    public static int dia_mood_girl_three = 2131755022;

    public static int dia_mood_girl_twee = 2131755023;

    public static int dia_tag_btn = 2131755024;

    public static int diary_add = 2131755025;

    public static int diary_bottle = 2131755026;

    public static int diary_bottle_two = 2131755027;

    public static int diary_btn_left = 2131755028;

    public static int diary_btn_next = 2131755029;

    public static int diary_btn_right = 2131755030;

    public static int diary_delete = 2131755031;

    public static int diary_edit = 2131755032;

    public static int diary_food_detail_bg = 2131755033;

    public static int diary_food_detail_send = 2131755034;

    public static int diary_food_msg = 2131755035;

    public static int diary_home_add = 2131755036;

    public static int diary_img_back = 2131755037;

    public static int diary_img_delete = 2131755038;

    public static int diary_mood_back = 2131755039;

    public static int diary_mood_one = 2131755040;

    public static int diary_mood_send = 2131755041;

    public static int diary_mood_twee = 2131755042;

    public static int diary_next_boy = 2131755043;

    public static int diary_next_girl = 2131755044;

    public static int diary_report = 2131755045;

    public static int diary_report_and = 2131755046;

    public static int diary_report_bg_four = 2131755047;

    public static int diary_report_bg_one = 2131755048;

    public static int diary_report_bg_three = 2131755049;

    public static int diary_report_bg_twee = 2131755050;

    public static int diary_report_close = 2131755051;

    public static int diary_report_dialog_bg = 2131755052;

    public static int diary_report_dislike = 2131755053;

    public static int diary_report_like = 2131755054;

    public static int diary_report_like_no = 2131755055;

    public static int diary_right_center = 2131755056;

    public static int ic_launcher = 2131755057;

    public static int ic_launcher_round = 2131755058;

    public static int right_arrow_diary = 2131755059;

    public static int rj_home_sm_icon = 2131755060;

    public static int rj_xzsj_bg_img = 2131755061;

    public static int rl_home_yrjbg_img = 2131755062;

    public static int state_arrow = 2131755063;

    public static int state_camera_again = 2131755064;

    public static int state_camera_confirm = 2131755065;

    public static int state_camera_delte = 2131755066;

    public static int state_camera_switch = 2131755067;

    public static int state_camera_take = 2131755068;

    public static int state_create = 2131755069;

    public static int state_create_temp = 2131755070;

    public static int state_empty = 2131755071;

    public static int state_home_bg_left = 2131755072;

    public static int state_home_bg_left_tag = 2131755073;

    public static int state_home_bg_right = 2131755074;

    public static int state_home_bg_right_tag = 2131755075;

    public static int state_time = 2131755076;

    private mipmap() {}
  }

  public static final class string {
    public static int about_us = 2131951937;

    public static int accelerate_hatch = 2131951938;

    public static int account_logout = 2131951939;

    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131951940;

    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131951941;

    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131951942;

    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131951943;

    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131951944;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131951945;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131951946;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131951947;

    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131951948;

    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131951949;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131951950;

    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131951951;

    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131951952;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131951953;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131951954;

    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131951955;

    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131951956;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131951957;

    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131951958;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131951959;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131951960;

    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131951961;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131951962;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131951963;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131951964;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131951965;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131951966;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131951967;

    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131951968;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131951969;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951970;

    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131951971;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131951972;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131951973;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131951974;

    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131951975;

    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131951976;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131951977;

    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131951978;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131951979;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131951980;

    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131951981;

    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131951982;

    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131951983;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131951984;

    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131951985;

    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131951986;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131951987;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131951988;

    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131951989;

    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131951990;

    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131951991;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131951992;

    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131951993;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131951994;

    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131951995;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131951996;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131951997;

    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131951998;

    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131951999;

    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131952000;

    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131952001;

    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131952002;

    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131952003;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131952004;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131952005;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131952006;

    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131952007;

    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131952008;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131952009;

    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131952010;

    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131952011;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131952012;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131952013;

    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131952014;

    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131952015;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131952016;

    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131952017;

    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131952018;

    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131952019;

    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131952020;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131952021;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131952022;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131952023;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131952024;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131952025;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131952026;

    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131952027;

    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131952028;

    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131952029;

    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131952030;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131952031;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131952032;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131952033;

    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131952034;

    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131952035;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131952036;

    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131952037;

    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131952038;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131952039;

    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131952040;

    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131952041;

    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131952042;

    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131952043;

    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131952044;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131952045;

    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131952046;

    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131952047;

    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131952048;

    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131952049;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131952050;

    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131952051;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131952052;

    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131952053;

    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131952054;

    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131952055;

    public static int agree_and_accept = 2131952056;

    public static int agree_and_enter = 2131952057;

    public static int agree_and_go = 2131952058;

    public static int app_name = 2131952061;

    public static int ask_help = 2131952063;

    public static int birthday = 2131952065;

    public static int boys = 2131952072;

    public static int calendar = 2131952077;

    public static int calendar_gregorian = 2131952078;

    public static int calendar_lunar = 2131952079;

    public static int cancel = 2131952087;

    public static int cancel_login = 2131952088;

    public static int check_in_time1 = 2131952094;

    public static int complete = 2131952099;

    public static int confirm = 2131952100;

    public static int confirm_check_in_info = 2131952101;

    public static int confirm_sign_out = 2131952102;

    public static int content_letter_home = 2131952103;

    public static int continue_logout = 2131952104;

    public static int continue_use = 2131952105;

    public static int customer_service = 2131952111;

    public static int date_day = 2131952113;

    public static int date_month = 2131952117;

    public static int date_year = 2131952120;

    public static int delete = 2131952126;

    public static int desc_egg_hatch = 2131952127;

    public static int dialog_match_canceled_content1 = 2131952128;

    public static int dialog_match_canceled_content2 = 2131952129;

    public static int dialog_match_canceled_title = 2131952130;

    public static int dialog_match_confirm_cancel = 2131952131;

    public static int dialog_match_confirm_ok = 2131952132;

    public static int dialog_privacy_policy_content = 2131952133;

    public static int dialog_privacy_policy_content2 = 2131952134;

    public static int dialog_privacy_policy_title = 2131952135;

    public static int dialog_privacy_policy_title2 = 2131952136;

    public static int diary = 2131952137;

    public static int diary_ai_alarm = 2131952138;

    public static int diary_send = 2131952139;

    public static int disagree_and_exit = 2131952140;

    public static int disagree_use = 2131952141;

    public static int draw_egg_help_content = 2131952142;

    public static int draw_egg_help_title = 2131952143;

    public static int egg_born_desc = 2131952145;

    public static int egg_draw_complete = 2131952146;

    public static int egg_paint_alarm_content = 2131952147;

    public static int egg_paint_alarm_title = 2131952148;

    public static int enable_notify_perm_dialog_desc = 2131952149;

    public static int every_year = 2131952153;

    public static int female = 2131952157;

    public static int figure_confirm_first = 2131952158;

    public static int figure_select = 2131952159;

    public static int format_call_ta = 2131952160;

    public static int format_call_you = 2131952161;

    public static int format_count_progress = 2131952162;

    public static int format_cur_version = 2131952163;

    public static int format_dialog_logout_locked_content = 2131952164;

    public static int format_growth_logs = 2131952165;

    public static int format_id = 2131952166;

    public static int format_info_edit = 2131952167;

    public static int format_leap_month = 2131952168;

    public static int format_month = 2131952169;

    public static int format_name = 2131952170;

    public static int format_please_input_call_ta = 2131952171;

    public static int format_please_input_call_you = 2131952172;

    public static int format_please_input_name = 2131952173;

    public static int format_year = 2131952174;

    public static int gender = 2131952177;

    public static int girls = 2131952178;

    public static int go_to_enable = 2131952179;

    public static int guardian = 2131952180;

    public static int happy_accept = 2131952181;

    public static int hatch_date = 2131952184;

    public static int hatch_guide_toast = 2131952185;

    public static int hatch_guide_toast1 = 2131952186;

    public static int hatch_guide_toast2 = 2131952187;

    public static int hatch_guide_toast3 = 2131952188;

    public static int hatck_ask_help_content = 2131952189;

    public static int hatck_ask_help_title = 2131952190;

    public static int help_hatch = 2131952191;

    public static int i_know = 2131952220;

    public static int i_read_agree = 2131952221;

    public static int image_selection_failed = 2131952223;

    public static int in_hatch = 2131952224;

    public static int in_hatch2 = 2131952225;

    public static int input_nick = 2131952229;

    public static int input_ta_match_id = 2131952230;

    public static int letter_attachment = 2131952232;

    public static int life_born = 2131952233;

    public static int login_privacy = 2131952234;

    public static int login_type = 2131952235;

    public static int login_wx = 2131952236;

    public static int logout_account = 2131952237;

    public static int logout_agreement = 2131952238;

    public static int logout_agreement_u = 2131952239;

    public static int logout_failed = 2131952240;

    public static int male = 2131952257;

    public static int match_dialog_desc = 2131952258;

    public static int match_dialog_id = 2131952259;

    public static int match_dialog_title = 2131952260;

    public static int modify_nickname = 2131952283;

    public static int month_mood_tip = 2131952285;

    public static int nickname = 2131952349;

    public static int no_longer_used = 2131952351;

    public static int not_set = 2131952353;

    public static int not_support_nickname_chars = 2131952354;

    public static int only_one_image_can_be_selected = 2131952358;

    public static int open_permission = 2131952360;

    public static int open_permission_content = 2131952361;

    public static int our_info = 2131952363;

    public static int pet_detail_birthday = 2131952369;

    public static int pet_detail_horoscope = 2131952370;

    public static int pet_detail_id = 2131952371;

    public static int pet_detail_name = 2131952372;

    public static int pet_detail_nickname = 2131952373;

    public static int photo = 2131952374;

    public static int play_preview = 2131952383;

    public static int please_choose_birthday = 2131952384;

    public static int please_choose_gender = 2131952385;

    public static int please_input_nickname = 2131952386;

    public static int please_install_qq_first = 2131952387;

    public static int please_install_wx_first = 2131952388;

    public static int please_select_figure = 2131952389;

    public static int privacy_concise_content = 2131952392;

    public static int privacy_concise_title = 2131952393;

    public static int privacy_policy = 2131952394;

    public static int privacy_policy_u = 2131952395;

    public static int property_deeds = 2131952396;

    public static int re_match = 2131952477;

    public static int refresh = 2131952478;

    public static int save = 2131952483;

    public static int select_date_alarm = 2131952488;

    public static int set_info_title = 2131952491;

    public static int share = 2131952495;

    public static int sign_out_account = 2131952498;

    public static int slow_one_step = 2131952499;

    public static int status = 2131952518;

    public static int ta = 2131952524;

    public static int think_again = 2131952527;

    public static int tips = 2131952531;

    public static int tips_logout = 2131952532;

    public static int tips_net_err = 2131952533;

    public static int tips_select_gender = 2131952534;

    public static int tips_update_user_info_failed = 2131952535;

    public static int title_letter = 2131952536;

    public static int tomo_manager = 2131952537;

    public static int unknown = 2131952558;

    public static int upload_fail = 2131952560;

    public static int user_agreement = 2131952584;

    public static int user_agreement_u = 2131952585;

    public static int user_update_head = 2131952586;

    public static int wait_adopt = 2131952587;

    public static int waitting_ta_draw = 2131952588;

    public static int welcom = 2131952590;

    private string() {}
  }

  public static final class style {
    public static int Theme_Splash = 2132017812;

    public static int Theme_Tomo = 2132017816;

    public static int baseButtonStyle = 2132018308;

    public static int dialog_animation_bottom = 2132018310;

    public static int dialog_animation_center = 2132018311;

    public static int diaryTitle = 2132018312;

    public static int normalButtonStyle = 2132018313;

    public static int secondaryButtonStyle = 2132018316;

    public static int transparentButtonStyle = 2132018317;

    private style() {}
  }

  public static final class styleable {
    public static int AvatarView_mc_cornerFamily = 0;

    public static int AvatarView_mc_cornerFamilyBottomLeft = 1;

    public static int AvatarView_mc_cornerFamilyBottomRight = 2;

    public static int AvatarView_mc_cornerFamilyTopLeft = 3;

    public static int AvatarView_mc_cornerFamilyTopRight = 4;

    public static int AvatarView_mc_cornerSize = 5;

    public static int AvatarView_mc_cornerSizeBottomLeft = 6;

    public static int AvatarView_mc_cornerSizeBottomRight = 7;

    public static int AvatarView_mc_cornerSizeTopLeft = 8;

    public static int AvatarView_mc_cornerSizeTopRight = 9;

    public static int AvatarView_mc_dashGap = 10;

    public static int AvatarView_mc_dashWidth = 11;

    public static int AvatarView_mc_isRounded = 12;

    public static int AvatarView_mc_strokeColor = 13;

    public static int AvatarView_mc_strokeColor_outer = 14;

    public static int AvatarView_mc_strokeWidth = 15;

    public static int AvatarView_mc_strokeWidth_outer = 16;

    public static int ImageMergeView_colorTolerance = 0;

    public static int ImageMergeView_firstImage = 1;

    public static int ImageMergeView_secondImage = 2;

    public static int ImageMergeView_targetColor = 3;

    public static int OverlapBlurView_blurRadius = 0;

    public static int OverlapBlurView_cornerRadius = 1;

    public static int OverlapBlurView_overlayColor = 2;

    public static int OverlapBlurView_scaleFactor = 3;

    public static int RoundImageView_corner_radius = 0;

    public static int RoundImageView_left_bottom_corner_radius = 1;

    public static int RoundImageView_left_top_corner_radius = 2;

    public static int RoundImageView_right_bottom_corner_radius = 3;

    public static int RoundImageView_right_top_corner_radius = 4;

    public static int StrokeTextView_yl_strokeColor = 0;

    public static int StrokeTextView_yl_strokeWidth = 1;

    public static int[] AvatarView = {
      2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584,
      2130969585, 2130969586, 2130969588, 2130969591, 2130969700, 2130969720, 2130969722, 2130969724,
      2130969726
    };

    public static int[] ImageMergeView = {2130968926, 2130969152, 2130969956, 2130970162};

    public static int[] OverlapBlurView = {2130968718, 2130968991, 2130969860, 2130969940};

    public static int[] RoundImageView = {2130968997, 2130969438, 2130969439, 2130969932, 2130969933};

    public static int[] StrokeTextView = {2130970406, 2130970407};

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int file_paths = 2132148226;

    public static int network_security_config = 2132148230;

    private xml() {}
  }
}
