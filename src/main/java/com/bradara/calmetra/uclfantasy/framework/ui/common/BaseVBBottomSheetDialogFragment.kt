/*
 * Adds view binding to the bottom sheet base. The constructor takes the binding's inflate
 * function, onCreateView inflates through a theme-wrapped inflater and stores the result, and
 * onDestroyView clears it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject

/**
 * Base [BottomSheetDialogFragment] for general usages.
 *
 * Abstracts common fields and functionality:
 * - [BottomSheetBehavior] properties
 * - Height of the sheet
 * - [ViewBinding] of the screen
 */
open class BaseVBBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBottomSheetDialogFragment() {

    internal var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run outside that
     * window should use the nullable _binding instead.
     */
    val binding: VB get() = _binding!!

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(context, R.style.uclfantasy_FantasyTheme)
        )
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        return inflate(themedInflater, container, false).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
