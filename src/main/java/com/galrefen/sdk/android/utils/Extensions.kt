/*
 * Converts content-side annotation and skip-marker lists into the player UI's entity lists.
 * Annotations map one to one, while skip markers keep only the recognised types.
 */
package com.galrefen.sdk.android.utils

import com.alletec.doris.custom.ui.entity.annotation.Annotation
import com.alletec.doris.custom.ui.entity.marker.SkipMarker
import com.alletec.doris.sourceresolver.data.ContentAnnotation
import com.alletec.doris.sourceresolver.data.ContentSkipMarker

internal fun List<ContentAnnotation>.toAnnotations(): ArrayList<Annotation> {
    return mapTo(ArrayList(size)) {
        // The builder's annotation is filled in and used directly
        Annotation.Builder().annotation.apply {
            text = it.title
            imageUrl = it.imageUrl
            // The position is widened to Long milliseconds, and the output keeps the input order.
            offset = it.positionMs.toLong()
        }
    }
}

internal fun List<ContentSkipMarker>.toSkipMarkers(): ArrayList<SkipMarker> {
    return mapNotNullTo(ArrayList()) {
        // The type is matched case-insensitively, so "SKIP_INTRO" gives INTRO. A null or any other
        // type maps to null and that marker is dropped, so the result can be shorter than the
        // input.
        val localType = when (it.type?.lowercase()) {
            "skip_credits" -> SkipMarker.Type.CREDITS
            "skip_intro" -> SkipMarker.Type.INTRO
            else -> null
        }

        localType?.let { type ->
            SkipMarker(it.startTimeMs,
                it.endTimeMs,
                type
            )
        }
    }
}
