/*
 * Places an ad within a pod by its index and an optional position.
 */
package com.alletec.doris.entity

data class DorisAdPodInfo(val podIndex: Int, val podPosition: AdPosition?)
