/*
 * Shows a list of categories in a dialog that shares StatsViewModel with its parent fragment, and
 * lets the user pick one. The companion show method sets an anchor lambda and a dismiss callback
 * on a new instance before showing it. Once the view exists, a RecyclerView is filled from
 * viewModel.categories, and the row whose id matches selectedCategory is marked. Tapping a row
 * stores it through setCategoryDD and dismisses the dialog, which then runs the dismiss callback.
 * In onStart, when the anchor lambda returns a value, the window is placed at the top at that y
 * offset.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.stats

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyCategoriesDropdownBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDialogCategoryBinding
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeShow
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEndDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.view.viewBinding

open class CategoryListDialog : DialogFragment(R.layout.uclfantasy_categories_dropdown) {

    private val binding by viewBinding(UclfantasyCategoriesDropdownBinding::bind)
    // Shares the parent fragment's StatsViewModel
    private val viewModel by createViewModelLazy(StatsViewModel::class, { requireParentFragment().viewModelStore })

    // Anchor Y value
    private var anchorYPosition: () -> Int? = { null }
    // Dismiss callback
    private var dismissCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it sits in onCreate; it applies the
        // transparent dialog theme.
        setStyle(STYLE_NORMAL, R.style.uclfantasy_FantasyTheme_TransparentDialog)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether it comes from a row tap or from the user cancelling
        // the dialog.
        dismissCallback.invoke()
    }

    private fun bindAdapter() {
        val adapter = binding.rvCategories.setUpRecyclerViewAdapter<UclfantasyItemDialogCategoryBinding, CategoryDD>(
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
                UclfantasyItemDialogCategoryBinding.inflate(layoutInflater, parent, attachToRoot)
            }
        ) { _, uclfantasyItemDialogCategoryBinding, categoryItem ->
            uclfantasyItemDialogCategoryBinding.tvCategoryName.text = categoryItem.name
            uclfantasyItemDialogCategoryBinding.tvCategoryName.setEndDrawable(
                drawableRes = if (viewModel.selectedCategory.value?.id == categoryItem.id) {
                    R.drawable.uclfantasy_ic_checkbox_category
                } else {
                    null
                }
            )
            uclfantasyItemDialogCategoryBinding.root.setOnClickListener {
                viewModel.setCategoryDD(categoryItem)
                safeDismiss()
            }
        }
        val drawable =
            getContextCompactDrawable(requireContext(), R.drawable.uclfantasy_divider_horizontal_10_white)
        // The divider decoration is added only if the drawable resolves.
        drawable?.let {
            binding.rvCategories.addItemDecoration(DividerItemDecoration(it))
        }
        // Observing with the view lifecycle owner stops updates once the view is destroyed; a null
        // list is shown as an empty list.
        viewModel.categories.observe(
            this.viewLifecycleOwner,
            {
                adapter.setData(it.orEmpty())
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // The default anchor returns null, which keeps the theme's placement. For example, a
        // lambda returning 240 sets the window 240 pixels below the top edge.
        anchorYPosition.invoke()?.let { yPosition ->
            val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            // Starts from the current window attributes, so only gravity and y change.
            params.copyFrom(requireDialog().window?.attributes)
            params.gravity = Gravity.TOP
            params.y = yPosition
            dialog?.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is bound here because it needs both the view and its viewLifecycleOwner.
        bindAdapter()
    }

    companion object {
        fun show(anchorYPosition: () -> Int?, fragmentManager: FragmentManager, dismissCallback: () -> Unit) {
            with(CategoryListDialog()) {
                this.anchorYPosition = anchorYPosition
                this.dismissCallback = dismissCallback
                // Both fields are set on the instance before it is shown, so onStart and onDismiss
                // can read them.
                this.safeShow(fragmentManager, "CategoryListDialog")
            }
        }

        private const val TAG = "CategoryListDialog"
    }
}
