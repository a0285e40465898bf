/*
 * Turns a selected tab into its position in adapter.tabs for adapter.onTabSelected. A tab missing
 * from the list gives -1.
 */
package com.bradara.android.core.ui.club

internal class ClubDetailTabSelectionListener(val adapter: ClubDetailViewPagerAdapter) :
    Function1<ClubDetailViewPagerAdapter.Tab, Unit> {
        override fun invoke(tab: ClubDetailViewPagerAdapter.Tab) {
            adapter.onTabSelected.invoke(adapter.tabs.indexOf(tab))
        }
    }
