/*
 * Accepts a ContentSink on item selection and performs no action with it.
 */
package com.torsano.ui.search

import com.torsano.ui.common.ContentSink

internal object ItemSelectedHandler : Function1<ContentSink, Unit> {
    override fun invoke(it: ContentSink) {
    }
}
