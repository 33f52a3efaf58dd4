package com.elvato.labunder;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099706;
        public static final int btn_gender_female = 2131099717;
        public static final int btn_gender_male = 2131099718;
        public static final int purple_200 = 2131100314;
        public static final int purple_500 = 2131100315;
        public static final int purple_700 = 2131100316;
        public static final int teal_200 = 2131100329;
        public static final int teal_700 = 2131100330;
        public static final int transparent = 2131100333;
        public static final int white = 2131100334;

        private color() {
        }
    }

    public static final class drawable {
        public static final int backg_btn_oe = 2131230981;
        public static final int dislike = 2131231014;
        public static final int ic_launcher_background = 2131231021;
        public static final int ic_launcher_background_ime = 2131231022;
        public static final int ic_launcher_foreground = 2131231023;
        public static final int ic_launcher_foreground_ime = 2131231024;
        public static final int like = 2131231033;
        public static final int oe_border_content = 2131231105;

        private drawable() {
        }
    }

    public static final class font {
        public static final int ff2 = 2131296256;
        public static final int foont = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static final int age_m = 2131361870;
        public static final int age_p = 2131361871;
        public static final int banner1 = 2131361949;
        public static final int banner2 = 2131361950;
        public static final int btn_cancel = 2131361971;
        public static final int btn_dism = 2131361972;
        public static final int btn_dlike = 2131361973;
        public static final int btn_enter = 2131361974;
        public static final int btn_female = 2131361975;
        public static final int btn_like = 2131361976;
        public static final int btn_male = 2131361977;
        public static final int btn_ok = 2131361978;
        public static final int btn_play = 2131361979;
        public static final int container_l = 2131362007;
        public static final int cpaButton = 2131362015;
        public static final int cpaImage = 2131362016;
        public static final int imageView2 = 2131362118;
        public static final int linearLayout = 2131362141;
        public static final int linear_gender = 2131362142;
        public static final int mrec_banner = 2131362183;
        public static final int mrec_banner2 = 2131362184;
        public static final int mrec_banner3 = 2131362185;
        public static final int native_admob = 2131362213;
        public static final int textView = 2131362374;
        public static final int textView2 = 2131362375;
        public static final int textView3 = 2131362376;
        public static final int textView4 = 2131362377;
        public static final int tv_titile = 2131362404;
        public static final int tv_title = 2131362405;
        public static final int webview = 2131362421;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_dd_ui = 2131558428;
        public static final int activity_de_details = 2131558429;
        public static final int activity_de_gender = 2131558430;
        public static final int activity_de_lage = 2131558431;
        public static final int activity_main_activity = 2131558432;
        public static final int activity_splash = 2131558433;
        public static final int age_moin_douz = 2131558435;
        public static final int check_conexion = 2131558451;
        public static final int cpa_dialog = 2131558452;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int btn_click = 2131886080;
        public static final int loading = 2131886081;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951698;
        public static final int applovin_sdkkey = 2131951703;
        public static final int connection = 2131951732;
        public static final int txt_this_function_is_not_support_here = 2131951869;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Htmlja = 2132017723;

        private style() {
        }
    }

    public static final class anim {
        public static final int face_in = 2130771996;
        public static final int face_out = 2130771997;
        public static final int shake = 2130772012;
        public static final int slide_left = 2130772013;
        public static final int slide_right = 2130772014;

        private anim() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int network_security_config = 2132148227;

        private xml() {
        }
    }
}
