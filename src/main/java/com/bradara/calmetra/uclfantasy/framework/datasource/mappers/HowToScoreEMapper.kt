/*
 * Translates the how-to-score configuration, two lists of translation-keyed rows, between its feed
 * form and its domain form. Reading from the feed removes nulls: a missing list becomes an empty
 * list and a missing string becomes an empty string, so domain code can read every field without
 * null checks. Writing back copies values unchanged, since the domain side already holds non-null
 * data.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.HowToScore
import com.bradara.calmetra.uclfantasy.business.domain.config.Section1
import com.bradara.calmetra.uclfantasy.business.domain.config.Section2
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.HowToScoreE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.Section1E
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.Section2E
import javax.inject.Inject

class HowToScoreEMapper @Inject constructor(

) : EntityMapper<HowToScoreE, HowToScore> {
    override fun toDomain(entity: HowToScoreE): HowToScore {
        // For example, a feed row with gk null and mid "x" becomes a Section1 with gk "" and mid
        // "x". The entity's field is spelled transkey and feeds the domain's transKey.
        val section1 = entity.section1?.map { section ->
            Section1(
                def = section.def ?: "",
                fallback = section.fallback ?: "",
                fwd = section.fwd ?: "",
                gk = section.gk ?: "",
                mid = section.mid ?: "",
                transKey = section.transkey ?: ""
            )
        } ?: emptyList()

        // Section2 rows get the same treatment, including the points fields pts, pointsTrans and
        // ptFallback.
        val section2 = entity.section2?.map { section ->
            Section2(
                fallback = section.fallback ?: "",
                pointsTrans = section.pointsTrans ?: "",
                ptFallback = section.ptFallback ?: "",
                pts = section.pts ?: "",
                transKey = section.transKey ?: ""
            )
        } ?: emptyList()

        return HowToScore(
            section1 = section1,
            section2 = section2
        )
    }


    override fun toEntity(domain: HowToScore): HowToScoreE {
        val section1 = domain.section1.map { section ->
            Section1E(
                def = section.def,
                fallback = section.fallback,
                fwd = section.fwd,
                gk = section.gk,
                mid = section.mid,
                transkey = section.transKey
            )
        }
        val section2 = domain.section2.map { section ->
            Section2E(
                fallback = section.fallback,
                pointsTrans = section.pointsTrans,
                ptFallback = section.ptFallback,
                pts = section.pts,
                transKey = section.transKey
            )
        }
        return HowToScoreE(
            section1 = section1,
            section2 = section2
        )
    }

}
