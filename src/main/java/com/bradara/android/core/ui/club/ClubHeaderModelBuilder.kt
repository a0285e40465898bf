/*
 * Declares an empty builder class with no members or behaviour.
 */
package com.bradara.android.core.ui.club

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ClubHeaderModelBuilder
