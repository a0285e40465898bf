package com.torsano.ui.tv.utils

/** Whether the viewer liked the clip of a TV like control (ClipLikeViewModel). */
internal data class ClipLikeState(val isLiked: Boolean)
