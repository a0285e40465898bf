package com.elrifen.plugin

import com.elrifen.ElriFenClient
import com.elrifen.InteractionContext
import com.elrifen.Plugin
import com.elrifen.plugin.events.ElriFenEventManager
import com.elrifen.plugin.events.PropertiesDialogueEvent

class PropertiesBasedDialogue : Plugin {
    private lateinit var elriFenClient: ElriFenClient
    private lateinit var context: InteractionContext

    override fun init(client: ElriFenClient, interactionContext: InteractionContext) {
        elriFenClient = client
        context = interactionContext
        ElriFenEventManager.getInstance(client)
    }

    override fun onLoad() {
        // Retrieve the config parameter from the parameters
        val configParam = context.parameters["config"] as List<String>?
        val config = configParam?.firstOrNull() ?: "{}" // Default to empty object if null

        // Replace the {{...}} tokens in the config with profile values
        val replacedConfig = replaceTokens(config)

        // Publish a new PropertiesDialogueEvent
        elriFenClient.eventManager.publish(
            PropertiesDialogueEvent(
                context.interactionId,
                context.positionName,
                replacedConfig
            )
        )

        // Handle frontendViewCount logic
        val frontEndViewCount = context.parameters["frontendViewCount"] as List<String>?
        val frontendViewCount = frontEndViewCount?.get(0) ?: ""

        // "always" creates a view event
        if (frontendViewCount.isNotEmpty() && frontendViewCount == "always") {
            elriFenClient.createViewEvent(context.interactionId)
        }
    }

    /**
     * Replace tokens in the config with the profile values from the client
     */
    internal fun replaceTokens(config: String): String {
        // Non-greedy, so "{{a}} and {{b}}" gives two tokens with keys "a" and "b" rather than one
        // spanning both.
        val tokenRegex = "\\{\\{(.*?)\\}\\}".toRegex()
        return tokenRegex.replace(config) { matchResult ->
            val key = matchResult.groupValues[1] // Extract the key inside the {{ }}
            // Several profile values join with commas, e.g. ["x","y"] becomes "x,y"; no values
            // gives null.
            val resolvedValue = elriFenClient.getProfileValues(key).joinToString(",").ifEmpty { null }
            resolvedValue ?: matchResult.value // Leave the token intact if not found
        }
    }

    override fun onDestroy() {
    }
}
