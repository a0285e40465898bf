/*
 * Shows a comparison as a vertical list where each entry of items becomes a titled card with its
 * own nested list of stat rows, and one note row is added after all cards. View type 0 is a card
 * and type 1 is the trailing note. Only card positions get data on bind, because the note sets its
 * text once when it is created. Each card owns a SubTextAdapter whose rows are replaced as a whole
 * on every bind. The note row follows store.isGameLive while attached to a window, and stops
 * following it when detached or recycled.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.OtherUserTeamCompare
import com.bradara.calmetra.uclfantasy.business.domain.StatsCompareTitleText
import com.bradara.calmetra.uclfantasy.business.domain.StatsItemList
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomsheetOtherUserTeamNoteBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyCompareOtherTeamMatchDetailsBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyCompareOtherTeamTextDetailsBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OtherUserTeamCompareAdapter(private val items: List<OtherUserTeamCompare>, private val store: Store) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // With an empty items list the count is 1, so only the note row is shown.
        return items.size + 1 // +1 for the additional item
    }

    override fun getItemViewType(position: Int): Int {
        // The extra row is always the last one: with 3 items, positions 0 to 2 are type 0 and
        // position 3 is type 1.
        return if (position == items.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The note position has no entry in items, so it is skipped. The holder type check means a
        // card is never bound into a note holder.
        if (position < items.size) {
            val item = items[position]
            if (holder is TitleViewHolder) {
                holder.bindData(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 comes from any position below items.size, so this holder always receives an
            // OtherUserTeamCompare in onBindViewHolder.
            0 -> {
                // Inflate your title layout
                val binding = UclfantasyCompareOtherTeamMatchDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TitleViewHolder(binding)
            }

            // The note holder gets its translated text in its own init block, so nothing is bound
            // for it later.
            1 -> {
                // Inflate your additional item layout
                val binding =  UclfantasyBottomsheetOtherUserTeamNoteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NoteViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled note holder cancels its flow collection just as it does on detach, so an
        // off-screen row stops updating.
        if(holder is NoteViewHolder)
            holder.onDetached()
    }

    inner class NoteViewHolder(
        binding: UclfantasyBottomsheetOtherUserTeamNoteBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The scope lives as long as the holder. Only its children are ever cancelled, never the
         * scope itself, so a new collection can be launched on each attach.
         */
        private val viewHolderScope = CoroutineScope(Dispatchers.Main + Job())
        init {
            // The text is set once per holder because it does not depend on position or item.
            binding.tvNote.text = store.getTranslation("compare_stats_sheet_note") {
                "Note that some data won\u2019t update until points are calculated."
            }
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Clears any earlier collection before launching a new one, so attaching twice
                    // without a detach never leaves two collectors writing the same view.
                    viewHolderScope.coroutineContext.cancelChildren()
                    store.isGameLive.onEach {
                        // The note container is visible only while the latest isGameLive value is
                        // true.
                        binding.llNote.isVisible = it
                    }.launchIn(viewHolderScope)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onDetached()
                }
            })
        }

        /**
         * Called from both the detach listener and onViewRecycled.
         */
        fun onDetached(){
            viewHolderScope.coroutineContext.cancelChildren()
        }

    }

    inner class TitleViewHolder(
        private val binding: UclfantasyCompareOtherTeamMatchDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val subTextRecyclerView = binding.rvTextDetails
        /**
         * The layout manager and nested adapter are set once in init, so a rebind only swaps the
         * row data and does not rebuild the inner list.
         */
        private val subTextAdapter = SubTextAdapter()

        init {
            subTextRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
            subTextRecyclerView.adapter = subTextAdapter
        }

        fun bindData(data: OtherUserTeamCompare) {
            binding.tvTitle.text = data.title
            // Replaces every stat row of this card with the new section's rows.
            subTextAdapter.setItems(data.statsItem)
        }
    }

    inner class SubTextAdapter : RecyclerView.Adapter<SubTextAdapter.SubTextViewHolder>() {

        private var subTextItems: List<StatsItemList> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubTextViewHolder {
            // Inflate your sub-text layout
            val binding =  UclfantasyCompareOtherTeamTextDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SubTextViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SubTextViewHolder, position: Int) {
            holder.bindData(subTextItems[position])
        }

        override fun getItemCount(): Int {
            return subTextItems.size
        }

        fun setItems(items: List<StatsItemList>) {
            // The caller's list is stored by reference, and the whole inner list redraws because
            // no finer change events are sent.
            subTextItems = items
            notifyDataSetChanged()
        }

        inner class SubTextViewHolder(private val binding: UclfantasyCompareOtherTeamTextDetailsBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bindData(data: StatsItemList) {
                // Bind your data to the sub-text layout
                with(binding) {
                    tvYouLarge.setCompareItemTitle(data.youLargeLabel)
                    tvYouSmall.text = data.youSmallLabel
                    tvOpponentLargeLabel.setCompareItemTitle(data.opponentLargeLabel)
                    tvOpponentSmallLabel.text = data.opponentSmallLabel
                    tvStatTypeLabel.text = data.statsTypeLabel
                    tvStatTypeLabelSmall.text = data.statsSmallLabel
                    // Only null hides a small label. An empty string still leaves the view VISIBLE
                    // with blank text.
                    tvYouSmall.visibility = data.youSmallLabel?.let {
                        View.VISIBLE
                    } ?: View.GONE
                    tvOpponentSmallLabel.visibility = data.opponentSmallLabel?.let {
                        View.VISIBLE
                    } ?: View.GONE
                    tvStatTypeLabelSmall.visibility = data.statsSmallLabel?.let {
                        View.VISIBLE
                    } ?: View.GONE
                }
            }
        }

        /**
         * Each branch sets text, text colour and background tint. This matters because views are
         * reused, and a row that once showed a TextWithBackground would otherwise keep that tint
         * when it later shows plain or spannable text.
         */
        private fun TextView.setCompareItemTitle(title: StatsCompareTitleText) {
            when (title) {
                is StatsCompareTitleText.Text -> {
                    text = title.text
                    setTextColor(context.getContextCompactColor(R.color.uclfantasy_text01_on_light))
                    backgroundTintList = context.getContextCompactColor(android.R.color.transparent).toColorStateList()
                }

                is StatsCompareTitleText.TextWithBackground -> {
                    text = title.text
                    setTextColor(context.getContextCompactColor(title.textColorId))
                    backgroundTintList = context.getContextCompactColor(title.bgColorId).toColorStateList()
                }

                is StatsCompareTitleText.SpannableText -> {
                    setTextColor(context.getContextCompactColor(R.color.uclfantasy_text01_on_light))
                    backgroundTintList = context.getContextCompactColor(android.R.color.transparent).toColorStateList()
                    val spannableStr = SpannableString(title.text)
                    // Styles the first occurrence of spannedText. For text "12 pts" and
                    // spannedText "pts", start is 3 and end is 6. If spannedText is not found,
                    // indexOf gives -1, setSpan throws, runCatching swallows the error and the
                    // text is shown without styling.
                    kotlin.runCatching {
                        title.spannedText?.let {
                            val startInd = spannableStr.indexOf(it)
                            val endInd = startInd.plus(it.length)
                            val spannedSizeSp = title.spannedTextSizeInSP
                            spannedSizeSp?.let {
                                // The size span and the colour span are each applied only when
                                // their own value is non-null, so either can be used without the
                                // other.
                                spannableStr.setSpan(AbsoluteSizeSpan(it), startInd, endInd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            title.spannedTextColor?.let { color ->
                                spannableStr.setSpan(ForegroundColorSpan(context.getContextCompactColor(color)), startInd, endInd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                    // Assigned outside runCatching, so the full text is shown even when styling
                    // fails.
                    text = spannableStr
                }
            }
        }

    }
}
