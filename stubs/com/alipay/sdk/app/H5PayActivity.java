// Stand-in for the Alipay SDK's com.alipay.sdk.app.H5PayActivity (SDK not served by any registry): the SDK's web pay
// page; the app only closes it.
package com.alipay.sdk.app;

import android.app.Activity;

public class H5PayActivity extends Activity {
}
