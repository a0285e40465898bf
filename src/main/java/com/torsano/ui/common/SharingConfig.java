/*
 * Holds a static integer mode, which is set to zero when the class initializes.
 */
package com.torsano.ui.common;

import kotlinx.coroutines.flow.SharingStarted;

public abstract class SharingConfig {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        SharingStarted.Companion.WhileSubscribed(7000L, Long.MAX_VALUE);
    }
}
