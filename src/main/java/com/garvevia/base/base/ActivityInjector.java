/*
 * Empty type that the fragment-attach activity's generated component is cast to.
 */
package com.garvevia.base.base;

public interface ActivityInjector {
}
