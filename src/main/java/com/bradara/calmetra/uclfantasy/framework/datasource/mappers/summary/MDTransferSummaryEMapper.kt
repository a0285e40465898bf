/*
 * Converts one matchday's transfer summary between entity and domain form. Reading from the entity
 * replaces nulls with defaults so the domain side gets non-null values. The nested in and out
 * player lists are converted item by item into their own player types in each direction. Writing
 * back copies the values unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary

import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.MDTransferSummary
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummaryPlayer
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.transfer.MDTransferSummaryE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.transfer.TransferSummaryPlayerE

import javax.inject.Inject

class MDTransferSummaryEMapper @Inject constructor() : EntityMapper<MDTransferSummaryE, MDTransferSummary> {

    /**
     * Null numbers become 0 and null lists become empty. inPlayer and outPlayer are passed through
     * as they are, while playerIn and playerOut are rebuilt as TransferSummaryPlayer objects.
     */
    override fun toDomain(entity: MDTransferSummaryE): MDTransferSummary {
        return MDTransferSummary(
            deducted = entity.deducted ?: 0,
            inPlayer = entity.inPlayer ?: emptyList(),
            isUnlimited = entity.isUnlimited ?: 0,
            limitless = entity.limitless ?: 0,
            matchDay = entity.matchDay ?: 0,
            outPlayer = entity.outPlayer ?: emptyList(),
            playerIn = entity.playerIn?.map {
                // A missing id or name becomes an empty string, so every domain player carries
                // non-null text.
                TransferSummaryPlayer(
                    playerId = it.playerId ?: "",
                    playerName = it.playerName ?: "",
                )
            } ?: emptyList(),
            playerOut = entity.playerOut?.map {
                TransferSummaryPlayer(
                    playerId = it.playerId ?: "",
                    playerName = it.playerName ?: "",
                )
            } ?: emptyList(),
            total = entity.total ?: 0,
            transfersAllowed = entity.transfersAllowed ?: 0,
            wildcard = entity.wildcard ?: 0,
        )
    }

    override fun toEntity(domain: MDTransferSummary): MDTransferSummaryE {
        return MDTransferSummaryE(
            deducted = domain.deducted,
            inPlayer = domain.inPlayer,
            isUnlimited = domain.isUnlimited,
            limitless = domain.limitless,
            matchDay = domain.matchDay,
            outPlayer = domain.outPlayer,
            playerIn = domain.playerIn.map {
                // Each domain player becomes a TransferSummaryPlayerE, and list order is kept.
                TransferSummaryPlayerE(
                    playerId = it.playerId,
                    playerName = it.playerName,
                )
            },
            playerOut = domain.playerOut.map {
                TransferSummaryPlayerE(
                    playerId = it.playerId,
                    playerName = it.playerName,
                )
            },
            total = domain.total,
            transfersAllowed = domain.transfersAllowed,
            wildcard = domain.wildcard,
        )
    }
}
