package com.example.android.uamp.common

/**
 * Where the audio player finds its content: the tags of the articles that hold the podcast list
 * and the live radio show. The app module provides it.
 */
interface AudioPlayerDataProvider {

    fun getPodcastArticleTag(): String?

    fun getLiveRadioArticleTag(): String?
}
