/*
 * Replaces the whole clip list held in a Compose state with the given list, so anything reading
 * that state sees the new list.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

class ClipListUpdater(private val clipListState: MutableState<PersistentList<ClipWithPosition>>) : (PersistentList<ClipWithPosition>) -> Unit {
    override fun invoke(updatedClipList: PersistentList<ClipWithPosition>) {
        clipListState.value = updatedClipList
    }
}
