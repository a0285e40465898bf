/*
 * This plugin for the ElriFen client turns an interaction's parameters into favourite-team dialog
 * data and passes that data to the client's activity. init must run before onLoad or getParameter,
 * because both read lateinit fields that throw until they are set. onLoad needs four text
 * parameters and a team id. It gets the id by reading a profile property name from a JSON
 * parameter and looking that name up on the client. If any step yields nothing, onLoad returns
 * quietly and shows no dialog. Nothing is shown either when the activity does not implement
 * ElriFenFavTeamPluginListener.
 */
package com.bradara.feature.homefeed.presentation.elrifen

import com.elrifen.ElriFenClient
import com.elrifen.InteractionContext
import com.elrifen.Plugin
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class ElriFenFavTeamPlugin : Plugin {
    private lateinit var elriFenClient: ElriFenClient
    private lateinit var interationContext: InteractionContext

    fun getParameter(name: String): String? {
        // A parameter value is treated as a list of strings and only its first entry is used. A
        // missing key or an empty list gives null.
        val values = interationContext.parameters[name] as List<String>? ?: return null
        return values.firstOrNull()
    }

    override fun init(client: ElriFenClient, interactionContext: InteractionContext) {
        this.elriFenClient = client
        this.interationContext = interactionContext
    }

    override fun onLoad() {
        (elriFenClient.activity as? ElriFenFavTeamPluginListener)?.let { listener ->
            val title = getParameter("title") ?: return
            // Each return here exits onLoad itself, because let is inline. One missing text is
            // enough to skip the dialog.
            val content = getParameter("content") ?: return
            val saveButton = getParameter("saveButton") ?: return
            val cancelButton = getParameter("cancelButton") ?: return

            // The parameter should be a JSON array whose first element is an object with a
            // "profileproperty" string. For example, [{"profileproperty":"p"}] yields "p".
            val potentialFavoriteTeamProfileProperty =
                try {
                    // Malformed JSON and a value that is not an array or object both throw
                    // IllegalArgumentException, or its subclass SerializationException, so either
                    // case turns into null here.
                    val potentialFavoriteTeam =
                        interationContext.parameters["potentialFavoriteTeam"] as List<String>?
                    potentialFavoriteTeam?.firstOrNull()?.let { jsonString ->
                        Json.parseToJsonElement(jsonString).jsonArray.firstOrNull()?.let { jsonElement ->
                            jsonElement.jsonObject["profileproperty"]?.jsonPrimitive?.content
                        }
                    }
                } catch (_: IllegalArgumentException) {
                    /* if parsing goes wrong */
                    null
                }

            // The property name may be null when it reaches getProfileValue. If no profile value
            // comes back, the dialog is skipped.
            val potentialFavouriteTeamId =
                elriFenClient.getProfileValue(potentialFavoriteTeamProfileProperty) ?: return

            listener.showFavTeamDialog(
                ElriFenFavTeamDialogData(
                    title = title,
                    content = content,
                    saveButton = saveButton,
                    cancelButton = cancelButton,
                    potentialFavouriteTeamId = potentialFavouriteTeamId,
                ),
            )
        }
    }

    override fun onDestroy() {
    }
}
