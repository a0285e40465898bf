/*
 * Builds the screen-tracking definition for a draw screen. createDetailTracking fixes the "detail"
 * sub-type and the draws suffix, then hands off to createScreenTracking. createScreenTracking
 * packs the draw's id, status and title into a Bundle and returns it inside a
 * ScreenTrackingDefinition with fixed page type and content sections.
 */
package com.bradara.feature.draw.tracking

import android.os.Bundle
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.draw.api.models.DrawAPIModel
import unnamed.BuilderHelpers

object DrawDetailTracking {
    /**
     * The screen name suffix is "draws/" followed by the draw id and a closing slash.
     */
    fun createDetailTracking(drawAPIModel: DrawAPIModel, competition: Competition?): ScreenTrackingDefinition {
        return createScreenTracking(
            draw = drawAPIModel,
            screenDetail = "detail",
            screenNameSuffix = BuilderHelpers.concatStrings("draws/", drawAPIModel.id, "/"),
            competition = competition
        )
    }

    fun createScreenTracking(
        draw: DrawAPIModel,
        screenDetail: String,
        screenNameSuffix: String,
        competition: Competition?
    ): ScreenTrackingDefinition {
        // draw.id is both the item id and the DRAW_ID parameter, so the two always agree.
        val id = draw.id
        val trackingParams = Bundle().apply {
            putString(TrackingKey.ScreenProperty.DRAW_ID.parameterKey, draw.id)
            // The status goes out upper-cased whatever case the name has, so a name such as live
            // is sent as LIVE.
            putString(TrackingKey.ScreenProperty.DRAW_STATUS.parameterKey, draw.status.eventStatus.name.uppercase())
            // The title is always looked up in English, so the tracked name does not change with
            // the app language.
            putString(
                TrackingKey.ScreenProperty.DRAW_NAME.parameterKey,
                LanguageHelper.getLocalizedStringMap(draw.translations.title, Language.EN)
            )
        }
        // The content sections form the pair "draws" and the draw id, matching the "draws/<id>/"
        // suffix built by createDetailTracking.
        return ScreenTrackingDefinition(
            pageType = "draw",
            innerPageSubType = screenDetail,
            contentSection2 = "draws",
            contentSection3 = id,
            competition = competition,
            screenNameSuffix = screenNameSuffix,
            extraParameters = trackingParams
        )
    }
}
