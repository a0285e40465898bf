package com.bradara.android.core.component.eidosliveblog.matchevent.bold

/**
 * The stage of a VAR check a live blog event shows: in progress, under review, or resolved.
 */
enum class VarType {
    PROGRESS,
    REVIEW,
    RESOLUTION,
}
