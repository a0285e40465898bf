/*
 * Stores the muted flag in SharedPreferences under one fixed key. isMuted returns false until
 * setMuted has saved a value.
 */
package com.bradara.android.videoplayer.source.local

import android.content.SharedPreferences
import androidx.core.content.edit

class DefaultVideosPreferences(private val sharedPreferences: SharedPreferences): VideosPreferences {

    override fun setMuted(muted: Boolean) {
        // The androidx edit extension applies rather than commits by default.
        sharedPreferences.edit { putBoolean(PREF_MATCH_HEADER_VIDEOS_MUTED, muted) }
    }

    override fun isMuted(): Boolean =
        sharedPreferences.getBoolean(PREF_MATCH_HEADER_VIDEOS_MUTED, false)

    companion object {
        private const val PREF_MATCH_HEADER_VIDEOS_MUTED = "PREF_MATCH_HEADER_VIDEOS_MUTED"
    }
}
