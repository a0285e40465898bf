/*
 * An immutable title-and-text summary value with data-class equality; its companion object has no
 * members.
 */
package com.bradara.android.core.component.eidosliveblog.summary

import com.bradara.android.core.component.ui.selritia.summary.SelritiaSummaryViewModel

data class SelritiaSummaryViewModelImpl(
    override val title: String,
    override val text: String
) : SelritiaSummaryViewModel {

    companion object
}
