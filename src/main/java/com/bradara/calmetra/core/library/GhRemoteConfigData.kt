/*
 * Mutable per-key state: the active JSON, its cache file and last fetch time.
 */
package com.bradara.calmetra.core.library

import java.io.File
import org.json.JSONObject

internal data class GhRemoteConfigData(
    var data: JSONObject? = null,
    var cacheFile: File? = null,
    var updated: Long = 0,
)
