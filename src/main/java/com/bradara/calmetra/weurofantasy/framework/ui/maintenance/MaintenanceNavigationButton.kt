package com.bradara.calmetra.weurofantasy.framework.ui.maintenance

/**
 * Navigation button type for maintenance screens
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MaintenanceNavigationButton
