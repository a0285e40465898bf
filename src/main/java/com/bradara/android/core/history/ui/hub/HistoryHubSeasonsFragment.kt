/*
 * Shows the history hub's full list of seasons and opens a season's own hub when one is picked.
 * buildAdapter wires a picker delegate whose listener calls HistorySeasonHubOpener. loadData zips
 * the presented-by result with the mapped season list, passes it through the history service and
 * reports it to SeasonsResultHandler.
 */
package com.bradara.android.core.history.ui.hub

import android.os.Bundle
import android.view.View
import callbacks.SeasonsResultHandler
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.history.service.HistoryContextMapper
import com.bradara.android.core.history.service.HistoryFunctionWrapper
import com.bradara.android.core.history.service.HistoryResultMapper
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.service.HistoryServiceFunction
import com.bradara.android.core.history.service.HistoryServiceOnSubscribe
import com.bradara.android.core.history.ui.component.HistoryItemSpacingDecoration
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.component.adapter.HistoryHubSeasonsAdapter
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryAllSeasonsPickerCardAdapterDelegate
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.ui.feeditemdelegate.LegacyPresentedByDelegate
import com.bradara.feature.core.navigation.HistorySeasonHubOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import combine.SeasonsCombiner
import consumer.ConsumerAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject

@AndroidEntryPoint
@FragmentWithArgs
class HistoryHubSeasonsFragment : HistoryHubBaseFragment() {
    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var historyService: HistoryService

    @Inject
    lateinit var historySeasonHubOpener: HistorySeasonHubOpener

    /**
     * The same list instance is handed to the opener on every season selection, so the opener
     * receives whatever the list holds at the moment of the tap.
     */
    val selectedSeasons = arrayListOf<HistorySeasonsPickerItemViewModel>()

    override fun buildAdapter(): HistoryBaseAdapter {
        val theme: Theme = themeProvider.provideTheme()

        // Ignores selections once the fragment is no longer added, so no navigation starts from a
        // detached fragment.
        val onSeasonSelected = object : HistorySeasonSelectedListener {
            override fun onSeasonSelected(model: HistorySeasonsPickerItemViewModel) {
                if (isAdded) {
                    // The season year comes from the model's seasonYear() method, while the
                    // competition id and season start are plain fields.
                    historySeasonHubOpener.openHistorySeasonHub(model.competitionId, model.seasonStart, model.seasonYear(), selectedSeasons)
                }
            }
        }
        return HistoryHubSeasonsAdapter().apply {
            delegatesManager.apply {
                addDelegate(LegacyPresentedByDelegate(theme))
                addDelegate(HistoryAllSeasonsPickerCardAdapterDelegate(onSeasonSelected))
                addDelegate(defaultDelegate(null, null))
            }
        }
    }

    /**
     * The activity guard matters because requireActivity would throw while the fragment is
     * detached.
     */
    override fun loadData() {
        if (activity != null) {
            val service = historyService
            val activity = requireActivity()
            val presentedBy = Single.create(HistoryServiceOnSubscribe(service, 2))
            // A season load failure turns into an empty ResponseWrapper, but presentedBy has no
            // such fallback and can still fail the zip.
            val seasons = service.seasonProvider.getSeasons(activity)
                .map(HistoryFunctionWrapper(HistoryContextMapper(activity, 1), 2))
                .map(HistoryFunctionWrapper(HistoryResultMapper(19), 3))
                .onErrorReturnItem(ResponseWrapper(null))
            // doOnSuccess runs handler 0 before the subscribe success handler 1; handler 2
            // receives errors. The subscription is stored in disposable.
            disposable =
                Single.zip(presentedBy, seasons, HistoryFunctionWrapper(SeasonsCombiner(7), 0))
                    .flatMap(HistoryFunctionWrapper(HistoryServiceFunction(service, 3, 0), 5))
                    .doOnSuccess(ConsumerAdapter(SeasonsResultHandler(this, 0), 14))
                    .subscribe(
                        ConsumerAdapter(SeasonsResultHandler(this, 1), 15),
                        ConsumerAdapter(SeasonsResultHandler(this, 2), 16),
                    )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a context because the spacing decoration is built from it; the safe call skips
        // the decoration when recyclerView is null.
        if (context != null) {
            val decoration = HistoryItemSpacingDecoration(requireContext())
            recyclerView?.addItemDecoration(decoration)
        }
    }
}
