// Stand-in for AnyThink's com.anythink.core.api.ATRequestingInfo: base type of the requesting-ads info the waterfall builds.
package com.anythink.core.api;

public class ATRequestingInfo {
}
