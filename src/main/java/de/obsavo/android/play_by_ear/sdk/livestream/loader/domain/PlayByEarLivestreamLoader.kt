package de.obsavo.android.play_by_ear.sdk.livestream.loader.domain

/** Reloads the livestreams from the server; true when they were loaded and stored. */
interface PlayByEarLivestreamLoader {
    suspend fun load(): Boolean
}
