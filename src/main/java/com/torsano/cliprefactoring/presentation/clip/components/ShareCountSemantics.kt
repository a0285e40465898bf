/*
 * Sets the node's content description to the plural share-count string, reading resources from the
 * global StorytellerComponentHolder context each time the block runs. The count chooses the plural
 * form and also fills its format argument.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.torsano.ui.di.StorytellerComponentHolder
import com.bradara.euro2016.R

internal class ShareCountSemantics(private val count: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val resources = StorytellerComponentHolder.component.context.resources
        receiver.contentDescription = resources.getQuantityString(R.plurals.storyteller_share_count, count, count)
    }
}
