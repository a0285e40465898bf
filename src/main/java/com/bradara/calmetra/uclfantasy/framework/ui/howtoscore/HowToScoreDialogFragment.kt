/*
 * Shows the fantasy scoring rules in a dialog as one scrolling list built from several adapters
 * inside a ConcatAdapter. The order of rows is the title bar text, then the position-based section
 * (heading, legend row, rows), then the all-players section (heading, rows), then a footer note.
 * That order follows the order of the setup calls in onViewCreated, and each call appends to
 * concatAdapter. Translations and section data come from the view model. The read-rules callback
 * is held only in a field, so it is set through show before the dialog is displayed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.howtoscore

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.config.Section1
import com.bradara.calmetra.uclfantasy.business.domain.config.Section2
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHowToScoreBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHowToPlayTitleLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHowToScoreNoteBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection1Binding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection2Binding
import com.bradara.calmetra.uclfantasy.framework.helper.views.addToolbarShadow
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.createSingleItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The constructor lambda tells the base class how to inflate the root layout binding, which is
 * then reached through binding.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
internal class HowToScoreDialogFragment :
    Hilt_HowToScoreDialogFragment<UclfantasyFragmentHowToScoreBinding>({ inflater, container, attachToRoot ->
        UclfantasyFragmentHowToScoreBinding.inflate(inflater, container, attachToRoot)
    }) {

    // Scoped to this fragment. It supplies the translation store and the nullable section1 and
    // section2 lists read during setup.
    private val viewModel: HowToScoreViewModel by viewModels()

    // Field-injected, so it is ready by onViewCreated, where it records the screen view.
    @Inject
    lateinit var track: Track
    // Null until onViewCreated creates it. The setup methods use ?. on it, so they add nothing if
    // they run before that point.
    private var concatAdapter: ConcatAdapter? = null
    // Run after dismissal when the user taps the full-rules text. Calls use ?. so a null callback
    // is skipped.
    private var readRulesCallback: (() -> Unit)? = null

    companion object {
        /**
         * Creates a new instance, stores the callback on it, and shows it under a fixed tag. The
         * callback must be set before safeShow.
         */
        fun show(readRulesCallback: () -> Unit, fragmentManager: FragmentManager) {
            HowToScoreDialogFragment().also {
                it.setReadRulesCallback(readRulesCallback)
            }.safeShow(fragmentManager, "HowToScoreDialogFragment")
        }
    }

    fun setReadRulesCallback(readRulesCallback: () -> Unit) {
        this.readRulesCallback = readRulesCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog window is
        // created.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.uclfantasy_FantasyTheme_MatchPopupDialogStyle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a screen view each time the view is created, including when it is recreated.
        track.trackScreen(requireActivity(), track.getScreenParams(TrackConstant.FANTASY_POINTS_SCORING.screenName))
        concatAdapter = ConcatAdapter()
        // The ConcatAdapter is attached while empty. The sub-adapters added afterwards are shown
        // in the order they are added.
        binding.rvSection.adapter = concatAdapter
        setTitle()
        addToolbarShadow(binding.clRoot, binding.rvSection)
        // Changing the order of these three calls changes the vertical order of the sections in
        // the list.
        setUpSection1Adapter()
        setUpSection2Adapter()
        addBottomNotes()
        binding.ivClose.setOnClickListener {
            safeDismiss()
        }
    }

    // Adds the footer row. It shows the points note and the read-full-rules text, and both tap
    // paths lead to dismissal plus the callback.
    private fun addBottomNotes() {
        val adapter2 =
            createSingleItemAdapter<UclfantasyItemHowToScoreNoteBinding, Nothing?>(
                { inflater, parent, attachToRoot ->
                    UclfantasyItemHowToScoreNoteBinding.inflate(
                        inflater,
                        parent,
                        attachToRoot
                    )
                },
                { itemView, _ ->
                    itemView.tvNote.text = viewModel.store.getTranslation("pointAwarded")
                    // Because this listener is set, the span's onClick returns early. Taps
                    // anywhere on the text view are handled here once.
                    itemView.tvReadFullRules.setOnClickListener {
                        safeDismiss()
                        readRulesCallback?.invoke()
                    }
                    // Make the text from the "full rules" part to the end clickable and highlighted
                    itemView.tvReadFullRules.text =
                        SpannableString(viewModel.store.getTranslation("readFullRules")).apply {
                            // Any exception in finding or applying the spans is swallowed. The
                            // text still shows, possibly with no spans or only the first one.
                            try {
                                val fullRuleTranslation = viewModel.store.getTranslation("fullRules")
                                // Only the first match of the fullRules translation inside
                                // readFullRules is used. A result of -1 means there is no match.
                                var startIndexOf: Int = indexOf(fullRuleTranslation, 0)
                                // The span runs from the match to the end of the string, not just
                                // over the matched words. For example, "Read the full rules here"
                                // with "full rules" gives start 9 and end 24, so "full rules here"
                                // is covered.
                                val endIndexOf = length
                                // If there is no match, neither span is set and the line stays
                                // plain but still clickable through the view listener.
                                if (startIndexOf >= 0) {
                                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                                        override fun onClick(view: View) {
                                            // The view's own click listener handles the tap when
                                            // it is set.
                                            if (view.hasOnClickListeners()) return
                                            safeDismiss()
                                            readRulesCallback?.invoke()
                                        }
                                    }
                                    setSpan(
                                        clickableSpan,
                                        startIndexOf,
                                        endIndexOf,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    // Colours exactly the same range as the clickable span.
                                    setSpan(
                                        ForegroundColorSpan( requireContext().getContextCompactColor(R.color.uclfantasy_secondary01)),
                                        startIndexOf,
                                        endIndexOf,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    // ClickableSpan only receives touches when the text view uses
                    // LinkMovementMethod.
                    itemView.tvReadFullRules.movementMethod = LinkMovementMethod.getInstance()
                })
        // The footer binds no item data, so its data type is Nothing? and the value it is given is
        // null.
        adapter2.data = null
        concatAdapter?.addAdapter(adapter2)
    }

    private fun setTitle() {
        binding.tvTitle.text = viewModel.store.getTranslation("howToScorePoints")
    }

    private fun setUpSection1Adapter() {

        // A one-item heading adapter whose data is the section title string, bound by
        // bindSection1Title.
        val headingAdapter =
            createSingleItemAdapter<UclfantasyItemHowToPlayTitleLayoutBinding, String>(
                { inflater, parent, attachToRoot ->
                    UclfantasyItemHowToPlayTitleLayoutBinding.inflate(
                        inflater,
                        parent,
                        attachToRoot
                    )
                },
                ::bindSection1Title,
                ::unbindSection1Title
            )

        headingAdapter.data = viewModel.store.getTranslation("how_to_score_by_position")

        // A legend row that reuses the section-1 row layout. It fills only the four position
        // columns with the Skill short labels and leaves tvSectionLabel unset.
        val section1LegendAdapter =
            createSingleItemAdapter<UclfantasyItemRowHowToScoreSection1Binding, Nothing?>(
                { inflater, parent, attachToRoot ->
                    UclfantasyItemRowHowToScoreSection1Binding.inflate(
                        inflater,
                        parent,
                        attachToRoot
                    )
                },
                { itemView, _ ->
                    itemView.tvGk.text = Skill.GOALKEEPER.short
                    itemView.tvFwd.text = Skill.FORWARD.short
                    itemView.tvDef.text = Skill.DEFENDER.short
                    itemView.tvMid.text = Skill.MIDFIELDER.short
                },
                ::unbindSection1Row
            )

        // Both colours are resolved once here and captured by the row binder below, so binding
        // does not look them up per row.
        val positiveColor =
            requireActivity().getContextCompactColor(R.color.uclfantasy_text01_on_light)
        val negativeColor =
            requireActivity().getContextCompactColor(R.color.uclfantasy_support04)

        val section1Adapter =
            SimpleRecyclerViewAdapter<UclfantasyItemRowHowToScoreSection1Binding, Section1>(UclfantasyItemRowHowToScoreSection1Binding::inflate) { _, itemView, item ->
                itemView.tvSectionLabel.text = item.translation

                itemView.tvGk.text = item.gk
                itemView.tvGk.setTextColor(
                    if (item.gk != "-") {
                        if ((item.gk.toIntOrNull() ?: 0) > 0) {
                            positiveColor
                        } else {
                            negativeColor
                        }
                    } else {
                        positiveColor
                    }
                )
                itemView.tvMid.text = item.mid
                itemView.tvMid.setTextColor(
                    if (item.mid != "-") {
                        if ((item.mid.toIntOrNull() ?: 0) > 0) {
                            positiveColor
                        } else {
                            negativeColor
                        }
                    } else {
                        positiveColor
                    }
                )

                itemView.tvFwd.text = item.fwd
                itemView.tvFwd.setTextColor(
                    if (item.fwd != "-") {
                        if ((item.fwd.toIntOrNull() ?: 0) > 0) {
                            positiveColor
                        } else {
                            negativeColor
                        }
                    } else {
                        positiveColor
                    }
                )

                itemView.tvDef.text = item.def
                itemView.tvDef.setTextColor(
                    if (item.def != "-") {
                        if ((item.def.toIntOrNull() ?: 0) > 0) {
                            positiveColor
                        } else {
                            negativeColor
                        }
                    } else {
                        positiveColor
                    }
                )

            }

        // A null section list becomes empty, so the heading and legend still appear with no rows
        // under them.
        section1Adapter.setData(viewModel.section1 ?: emptyList())

        // Heading, legend, then rows. The add order here sets their order within the list.
        concatAdapter?.addAdapter(headingAdapter)
        concatAdapter?.addAdapter(section1LegendAdapter)
        concatAdapter?.addAdapter(section1Adapter)
    }

    // Puts the heading string into the title view. A null item leaves the view showing no text.
    private fun bindSection1Title(
        itemView: UclfantasyItemHowToPlayTitleLayoutBinding,
        item: String?
    ) {
        itemView.tvSectionTitle.text = item
    }

    // Nothing needs releasing when the heading view is unbound.
    private fun unbindSection1Title(itemView: UclfantasyItemHowToPlayTitleLayoutBinding) {

    }

    // The legend row holds no state to clear on unbind.
    private fun unbindSection1Row(itemView: UclfantasyItemRowHowToScoreSection1Binding) {

    }

    // Adds the all-players section, a heading followed by one row per Section2 entry, after the
    // section-1 adapters.
    private fun setUpSection2Adapter() {

        val headingAdapter =
            createSingleItemAdapter<UclfantasyItemHowToPlayTitleLayoutBinding, String>(
                { inflater, parent, attachToRoot ->
                    UclfantasyItemHowToPlayTitleLayoutBinding.inflate(
                        inflater,
                        parent,
                        attachToRoot
                    )
                },
                ::bindSection2Title,
                ::unbindSection2Title
            )

        // The heading for this section uses its own translation key but the same title layout as
        // section 1.
        headingAdapter.data = viewModel.store.getTranslation("how_to_score_all_players")

        val section2Adapter =
            SimpleRecyclerViewAdapter<UclfantasyItemRowHowToScoreSection2Binding, Section2>(UclfantasyItemRowHowToScoreSection2Binding::inflate) { _, itemView, item ->
                itemView.tvSectionLabel.text = item.transLabel

                itemView.tvPts.text = item.pointsText
                // The color comes from pts while the shown text is pointsText. Zero, negative or
                // unparsable pts gets the negative color.
                val color = if ((item.pts.toIntOrNull() ?: 0) > 0) {
                    R.color.uclfantasy_text01_on_light
                } else {
                    R.color.uclfantasy_support04
                }
                // Unlike section 1, the colour is resolved from the context on every bind.
                itemView.tvPts.setTextColor(
                    requireContext().getContextCompactColor(
                        color
                    )
                )
            }

        // A null list gives an empty section under the heading, as in section 1.
        section2Adapter.setData(viewModel.section2 ?: emptyList())

        concatAdapter?.addAdapter(headingAdapter)
        concatAdapter?.addAdapter(section2Adapter)
    }

    // Same binding as bindSection1Title. It is kept separate so each heading adapter has its own
    // binder reference.
    private fun bindSection2Title(
        itemView: UclfantasyItemHowToPlayTitleLayoutBinding,
        item: String?
    ) {
        itemView.tvSectionTitle.text = item
    }

    // No cleanup is needed when the section-2 heading is unbound.
    private fun unbindSection2Title(itemView: UclfantasyItemHowToPlayTitleLayoutBinding) {

    }

    // Overrides the base class's height ratio with 0.9.
    override fun getHeightRatio(): Float {
        return 0.9f
    }

}
