package com.bradara.calmetra.uclfantasy.framework.ui.maintenance

import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem

/**
 * UI State for maintenance screen
 */
data class UiState(
    val imgUrl: String = "",
    val title: String = "",
    val desc: String = "",
    val btnText: String = "",
    val showButton: Boolean = false,
    val tryOnWebBtnText: String = "",
    val tryOnWebUrl: String? = null,
    val showTryOnWebBtn: Boolean = false,
    val navigationButton: Int? = null,
    val showToolbarBg: Boolean = false,
    val toolbarTitle: String,
    val menuItems: List<SpinnerItem<MenuItemEnum>> = emptyList()
)
