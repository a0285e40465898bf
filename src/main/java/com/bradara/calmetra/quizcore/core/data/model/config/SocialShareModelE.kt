package com.bradara.calmetra.quizcore.core.data.model.config

import com.bradara.calmetra.quizcore.core.business.domain.model.config.SocialShareModel

/**
 * Null fields from the parsed config become empty strings, so the domain model never holds null.
 */
internal fun SocialShareModelE.toDomain(): SocialShareModel {
    return SocialShareModel(
        loadLink = this.loadLink.orEmpty(),
        loadText = this.loadText.orEmpty(),
        modalDesc = this.modalDesc.orEmpty(),
        modalTitle = this.modalTitle.orEmpty()
    )
}
