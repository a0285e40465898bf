/*
 * Publishes a single non-null DelegatesCompanion as a static Companion field.
 */
package com.torsano.ui.pager.delegates;

import org.jetbrains.annotations.NotNull;

public final class Delegates {
    @NotNull
    public static final DelegatesCompanion Companion = new DelegatesCompanion();
}
