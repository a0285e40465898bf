/*
 * The one shared idle value. equals is not overridden, so comparisons fall back to identity and
 * INSTANCE must be used.
 */
package com.torsano.ui.pager.gestures;

public final class PageIdle extends PageGesture {
    public static final PageIdle INSTANCE = new PageIdle();
}
