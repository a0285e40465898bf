/*
 * Shows the search screen's sort order, content type and date posted filters in a fully expanded
 * bottom sheet. The sheet keeps its own filterState, starting from the parent's view model, and on
 * apply writes it back and searches again. onViewCreated binds the views and builds maps between
 * filter values and their buttons. It hands those maps to click listeners, marks the selected
 * buttons and styles everything from the active theme. The navigation bar colour is saved on
 * creation and restored on dismiss, and while a QWERTY keyboard is attached a FocusNavigator is
 * built over the buttons and torn down when the keyboard goes or the view is destroyed.
 */
package com.torsano.ui.search

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import app.search.listeners.FilterClickListener
import app.search.listeners.SearchKeyListener
import com.torsano.ui.ThemeHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torsano.databinding.SearchFiltersBinding
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyFont
import com.torsano.ui.common.applyTextCase
import com.torsano.ui.common.dpToPx
import com.torsano.ui.customviews.CornerRadiusOutlineProvider
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.FocusOverlayView
import com.torsano.ui.util.FocusOwner
import com.torsano.ui.util.XmlFocusableItem
import com.bradara.euro2016.R
import kotlin.math.roundToInt

/**
 * Implements FocusOwner, so key handling code can reach the sheet's FocusNavigator through
 * getFocusNavigator.
 */
class SearchFiltersFragment :
    BottomSheetDialogFragment(R.layout.storyteller_fragment_search_filters),
    FocusOwner {

    /**
     * The search screen's view model: the sheet is shown on SearchFragment's child fragment
     * manager, so its parent holds the filters that the results are searched with.
     */
    internal val viewModel = viewModels<SearchViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Set in onViewCreated and cleared in onDestroyView; every checkNotNull(binding) below relies
     * on being called between those two points.
     */
    private var binding: SearchFiltersBinding? = null

    /** The filters picked in the sheet; they replace the view model's on apply. */
    internal var filterState = SearchFilter()

    /**
     * Stays null unless a QWERTY keyboard was attached the last time focus was set up, and is
     * reset to null when the keyboard goes or the view is destroyed.
     */
    private var focusManager: FocusNavigator? = null

    /**
     * Stays 0 until onViewCreated saves the activity's colour here; onDismiss writes it back.
     */
    private var previousNavigationBarColor = 0

    /**
     * Returns null when no hardware keyboard is attached, so callers must handle a sheet without
     * focus navigation.
     */
    override fun getFocusNavigator(): FocusNavigator? = focusManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SearchFiltersBinding.bind(view)

        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)

        // The colour is saved before it is overwritten, so that onDismiss can put back what the
        // activity had.
        previousNavigationBarColor = requireActivity().window.navigationBarColor
        requireActivity().window.navigationBarColor = if (currentTheme.isDark)
            resources.getColor(R.color.storyteller_search__filters_background_dark, null)
        else
            Color.WHITE

        val binding = checkNotNull(binding)
        // The picks are reset from the view model each time the view is created, so choices never
        // applied are not kept once the view is rebuilt.
        filterState = viewModel.value.filterState.value

        val radioButtonViewsBySortOrder = mapOf(
            SortOrder.RELEVANCE to binding.storytellerBtnSortByRelevance,
            SortOrder.DATE to binding.storytellerBtnSortByDatePosted,
            SortOrder.LIKES to binding.storytellerBtnSortByLikeCount,
            SortOrder.SHARES to binding.storytellerBtnSortByShareCount
        )

        // Each button appears once, so the inverted map is one-to-one and turns a clicked button
        // back into its filter value.
        val sortOrdersByRadioButtonViews = radioButtonViewsBySortOrder.invert()

        val radioButtonViewsByContentType = mapOf(
            ContentType.All to binding.storytellerBtnContentTypeAll,
            ContentType.CLIPS to binding.storytellerBtnContentTypeClips,
            ContentType.STORIES to binding.storytellerBtnContentTypeStories
        )

        val contentTypeViewsByRadioButtonViews = radioButtonViewsByContentType.invert()

        val radioButtonViewsByDatePosted = mapOf(
            DateFilter.ALL to binding.storytellerBtnContentDatePostedAll,
            DateFilter.PAST_24_HOURS to binding.storytellerBtnContentDatePosted24h,
            DateFilter.LAST_WEEK to binding.storytellerBtnContentDatePostedLastWeek,
            DateFilter.LAST_MONTH to binding.storytellerBtnContentDatePostedLastMonth,
            DateFilter.LAST_YEAR to binding.storytellerBtnContentDatePostedLastYear,
        )

        val dateFiltersByRadioButtonViews = radioButtonViewsByDatePosted.invert()

        // Each group's listener gets its own inverted map and all three forward maps; only the
        // last argument differs, 0 here, 1 for content type and 2 for date posted.
        radioButtonViewsBySortOrder.map { (_, button) ->
            button.setOnClickListener(FilterClickListener(this, sortOrdersByRadioButtonViews, radioButtonViewsBySortOrder, radioButtonViewsByContentType, radioButtonViewsByDatePosted, 0))
        }

        radioButtonViewsByContentType.map { (_, button) ->
            button.setOnClickListener(FilterClickListener(this, contentTypeViewsByRadioButtonViews, radioButtonViewsBySortOrder, radioButtonViewsByContentType, radioButtonViewsByDatePosted, 1))
        }

        radioButtonViewsByDatePosted.map { (_, button) ->
            button.setOnClickListener(FilterClickListener(this, dateFiltersByRadioButtonViews, radioButtonViewsBySortOrder, radioButtonViewsByContentType, radioButtonViewsByDatePosted, 2))
        }

        binding.storytellerBtnApply.setOnClickListener {
            // Unchanged filters only close the dialog, with no new search.
            if (viewModel.value.filterState.value == filterState) {
                dismiss()
            } else {
                // The results are searched again with the new filters before the dialog closes.
                viewModel.value.filterState.value = filterState
                viewModel.value.search()
                dismiss()
            }
        }

        // Marks the buttons that match the starting filterState, so the sheet opens showing the
        // filters already in force.
        selectActiveButtons(radioButtonViewsBySortOrder, radioButtonViewsByContentType, radioButtonViewsByDatePosted)

        // This is the same binding as above, checked again for the styling block.
        val binding1 = checkNotNull(binding)

        currentTheme.let { uiTheme ->
            val buttons = listOf(
                binding1.storytellerBtnSortByRelevance,
                binding1.storytellerBtnSortByDatePosted,
                binding1.storytellerBtnSortByLikeCount,
                binding1.storytellerBtnSortByShareCount,
                binding1.storytellerBtnContentTypeAll,
                binding1.storytellerBtnContentTypeClips,
                binding1.storytellerBtnContentTypeStories,
                binding1.storytellerBtnContentDatePostedAll,
                binding1.storytellerBtnContentDatePosted24h,
                binding1.storytellerBtnContentDatePostedLastWeek,
                binding1.storytellerBtnContentDatePostedLastMonth,
                binding1.storytellerBtnContentDatePostedLastYear,
            )

            // Section titles and buttons share the label colour and theme font; the main title is
            // restyled further down.
            val rows = listOf(
                binding1.storytellerSearchFiltersTitle,
                binding1.storytellerSearchFiltersContentTypeTitle,
                binding1.storytellerSearchFiltersSortByTitle,
                binding1.storytellerSearchFiltersDatePostedTitle,
            ) + buttons

            // Uses the same dark resource colour that was set on the navigation bar, so the sheet
            // and the bar match in dark themes.
            val backgroundColor = if (uiTheme.isDark) {
                resources.getColor(R.color.storyteller_search__filters_background_dark, null)
            } else {
                resources.getColor(R.color.storyteller_search_filters_background_light, null)
            }

            (binding1.root.background.mutate() as? GradientDrawable)?.setColor(backgroundColor)

            // primaryText is the theme's text colour on dark backgrounds, secondaryText on light ones.
            val labelColor = if (uiTheme.isDark) uiTheme.colors.primaryText.primary else uiTheme.colors.secondaryText.primary

            // Title text views and buttons are styled in one pass.
            rows.forEach {
                it.setTextColor(labelColor)
                it.applyFont(uiTheme.font)
            }

            buttons.forEach {

                // The selected border uses the label colour, so a selected button's outline
                // matches the text around it.
                fun getBorderColor(): Int = labelColor

                // mutate() gives this button its own copy of the shape, so setting a stroke and
                // colour does not change the shared drawable state that other buttons use.
                val radioButtonShape = (
                        resources.getDrawable(
                            R.drawable.storyteller_bg_radio_button_selected,
                            null,
                        )?.mutate()
                        ) as? GradientDrawable

                // Builds a two-state background: the bordered shape when selected, the neutral
                // shape otherwise, both filled with the given colour.
                fun applyRadioButtonFillOrBorderColor(fillColor: Int) {
                    val radioButtonBackground = (
                            resources.getDrawable(
                                R.drawable.storyteller_bg_radio_button_neutral,
                                null,
                            )?.mutate()
                            ) as? GradientDrawable

                    // Selected state gets a bordered shape, every other state the neutral one.
                    val radioBackground = StateListDrawable()
                    // If the resource is not a GradientDrawable, the cast gives null and no
                    // selected state is added.
                    radioButtonShape?.apply {
                        setStroke(dpToPx(2), getBorderColor())
                        setColor(fillColor)
                        radioBackground.addState(
                            intArrayOf(android.R.attr.state_selected), this
                        )
                    }

                    radioButtonBackground?.apply {
                        setColor(fillColor)
                        // The empty state set matches any state, and StateListDrawable picks the
                        // first match, so this entry must come after the selected one or it would
                        // hide it.
                        radioBackground.addState(intArrayOf(), this)
                    }
                    it.background = radioBackground

                }

                // The fill is the search background colour in both states, so only the 2dp border
                // shows which button is selected.
                applyRadioButtonFillOrBorderColor(
                    resources.getColor(
                        if (uiTheme.isDark) R.color.storyteller_search_background_dark else R.color.storyteller_search_background_light,
                        null,
                    )
                )
            }

            // The apply button reverses the label colours: in a dark theme its background is
            // primaryText and its text is secondaryText, and in a light theme the reverse.
            binding1.storytellerBtnApply.apply {
                val applyButtonBackgroundColor =
                    if (uiTheme.isDark)
                        uiTheme.colors.primaryText.primary
                    else
                        uiTheme.colors.secondaryText.primary
                val applyButtonTextColor =
                    if (uiTheme.isDark)
                        uiTheme.colors.secondaryText.primary
                    else
                        uiTheme.colors.primaryText.primary
                this.applyFont(uiTheme.font)
                setTextColor(applyButtonTextColor)
                this.applyTextCase(uiTheme.buttons.textCase)
                setBackgroundColor(applyButtonBackgroundColor)
                // The corner radius is converted from dp to px, and clipToOutline is needed for
                // the rounded outline to clip the background.
                outlineProvider = CornerRadiusOutlineProvider(dpToPx(uiTheme.buttons.cornerRadius).toFloat())
                clipToOutline = true
            }

            // The main title is styled last, so the search text theme's font replaces the one set
            // on it in the rows loop.
            val titleTheme = binding1.storytellerSearchFiltersTitle
            val textTheme = uiTheme.search.text

            titleTheme.applyFont(textTheme.font)
            // Assigning textSize goes through setTextSize(float), which takes sp, so size is read
            // as sp.
            titleTheme.textSize = textTheme.size.toFloat()
            // Line height is given in sp and converted to whole pixels with the system display
            // metrics.
            TextViewCompat.setLineHeight(
                titleTheme,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    textTheme.lineHeight.toFloat(),
                    Resources.getSystem().displayMetrics,
                ).roundToInt(),
            )
            titleTheme.applyTextCase(textTheme.textCase)
        }

        // Focus setup runs after binding is set and the buttons are styled, since it reads
        // binding's views.
        updateFocusOverlay()
    }

    /**
     * Clears every button in all three groups, then selects the one matching filterState in each;
     * a value with no button leaves its group with nothing selected.
     */
    internal fun selectActiveButtons(
        buttonBySortOrder: Map<SortOrder, AppCompatButton>,
        buttonByContentType: Map<ContentType, AppCompatButton>,
        buttonByDateFilter: Map<DateFilter, AppCompatButton>,
    ) {
        buttonBySortOrder.values.forEach { it.isSelected = false }
        buttonByContentType.values.forEach { it.isSelected = false }
        buttonByDateFilter.values.forEach { it.isSelected = false }

        buttonBySortOrder[filterState.sortOrder]?.isSelected = true
        buttonByContentType[filterState.contentType]?.isSelected = true
        buttonByDateFilter[filterState.dateFilter]?.isSelected = true
    }

    // Swaps keys and values, keeping the entry order.
    private fun <K, V> Map<K, V>.invert() =
        this.entries.associateBy({ it.value }) { it.key }

    /**
     * Puts back the navigation bar colour saved in onViewCreated before the dialog finishes
     * dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            // requireActivity() throws once the fragment is no longer attached.
            requireActivity().window.navigationBarColor = previousNavigationBarColor
        } catch (_: IllegalStateException) {
        }
        // The base class still runs even when restoring the colour failed.
        super.onDismiss(dialog)
    }

    /**
     * Focus items are removed while binding is still set, because createButtonItems reads it;
     * after that the navigator loses its container and is dropped.
     */
    override fun onDestroyView() {
        focusManager?.let { focusNavigator ->
            createButtonItems().forEach {
                focusNavigator.removeItem(it)
            }
        }
        focusManager?.clearFocus()
        focusManager?.container = null
        focusManager = null
        super.onDestroyView()
        // Cleared after super so no view reference outlives the view.
        binding = null
    }

    /**
     * The cast assumes the base class returns a BottomSheetDialog and throws otherwise.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            with(dialog as BottomSheetDialog) {
                // Opening expanded and skipping the collapsed state means the sheet never stops at
                // half height, whether opening or being dragged down.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                // Keys pressed while the dialog has focus go to SearchKeyListener, which receives
                // this fragment.
                setOnKeyListener(SearchKeyListener(this@SearchFiltersFragment))
            }
        }

    /**
     * A new FocusNavigator is built on each call and then stored in focusManager.
     */
    private fun updateFocusOverlay() {
        // Focus highlighting is only set up while a hardware keyboard is attached.
        if (resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
            // The activity's content view is given to FocusNavigator and is also where the
            // overlay's context comes from.
            val dimView = checkNotNull(requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content))
            val focusManager = FocusNavigator(dimView)

            val focusedItemOverlay = if (currentTheme.isDark) {
                R.drawable.focus_overlay_dark_background
            } else {
                R.drawable.focus_overlay_light_background
            }

            // The sheet's own focus handling is turned off before the navigator takes over its
            // container and buttons.
            FocusNavigator.disableFocus(checkNotNull(binding).root)
            focusManager.overlay = FocusOverlayView(dimView.context, focusedItemOverlay)
            focusManager.container = checkNotNull(binding).root
            createButtonItems().forEach(focusManager::addItem)
            this.focusManager = focusManager
        }
    }

    /**
     * Gaining a keyboard sets focus up; losing it removes the items and drops the navigator, the
     * same steps onDestroyView takes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.keyboard == Configuration.KEYBOARD_QWERTY)
            updateFocusOverlay()
        else {
            focusManager?.let { focusManager ->
                createButtonItems().forEach {
                    focusManager.removeItem(it)
                }
            }
            focusManager?.clearFocus()
            focusManager?.container = null
            focusManager = null
        }
    }

    /**
     * Wraps the twelve filter buttons and the apply button as focusable items, in the order listed
     * here, and returns them as an ArrayList.
     */
    private fun createButtonItems(): ArrayList<XmlFocusableItem> = checkNotNull(binding).run {
        arrayListOf(
            storytellerBtnSortByRelevance,
            storytellerBtnSortByLikeCount,
            storytellerBtnSortByShareCount,
            storytellerBtnSortByDatePosted,
            storytellerBtnContentTypeAll,
            storytellerBtnContentTypeStories,
            storytellerBtnContentTypeClips,
            storytellerBtnContentDatePostedAll,
            storytellerBtnContentDatePosted24h,
            storytellerBtnContentDatePostedLastWeek,
            storytellerBtnContentDatePostedLastMonth,
            storytellerBtnContentDatePostedLastYear,
            storytellerBtnApply,
        ).map { button -> XmlFocusableItem(button) }
    }.toCollection(ArrayList())

    /**
     * The theme is resolved again on every read: the active half of the SDK's theme, as the search
     * screen's. It needs the fragment attached, because requireContext throws otherwise.
     */
    private val currentTheme: UiTheme.Theme
        get() = ThemeHolder(requireContext()).activeTheme()

    /**
     * The sheet takes no arguments, since its starting filters come from the parent's view model.
     */
    companion object {
        /** The filters sheet of the search screen, shown on its child fragment manager. */
        fun newInstance(): SearchFiltersFragment = SearchFiltersFragment()
    }
}
