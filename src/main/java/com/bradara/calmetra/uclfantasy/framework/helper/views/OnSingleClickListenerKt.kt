/*
 * Sets a lambda as the view's click handler through OnSingleClickListener, so clicks within 600 ms
 * of the last one are dropped.
 */
@file:JvmName("OnSingleClickListenerKt")

package com.bradara.calmetra.uclfantasy.framework.helper.views

import android.view.View

fun View.setOnSingleClickListener(singleClick: (View?) -> Unit) {
    this.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            singleClick(view)
        }
    })
}
