package com.sun.idlegirls;

public final class R {
  private R() {}

  public static final class color {
    public static final int staticSplashScreenBackgroundColor = 2130771968;
    public static final int tap_sdk_common_BDBDBD = 2130771969;
    public static final int tap_sdk_common_C89A7B = 2130771970;
    public static final int tap_sdk_common_FDDA58 = 2130771971;
    public static final int tap_sdk_common_gray_01 = 2130771972;
    public static final int tap_sdk_common_gray_02 = 2130771973;
    public static final int tap_sdk_common_gray_03 = 2130771974;
    public static final int tap_sdk_common_gray_04 = 2130771975;
    public static final int tap_sdk_common_gray_05 = 2130771976;
    public static final int tap_sdk_common_gray_06 = 2130771977;
    public static final int tap_sdk_common_gray_07 = 2130771978;
    public static final int tap_sdk_common_gray_08 = 2130771979;
    public static final int tap_sdk_common_landscape_friends_background = 2130771980;
    public static final int tap_sdk_common_notification_background_color = 2130771981;
    public static final int tap_sdk_common_primary_black = 2130771982;
    public static final int tap_sdk_common_primary_blue_gardient_strong = 2130771983;
    public static final int tap_sdk_common_primary_blue_gardient_weak = 2130771984;
    public static final int tap_sdk_common_primary_deepblue = 2130771985;
    public static final int tap_sdk_common_primary_orange = 2130771986;
    public static final int tap_sdk_common_primary_orange_gardient_strong = 2130771987;
    public static final int tap_sdk_common_primary_orange_gardient_weak = 2130771988;
    public static final int tap_sdk_common_primary_orange_light = 2130771989;
    public static final int tap_sdk_common_primary_purple = 2130771990;
    public static final int tap_sdk_common_primary_purple_light = 2130771991;
    public static final int tap_sdk_common_primary_red = 2130771992;
    public static final int tap_sdk_common_primary_red_light = 2130771993;
    public static final int tap_sdk_common_primary_tap_blue = 2130771994;
    public static final int tap_sdk_common_primary_tap_blue_a50 = 2130771995;
    public static final int tap_sdk_common_primary_tap_blue_light = 2130771996;
    public static final int tap_sdk_common_primary_tap_blue_text = 2130771997;
    public static final int tap_sdk_common_primary_white = 2130771998;
    public static final int tap_sdk_common_primary_white_gardient_strong = 2130771999;
    public static final int tap_sdk_common_primary_white_gardient_weak = 2130772000;
    public static final int tap_sdk_common_tab_count_selected_color = 2130772001;
    public static final int tap_sdk_common_tab_count_unselected_color = 2130772002;
    public static final int tap_sdk_common_tab_title_selected_color = 2130772003;
    public static final int tap_sdk_common_tab_title_unselected_color = 2130772004;
    public static final int tap_sdk_extension_background_gray = 2130772005;
    public static final int tap_sdk_extension_background_keep_black = 2130772006;
    public static final int tap_sdk_extension_background_keep_white = 2130772007;
    public static final int tap_sdk_extension_background_white = 2130772008;
    public static final int tap_sdk_extension_background_white_new = 2130772009;
    public static final int tap_sdk_extension_blue = 2130772010;
    public static final int tap_sdk_extension_blue_light = 2130772011;
    public static final int tap_sdk_extension_buttonlabel_white = 2130772012;
    public static final int tap_sdk_extension_card_shadow_color = 2130772013;
    public static final int tap_sdk_extension_components_black = 2130772014;
    public static final int tap_sdk_extension_components_gray = 2130772015;
    public static final int tap_sdk_extension_coral = 2130772016;
    public static final int tap_sdk_extension_coral_light = 2130772017;
    public static final int tap_sdk_extension_cover_a60 = 2130772018;
    public static final int tap_sdk_extension_darker_gray = 2130772019;
    public static final int tap_sdk_extension_dialog_white = 2130772020;
    public static final int tap_sdk_extension_divider_gray = 2130772021;
    public static final int tap_sdk_extension_green = 2130772022;
    public static final int tap_sdk_extension_green_light = 2130772023;
    public static final int tap_sdk_extension_lime = 2130772024;
    public static final int tap_sdk_extension_lime_light = 2130772025;
    public static final int tap_sdk_extension_link = 2130772026;
    public static final int tap_sdk_extension_loading_gradient_gray = 2130772027;
    public static final int tap_sdk_extension_magenta = 2130772028;
    public static final int tap_sdk_extension_magenta_light = 2130772029;
    public static final int tap_sdk_extension_mazarine = 2130772030;
    public static final int tap_sdk_extension_mazarine_light = 2130772031;
    public static final int tap_sdk_extension_orange = 2130772032;
    public static final int tap_sdk_extension_orange_light = 2130772033;
    public static final int tap_sdk_extension_overlay_black = 2130772034;
    public static final int tap_sdk_extension_pink = 2130772035;
    public static final int tap_sdk_extension_pink_light = 2130772036;
    public static final int tap_sdk_extension_purple = 2130772037;
    public static final int tap_sdk_extension_purple_light = 2130772038;
    public static final int tap_sdk_extension_shadow_bg_white = 2130772039;
    public static final int tap_sdk_extension_shadow_bg_white_02 = 2130772040;
    public static final int tap_sdk_extension_surface_gray = 2130772041;
    public static final int tap_sdk_extension_surface_white = 2130772042;
    public static final int tap_sdk_extension_toast_black = 2130772043;
    public static final int tap_sdk_extension_yellow = 2130772044;
    public static final int tap_sdk_extension_yellow_light = 2130772045;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_avatar_circle = 2130837504;
    public static final int bg_loading = 2130837505;
    public static final int bg_tap_toast = 2130837506;
    public static final int cancel = 2130837507;
    public static final int cancel_pressed = 2130837508;
    public static final int ic_webview_close = 2130837509;
    public static final int relation_avatar_placeholder_dark = 2130837510;
    public static final int relation_avatar_placeholder_light = 2130837511;
    public static final int tap_toast_avatar = 2130837512;
    public static final int toast_bg = 2130837513;
    public static final int web_container_background = 2130837514;

    private drawable() {}
  }

  public static final class id {
    public static final int close = 2130903040;
    public static final int container = 2130903041;
    public static final int progress = 2130903042;
    public static final int tap_toast_text = 2130903043;
    public static final int tv_tap_toast = 2130903044;
    public static final int unitySurfaceView = 2130903045;
    public static final int web_container = 2130903046;
    public static final int webview = 2130903047;

    private id() {}
  }

  public static final class layout {
    public static final int activty_tap_login = 2130968576;
    public static final int fragment_webview_login = 2130968577;
    public static final int layout_tap_toast = 2130968578;
    public static final int toast_layout = 2130968579;

    private layout() {}
  }

  public static final class mipmap {
    public static final int app_icon = 2131034112;
    public static final int app_icon_round = 2131034113;

    private mipmap() {}
  }

  public static final class string {
    public static final int FreeformWindowOrientation_landscape = 2131099648;
    public static final int FreeformWindowOrientation_portrait = 2131099649;
    public static final int FreeformWindowSize_maximize = 2131099650;
    public static final int FreeformWindowSize_phone = 2131099651;
    public static final int FreeformWindowSize_tablet = 2131099652;
    public static final int app_name = 2131099653;
    public static final int game_view_content_description = 2131099654;
    public static final int login_account_logged_tip = 2131099655;
    public static final int tap_event_switch_tips = 2131099656;

    private string() {}
  }

  public static final class style {
    public static final int BaseUnityTheme = 2131165184;
    public static final int TapFullScreenTheme = 2131165185;
    public static final int UnityThemeSelector = 2131165186;
    public static final int UnityThemeSelector_Translucent = 2131165187;
    public static final int tap_china_caption_10_b = 2131165188;
    public static final int tap_china_caption_10_r = 2131165189;
    public static final int tap_china_caption_11_B = 2131165190;
    public static final int tap_china_caption_11_r = 2131165191;
    public static final int tap_china_caption_12_b = 2131165192;
    public static final int tap_china_caption_12_r = 2131165193;
    public static final int tap_china_caption_8_r = 2131165194;
    public static final int tap_china_heading_14_b = 2131165195;
    public static final int tap_china_heading_14_r = 2131165196;
    public static final int tap_china_heading_16_b = 2131165197;
    public static final int tap_china_heading_16_r = 2131165198;
    public static final int tap_china_heading_18_b = 2131165199;
    public static final int tap_china_heading_18_r = 2131165200;
    public static final int tap_china_heading_20_b = 2131165201;
    public static final int tap_china_heading_20_r = 2131165202;
    public static final int tap_china_heading_22_B = 2131165203;
    public static final int tap_china_heading_24_B = 2131165204;
    public static final int tap_china_heading_28_B = 2131165205;
    public static final int tap_china_paragraph_14_r = 2131165206;
    public static final int tap_china_paragraph_15_b = 2131165207;
    public static final int tap_china_paragraph_16_r = 2131165208;
    public static final int tap_china_space_paragraph_14_r = 2131165209;
    public static final int tap_china_space_paragraph_15_r = 2131165210;
    public static final int tap_china_space_paragraph_16_r = 2131165211;

    private style() {}
  }
}
