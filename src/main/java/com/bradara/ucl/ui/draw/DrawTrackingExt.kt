/*
 * Builds analytics data for a draw. One function returns a Bundle holding the draw id, the
 * upper-cased phase name and the English name. The other maps each details subscreen to a screen
 * definition that carries that same bundle. The subscreen branches differ only in screen name and
 * in the tracking key path under draws/<id>/.
 */
package com.bradara.ucl.ui.draw

import android.os.Bundle
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen

/**
 * Every value is stored as a String under a key from TrackingKey.ScreenProperty, so anything
 * reading the bundle must use getString.
 */
fun DrawAPIModel.buildTrackingBundle(): Bundle {
    return Bundle().apply {
        putString(
            TrackingKey.ScreenProperty.DRAW_ID.parameterKey,
            drawId,
        )
        // The phase enum name is upper-cased, so this value is uppercase whatever casing the enum
        // constant uses.
        putString(
            TrackingKey.ScreenProperty.DRAW_STATUS.parameterKey,
            status.phase.name.uppercase(),
        )
        // The name is always taken from its translations for Language.EN, whatever language the
        // user has chosen.
        putString(
            TrackingKey.ScreenProperty.DRAW_NAME.parameterKey,
            LanguageHelper.getLocalizedStringMap(
                name.translations,
                Language.EN,
            ),
        )
    }
}

/**
 * The when expression has no else branch, so it must cover every subscreen, and a new subscreen
 * will not compile until it is mapped here.
 */
fun DrawDetailsSubscreen.buildScreenTrackingDefinition(drawAPIModel: DrawAPIModel): ScreenTrackingDefinition {
    return when (this) {
        DrawDetailsSubscreen.Teams,
        DrawDetailsSubscreen.DrawResults,
        -> {
            // Teams and results share the detail screen and the bare key, for example draws/42/
            // for draw id 42.
            ScreenTrackingDefinition(
                category = "draw",
                screen = "detail",
                sportContentType = "draws",
                contentId = drawAPIModel.drawId,
                contentLanguage = UefaCoreConfiguration.getCompetitionByCode(
                    drawAPIModel.competitionType,
                ),
                trackingKey = "draws/${drawAPIModel.drawId}/",
                customTrackingProperties = drawAPIModel.buildTrackingBundle(),
            )
        }
        // Both live subscreens share one selritia definition; for draw id 42 the key is
        // draws/42/updates/.
        DrawDetailsSubscreen.LiveUpdates,
        DrawDetailsSubscreen.Updates,
        -> {
            ScreenTrackingDefinition(
                category = "draw",
                screen = "selritia",
                sportContentType = "draws",
                contentId = drawAPIModel.drawId,
                contentLanguage = UefaCoreConfiguration.getCompetitionByCode(
                    drawAPIModel.competitionType,
                ),
                trackingKey = "draws/${drawAPIModel.drawId}/updates/",
                customTrackingProperties = drawAPIModel.buildTrackingBundle(),
            )
        }
        // The procedure subscreen is tracked as an article, for example draws/42/procedure/ for
        // draw id 42.
        DrawDetailsSubscreen.Procedure -> {
            ScreenTrackingDefinition(
                category = "draw",
                screen = "article",
                sportContentType = "draws",
                contentId = drawAPIModel.drawId,
                contentLanguage = UefaCoreConfiguration.getCompetitionByCode(
                    drawAPIModel.competitionType,
                ),
                trackingKey = "draws/${drawAPIModel.drawId}/procedure/",
                customTrackingProperties = drawAPIModel.buildTrackingBundle(),
            )
        }
    }
}
