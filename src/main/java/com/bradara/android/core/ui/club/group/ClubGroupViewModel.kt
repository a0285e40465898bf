/*
 * Hilt-injected view model that exposes ClubGroupState as a read-only StateFlow backed by
 * mutableState. It holds the remote settings repository, the phase-based resource provider and the
 * competition structure repository. The loadGroupsCompetitons extension uses these to build a new
 * state.
 */
package com.bradara.android.core.ui.club.group

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import com.bradara.android.core.ui.club.group.model.ClubGroupState
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
@HiltViewModel
class ClubGroupViewModel @Inject constructor(
    application: Application,

    val rsRepository: RSRepository,
    val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val competitionStructureRepository: CompetitionStructureRepository
) : AndroidViewModel(application) {

    /**
     * Starts with an empty list, nulls and false until loadGroupsCompetitons publishes a value. It
     * is internal so the extension can write it, while callers only see state.
     */
    internal val mutableState = MutableStateFlow(ClubGroupState(emptyList<Any>(), null, false, null))
    val state: StateFlow<ClubGroupState> = mutableState
}
