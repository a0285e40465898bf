/*
 * Player callback that ignores every message it receives.
 */
package com.alletec.doris.ext.imadai

class ExoDorisImaDaiWrapperPlayerCallback : ExoDorisImaDaiPlayerCallback {
    override fun onPlayerMessage(message: String) {
    }

}
