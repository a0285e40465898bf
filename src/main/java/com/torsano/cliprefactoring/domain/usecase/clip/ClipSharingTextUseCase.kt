package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.settings.SettingsRepositoryImpl

class ClipSharingTextUseCase(
    private val settingsRepository: SettingsRepository2
) {
    fun buildSharingText(
        clip: ClipModel,
        isCollectionShare: Boolean,
        collectionId: String
    ): String {
        // Without a configured text, the template is the title, a blank line, then the deep link.
        var sharingText = (settingsRepository as SettingsRepositoryImpl).getSettings().sharingInstructions.let {
            if (isCollectionShare) it.clips?.collectionText
            else it.clips?.defaultText
        } ?: "${clip.title}\n\n${clip.shareDeepLink}"

        sharingText = sharingText.replace("[CLIPDESCRIPTION]", clip.title)
        sharingText = sharingText.replace("[LINK]", clip.shareDeepLink)

        // With an empty id, the whole query part is dropped. With "abc",
        // "[LINK]?collectionId=[COLLECTIONID]" ends in "?collectionId=abc".
        if (collectionId.isEmpty()) sharingText = sharingText.replace(
            "?collectionId=[COLLECTIONID]",
            ""
        )
        else sharingText = sharingText.replace("[COLLECTIONID]", collectionId)

        return sharingText
    }

    companion object
}
