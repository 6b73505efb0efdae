package com.garvevia.base;

public final class R$id {

        public static int DRAG_EDGE_LEFT = 0x7f090004;

        public static int DRAG_EDGE_RIGHT = 0x7f090005;

        public static int alertTitle = 0x7f09004b;

        public static int auditing_group = 0x7f0900ba;

        public static int buttonPanel = 0x7f0900dd;

        public static int buy_now = 0x7f0900de;

        public static int by_default = 0x7f0900e1;

        public static int cancel = 0x7f0900e4;

        public static int channel_group = 0x7f0900f1;

        public static int confirm = 0x7f090100;

        public static int content = 0x7f090105;

        public static int contentPanel = 0x7f090106;

        public static int custom = 0x7f090111;

        public static int customPanel = 0x7f090112;

        public static int delete_account = 0x7f09011b;

        public static int forceHide = 0x7f090164;

        public static int forceShow = 0x7f090165;

        public static int icon = 0x7f090189;

        public static int login_agreement = 0x7f090459;

        public static int login_app_name = 0x7f09045a;

        public static int login_by_qq = 0x7f09045b;

        public static int login_by_wechat = 0x7f09045c;

        public static int login_logo = 0x7f09045d;

        public static int logo = 0x7f09045e;

        public static int logout = 0x7f09045f;

        public static int menu_icon = 0x7f09047d;

        public static int menu_title = 0x7f09047e;

        public static int native_ad_view = 0x7f0904a5;

        public static int parentPanel = 0x7f0904d6;

        public static int phone = 0x7f0904e2;

        public static int progress = 0x7f0904e9;

        public static int scrollIndicatorDown = 0x7f09053c;

        public static int scrollIndicatorUp = 0x7f09053d;

        public static int scrollView = 0x7f09053e;

        public static int submit = 0x7f090685;

        public static int subtitle = 0x7f090687;

        public static int tabListener = 0x7f09068c;

        public static int textSpacerNoButtons = 0x7f09069e;

        public static int textSpacerNoTitle = 0x7f09069f;

        public static int title = 0x7f0906ad;

        public static int title_template = 0x7f0906b4;

        public static int toolbar = 0x7f0906b6;

        public static int topPanel = 0x7f0906b8;

        public static int user_avatar = 0x7f090763;

        public static int user_name = 0x7f090764;

        public static int user_time = 0x7f090765;

        public static int web_view = 0x7f090776;
    }
