/*
 * Load callback for ad clips whose page type is IMAGE: it calls restartDelayedShow with its
 * coroutine scope and both states. For non-ad clips or non-image pages it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.remote.dtos.ClipMediaType
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope

class ImageClipLoad(
    val clipModel: ClipModel,
    val scope: CoroutineScope,
    val isVisible: MutableState<Job?>,
    val isPlaying: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (clipModel.isAd && clipModel.pageType == ClipMediaType.IMAGE) {
            restartDelayedShow(scope, isVisible, isPlaying)
        }
    }
}
