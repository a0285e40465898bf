/*
 * Pairs an optional icon resource with an optional title resource for VAR events.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

data class VarResourses(
    val iconRes: Int?,
    val titleRes: Int?
)
