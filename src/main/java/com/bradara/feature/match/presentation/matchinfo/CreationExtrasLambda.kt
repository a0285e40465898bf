/*
 * Invokes the wrapped producer and casts its result to CreationExtras; a result of any other type
 * throws ClassCastException at that point.
 */
package com.bradara.feature.match.presentation.matchinfo

import androidx.lifecycle.viewmodel.CreationExtras
import com.bradara.feature.common.components.likeDislike.LikeDislikeActionFunction

class CreationExtrasLambda (private val producer: LikeDislikeActionFunction, private val owner: Lazy<*>) :
    Function0<Any> {
    override operator fun invoke(): CreationExtras {
        return producer.invoke() as CreationExtras
    }
}
