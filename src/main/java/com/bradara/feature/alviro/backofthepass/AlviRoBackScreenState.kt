package com.bradara.feature.alviro.backofthepass

import com.bradara.feature.alviro.backofthepass.models.BackScreenTranslations
import com.bradara.feature.alviro.backofthepass.models.User
import com.bradara.feature.alviro.ui.models.BackOfThePassBenefitUiModel

/**
 * alviRoId holds the pass QR payload, not the requested id; nulls mean not yet loaded.
 */
data class AlviRoBackScreenState(
    val user: User?,
    val alviRoId: String?,
    val backOfPassBenefitsList: List<BackOfThePassBenefitUiModel>,
    val translations: BackScreenTranslations,
    val faqsAndSupportArticleTag: String?,
    val freeTravelConditionsArticleTag: String?
)
