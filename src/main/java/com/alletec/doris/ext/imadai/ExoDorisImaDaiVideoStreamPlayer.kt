/*
 * Implements the IMA DAI VideoStreamPlayer interface with a fixed volume; callback registration,
 * ad break and period notifications, and the pause, resume and seek controls are accepted without
 * any effect.
 */
package com.alletec.doris.ext.imadai

import com.alletec.doris.entity.SourceBuilder
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer

class ExoDorisImaDaiVideoStreamPlayer : VideoStreamPlayer {
    /**
     * The stream address arrives in subtitleURL and is set as the media URI; the subtitles list is
     * not read.
     */
    override fun loadUrl(subtitleURL: String, subtitles: List<HashMap<String, String>>) {
        SourceBuilder().run {
            setMediaUri(subtitleURL)
            build()
        }

    }


    override fun addCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
    }

    override fun getContentProgress(): VideoProgressUpdate {
        TODO("Not yet implemented")
    }

    override fun getVolume(): Int {
        // IMA reads this as a percentage, so the value always reports full volume.
        return 100
    }


    override fun onAdBreakEnded() {
    }

    override fun onAdBreakStarted() {
    }

    override fun onAdPeriodEnded() {
    }

    override fun onAdPeriodStarted() {
    }

    override fun pause() {
        // 暂停视频调用
    }

    override fun removeCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
    }

    override fun resume() {
    }

    override fun seek(windowSeconds: Long) {
    }
}
