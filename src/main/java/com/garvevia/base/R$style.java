package com.garvevia.base;

public final class R$style {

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
