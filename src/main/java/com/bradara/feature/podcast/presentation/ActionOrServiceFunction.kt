/*
 * Runs one of two actions chosen by id: id 0 runs context as a () -> Unit and returns Unit, while
 * any other id casts context to AudioStreamService and returns the AudioManager from that
 * service's context.
 */
package com.bradara.feature.podcast.presentation

import android.content.Context
import android.media.AudioManager

class ActionOrServiceFunction(context: Any, id: Int) : () -> Any {
    val `id`: Int

    val `context`: Any
    public override operator fun invoke(): Any {
        return when(id) {
            0 -> (context as () -> Unit).invoke()
            else -> {
                val audioService = this@ActionOrServiceFunction.context as AudioStreamService
                audioService.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
        }
    }

    init {
        this.id = id
        this.context = context
    }


}
