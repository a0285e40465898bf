/*
 * Pairs a match form guide model with a click callback and a card background colour resource for a
 * mini form-guide card.
 */
package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import androidx.annotation.ColorRes
import com.bradara.euro2016.R
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel

data class MiniCardFormGuideViewModel(
    val formGuideModel: MatchFormGuideModel,
    val onClickListener: () -> Unit,
    @ColorRes
    val cardBackgroundColor: Int = R.color.brand_card_background_light,
)
