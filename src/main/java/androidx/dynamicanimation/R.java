package androidx.dynamicanimation;

public final class R {
  private R() {}

  public static final class attr {
    public static final int font = 2130968886;
    public static final int fontProviderAuthority = 2130968888;
    public static final int fontProviderCerts = 2130968889;
    public static final int fontProviderFetchStrategy = 2130968890;
    public static final int fontProviderFetchTimeout = 2130968891;
    public static final int fontProviderPackage = 2130968892;
    public static final int fontProviderQuery = 2130968893;
    public static final int fontStyle = 2130968894;
    public static final int fontVariationSettings = 2130968895;
    public static final int fontWeight = 2130968896;
    public static final int ttcIndex = 2130969360;

    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131100110;
    public static final int notification_icon_bg_color = 2131100111;
    public static final int ripple_material_light = 2131100141;
    public static final int secondary_text_default_material_light = 2131100143;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165322;
    public static final int compat_button_inset_vertical_material = 2131165323;
    public static final int compat_button_padding_horizontal_material = 2131165324;
    public static final int compat_button_padding_vertical_material = 2131165325;
    public static final int compat_control_corner_material = 2131165326;
    public static final int compat_notification_large_icon_max_height = 2131165327;
    public static final int compat_notification_large_icon_max_width = 2131165328;
    public static final int notification_action_icon_size = 2131165492;
    public static final int notification_action_text_size = 2131165493;
    public static final int notification_big_circle_margin = 2131165494;
    public static final int notification_content_margin_start = 2131165495;
    public static final int notification_large_icon_height = 2131165496;
    public static final int notification_large_icon_width = 2131165497;
    public static final int notification_main_column_padding_top = 2131165498;
    public static final int notification_media_narrow_margin = 2131165499;
    public static final int notification_right_icon_size = 2131165500;
    public static final int notification_right_side_padding_top = 2131165501;
    public static final int notification_small_icon_background_padding = 2131165502;
    public static final int notification_small_icon_size_as_large = 2131165503;
    public static final int notification_subtext_size = 2131165504;
    public static final int notification_top_pad = 2131165505;
    public static final int notification_top_pad_large_text = 2131165506;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 2131231059;
    public static final int notification_bg = 2131231061;
    public static final int notification_bg_low = 2131231062;
    public static final int notification_bg_low_normal = 2131231063;
    public static final int notification_bg_low_pressed = 2131231064;
    public static final int notification_bg_normal = 2131231065;
    public static final int notification_bg_normal_pressed = 2131231066;
    public static final int notification_icon_background = 2131231067;
    public static final int notification_template_icon_bg = 2131231068;
    public static final int notification_template_icon_low_bg = 2131231069;
    public static final int notification_tile_bg = 2131231070;
    public static final int notify_panel_notification_icon_bg = 2131231071;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 2131296281;
    public static final int action_divider = 2131296283;
    public static final int action_image = 2131296284;
    public static final int action_text = 2131296290;
    public static final int actions = 2131296291;
    public static final int async = 2131296314;
    public static final int blocking = 2131296324;
    public static final int chronometer = 2131296372;
    public static final int forever = 2131296471;
    public static final int icon = 2131296534;
    public static final int icon_group = 2131296535;
    public static final int info = 2131296547;
    public static final int italic = 2131296557;
    public static final int line1 = 2131296610;
    public static final int line3 = 2131296611;
    public static final int normal = 2131296697;
    public static final int notification_background = 2131296698;
    public static final int notification_main_column = 2131296699;
    public static final int notification_main_column_container = 2131296700;
    public static final int right_icon = 2131296767;
    public static final int right_side = 2131296768;
    public static final int tag_transition_group = 2131296919;
    public static final int text = 2131296922;
    public static final int text2 = 2131296923;
    public static final int time = 2131296955;
    public static final int title = 2131296957;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361807;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 2131493089;
    public static final int notification_action_tombstone = 2131493090;
    public static final int notification_template_custom_big = 2131493097;
    public static final int notification_template_icon_group = 2131493098;
    public static final int notification_template_part_chronometer = 2131493102;
    public static final int notification_template_part_time = 2131493103;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131689704;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131755302;
    public static final int TextAppearance_Compat_Notification_Info = 2131755303;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755305;
    public static final int TextAppearance_Compat_Notification_Time = 2131755308;
    public static final int TextAppearance_Compat_Notification_Title = 2131755310;
    public static final int Widget_Compat_NotificationActionContainer = 2131755481;
    public static final int Widget_Compat_NotificationActionText = 2131755482;

    private style() {}
  }

  public static final class styleable {
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamily = {
      2130968888, 2130968889, 2130968890, 2130968891,
      2130968892, 2130968893
    };
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130968886, 2130968894, 2130968895,
      2130968896, 2130969360
    };

    private styleable() {}
  }
}
