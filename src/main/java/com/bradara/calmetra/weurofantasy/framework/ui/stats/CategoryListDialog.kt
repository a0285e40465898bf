/*
 * Shows the stats categories as a checklist in a transparent dialog, optionally placed at a
 * vertical offset the caller supplies. show() creates the dialog, stores the anchor lambda and the
 * dismiss callback on it, and then displays it; onStart reads the anchor and moves the window. The
 * dialog shares StatsViewModel with its parent fragment: it reads categories and the selected
 * category from it, and a tapped row writes categoryDD there before dismissing. Every dismissal
 * runs the caller's callback, so after a tap the callback runs once categoryDD is already set.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.stats

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import com.bradara.calmetra.weurofantasy.R.drawable
import com.bradara.calmetra.weurofantasy.R.layout
import com.bradara.calmetra.weurofantasy.R.style
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyCategoriesDropdownBinding
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemDialogCategoryBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEndDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.view.viewBinding

open class CategoryListDialog : DialogFragment(layout.weurofantasy_categories_dropdown) {

    private val binding: WeurofantasyCategoriesDropdownBinding by viewBinding(
        WeurofantasyCategoriesDropdownBinding::bind
    )

    /**
     * Scoped to the parent fragment's view model store, so this is the same StatsViewModel
     * instance the parent uses; requireParentFragment throws if the dialog has no parent fragment.
     */
    private val viewModel: StatsViewModel by createViewModelLazy(
        StatsViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    /**
     * Returning null leaves the window at its default position in onStart.
     */
    private var anchorYPosition: () -> Int? = { null }

    private var dismissCallback: () -> Unit = {}

    companion object {
        private const val TAG = "CategoryListDialog"

        fun show(
            anchorYPosition: () -> Int?,
            fragmentManager: FragmentManager,
            dismissCallback: () -> Unit,
        ) {
            // Set on the new instance before safeShow, so onStart and onDismiss can use them.
            CategoryListDialog().apply {
                this.anchorYPosition = anchorYPosition
                this.dismissCallback = dismissCallback
            }.safeShow(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, style.weurofantasy_FantasyTheme_TransparentDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback()
    }

    override fun onStart() {
        super.onStart()

        // The anchor is read each time the dialog starts, so it reflects the caller's current
        // value.
        anchorYPosition()?.let { yPosition ->
            // When using Gravity.TOP or Gravity.BOTTOM, the Y position we give is the offset of the TOP or BOTTOM edge of the window
            val wlp = WindowManager.LayoutParams()
            // Copies the current attributes so that only gravity and y change.
            wlp.copyFrom(requireDialog().window?.attributes)
            wlp.gravity = Gravity.TOP
            wlp.y = yPosition
            dialog?.window?.attributes = wlp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAdapter()
    }

    private fun bindAdapter() {
        val categoryAdapter = binding.rvCategories.setUpRecyclerViewAdapter<
                WeurofantasyItemDialogCategoryBinding, CategoryDD>(
            WeurofantasyItemDialogCategoryBinding::inflate,
        ) { _, binding, item ->
            binding.tvCategoryName.text = item.name
            // Only the row whose id matches the selected category gets the checkbox; other rows
            // get null, so a reused row loses an old mark.
            binding.tvCategoryName.setEndDrawable(if (viewModel.selectedCategory.value?.id == item.id) drawable.weurofantasy_ic_checkbox_category else null)

            binding.root.setOnClickListener {
                // Stored before dismissing, so dismissCallback, which runs from onDismiss, sees
                // the new choice.
                viewModel.categoryDD = item
                safeDismiss()
            }
        }

        // setup recycler view
        val divider = requireContext().getContextCompactDrawable(
            drawable.weurofantasy_divider_horizontal_10_white
        )
        // The divider is added only if the drawable resolves.
        if (divider != null) {
            binding.rvCategories.addItemDecoration(
                DividerItemDecoration(divider)
            )
        }

        // Each emission of categories replaces the adapter's data, and observation stops with the
        // view lifecycle.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            categoryAdapter.setData(categories)
        }
    }
}
