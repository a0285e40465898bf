package com.bradara.feature.core.loader.team

import android.content.Context
import android.widget.ImageView
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.loader.picasso.PicassoErrorCallback
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.squareup.picasso.Picasso

/**
 * Loads a team's logo into an image view. The competition's badge URL format (remote settings),
 * filled with the team's country code, wins over the team's own logo URLs. A logo that fails to
 * load is tried again at the next smaller size; the club placeholder shows meanwhile.
 */
class TeamLogoLoader private constructor(
    private val competitionId: String?,
    private val logoLarge: String?,
    private val logoMedium: String?,
    private val logoSmall: String?,
    private val countryCode: String?,
    private val seasonYear: String?,
    private val phaseId: String?,
) : ImageLoader {

    enum class Size { LARGE, MEDIUM, SMALL }

    var size: Size = Size.LARGE

    /**
     * The logo URL for [size]; null when neither the badge format nor the team gives one.
     */
    fun getUrl(size: Size): String? {
        val own = when (size) {
            Size.LARGE -> logoLarge
            Size.MEDIUM -> logoMedium
            Size.SMALL -> logoSmall
        }
        return ClubLogoUrlBuilder.getLogoUrl(getLogoUrl(competitionId, seasonYear, phaseId), own, countryCode)
            .ifEmpty { null }
    }

    override fun showPlaceholder(view: ImageView) = load(view, size)

    override fun clear(view: ImageView) {
        Picasso.with(view.context).cancelRequest(view)
        view.setImageDrawable(null)
    }

    /**
     * Loads the logo at [size] into a bitmap target, which steps down a size when it fails.
     */
    fun loadLogo(context: Context, size: Size) {
        val url = getUrl(size) ?: return
        Picasso.with(context).load(url).into(TeamLogoTarget(context, this, size))
    }

    private fun load(view: ImageView, size: Size) {
        val url = getUrl(size)
        if (url == null) {
            view.setImageResource(R.drawable.placeholder_club)
            return
        }
        Picasso.with(view.context)
            .load(url)
            .placeholder(R.drawable.placeholder_club)
            .error(R.drawable.placeholder_club)
            .into(view, object : PicassoErrorCallback() {
                override fun onError() {
                    when (size) {
                        Size.LARGE -> load(view, Size.MEDIUM)
                        Size.MEDIUM -> load(view, Size.SMALL)
                        Size.SMALL -> Unit
                    }
                }
            })
    }

    companion object {

        /** Set by the app's start before any logo is loaded. */
        lateinit var remoteSettings: RSRepository

        lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

        /**
         * The badge URL format (with its team code placeholder) of a competition, season and phase.
         */
        fun getLogoUrl(competitionId: String?, seasonYear: String?, phase: String?): String? =
            remoteSettings.getTeamsBadgeUrl(competitionId, seasonYear, phase)

        fun create(
            competitionId: String?,
            logoLarge: String?,
            logoMedium: String?,
            logoSmall: String?,
            countryCode: String?,
            seasonYear: String?,
            phaseId: String?,
        ): TeamLogoLoader =
            TeamLogoLoader(competitionId, logoLarge, logoMedium, logoSmall, countryCode, seasonYear, phaseId)

        fun create(holder: TeamLogoHolder, competitionId: String?): TeamLogoLoader = create(
            competitionId = competitionId,
            logoLarge = holder.bigLogoUrl,
            logoMedium = holder.mediumLogoUrl,
            logoSmall = holder.logoUrl,
            countryCode = holder.countryCode,
            seasonYear = holder.seasonYear,
            phaseId = holder.phase,
        )
    }
}
