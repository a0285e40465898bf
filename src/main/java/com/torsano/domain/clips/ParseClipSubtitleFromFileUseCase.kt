/*
 * Holds no logic; it only carries the I/O dispatcher and logger that LoadClipSubtitlesUseCase
 * uses.
 */
package com.torsano.domain.clips

import com.torsano.data.platform.BaseLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ParseClipSubtitleFromFileUseCase @Inject constructor(
    val ioDispatcher: CoroutineDispatcher,
    val loggingService: BaseLogger
) {

}
