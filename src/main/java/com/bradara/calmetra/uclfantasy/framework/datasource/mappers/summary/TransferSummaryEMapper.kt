/*
 * Converts a whole transfer history list in both directions. Each matchday entry is handed to
 * MDTransferSummaryEMapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary

import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummary
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.transfer.TransferSummaryE

import javax.inject.Inject

class TransferSummaryEMapper @Inject constructor(
    private val mDTransferSummaryEMapper: MDTransferSummaryEMapper
): EntityMapper<TransferSummaryE, TransferSummary> {

    /**
     * A null history becomes an empty list, and each entry gets that mapper's null defaults.
     */
    override fun toDomain(entity: TransferSummaryE): TransferSummary {
        return TransferSummary(
            summaryHistory =  entity.summaryHistory?.map {
                mDTransferSummaryEMapper.toDomain(it)
            }?: emptyList()
        )
    }

    /**
     * Each domain entry is mapped back in order, with no defaults applied.
     */
    override fun toEntity(domain: TransferSummary): TransferSummaryE {
        return TransferSummaryE(
            summaryHistory = domain.summaryHistory.map {
                mDTransferSummaryEMapper.toEntity(it)
            }
        )
    }
}
