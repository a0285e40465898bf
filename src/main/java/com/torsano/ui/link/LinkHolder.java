/*
 * Stores the injected ContextFactory in the field named common and does nothing else.
 */
package com.torsano.ui.link;

import com.torsano.ui.common.ContextFactory;

public final class LinkHolder {
    public final ContextFactory common;

    public LinkHolder(ContextFactory contextFactory) {
        this.common = contextFactory;
    }
}
