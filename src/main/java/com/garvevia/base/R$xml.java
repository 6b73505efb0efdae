package com.garvevia.base;

public final class R$xml {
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
