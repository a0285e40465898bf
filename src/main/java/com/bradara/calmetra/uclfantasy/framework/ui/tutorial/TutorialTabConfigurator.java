/*
 * Stateless TabLayoutMediator strategy. For each tab the mediator creates, it passes the tab and
 * its zero-based position to TutorialFragment.configureTab.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TutorialTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        TutorialFragment.configureTab(tab, i);
    }
}
