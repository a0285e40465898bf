package ui.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.android.gms.ads.VideoController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torsano.modules.ads.views.AdView2
import com.torsano.modules.ads.events.NativeAdPresenter
import com.torsano.modules.ads.logging.AdLogger
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCollapsibleCardView
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMessagePopupBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemClubRVAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemPlayerStatusRVAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemPositionRVAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.calmetra.uclfantasy.framework.ui.stats.PlayerStatsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageContainer
import com.bradara.calmetra.uclfantasy.framework.ui.team.fadeOutAndDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment
import kotlinx.coroutines.launch

/**
 * kind selects the branch; first, second and third must match that branch's casts, or onClick
 * throws ClassCastException.
 */
class MultiClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val presenter = first as NativeAdPresenter
                val videoController = second as VideoController?
                val adView = third as AdView2?
                AdLogger.log("Mute button clicked, current state: ${presenter.paused}")
                // This flips paused; the new value is passed as muted to the video controller, the
                // icon and the event.
                val muted = !presenter.paused
                presenter.paused = muted
                videoController?.c(muted)
                // adView must be non-null here despite the nullable cast, otherwise this throws
                // NullPointerException.
                NativeAdPresenter.setSoundIconState(adView!!, muted)
                // The event is emitted in the presenter's scope, after the state and icon have
                // already changed.
                presenter.scope.launch {
                    presenter.emitMuteToggled(muted)
                }
            }

            // Kinds 1 to 3 differ only in adapter and holder types; each forwards the clicked view
            // to its handler.
            1 -> {
                val adapter = first as SingleItemClubRVAdapter
                val holder = second as SimpleListAdapter.SimpleViewHolder
                val item = third as SingleItemClubRVAdapter.RvClubViewHolder
                SingleItemClubRVAdapter.RvClubViewHolder.handleClick(adapter, holder, item, v)
            }

            2 -> {
                val adapter = first as SingleItemPlayerStatusRVAdapter
                val holder = second as SimpleListAdapter.SimpleViewHolder
                val item = third as SingleItemPlayerStatusRVAdapter.RvPlayerStatusViewHolder
                SingleItemPlayerStatusRVAdapter.RvPlayerStatusViewHolder.handleClick(adapter, holder, item, v)
            }

            3 -> {
                val adapter = first as SingleItemPositionRVAdapter
                val holder = second as SimpleListAdapter.SimpleViewHolder
                val item = third as SingleItemPositionRVAdapter.RvPositionViewHolder
                SingleItemPositionRVAdapter.RvPositionViewHolder.handleClick(adapter, holder, item, v)
            }

            4 -> {
                val holder = first as SeasonRecapCardViewHolder
                // Only List is checked at runtime; the element type is not.
                val recaps = second as List<Nothing>
                val url = third as String
                SeasonRecapCardViewHolder.onRecapClick(holder, recaps, url, v)
            }

            5 -> {
                val chip = first as Chip
                val chipGroup = second as ChipGroup
                val action = third as (Chip) -> Unit
                POTMFragment.onChipClick(chip, chipGroup, action, v)
            }

            6 -> {
                val fragment = first as PlayerStatsFragment
                // pos may be null; player may not.
                val pos = second as Int?
                val player = third as PlayerInfo
                PlayerStatsFragment.openPlayerProfile(fragment, pos, player, v)
            }

            7 -> {
                val binding = first as UclfantasyLayoutMessagePopupBinding
                val container = second as MessageContainer
                val onDismiss = third as () -> Unit
                fadeOutAndDismiss(binding, container, onDismiss, v)
            }

            8 -> {
                val header = first as TransferFilterHeader
                val cbBinding = second as UclfantasyItemNewFilterHeaderItemBinding
                val fragment = third as CreatePlayerFilterFragment
                CreatePlayerFilterFragment.handleHeaderClick(header, cbBinding, fragment, v)
            }

            else -> {
                // Every kind outside 0 to 8, negatives included, lands here.
                val tvDescription = first as LinearLayout
                val collapsibleCardView = second as StatsCollapsibleCardView
                val viewModel = third as StatsCollapsibleCardViewModel
                // Hiding the description is paired with viewModel.expand(), and showing it with
                // collapse().
                if (tvDescription.isVisible) {
                    tvDescription.visibility = View.GONE
                    val chevron = collapsibleCardView.binding.chevron
                    // ViewPropertyAnimator starts on its own, so no start() call is needed.
                    chevron.animate().rotation(180f).setDuration(200L)
                    val animatorSet = collapsibleCardView.animationHandler.animatorSet
                    // Listeners are removed before end() so that ending the set fires no end
                    // callbacks.
                    animatorSet.removeAllListeners()
                    animatorSet.end()
                    animatorSet.cancel()
                    viewModel.expand()
                } else {
                    collapsibleCardView.expand(tvDescription)
                    viewModel.collapse()
                }
            }
        }
    }
}
