package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.CoreContent
import dagger.MapKey

/**
 * The menu entry type that a navigation item factory serves, as the key of the factories' map
 * that NavigationItemProvider reads.
 */
@MapKey
annotation class NavigationItemKey(val value: CoreContent.Type)
