/*
 * Groups JSON rules by event class name and subscribes this handler, under its listener id, to
 * each such name. Call registerEvent before subscribeListeners, which subscribes only the names
 * present then.
 */
package com.elrifen.plugin

import com.elrifen.ElriFenClient
import com.elrifen.plugin.events.ElriFenEventManager
import com.elrifen.plugin.events.ElriFenEventManagerImpl
import com.elrifen.plugin.events.Event
import com.elrifen.plugin.events.EventHandler
import org.json.JSONObject

abstract class EventServiceBase(
    val elriFenClient: ElriFenClient,
    private val listenerUuid: String
) : EventHandler {
    private val rulesByEvent = HashMap<String, MutableList<JSONObject>>()

    private fun addRule(className: String, rule: JSONObject) {
        // With no list yet, the elvis branch stores a new one-rule list.
        rulesByEvent[className]?.add(rule) ?: {
            val rules = mutableListOf<JSONObject>()
            rules.add(rule)
            rulesByEvent[className] = rules
        }.invoke()
    }

    fun getRules(event: Event): List<JSONObject> {
        // Throws when the event's runtime class has no rules.
        return rulesByEvent[event.javaClass.name]!!
    }

    fun registerEvent(rule: JSONObject, className: String) {
        addRule(className, rule)
    }

    fun subscribeListeners() {
        val instance = ElriFenEventManager.getInstance() as ElriFenEventManagerImpl
        rulesByEvent.keys.forEach {
            instance.subscribe(it, this, false, listenerUuid)
        }
    }
}
