/*
 * Empty GenericPlayer implementation that holds no state and no behaviour.
 */
package com.bradara.feature.match.ui.data.legacy

class GenericPlayerImpl : GenericPlayer {

}
