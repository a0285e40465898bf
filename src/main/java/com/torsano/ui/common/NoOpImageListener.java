/*
 * One shared listener instance that overrides nothing from its base.
 */
package com.torsano.ui.common;

public final class NoOpImageListener extends ImageRequestListenerBase {
    public static final NoOpImageListener INSTANCE = new NoOpImageListener();
}
