package com.garvevia.base;

public final class R$styleable {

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
