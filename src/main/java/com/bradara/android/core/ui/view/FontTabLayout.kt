/*
 * A TabLayout that sets a medium Roboto typeface on each tab's text as the tab is added. After the
 * normal addTab, it looks up the tab strip as the layout's first child and takes the tab view at
 * the tab's index. It then applies the typeface through Calligraphy to every direct TextView child
 * of that tab view. Tabs whose views do not match this nesting are left unstyled.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.bradara.feature.core.panenka.utils.LegacyFont
import io.github.inflationx.calligraphy3.CalligraphyUtils

open class FontTabLayout(context: Context?, attrs: AttributeSet?) : TabLayout(context!!, attrs) {

    /**
     * Loaded once when the layout is constructed and reused for every tab.
     */
    private val typeface = LegacyFont.ROBOTO_MEDIUM.typeface(this.context)

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // This runs after super.addTab, so tab.position already holds the tab's final index in the
        // strip.
        if (getChildAt(0) is ViewGroup) {
            val viewGroup = getChildAt(0) as ViewGroup
            if (viewGroup.getChildAt(tab.position) is ViewGroup) {
                val viewGroup1 = viewGroup.getChildAt(tab.position) as ViewGroup
                for (i in 0 until viewGroup1.childCount) {
                    val tabViewChild = viewGroup1.getChildAt(i)
                    if (tabViewChild is TextView) {
                        CalligraphyUtils.applyFontToTextView(tabViewChild, typeface, true)
                    }
                }
            }
        }
    }

}
