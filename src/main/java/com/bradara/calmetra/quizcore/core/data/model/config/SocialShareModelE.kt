/*
 * Holds a share prompt's link and texts as Gson parses them from JSON, every field nullable, and
 * maps them to the domain SocialShareModel.
 */
package com.bradara.calmetra.quizcore.core.data.model.config

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.core.business.domain.model.config.SocialShareModel

/**
 * The texts and link of a share prompt in the quiz config.
 */
data class SocialShareModelE(
    @SerializedName("loadLink") val loadLink: String?,
    @SerializedName("loadText") val loadText: String?,
    @SerializedName("modalDesc") val modalDesc: String?,
    @SerializedName("modalTitle") val modalTitle: String?,
)

/**
 * Visible only inside the module; orEmpty turns each missing field into an empty string, so the
 * domain model never holds null.
 */
internal fun SocialShareModelE.toDomain(): SocialShareModel {
    return SocialShareModel(
        loadLink = this.loadLink.orEmpty(),
        loadText = this.loadText.orEmpty(),
        modalDesc = this.modalDesc.orEmpty(),
        modalTitle = this.modalTitle.orEmpty()
    )
}
