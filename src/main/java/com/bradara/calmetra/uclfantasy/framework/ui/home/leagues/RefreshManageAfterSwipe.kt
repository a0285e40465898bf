/*
 * Calls refreshManage on the fragment's fantasyViewModel, passing no arguments and returning
 * nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

private fun LeaguesFragment.refreshManageAfterSwipe() {
    fantasyViewModel.refreshManage()
}
