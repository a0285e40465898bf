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
     * The screen name suffix is "draws/" followed by draw.e and a closing slash.
     */
    fun createDetailTracking(drawAPIModel: DrawAPIModel, competition: Competition?): ScreenTrackingDefinition {
        return createScreenTracking(
            draw = drawAPIModel,
            screenDetail = "detail",
            screenNameSuffix = BuilderHelpers.concatStrings("draws/", drawAPIModel.e, "/"),
            competition = competition
        )
    }

    fun createScreenTracking(
        draw: DrawAPIModel,
        screenDetail: String,
        screenNameSuffix: String,
        competition: Competition?
    ): ScreenTrackingDefinition {
        // draw.e is both the item id and the DRAW_ID parameter, so the two always agree.
        val id = draw.e
        val trackingParams = Bundle().apply {
            putString(TrackingKey.ScreenProperty.DRAW_ID.getParameterKey(), draw.e)
            // Kotlin's uppercase() ignores the device locale, so the status reads the same in
            // every app language.
            putString(TrackingKey.ScreenProperty.DRAW_STATUS.getParameterKey(), draw.b.b.name.uppercase())
            // The draw name is always sent in English, whatever language the user has chosen.
            putString(
                TrackingKey.ScreenProperty.DRAW_NAME.getParameterKey(),
                LanguageHelper.getLocalizedStringMap(draw.h.a, Language.EN)
            )
        }
        return ScreenTrackingDefinition(
            screenType = "draw",
            screenDetail = screenDetail,
            appSection = "draws",
            itemId = id,
            additionalParams = null,
            additionalParamsArray = null,
            competition = competition,
            screenNameSuffix = screenNameSuffix,
            analyticsExtraParams = trackingParams
        )
    }
}
