/*
 * Callback that mirrors a loading flag onto the swipe-refresh indicator in the leagues binding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLeaguesBinding

private class RefreshingUpdater(private val binding: UclfantasyFragmentLeaguesBinding) : (Boolean) -> Unit {
  override fun invoke(isRefreshing: Boolean) {
    binding.srl.isRefreshing = isRefreshing
  }
}
