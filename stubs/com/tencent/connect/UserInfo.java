// Stand-in for the QQ open SDK's com.tencent.connect.UserInfo: fetches the signed-in user's nickname and figure.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.BaseApi;
import com.tencent.tauth.IUiListener;

public class UserInfo extends BaseApi {
    public UserInfo(Context context, QQToken token) {
        super(token);
    }

    public void getUserInfo(IUiListener listener) {
        request("/user/get_user_info", listener);
    }
}
