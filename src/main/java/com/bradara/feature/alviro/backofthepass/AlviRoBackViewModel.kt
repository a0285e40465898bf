/*
 * Loads the data for the back of the pass for a given id and publishes it as one state snapshot.
 * loadBackOfThePass starts a coroutine in viewModelScope. It asks AlviRoConfig for the pass data,
 * reads FAN_PASS_V2 content from the remote settings repository for the same id, and then writes
 * user, QR payload, benefits, translated labels and article tags in one assignment. Until that
 * assignment runs, observers of uiState see the initial placeholder state. Each call starts its
 * own coroutine, and each one overwrites the state when it finishes.
 */
package com.bradara.feature.alviro.backofthepass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.alviro.backofthepass.models.BackScreenTranslations
import com.bradara.ucl.di.AlviRoConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AlviRoBackViewModel @Inject constructor(
    internal val alviRoConfig: AlviRoConfig,
    internal val rsRepository: RSRepository
) : ViewModel() {

    /**
     * Placeholder state before the first load: the translations use empty strings because
     * BackScreenTranslations has non-null fields.
     */
    private val _state = MutableStateFlow(
        AlviRoBackScreenState(
            user = null,
            alviRoId = null,
            backOfPassBenefitsList = emptyList(),
            translations = BackScreenTranslations("", "", ""),
            faqsAndSupportArticleTag = null,
            freeTravelConditionsArticleTag = null
        )
    )

    /**
     * Exposed as the read-only StateFlow type, so screens observe the state while only this class
     * assigns it.
     */
    val uiState: StateFlow<AlviRoBackScreenState> = _state

    fun loadBackOfThePass(alviRoId: String) {
        viewModelScope.launch {
            val data =
                alviRoConfig.getAlviRoBackPassData(alviRoId, alviRoConfig.getAlviRoLanguageService())
            // The content may be null, and then both article tags below stay null.
            val content = rsRepository.getContent2(CoreContent.Type.FAN_PASS_V2, alviRoId)
            val faqsAndSupportArticleTag = content?.faqsArticleTag
            val freeTravelConditionsArticleTag = content?.freeTravelConditionsArticleTag
            // All six fields are replaced here. The labels are translated with the requested id,
            // while the state's id takes the payload from data.
            _state.value = _state.value.copy(
                user = alviRoConfig.getUser(),
                alviRoId = data.qrPayload,
                backOfPassBenefitsList = data.backOfPassBenefitsList,
                translations = BackScreenTranslations(
                    contactSupport = alviRoConfig.getAlviRoLanguageService()
                        .translate(alviRoId, AlviRoStrings.CONTACT_SUPPORT),
                    freeTravelConditions = alviRoConfig.getAlviRoLanguageService()
                        .translate(alviRoId, AlviRoStrings.FREE_TRAVEL_CONDITIONS),
                    alviRoId = alviRoConfig.getAlviRoLanguageService()
                        .translate(alviRoId, AlviRoStrings.ALVIRO_ID)
                ),
                faqsAndSupportArticleTag = faqsAndSupportArticleTag,
                freeTravelConditionsArticleTag = freeTravelConditionsArticleTag
            )
        }
    }
}
