/*
 * Inflates a layout with tabs, a pager and a toolbar. Once the view exists, it binds the
 * subclass's pager adapter to the pager and links the tab strip to it in scrollable mode. Nothing
 * is bound when getPagerAdapter returns null, or when tabLayout or viewPager from the base class
 * is null.
 */
package com.bradara.android.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.bradara.android.core.ui.adapter.CrashFixedFragmentStatePagerAdapter
import com.bradara.euro2016.R

abstract class BaseTabbedWithPagerFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tabbed_with_pager_and_toolbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getPagerAdapter()?.let {
            // init the pager if adapter isn't null
            if (tabLayout != null && it != null && viewPager != null) {
                viewPager!!.adapter = it
                tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                tabLayout?.setupWithViewPager(viewPager)
            }
        }

    }

    /**
     * Queried on each onViewCreated; returning null leaves the pager without an adapter.
     */
    abstract fun getPagerAdapter(): CrashFixedFragmentStatePagerAdapter?
}
