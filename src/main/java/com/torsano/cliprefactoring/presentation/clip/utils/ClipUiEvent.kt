package com.torsano.cliprefactoring.presentation.clip.utils

/** A one-off event that the clip screens send to the clip list through [ClipEventHolder]. */
interface ClipUiEvent

/** Reload the list. */
data object Reload : ClipUiEvent

/** A category was followed. */
data object ClipFollowEvent : ClipUiEvent
