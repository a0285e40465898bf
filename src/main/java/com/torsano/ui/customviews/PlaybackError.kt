package com.torsano.ui.customviews

/**
 * Why a player stopped with an error, which decides whether a retry is offered.
 */
sealed class PlaybackError

/** A connection failure: playing again may work. */
data object ErrorWithRetry : PlaybackError()

/** The server refused the media: playing again won't help. */
data object ErrorWithoutRetry : PlaybackError()

/** Any other player error. */
data object UnknownError : PlaybackError()
