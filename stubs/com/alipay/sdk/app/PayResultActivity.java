// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayResultActivity (SDK not served by any registry): the SDK's pay
// result page; the app only closes it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayResultActivity extends Activity {
}
