package com.garvevia.base;

public final class R$layout {

        public static int activity_account_setting = 0x7f0c001c;

        public static int activity_feedback = 0x7f0c001e;

        public static int activity_login_default = 0x7f0c001f;

        public static int activity_privacy_list = 0x7f0c0021;

        public static int activity_web = 0x7f0c0023;

        public static int dialog_channel_config = 0x7f0c0063;

        public static int dialog_common = 0x7f0c0064;

        public static int dialog_login_agreement = 0x7f0c006c;

        public static int item_sample = 0x7f0c007e;

        public static int view_icon_title_sub = 0x7f0c026f;

        public static int view_menu_item = 0x7f0c0270;

        public static int view_mine_user = 0x7f0c0271;
    }
