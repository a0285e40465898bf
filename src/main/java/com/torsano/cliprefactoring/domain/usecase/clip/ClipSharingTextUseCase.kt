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
        // Without a configured text (the settings send "" for none), the template is the title, a
        // blank line, then the deep link. The settings' clip texts are the default one and the 1xn
        // video one: a collection share has no text of its own and takes the template.
        var sharingText = (settingsRepository as SettingsRepositoryImpl).getSettings().sharingInstructions.let {
            if (isCollectionShare) null
            else it.clips?.default?.takeUnless { text -> text.isEmpty() }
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
