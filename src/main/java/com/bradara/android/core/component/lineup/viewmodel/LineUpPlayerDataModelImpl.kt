/*
 * Turns an API lineup player into a parcelable view model whose display name carries a localized
 * role suffix for captain, goalkeeper or both, set in a medium typeface. fromLineupPlayer reads
 * the player's localized short name, builds the styled text with Android spans, and works out the
 * captain flag from the lineup player type. After that, the instance returns its stored values
 * unchanged. The context is used only while building, to load strings and font assets.
 */
package com.bradara.android.core.component.lineup.viewmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.lineup.LineUpPlayerDataModel
import com.bradara.feature.core.panenka.utils.LegacyFont
import com.bradara.feature.match.api.model.lineup.LineupPlayer
import com.bradara.feature.match.api.model.lineup.LineupPlayerType
import kotlinx.parcelize.Parcelize
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan
import uk.co.chrisjenx.calligraphy.TypefaceUtils

@Parcelize
class LineUpPlayerDataModelImpl(
    private val id: String,
    private val matchId: String,
    private val shortName: String,
    private val composedShortName: CharSequence,
    private val imageUrl: String?,
    private val jerseyNumber: Int,
    private val jerseyColor: String,
    val captain: Boolean
) : LineUpPlayerDataModel {

    override fun composedShortName(): CharSequence = composedShortName

    override fun id(): String = id

    override fun imageUrl(): String? = imageUrl

    override fun isCaptain(): Boolean = captain

    override fun jerseyColor(): String = jerseyColor

    override fun jerseyNumber(): Int = jerseyNumber

    override fun matchId(): String = matchId

    override fun shortName(): String = shortName

    companion object {

        /**
         * Returns null when the localized short name is null or empty. Otherwise it always returns
         * a model, even for player types that get no suffix.
         */
        fun fromLineupPlayer(
            context: Context,
            matchId: String,
            player: LineupPlayer,
            jerseyColor: String
        ): LineUpPlayerDataModelImpl? {

            val apiPlayer = player.player
            val matchPlayerType = player.type
            val shortName = LanguageHelper.getLocalizedStringMap(
                apiPlayer.translations.shortName
            )
            shortName?.let {
                if (shortName.isNotEmpty()) {
                    // The display text starts from the trimmed name, while the plain shortName
                    // field keeps the untrimmed value.
                    val displayText = SpannableStringBuilder(shortName.trim())
                    val playerTypeComposeText = SpannableStringBuilder()
                    // Only CAPTAIN, GOALKEEPER and GOALKEEPER_CAPTAIN add a suffix. Any other type
                    // leaves the builder empty, so the check below adds neither a space nor a
                    // span.
                    when (matchPlayerType) {
                        LineupPlayerType.CAPTAIN -> {
                            playerTypeComposeText.append(
                                context.getString(
                                    R.string
                                        .core_lib_lineup_type_captain
                                )
                            )
                        }

                        LineupPlayerType.GOALKEEPER -> {
                            playerTypeComposeText.append(
                                context.getString(
                                    R.string
                                        .core_lib_lineup_type_goalkeeper
                                )
                            )
                        }

                        LineupPlayerType.GOALKEEPER_CAPTAIN -> {
                            playerTypeComposeText.append(
                                context.getString(
                                    R.string
                                        .core_lib_lineup_type_goalkeeper_captain
                                )
                            )
                        }

                        else -> {}
                    }
                    // The span covers only the suffix, from 0 to its length, and is exclusive at
                    // both ends. It is set before appending so it is carried into displayText with
                    // the suffix, e.g. the name "Name" and a suffix "(C)" give "Name (C)" with
                    // only "(C)" in Roboto Medium.
                    if (playerTypeComposeText.isNotEmpty()) {
                        playerTypeComposeText.setSpan(
                            CalligraphyTypefaceSpan(
                                TypefaceUtils.load(context.assets, context.getString(LegacyFont.ROBOTO_MEDIUM.fontPath))
                            ),
                            0,
                            playerTypeComposeText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // A single space separates the name from the suffix, and it lies outside
                        // the span so it keeps the base typeface.
                        displayText.append(" ")
                        displayText.append(playerTypeComposeText)
                    }

                    // The captain flag is true for CAPTAIN and for GOALKEEPER_CAPTAIN, so a
                    // goalkeeping captain counts as captain while a plain goalkeeper does not.
                    return LineUpPlayerDataModelImpl(
                        apiPlayer.id,
                        matchId,
                        shortName,
                        displayText,
                        apiPlayer.imageUrl,
                        player.jerseyNumber,
                        jerseyColor,
                        matchPlayerType == LineupPlayerType.CAPTAIN || matchPlayerType == LineupPlayerType.GOALKEEPER_CAPTAIN
                    )
                }
            }
            return null
        }
    }


}
