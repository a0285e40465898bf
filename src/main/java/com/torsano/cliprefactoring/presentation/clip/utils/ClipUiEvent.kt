package com.torsano.cliprefactoring.presentation.clip.utils

/** A one-off event that the clip screens send to the clip list through [ClipEventHolder]. */
interface ClipUiEvent

/** Reload the list. */
data object Reload : ClipUiEvent

/** A category was followed. */
data object ClipFollowEvent : ClipUiEvent

/** The clip tabs switched to tab [index] (0 For You, 1 Following). */
data class TabSelected(val index: Int) : ClipUiEvent

/** Tells the clip lists that tab [index] was selected; waits until the listening lists have it. */
suspend fun ClipEventHolder.onTabSelected(index: Int) = events.emit(TabSelected(index))
