/*
 * Converts the standings column configuration between the feed entity and the domain model, in
 * both directions. Each side holds three groups of columns (private leagues with fewer than 15
 * members, private leagues with more than 15, and public leagues). Each group has three lists:
 * latestMd, previousMd and phase. Every list is mapped element by element, so order and length
 * stay the same and an empty list stays empty. The class keeps no state, and each method needs
 * only its argument.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.ColumnListInfo
import com.bradara.calmetra.uclfantasy.business.domain.config.ColumnMeta
import com.bradara.calmetra.uclfantasy.business.domain.config.StandingColumns
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ColumnListInfoE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ColumnMetaE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.StandingColumnsE

import javax.inject.Inject

/**
 * Not annotated as a singleton, unlike the toggler mapper. If a ColumnMeta field is added or
 * renamed, all nine lambdas in both methods must change together, or one group or list will
 * silently drop it.
 */
class StandingColumnsEMapper @Inject constructor() : EntityMapper<StandingColumnsE, StandingColumns> {

    /**
     * The nullable sorting and isDefaultSelected flags default to false. For example, an entity
     * column with sorting = null and isDefaultSelected = true maps to ColumnMeta(..., false,
     * true). The groups and their lists are read without null checks, so they must be present on
     * the entity.
     */
    override fun toDomain(entity: StandingColumnsE): StandingColumns = StandingColumns(
        privateLeagueLessThan15Members = ColumnListInfo(
            latestMd = entity.privateLeagueLessThan15Members.latestMd.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)},
            previousMd = entity.privateLeagueLessThan15Members.previousMd.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)},
            phase = entity.privateLeagueLessThan15Members.phase.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)}
        ),
        privateLeagueMoreThan15Members = ColumnListInfo(
            latestMd = entity.privateLeagueMoreThan15Members.latestMd.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)},
            previousMd = entity.privateLeagueMoreThan15Members.previousMd.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)},
            phase = entity.privateLeagueMoreThan15Members.phase.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)}
        ),
        publicLeagueColumns = ColumnListInfo(
            latestMd = entity.publicLeagueColumns.latestMd.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)},
            previousMd = entity.publicLeagueColumns.previousMd.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)},
            phase = entity.publicLeagueColumns.phase.map { e -> ColumnMeta(e.colId, e.transKey, e.visible, e.sorting ?: false, e.isDefaultSelected ?: false)}
        )
    )

    override fun toEntity(domain: StandingColumns): StandingColumnsE = StandingColumnsE(
        privateLeagueLessThan15Members = ColumnListInfoE(
            latestMd = domain.privateLeagueLessThan15Members.latestMd.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)},
            previousMd = domain.privateLeagueLessThan15Members.previousMd.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)},
            phase = domain.privateLeagueLessThan15Members.phase.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)}
        ),
        privateLeagueMoreThan15Members = ColumnListInfoE(
            latestMd = domain.privateLeagueMoreThan15Members.latestMd.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)},
            previousMd = domain.privateLeagueMoreThan15Members.previousMd.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)},
            phase = domain.privateLeagueMoreThan15Members.phase.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)}
        ),
        publicLeagueColumns = ColumnListInfoE(
            latestMd = domain.publicLeagueColumns.latestMd.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)},
            previousMd = domain.publicLeagueColumns.previousMd.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)},
            phase = domain.publicLeagueColumns.phase.map { e -> ColumnMetaE(e.colId, e.transKey, e.visible, e.sorting, e.isDefaultSelected)}
        )
    )
}
