/*
 * Declares an empty abstract class with no members, usable only as a shared supertype.
 */
package com.bradara.android.core.ui.adapter.pageviewpager

abstract class ViewPagerPageItem {
}
