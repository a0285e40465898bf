/*
 * Gives fragments a view binding inflated in the theme from getThemeResId. getContext wraps the
 * context in that theme, and onCreateView clones the inflater with it so the layout inherits the
 * theme. The root is marked as a transition group, and onDestroyView drops the binding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.bradara.calmetra.uclfantasy.R

/**
 * Base [SystemInsetAwareFragment] for general usages.
 *
 * Abstracts common fields and functionality:
 * - [ViewBinding] of the screen
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseVBFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : SystemInsetAwareFragment() {

    open fun getThemeResId(): Int = R.style.uclfantasy_FantasyTheme

    internal var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    /**
     * Builds a new wrapper on every call and returns null while the fragment is not attached.
     */
    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return ContextThemeWrapper(base, getThemeResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val themedInflater = inflater.cloneInContext(context)
        _binding = inflate(themedInflater, container, false)
        // A root that is not a ViewGroup makes this return null, so the fragment gets no view.
        return (_binding?.root as? ViewGroup)?.apply {
            this.isTransitionGroup = true
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
