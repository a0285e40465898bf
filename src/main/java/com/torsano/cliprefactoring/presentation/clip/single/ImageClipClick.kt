/*
 * Click callback for ad clips whose page type is IMAGE: it passes its two states to cancelAndHide.
 * Every other clip leaves them untouched.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.remote.dtos.ClipMediaType
import kotlin.jvm.functions.Function0

class ImageClipClick(
    val clipModel: ClipModel,
    val isVisible: MutableState<Job?>,
    val isPlaying: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (clipModel.isAd && clipModel.pageType == ClipMediaType.IMAGE) {
            cancelAndHide(isVisible, isPlaying)
        }
    }
}
