/*
 * Semantics block that sets the accessibility content description to the plural like-count string
 * for the stored count.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import android.content.Context
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.bradara.euro2016.R

internal class LikeCountSemantics(
    private val context: Context,
    private val count: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // count both selects the plural form and fills the format, so 1 gives the singular text
        // showing 1.
        val text = context.resources.getQuantityString(R.plurals.storyteller_like_count, count, count)
        receiver.contentDescription = text
    }
}
