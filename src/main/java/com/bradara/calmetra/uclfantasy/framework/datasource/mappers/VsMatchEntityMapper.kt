package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.player.VsMatch
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.VsMatchEntity
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VsMatchEntityMapper @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val store: Store
) : EntityMapper<VsMatchEntity, VsMatch> {
    override fun toDomain(entity: VsMatchEntity): VsMatch {
        // Read once so every derived value in this call uses the same config; when it is null the
        // offset falls back to 0 and both logo URLs come out null.
        val config = store.config
        return VsMatch(
            mdId = entity.mdId,
            tId = entity.tId,
            tSCode = entity.tSCode,
            cCode = entity.cCode,
            tLoc = entity.tLoc,
            vsTID = entity.vsTID ?: -1,
            vsTSCode = entity.vsTSCode ?: "",
            vsCCode = entity.vsCCode ?: "",
            matchDate = entity.matchDate ?: "",
            vsTLoc = entity.vsTLoc,
            // match date converted from CEST to local time
            entity.matchDate?.let {
                convertCestToLocal(it, config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss")
            },
            // team logo
            config?.getTeamLogoUrl(entity.tId.toString()),
            // opponent logo
            entity.vsTID?.let { config?.getTeamLogoUrl(it.toString()) },
        )
    }

    override fun toEntity(domain: VsMatch): VsMatchEntity {
        return VsMatchEntity(
            mdId = domain.mdId,
            tId = domain.tId,
            tSCode = domain.tSCode,
            cCode = domain.cCode,
            tLoc = domain.tLoc,
            vsTID = domain.vsTID,
            vsTSCode = domain.vsTSCode,
            vsCCode = domain.vsCCode,
            matchDate = domain.matchDate,
            vsTLoc = domain.vsTLoc,
        )
    }
}
