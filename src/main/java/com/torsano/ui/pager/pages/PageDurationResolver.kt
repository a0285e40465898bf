package com.torsano.ui.pager.pages

import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.ClipMediaType

// Non-video pages and videos with a known duration use their own duration; a zero result means none.
fun Page.resolveDuration(defaultDuration: Long?): Long? {
    var base = defaultDuration
    if (this.type != ClipMediaType.VIDEO || this.duration != 0) {
        base = this.duration.toLong()
    }
    // Example: a VIDEO page with duration 0 and default 0 gives null; with default 5000 it gives
    // 5000.
    if (base == null || base != 0L) {
        return base
    }
    return null
}
