package com.torsano.cliprefactoring.data.remote.response.clip

import com.torsano.domain.entities.thumbnails.Thumbnails

/**
 * A clip's thumbnails, as the clip API sends them: the same small, medium and large urls as a
 * story's.
 */
typealias ThumbnailsModel = Thumbnails
