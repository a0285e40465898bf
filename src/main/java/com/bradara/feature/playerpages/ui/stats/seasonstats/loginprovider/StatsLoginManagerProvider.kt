package com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider

/**
 * This interface declares no members, so any class can implement it without adding code.
 */
public interface StatsLoginManagerProvider {
}
