// Stand-in for AnyThink's com.anythink.splashad.api.ATSplashAdExtraInfo: passed along when a splash ad closes.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
