package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.TransferFilterColumn
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.TransferFilterColumnE

import javax.inject.Inject

class TransferFilterColumnEMapper @Inject constructor() : EntityMapper<TransferFilterColumnE, TransferFilterColumn> {

    override fun toDomain(entity: TransferFilterColumnE): TransferFilterColumn = TransferFilterColumn(
        isSkillVisible = entity.isSkillVisible,
        sortKey = entity.sortKey,
        title = entity.title,
        type = entity.type,
        widthDp = entity.widthDp,
        sortKeyPrimary = entity.sortKeyPrimary
    )

    override fun toEntity(domain: TransferFilterColumn): TransferFilterColumnE = TransferFilterColumnE(
        isSkillVisible = domain.isSkillVisible,
        sortKey = domain.sortKey,
        title = domain.title,
        type = domain.type,
        widthDp = domain.widthDp,
        sortKeyPrimary = domain.sortKeyPrimary
    )
}
