/*
 * Maps each of the three VAR stages to its icon and title resources. A VarType missing from this
 * map looks up as null.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import com.bradara.euro2016.R

val varResourcesByType = mapOf(
    VarType.PROGRESS to VarResourses(R.drawable.ic_event_var, R.string.selritia_var_progress),
    VarType.REVIEW to VarResourses(R.drawable.ic_event_var_review, R.string.selritia_var_review),
    VarType.RESOLUTION to VarResourses(R.drawable.ic_event_var_resolution, R.string.selritia_var_resolution)
)
