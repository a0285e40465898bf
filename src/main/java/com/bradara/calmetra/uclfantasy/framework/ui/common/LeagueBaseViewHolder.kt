/*
 * Extends BaseViewHolder with a nullable callback listener and a guid that starts as an empty
 * string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.view.View

abstract class LeagueBaseViewHolder<Item : Any, CallbackListener>(root: View) :
    BaseViewHolder<Item>(root) {
    var listener: CallbackListener? = null
    var guid: String = ""
}
