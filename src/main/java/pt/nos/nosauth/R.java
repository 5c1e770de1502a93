package pt.nos.nosauth;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 0x7f0300e5;
        public static final int fontProviderAuthority = 0x7f0300e8;
        public static final int fontProviderCerts = 0x7f0300e9;
        public static final int fontProviderFetchStrategy = 0x7f0300ea;
        public static final int fontProviderFetchTimeout = 0x7f0300eb;
        public static final int fontProviderPackage = 0x7f0300ec;
        public static final int fontProviderQuery = 0x7f0300ed;
        public static final int fontStyle = 0x7f0300ee;
        public static final int fontWeight = 0x7f0300f0;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000;

        private bool() {
        }
    }

    public static final class color {
        public static final int colorBlue = 0x7f05002e;
        public static final int notification_action_color_filter = 0x7f0500c3;
        public static final int notification_icon_bg_color = 0x7f0500c4;
        public static final int ripple_material_light = 0x7f0500d0;
        public static final int secondary_text_default_material_light = 0x7f0500d2;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f060063;
        public static final int compat_button_inset_vertical_material = 0x7f060064;
        public static final int compat_button_padding_horizontal_material = 0x7f060065;
        public static final int compat_button_padding_vertical_material = 0x7f060066;
        public static final int compat_control_corner_material = 0x7f060067;
        public static final int notification_action_icon_size = 0x7f060125;
        public static final int notification_action_text_size = 0x7f060126;
        public static final int notification_big_circle_margin = 0x7f060127;
        public static final int notification_content_margin_start = 0x7f060128;
        public static final int notification_large_icon_height = 0x7f060129;
        public static final int notification_large_icon_width = 0x7f06012a;
        public static final int notification_main_column_padding_top = 0x7f06012b;
        public static final int notification_media_narrow_margin = 0x7f06012c;
        public static final int notification_right_icon_size = 0x7f06012d;
        public static final int notification_right_side_padding_top = 0x7f06012e;
        public static final int notification_small_icon_background_padding = 0x7f06012f;
        public static final int notification_small_icon_size_as_large = 0x7f060130;
        public static final int notification_subtext_size = 0x7f060131;
        public static final int notification_top_pad = 0x7f060132;
        public static final int notification_top_pad_large_text = 0x7f060133;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f0700d1;
        public static final int notification_bg = 0x7f0700d2;
        public static final int notification_bg_low = 0x7f0700d3;
        public static final int notification_bg_low_normal = 0x7f0700d4;
        public static final int notification_bg_low_pressed = 0x7f0700d5;
        public static final int notification_bg_normal = 0x7f0700d6;
        public static final int notification_bg_normal_pressed = 0x7f0700d7;
        public static final int notification_icon_background = 0x7f0700d8;
        public static final int notification_template_icon_bg = 0x7f0700d9;
        public static final int notification_template_icon_low_bg = 0x7f0700da;
        public static final int notification_tile_bg = 0x7f0700db;
        public static final int notify_panel_notification_icon_bg = 0x7f0700dc;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 0x7f09000e;
        public static final int action_divider = 0x7f090010;
        public static final int action_image = 0x7f090011;
        public static final int action_text = 0x7f090017;
        public static final int actions = 0x7f090018;
        public static final int async = 0x7f090020;
        public static final int blocking = 0x7f090029;
        public static final int chronometer = 0x7f090043;
        public static final int forever = 0x7f09006d;
        public static final int icon = 0x7f09008b;
        public static final int icon_group = 0x7f09008c;
        public static final int info = 0x7f0900c6;
        public static final int italic = 0x7f0900c8;
        public static final int line1 = 0x7f0900d1;
        public static final int line3 = 0x7f0900d2;
        public static final int normal = 0x7f0900f5;
        public static final int notification_background = 0x7f0900f6;
        public static final int notification_main_column = 0x7f0900f7;
        public static final int notification_main_column_container = 0x7f0900f8;
        public static final int right_icon = 0x7f09010d;
        public static final int right_side = 0x7f09010e;
        public static final int text = 0x7f090143;
        public static final int text2 = 0x7f090144;
        public static final int time = 0x7f09014c;
        public static final int title = 0x7f09014d;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0a0015;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 0x7f0c004f;
        public static final int notification_action_tombstone = 0x7f0c0050;
        public static final int notification_template_custom_big = 0x7f0c0057;
        public static final int notification_template_icon_group = 0x7f0c0058;
        public static final int notification_template_part_chronometer = 0x7f0c005c;
        public static final int notification_template_part_time = 0x7f0c005d;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f0029;
        public static final int status_bar_notification_info_overflow = 0x7f0f00a4;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f100153;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f100154;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100156;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f100159;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f10015b;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f100202;
        public static final int Widget_Compat_NotificationActionText = 0x7f100203;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {0x7f0300e8, 0x7f0300e9, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 0x7f0300e5, 0x7f0300ee, 0x7f0300ef, 0x7f0300f0, 0x7f030236};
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

        private styleable() {
        }
    }
}
