// Stand-in for AnyThink's waterfall extras (SDK internal, app-renamed).
package com.anythink.core.common.entity;

public class PoolExtras {
}
