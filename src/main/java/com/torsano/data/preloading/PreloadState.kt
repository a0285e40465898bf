package com.torsano.data.preloading

/**
 * What a video preload reports as it goes: more bytes cached, or an error.
 */
sealed class PreloadState
