package com.garvevia.base;

public final class R {
    public static final class anim {

        public static int slide_in_left = 0x7f010070;

        public static int slide_in_right = 0x7f010071;

        public static int slide_in_top = 0x7f010072;

        public static int slide_out_left = 0x7f010073;

        public static int slide_out_right = 0x7f010074;

        public static int slide_out_top = 0x7f010075;
    }
    public static final class attr {

        public static int DialogMessageStyle = 0x7f040000;
        /**
         * 登录类
         */

        public static int classOfLogin = 0x7f0400f7;

        public static int dragFromEdge = 0x7f0401a4;

        /**
         * 箭头图标
         */

        public static int rightArrow = 0x7f040609;

        /**
         * 箭头的颜色
         */

        public static int rightArrowTint = 0x7f04060a;

        /**
         * 右部的布局
         */

        public static int rightLayout = 0x7f04060b;

        /**
         * 是否显示开通会员按钮
         */

        public static int showBuyNow = 0x7f04062e;

        /**
         * 是否显示右侧布局
         */

        public static int showRightLayout = 0x7f040634;

        /**
         * 右部的子布局
         */

        public static int subtitleLayout = 0x7f040675;

        /**
         * 未登录时，用户头像图标
         */

        public static int userAvatarNotLogin = 0x7f04073a;
        /**
         * 设置用户正在审核提交的信息
         */

        public static int userIsAuditing = 0x7f04073b;

        /**
         * 未登录时用户昵称
         */
        public static int userNameNotLogin = 0x7f04073c;

        /**
         * 未开通vip时的展示
         */

        public static int userVipTimeNotVip = 0x7f04073d;

        /**
         * 用户会员时长的文字格式
         */

        public static int userVipTimePattern = 0x7f04073e;
    }
    public static final class color {

        public static int area_border_bg = 0x7f06002e;

        public static int black = 0x7f06003a;

        public static int black_text = 0x7f06003b;

        public static int black_text_7 = 0x7f06003c;

        public static int black_text_8 = 0x7f06003d;

        public static int blue = 0x7f06003e;

        public static int color_accent = 0x7f060061;

        public static int color_primary = 0x7f060063;

        public static int color_primary_dark = 0x7f060064;

        public static int on_primary = 0x7f06034c;

        public static int orange = 0x7f06034d;

        public static int orangecolor = 0x7f06034e;

        public static int tabNormal = 0x7f0603d3;

        public static int tabSelected = 0x7f0603d4;

        public static int textValueDisabled = 0x7f0603d7;

        public static int textValueNormal = 0x7f0603d8;

        public static int text_333 = 0x7f0603d9;

        public static int title_text = 0x7f0603da;

        public static int transparent = 0x7f0603dd;

        public static int white = 0x7f060428;

        public static int white_10 = 0x7f060429;

        public static int white_20 = 0x7f06042a;

        public static int white_30 = 0x7f06042b;

        public static int white_40 = 0x7f06042c;

        public static int white_50 = 0x7f06042e;

        public static int white_6 = 0x7f06042f;

        public static int white_60 = 0x7f060430;

        public static int white_70 = 0x7f060431;

        public static int white_80 = 0x7f060432;

        public static int white_90 = 0x7f060433;

        public static int window_bg = 0x7f060434;

        public static int wm_category_bg_normal = 0x7f060435;

        public static int wm_category_bg_selected = 0x7f060436;

        public static int wm_category_text_normal = 0x7f060437;

        public static int wm_category_text_selected = 0x7f060438;

        public static int yellow = 0x7f060439;
    }
    public static final class drawable {

        public static int divider_1dp = 0x7f080234;

        public static int divider_dialog = 0x7f080235;

        public static int ic_back_black = 0x7f080245;

        public static int ic_back_white = 0x7f080246;

        public static int ic_launcher = 0x7f080250;

        public static int login_qq = 0x7f080485;

        public static int login_wechat = 0x7f080486;

        public static int menu_item_arrow = 0x7f08049c;

        public static int shape_border_1dp_corner_24 = 0x7f0805c1;

        public static int shape_border_1dp_corner_6 = 0x7f0805c2;

        public static int shape_border_1dp_corner_max = 0x7f0805c3;

        public static int shape_border_corner_6 = 0x7f0805c4;

        public static int shape_border_dash = 0x7f0805c5;

        public static int shape_corner_10 = 0x7f0805c7;

        public static int shape_corner_12 = 0x7f0805c8;

        public static int shape_corner_16 = 0x7f0805c9;

        public static int shape_corner_16_include_left_bottom = 0x7f0805ca;

        public static int shape_corner_20 = 0x7f0805cb;

        public static int shape_corner_4 = 0x7f0805cc;

        public static int shape_corner_6 = 0x7f0805cd;

        public static int shape_corner_8 = 0x7f0805ce;

        public static int shape_corner_bottom_20 = 0x7f0805cf;

        public static int shape_corner_bottom_32 = 0x7f0805d0;

        public static int shape_corner_bottom_4 = 0x7f0805d1;

        public static int shape_corner_max = 0x7f0805d2;

        public static int shape_corner_top_16 = 0x7f0805d3;

        public static int shape_corner_top_20 = 0x7f0805d4;

        public static int shape_corner_top_24 = 0x7f0805d5;

        public static int shape_corner_top_30 = 0x7f0805d6;

        public static int shape_corner_top_4 = 0x7f0805d7;

        public static int shape_corner_top_8 = 0x7f0805d8;

        public static int shape_space_10 = 0x7f0805dc;

        public static int shape_space_16 = 0x7f0805dd;

        public static int shape_space_20 = 0x7f0805de;

        public static int shape_space_6 = 0x7f0805df;

        public static int shape_space_8 = 0x7f0805e0;

        public static int shape_topleft_bottomright_corner_10 = 0x7f0805e3;
    }
    public static final class id {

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

        public static int privacy_list = 0x7f09078f;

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
    public static final class layout {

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
    public static final class string {
        public static int app_name = 0x7f110000;
    }
    public static final class style {

        public static int AppRootTheme = 0x7f12000f;

        public static int BottomSheetDialogTransparent = 0x7f12012a;

        public static int DialogMessageStyle = 0x7f120137;

        public static int QMUI_Dialog_ActionContainer_App = 0x7f120197;
        /**
         * QMUIDialog底部选项 Section
         */
        public static int QMUI_Dialog_Action_App = 0x7f120195;

        public static int ThemeCommon = 0x7f1202ee;

        public static int ThemeOverlay_AppCompat_Dialog_Alert_commonDialog = 0x7f1202f7;

        public static int ToolbarStyle = 0x7f120362;

        public static int Widget_Design_BottomSheet_Modal_Transparent = 0x7f1203b3;

        public static int WindowTitleStyleCommon = 0x7f1204e6;
        /**
         * Alert对话框样式
         */
        public static int alertDialogStyle = 0x7f1204e8;
        /**
         * 对话框Button点击按钮
         */
        public static int buttonBarNegativeButtonStyle = 0x7f1204f6;
        /**
         * 对话框Button点击按钮
         */
        public static int buttonBarPositiveButtonStyle = 0x7f1204f7;
    }
    public static final class styleable {

        public static int[] IconTitleSubView = {0x01010119, 0x010101e1, 0x010102d1};

        public static int IconTitleSubView_android_src = 0x00000000;

        public static int IconTitleSubView_android_subtitle = 0x00000002;

        public static int IconTitleSubView_android_title = 0x00000001;

        public static int[] ListMenuItem = {0x01010095, 0x01010097, 0x01010098, 0x01010113,
                0x01010119, 0x0101014f, 0x7f040609, 0x7f04060a, 0x7f04060b, 0x7f040634, 0x7f040675
                };

        public static int ListMenuItem_android_spacing = 0x00000003;

        public static int ListMenuItem_android_src = 0x00000004;

        public static int ListMenuItem_android_text = 0x00000005;

        public static int ListMenuItem_android_textColor = 0x00000002;

        public static int ListMenuItem_android_textSize = 0x00000000;

        public static int ListMenuItem_android_textStyle = 0x00000001;

        public static int ListMenuItem_rightArrow = 0x00000006;

        public static int ListMenuItem_rightArrowTint = 0x00000007;

        public static int ListMenuItem_rightLayout = 0x00000008;

        public static int ListMenuItem_showRightLayout = 0x00000009;

        public static int ListMenuItem_subtitleLayout = 0x0000000a;

        public static int MineUserLayout_classOfLogin = 0x00000000;

        public static int[] MineUserLayout = {0x7f0400f7, 0x7f04062e, 0x7f04073a, 0x7f04073b, 0x7f04073c, 0x7f04073d, 0x7f04073e
                };

        /**
         * 是否显示开通会员按钮
         */

        public static int MineUserLayout_showBuyNow = 0x00000001;

        public static int MineUserLayout_userAvatarNotLogin = 0x00000002;

        public static int MineUserLayout_userIsAuditing = 0x00000003;

        public static int MineUserLayout_userNameNotLogin = 0x00000004;

        public static int MineUserLayout_userVipTimeNotVip = 0x00000005;

        public static int MineUserLayout_userVipTimePattern = 0x00000006;

        public static int[] SwipeRevealLayout = {0x7f0401a4};

        /**
         * 可拖动边属性
         */

        public static int SwipeRevealLayout_dragFromEdge = 0x00000000;
    }
    public static final class xml {
        /**
         *  GDT support
         */

        public static int anythink_bk_gdt_file_path = 0x7f140000;
        /**
         *  Tt support
         */

        public static int anythink_bk_tt_file_path = 0x7f140001;

        public static int file_paths = 0x7f140003;

        public static int network_security_config = 0x7f140007;
    }
}
