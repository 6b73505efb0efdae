package com.garvevia.base;

public final class R$drawable {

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
