package com.bradara.feature.core.tracking.card

import android.os.Bundle

/**
 * A card as the analytics items list takes it.
 */
interface CardTrackingModelDefinition {
    fun toBundle(trackingConfig: TrackingConfig): Bundle
}
