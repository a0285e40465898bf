package com.bradara.calmetra.uclfantasy.framework.ui.home

import javax.inject.Inject

/**
 * Injected into HomeFragment (its Dagger factory builds it with no arguments); no member of it is
 * called in the tree, so it holds none.
 */
class NotificationSettingChangedListener @Inject constructor()
