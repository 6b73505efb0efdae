/*
 * Lists the login platforms, which Gson reads and writes by their numeric string codes.
 */
package com.garvevia.commonbase.plugin.login

interface ILoginPlugin {
    enum class LoginType(val type: Int) {
        @com.google.gson.annotations.SerializedName("1")
        WeChat(1),

        @com.google.gson.annotations.SerializedName("2")
        QQ(2);
    }
}
