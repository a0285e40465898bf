/*
 * Converts share-team data between stored and domain form, turning a missing HTML or image URL
 * into an empty string; the reverse copies both values unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.shareteam.ShareTeam
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.shareteam.ShareTeamE
import javax.inject.Inject

class ShareTeamEMapper @Inject constructor() : EntityMapper<ShareTeamE, ShareTeam> {
    override fun toDomain(entity: ShareTeamE): ShareTeam {
        // Because nulls become "", toEntity never writes a null back.
        return ShareTeam(htmlUrl = entity.htmlUrl ?: "", imageUrl = entity.imageUrl ?: "")
    }

    override fun toEntity(domain: ShareTeam): ShareTeamE {
        return ShareTeamE(htmlUrl = domain.htmlUrl, imageUrl = domain.imageUrl)
    }
}
