package es.lorretec.media3.common.endeavor

/**
 * Switches of the modified player, one instance for the process.
 * drmManifestParsing: the media source factory reads the DRM callback of an item before building
 * its source (DASH manifests are then parsed with it).
 * compactAdMarkers: ad marker lists keep only the markers that are not active.
 */
class ExoConfig private constructor() {
    @JvmField
    var drmManifestParsing = true

    @JvmField
    var compactAdMarkers = true

    companion object {
        private val instance = ExoConfig()

        @JvmStatic
        fun getInstance(): ExoConfig = instance
    }
}
