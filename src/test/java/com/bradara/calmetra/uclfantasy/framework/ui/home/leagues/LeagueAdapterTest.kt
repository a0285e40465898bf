/*
 * Renders every LeagueUiItem kind through LeagueAdapter under Robolectric. For each row it checks
 * that the view type yields the expected view holder class and that binding leaves a data binding
 * on the item view. It also records which tracking callbacks fire while binding. Store and click
 * listener are reflection proxies answering by method name. The rows are submitted once, then each
 * position is created and bound in order.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.BannerAdsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.CompeteAgainstViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.CreateOrJoinLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.JoinClubLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.LeagueHeaderViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.LeagueNoMemberViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.MoreThan3PrivateLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.PrivateLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.PublicLeagueViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.ReactivateRejoinViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders.SponsorBannerViewHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueAdapterTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T and hands each call's method name and
     * arguments to answer; a call without arguments arrives as an empty array, not null.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args.orEmpty()) } as T

    @Test
    fun eachLeagueRowIsCreatedAndBoundByItsOwnHolder() {
        // Rows are inflated with the app's fantasy theme laid over the application context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.uclfantasy_FantasyTheme)
        // getTranslation echoes its key, isEot is false and every other read is null, so holders
        // bind against keys, not real text.
        val store = proxy<Store> { name, args ->
            when (name) {
                "getTranslation" -> args[0]
                "isEot" -> false
                else -> null
            }
        }
        // One private league is reused by every league row.
        val league = PrivateLeagueItem(0, 0, 0, "CODE", "League", 1, 0, arrayListOf(), "share", 1, 1, "1", 7)
        // Each row pairs an item with the holder class its view type must create, and list order
        // is adapter position.
        val rows = listOf(
            LeagueUiItem.PublicLeague(emptyList(), store) to PublicLeagueViewHolder::class,
            LeagueUiItem.PrivateLeague(league, store) to PrivateLeagueViewHolder::class,
            LeagueUiItem.CompeteAgainstFriend(store) to CompeteAgainstViewHolder::class,
            LeagueUiItem.ClubList(emptyList(), store) to JoinClubLeagueViewHolder::class,
            LeagueUiItem.Header("Private leagues", "tip") to LeagueHeaderViewHolder::class,
            LeagueUiItem.MoreThan3Leagues("More", listOf(league), store) to MoreThan3PrivateLeagueViewHolder::class,
            LeagueUiItem.CreateOrJoinPrivateLeague(store) to CreateOrJoinLeagueViewHolder::class,
            LeagueUiItem.ReactivateOrRejoinLeague(league, store) to ReactivateRejoinViewHolder::class,
            LeagueUiItem.LeagueNoMember(league, store) to LeagueNoMemberViewHolder::class,
            LeagueUiItem.AdBanner("ad-unit") to BannerAdsViewHolder::class,
            LeagueUiItem.SponsorBanner(null) to SponsorBannerViewHolder::class,
        )
        // Collects, in call order, what the two tracking callbacks report.
        val tracked = mutableListOf<Any>()
        // The click listener answers null to every call; the third argument records the sponsor
        // callback and the fourth whatever value the adapter passes it.
        val adapter = LeagueAdapter(
            proxy<ClickListener> { _, _ -> null }, AdViewHelper(context),
            { tracked += "sponsor" }, { tracked += it },
        )
        // Serves only as the parent handed to createViewHolder.
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The first list of an empty ListAdapter is taken at once, without a background diff.
        adapter.submitList(rows.map { it.first })

        // Each position is created from its own view type and bound straight away through the
        // adapter's public create and bind entry points.
        rows.forEachIndexed { position, (item, holderClass) ->
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // The type's name is the failure message, so a mismatch names the row.
            assertEquals(item.leagueUiItemType.name, holderClass, holder::class)
            // Each holder here is expected to sit on a data-binding layout.
            assertNotNull(item.leagueUiItemType.name, DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView))
        }
        // Binding all rows fires exactly two tracks: LEAGUE_EMPTY through the tracking callback,
        // then the sponsor callback, in that order.
        assertEquals(listOf<Any>(TrackConstant.LEAGUE_EMPTY, "sponsor"), tracked)
    }
}
