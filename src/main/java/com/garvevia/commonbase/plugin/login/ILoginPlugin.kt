package com.garvevia.commonbase.plugin.login

interface ILoginPlugin {
    enum class LoginType(val type: Int) {
        @r4.c("1")
        WeChat(1),

        @r4.c("2")
        QQ(2);
    }
}
