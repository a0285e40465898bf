/*
 * Declares a ContentTeaser subclass whose only addition is a companion constant of zero.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.features.eidos.api.models.ContentTeaser

class PodcastTeaser : ContentTeaser() {
    companion object {
        const val value: Int = 0
    }
}
