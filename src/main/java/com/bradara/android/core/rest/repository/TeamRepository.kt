/*
 * Declares a team repository that adds no members to BaseRepository.
 */
package com.bradara.android.core.rest.repository

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TeamRepository: BaseRepository()
