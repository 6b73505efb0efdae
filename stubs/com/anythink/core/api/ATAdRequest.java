// Stand-in for AnyThink's com.anythink.core.api.ATAdRequest: the request object the SDK internals pass along.
package com.anythink.core.api;

public class ATAdRequest {
}
