/*
 * Empty namespace object; PkSearchField declares its default colors inline.
 */
package com.bradara.feature.common.components.paneka.search

object PkSearchFieldDefaults
