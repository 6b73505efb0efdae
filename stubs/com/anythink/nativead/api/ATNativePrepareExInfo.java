// Stand-in for AnyThink's com.anythink.nativead.api.ATNativePrepareExInfo: which views of a native ad are clickable.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
