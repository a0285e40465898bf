/*
 * Shows a scrolling leaderboard in one of two modes, venue (1) or all venues (2), with a header
 * holding the tab switches and a footer that calls loadLeaderboard each time it is bound.
 * LeaderboardViewModel's items LiveData either schedules a first venue load when it is empty or is
 * passed to a LeaderboardDataHandler. Its page LiveData goes to a second handler, and both
 * handlers share one LeaderboardAdapter. The mode field is shared state: loadLeaderboard sets it,
 * and the header tabs and item rows read it when they bind. Whether backPressedHandler is enabled
 * switches the screen between a score variant (footer, close icon, no tabs, last-score line) and a
 * plain variant.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.databinding.MorlFragmentLeaderboardBinding
import com.bradara.hospitality.moreorless.databinding.MorlLeaderboardFooterBinding
import com.bradara.hospitality.moreorless.databinding.MorlLeaderboardHeaderBinding
import com.bradara.hospitality.moreorless.databinding.MorlLeaderboardItemBinding
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.hospitality.moreorless.viewmodel.LeaderboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Leaderboard : Base() {
    companion object

    /**
     * Holds the view binding only between onCreateView and onDestroyView;
     * LeaderboardAdapter.addItems dereferences it with !!, so adding rows after the view is gone
     * throws.
     */
    var binding: MorlFragmentLeaderboardBinding? = null
    val leaderboardViewModel by viewModels<LeaderboardViewModel>()
    /**
     * Current mode: 1 loads venue data and any other value loads the other data set; only a
     * non-null tab passed to loadLeaderboard changes it.
     */
    private var mode = 1
    /**
     * Copied from mainViewModel once per view creation and shown on the user's own row in mode 1.
     */
    private var lastScore = 0

    /**
     * Created disabled; while enabled, a back press goes to returnToLobby, and the same flag picks
     * the score variant, read when views are created or bound, so later changes do not update
     * views already shown.
     */
    val backPressedHandler = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            returnToLobby()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this, backPressedHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        MorlFragmentLeaderboardBinding.inflate(inflater, container, false).also {binding ->
            this.binding = binding

            // A null lastScore counts as 0.
            lastScore = mainViewModel.lastScore.value ?: 0

            // Keep the footer clear of the navigation bar
            ViewCompat.setOnApplyWindowInsetsListener(binding.footer) { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                // Returns the insets unconsumed so that other views still receive them.
                insets
            }
            binding.footer.visibility = if(backPressedHandler.isEnabled) View.VISIBLE else View.GONE
            binding.playAgain.setOnClickListener(LeaderboardClickListener(this@Leaderboard, 0))

            // Starts empty, so until the handlers fill it the list shows only the header and
            // footer.
            val dataAdapter = LeaderboardAdapter(arrayListOf<com.bradara.hospitality.moreorless.api.model.Leaderboard>())

            leaderboardViewModel.page.observe(viewLifecycleOwner, Observer(LeaderboardDataHandler(this@Leaderboard, dataAdapter, 0)))
            leaderboardViewModel.items.observe(viewLifecycleOwner) {
                // A null or empty list schedules loadLeaderboard(1) after 500 ms on the view's
                // lifecycle scope, which cancels it if the view is destroyed first; this also
                // switches a mode 2 screen back to mode 1. A non-empty list goes to a handler
                // built with 1.
                if((it?.size ?: 0) == 0) viewLifecycleOwner.lifecycleScope.launch {
                    delay(500L)
                    loadLeaderboard(1)
                } else LeaderboardDataHandler(this@Leaderboard, dataAdapter, 1).invoke(it)
            }

            binding.list.adapter = dataAdapter
            binding.list.layoutManager = LinearLayoutManager(binding.root.context)

            ViewCompat.setOnApplyWindowInsetsListener(binding.list, LeaderboardInsetsListener(this@Leaderboard))

            // Tracks the score screen in the score variant, otherwise the venue leaderboard with
            // the session's venue, which is null without a session.
            if(backPressedHandler.isEnabled) Tracker.trackScreen(context, Tracker.Screen.ScoreLeaderboard)
            else Tracker.trackScreen(context, Tracker.Screen.LeaderboardVenue(mainViewModel.session.value?.venue))
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Maps adapter positions to rows: position 0 is the header, itemCount - 1 is the footer, and
     * data row i sits at position i + 1.
     */
    inner class LeaderboardAdapter(val items: ArrayList<com.bradara.hospitality.moreorless.api.model.Leaderboard>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            // Stable ids need getItemId to give each row a fixed id; header and footer use
            // Long.MIN_VALUE and Long.MAX_VALUE, so row ids must not take those values.
            setHasStableIds(true)
        }

        fun addItems(newData: List<com.bradara.hospitality.moreorless.api.model.Leaderboard>) {
            items.addAll(newData)

            // The start position adds 1 for the header: with 10 rows and 5 new ones, size becomes
            // 15 and the insert starts at 15 - 5 + 1 = 11, the position of the eleventh row.
            binding!!.list.adapter?.notifyItemRangeInserted(items.size - newData.size + 1, newData.size)
        }

        // The first position is the header, the last one the footer
        override fun getItemCount() = items.size + 2

        override fun getItemId(position: Int) = when(position) {
            0 -> Long.MIN_VALUE
            itemCount - 1 -> Long.MAX_VALUE
            else -> getItemAt(position)!!.id.toLong()
        }

        /**
         * The view type decides which holder onCreateViewHolder builds and whether getItemAt
         * returns a row; with no rows itemCount is 2, so position 0 is the header and position 1
         * the footer.
         */
        override fun getItemViewType(position: Int) = when(position) {
            0 -> Int.MIN_VALUE
            itemCount - 1 -> Int.MAX_VALUE
            else -> 1
        }

        /**
         * Header and footer are bound with null.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ViewHolder).bind(getItemAt(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
            Int.MIN_VALUE -> HeaderViewHolder(MorlLeaderboardHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            Int.MAX_VALUE -> FooterViewHolder(MorlLeaderboardFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ItemViewHolder(MorlLeaderboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        private fun getItemAt(position: Int): com.bradara.hospitality.moreorless.api.model.Leaderboard? {
            if(getItemViewType(position) == 1) return items[position - 1]
            return null
        }
    }

    /**
     * A non-null tab sets mode and passes true as the second load argument; null, as sent by the
     * footer, loads the current mode with false. The cast throws unless the fragment is attached
     * to a MoreOrLessActivity.
     */
    fun loadLeaderboard(tab: Int?) {
        tab?.let { mode = it }

        val backend = (activity as MoreOrLessActivity).getBackendInterface()
        when(mode) {
            1 -> leaderboardViewModel.loadVenueData(backend, tab != null)
            else -> leaderboardViewModel.loadMdData(backend, tab != null)
        }
    }

    /**
     * Common base, so onBindViewHolder can bind any holder with the row at its position, or with
     * null.
     */
    private abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(leaderboard: com.bradara.hospitality.moreorless.api.model.Leaderboard?)
    }

    private inner class HeaderViewHolder(private val binding: MorlLeaderboardHeaderBinding) : ViewHolder(binding.root) {
        init {
            // Shows the close icon in the score variant and the back icon otherwise.
            binding.back.setImageResource(if(backPressedHandler.isEnabled) R.drawable.morl_ic_close else R.drawable.morl_ic_back)
            binding.back.setOnClickListener(LeaderboardClickListener(this@Leaderboard, 1))

            // The venue tab loads mode 1 and is tracked as the venue's leaderboard (a null venue
            // while no session is loaded); the other tab loads mode 2, all venues.
            binding.venue.setOnClickListenerNoAnim {
                loadLeaderboard(1)
                updateTabs(true)
                Tracker.trackScreen(context, Tracker.Screen.LeaderboardVenue(mainViewModel.session.value?.venue))
            }
            binding.venues.setOnClickListenerNoAnim {
                loadLeaderboard(2)
                updateTabs(true)
                Tracker.trackScreen(context, Tracker.Screen.LeaderboardAll)
            }

            binding.tabs.visibility = if(backPressedHandler.isEnabled) View.GONE else View.VISIBLE
        }

        override fun bind(leaderboard: com.bradara.hospitality.moreorless.api.model.Leaderboard?) {
            // Rebinding restores the tab look for the current mode without animation.
            updateTabs(false)
        }

        /**
         * The active tab is drawn at full scale in morl_colorSecondary and the other at 0.8 in
         * morl_colorWhite; for example, with mode 2 the venue tab goes to 0.8 white and the venues
         * tab to 1.0 secondary. Animated changes take 150 ms and set the text colour only when the
         * animation ends.
         */
        fun updateTabs(animate: Boolean) {
            val colorBorder = itemView.context.getColor(R.color.morl_colorSecondary)
            val colorBg = itemView.context.getColor(R.color.morl_colorWhite)
            val scale1 = if(mode == 1) 1f else 0.8f
            val scale2 = if(mode == 2) 1f else 0.8f
            val color1 = if(mode == 1) colorBorder else colorBg
            val color2 = if(mode == 2) colorBorder else colorBg

            if(animate) {
                binding.venue.animate()
                    .setDuration(150L)
                    .scaleX(scale1)
                    .scaleY(scale1)
                    .withEndAction { binding.venue.setTextColor(color1) }
                    .start()
                binding.venues.animate()
                    .setDuration(150L)
                    .scaleX(scale2)
                    .scaleY(scale2)
                    .withEndAction { binding.venues.setTextColor(color2) }
                    .start()
            } else {
                binding.venue.let {
                    it.scaleX = scale1
                    it.scaleY = scale1
                    it.setTextColor(color1)
                }
                binding.venues.let {
                    it.scaleX = scale2
                    it.scaleY = scale2
                    it.setTextColor(color2)
                }
            }
        }
    }

    private inner class FooterViewHolder(binding: MorlLeaderboardFooterBinding) : ViewHolder(binding.root) {
        override fun bind(leaderboard: com.bradara.hospitality.moreorless.api.model.Leaderboard?) {
            // Calls loadLeaderboard with null on every bind of the footer, including when an empty
            // list shows only the header and footer.
            loadLeaderboard(null)
        }
    }

    private inner class ItemViewHolder(private val binding: MorlLeaderboardItemBinding) : ViewHolder(binding.root) {
        override fun bind(leaderboard: com.bradara.hospitality.moreorless.api.model.Leaderboard?) {
            // Only header and footer positions yield null, and they never use this holder.
            if(leaderboard == null) return

            val venue = leaderboard.venue
            val position = leaderboard.position

            binding.position.text = position.toString()
            binding.username.text = leaderboard.username
            binding.points.text = " ${leaderboard.points} "

            // The row belongs to the signed-in user when its userUuid equals the current user's
            // refId.
            val user = leaderboard.userUuid == CalmeTraAuthManager.getUser().value?.refId

            // In mode 1 the venue line shows the last score, but only on the user's own row in the
            // score variant; in other modes it shows the venue and match, or is hidden when the
            // venue is blank.
            if(mode == 1) {
                binding.venue.visibility = if(user && backPressedHandler.isEnabled) View.VISIBLE else View.GONE
                binding.venue.text = getString(R.string.morl_last_score, lastScore)
            } else {
                if(venue.isNullOrBlank()) binding.venue.visibility = View.GONE
                else {
                    binding.venue.visibility = View.VISIBLE
                    binding.venue.text = "${venue}\n${leaderboard.homeTeam} - ${leaderboard.awayTeam}"
                }
            }

            val background: Int
            val textBg: Int
            val textText: Int

            // On the user's row, the name and venue use morl_colorPrimaryDark and the points use
            // morl_colorSecondary; other rows use one colour for all text, morl_colorAccent for
            // position 1 and morl_colorWhite otherwise.
            if(user) {
                background = R.drawable.morl_ic_leaderbord_self
                textBg = R.color.morl_colorPrimaryDark
                textText = R.color.morl_colorSecondary
            } else {
                if(position == 1) {
                    background = R.drawable.morl_ic_leaderbord_leader
                    textBg = R.color.morl_colorAccent
                } else {
                    background = R.drawable.morl_ic_leaderbord_regular
                    textBg = R.color.morl_colorWhite
                }
                textText = textBg
            }

            // colText comes from textBg and colours the username and venue; colBg comes from
            // textText and colours the points.
            val colText = itemView.context.getColor(textBg)
            val colBg = itemView.context.getColor(textText)

            binding.positionContainer.setBackgroundResource(background)
            binding.username.setTextColor(colText)
            binding.venue.setTextColor(colText)
            binding.points.setTextColor(colBg)
            // The points label shows only on the user's own row, in the score variant, in mode 1.
            binding.pointsLabel.visibility = if(user && backPressedHandler.isEnabled && mode == 1) View.VISIBLE else View.GONE

            // Each visibility, colour and background is set on every bind because holders are
            // reused for other rows; 0 clears the background.
            binding.root.setBackgroundResource(if(user) R.drawable.morl_bg_leaderboard_self else 0)
        }
    }
}
