package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.Config

/**
 * Builds the popup image URL of the player with the given ID, versioned by the configured
 * player image version (1.0 when no image versions are configured).
 */
fun Config.getPlayerImageUrl(id: String): String =
    this.ENDPOINTPLAYERPOPUPIMAGE + id + ".jpg?v=" +
        (this.imgVersions?.players ?: 1.0)
