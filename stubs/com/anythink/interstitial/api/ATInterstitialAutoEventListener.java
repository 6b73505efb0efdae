// Stand-in for AnyThink's com.anythink.interstitial.api.ATInterstitialAutoEventListener: events of a shown interstitial.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATInterstitialAutoEventListener {
    public abstract void onInterstitialAdShow(ATAdInfo adInfo);
}
