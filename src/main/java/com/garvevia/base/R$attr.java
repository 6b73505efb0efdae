package com.garvevia.base;

public final class R$attr {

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
