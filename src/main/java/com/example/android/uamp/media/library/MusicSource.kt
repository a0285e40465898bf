package com.example.android.uamp.media.library

import android.support.v4.media.MediaMetadataCompat

/**
 * A catalog of playable items that loads in the background; its state is one of the STATE_
 * values below.
 */
interface MusicSource : Iterable<MediaMetadataCompat>

/** Made, not loading yet. */
const val STATE_CREATED = 1

/** Loading its catalog. */
const val STATE_INITIALIZING = 2

/** Catalog loaded. */
const val STATE_INITIALIZED = 3

/** Loading failed. */
const val STATE_ERROR = 4
