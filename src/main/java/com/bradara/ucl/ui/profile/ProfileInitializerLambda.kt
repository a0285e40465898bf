/*
 * Two zero-argument callbacks share one class. Branch 0 builds the profile view model factory from
 * a ProfileFragment's injected fields, using the selected competition when no argument is set. Any
 * other id runs a ProfileSettingUiModel's click listener and returns Unit.
 */
package com.bradara.ucl.ui.profile

import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel

// Runs one of several callbacks, chosen by switchingId, on the given receiver.
class ProfileInitializerLambda(val receiver: Any?, val switchingId: Int) : Function0<Any> {

    override operator fun invoke(): Any {
        return when(switchingId) {
            0->{
                val fragment = receiver as ProfileFragment
                ProfileScreenViewModel.provideFactory(
                    assistedFactory = fragment.viewModelAssistedFactory,
                    competitionId = fragment.competitionId ?: fragment.competitionSwitcher.getSelectedCompetition().competitionId,
                    activityResultLaucnher = fragment.activityResultLaucnher
                )
            }
            else->{(receiver as ProfileSettingUiModel).onClickListener.invoke(); Unit}
        }
    }
}
