/*
 * Selritia poll post pairing a background resource id with a poll card; withPollCard rebuilds it
 * around a new card.
 */
package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel

data class SelritiaPollUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val backgroundResId: Int,
    val pollCardUiModel: PollCardUiModel
) : SelritiaPostUiModel(id, sponsorCode) {

    companion object {
        @JvmStatic
        fun withPollCard(
            selritiaPollUiModel: SelritiaPollUiModel,
            pollCardUiModel: PollCardUiModel
        ): SelritiaPollUiModel {
            // Inside with, id, sponsorCode and backgroundResId come from the old model, but the
            // parameter pollCardUiModel shadows its property, so the passed card is used.
            return with(selritiaPollUiModel) {
                SelritiaPollUiModel(
                    id = id,
                    sponsorCode = sponsorCode,
                    backgroundResId = backgroundResId,
                    pollCardUiModel = pollCardUiModel
                )
            }
        }
    }
}
