// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.av (SDK internal): base of a batched event record.
package com.anythink.core.common.g;

public class av {
}
