/*
 * Turns a map of audio keys to subtitle values into a list of track pairs, one per entry, in the
 * map's iteration order; a null map yields an empty list.
 */
package com.alletec.doris.entity

data class TracksPolicy(val items: ArrayList<TrackPolicy>) {
    companion object {

        fun fromMap(map: Map<String, String>?): TracksPolicy {
            val items = arrayListOf<TrackPolicy>()
            map?.entries?.forEach {
                val audio = it.key
                val subtitle = it.value
                items += TrackPolicy(audio, subtitle)
            }

            return TracksPolicy(items)
        }
    }

    data class TrackPolicy(val audio: String, val subtitle: String)
}
