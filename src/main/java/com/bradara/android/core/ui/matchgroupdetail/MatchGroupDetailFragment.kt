/*
 * Shows a themed, refreshable list of match-group detail cards. onCreate injects the fragment
 * arguments, builds the competition theme from them and fills the adapter with one delegate per
 * card kind. onCreateView inflates the layout and keeps its binding, and onViewCreated styles the
 * toolbar and background with that theme before attaching the adapter. Both the theme and the
 * adapter are created in onCreate, so onViewCreated depends on it having run first. Each resume
 * calls refreshData and then trackScreen, and both do nothing here, so subclasses supply the
 * loading and tracking.
 */
package com.bradara.android.core.ui.matchgroupdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.isVisible

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.teamoverview.TeamOverviewAdapterDelegate
import com.bradara.android.core.databinding.FragmentMatchGroupDetailBinding
import com.bradara.android.core.ui.adapter.CardListMatchesSizeMAdapterDelegate
import com.bradara.android.core.ui.adapter.FallbackAdapterDelegate
import com.bradara.android.core.ui.adapter.FormGuideAdapterDelegate
import com.bradara.android.core.ui.adapter.GroupStandingsAdapterDelegate
import com.bradara.android.core.ui.adapter.HeadToHeadAdapterDelegate
import com.bradara.android.core.ui.adapter.InjuriesCardAdapterDelegate
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import com.bradara.android.core.ui.matchdetail.statistics.adapters.StatsCollapsibleCardAdapterDelegate
import com.bradara.android.core.util.ParcelizeArgBundler
import com.bradara.euro2016.R
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs

import io.github.inflationx.calligraphy3.TypefaceUtils

import javax.inject.Inject

@FragmentWithArgs
open class MatchGroupDetailFragment : BaseRefreshableListFragment() {

    @Inject lateinit var selritiaPostsTracking: SelritiaPostsTracking

    /**
     * Filled by MatchGroupDetailFragmentArgs.inject in onCreate; reading it before then throws,
     * because it is lateinit.
     */
    @Arg(bundler = ParcelizeArgBundler::class) lateinit var args: MatchGroupDetailsArgs

    var showDivider: Boolean = true
    /**
     * Must hold a real string resource by onViewCreated, which passes it to getString for the
     * toolbar title.
     */
    @Arg @StringRes var screenTitleResId: Int = -1

    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * Set in onCreateView, so the later steps reach it through safe calls.
     */
    private var binding: FragmentMatchGroupDetailBinding? = null

    private lateinit var competitionTheme: CompetitionTheme
    lateinit var adapter: MatchGroupDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before the theme is built, because the theme reads competitionId, seasonYear
        // and phaseName from args.
        MatchGroupDetailFragmentArgs.inject(this)

        competitionTheme = competitionThemeFactory.create(
            args.competitionId,
            args.seasonYear,
            ThemeCompetitionPhase.fromName(args.phaseName)
        )
        // Every delegate gets the same theme, and any item that no delegate accepts goes to
        // FallbackAdapterDelegate.
        adapter = MatchGroupDetailAdapter().also {
            it.delegatesManager.apply {
                addDelegate(TeamOverviewAdapterDelegate(competitionTheme.theme))
                addDelegate(StatsCollapsibleCardAdapterDelegate(competitionTheme.theme))
                addDelegate(
                    FormGuideAdapterDelegate(
                        theme = competitionTheme.theme,
                        selritiaPostsTracking = selritiaPostsTracking
                    )
                )
                addDelegate(HeadToHeadAdapterDelegate(competitionTheme.theme))
                addDelegate(CardListMatchesSizeMAdapterDelegate(competitionTheme.theme))
                addDelegate(InjuriesCardAdapterDelegate(competitionTheme.theme))
                addDelegate(GroupStandingsAdapterDelegate(competitionTheme.theme))
                setFallbackDelegate(FallbackAdapterDelegate())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_match_group_detail, container, false)
        binding = FragmentMatchGroupDetailBinding.bind(view)
        return binding!!.coordinatorLayout
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!showDivider) {
            binding?.divider?.isVisible = false
        }

        val screenTitle = getString(screenTitleResId)
        toolbar?.title = screenTitle

        // If reading the font path or loading the typeface throws, runCatching swallows it and the
        // toolbar keeps its default typefaces.
        context?.let { safeContext ->
            kotlin.runCatching {
                val title = getString(R.string.match_group_detail_title_font_path)
                val typeface = TypefaceUtils.load(safeContext.assets, title)
                binding?.collapsingToolbarLayout?.apply {
                    setCollapsedTitleTypeface(typeface)
                    setExpandedTitleTypeface(typeface)
                }
            }
        }

        // The theme's neutral ui02 colour is converted to an ARGB int for the view background.
        binding?.coordinatorLayout?.setBackgroundColor(competitionTheme.theme.colors.neutral.ui02.toArgb())
        binding?.collapsingToolbarLayout?.background = requireContext().getDrawable(competitionTheme.uiResources.getMatchDetailHeaderBackground())

        // recyclerView comes from the base class and may be null, in which case no adapter is
        // attached.
        recyclerView?.adapter = adapter
    }

    /**
     * Runs on every resume, before trackScreen.
     */
    open fun refreshData() {}

    /**
     * Each tab tracks its screen here when it is resumed; the base tracks nothing.
     */
    open fun trackScreen() {}
}
