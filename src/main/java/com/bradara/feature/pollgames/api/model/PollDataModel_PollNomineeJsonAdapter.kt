/*
 * Converts poll nominee JSON objects to and from PollDataModel.PollNominee using Moshi. Each key
 * is matched by its position in a fixed options table, and its value is handed to a Moshi adapter
 * that is built once in the constructor. fromJson collects the six fields into nullable locals and
 * requires id and media, while match, goalInfo, player and team may be absent or null. It builds
 * the nominee only after the closing brace, and toJson writes all six keys back in the same fixed
 * order.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.match.api.model.Match
import com.google.crypto.tink.shaded.protobuf.ThemeTextColorHelper

class PollDataModel_PollNomineeJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel.PollNominee>() {
    /**
     * selectName returns a name's index in this list, so 0 means id and 5 means team; reordering
     * these names without changing the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "match", "goalInfo", "media", "player", "team")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    private val matchAdapter: JsonAdapter<Match?> = moshi.adapter(Match::class.java, emptySet<Annotation>(), "match")
    private val goalInfoAdapter: JsonAdapter<Poll.Nominee.Asset.GoalAsset.Goal?> = moshi.adapter(Poll.Nominee.Asset.GoalAsset.Goal::class.java, emptySet<Annotation>(), "goalInfo")
    private val mediaAdapter: JsonAdapter<PollDataModel.MediaItem> = moshi.adapter(PollDataModel.MediaItem::class.java, emptySet<Annotation>(), "media")
    private val playerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet<Annotation>(), "player")
    private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet<Annotation>(), "team")

    public override fun fromJson(reader: JsonReader): PollDataModel.PollNominee? {
        reader.beginObject()
        var id: String? = null
        var match: Match? = null
        var goalInfo: Poll.Nominee.Asset.GoalAsset.Goal? = null
        var media: PollDataModel.MediaItem? = null
        var player: Player? = null
        var team: Team? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, for example "score", has both its name and its value skipped
                    // so the reader stops at the next key; skipping only one of them would throw
                    // the loop out of step with the stream.
                    reader.skipName()
                    reader.skipValue()
                    }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A key that is present but holds null fails here, with the reader's path,
                    // rather than in the missing-field checks after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    }
                // Optional fields keep whatever the adapter returns, so a null value and an absent
                // key both end as null. A repeated key overwrites the earlier value, so the last
                // one wins.
                1 -> match = matchAdapter.fromJson(reader)
                2 -> goalInfo = goalInfoAdapter.fromJson(reader)
                3 -> {
                    media = mediaAdapter.fromJson(reader)
                    if (media == null) {
                        throw Util.unexpectedNull("media", "media", reader)
                    }
                    }
                4 -> player = playerAdapter.fromJson(reader)
                5 -> team = teamAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so {"media": {...}} with no id
        // consumes the whole object before missingProperty is thrown for id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (media == null) {
            throw Util.missingProperty("media", "media", reader)
        }
        // By this point id and media are known to be non-null, and the arguments follow the order
        // of the options table.
        return PollDataModel.PollNominee(id, match, goalInfo, media, player, team)
    }

    public override fun toJson(writer: JsonWriter, value_: PollDataModel.PollNominee?) {
        // A null nominee is refused outright, so callers that may hold null must wrap this adapter
        // with nullSafe().
        var value_: PollDataModel.PollNominee = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null, in the options order, although
        // fromJson accepts keys in any order.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("match")
        matchAdapter.toJson(writer, value_.match)
        writer.name("goalInfo")
        goalInfoAdapter.toJson(writer, value_.goalInfo)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.endObject()
    }

    public override fun toString(): String {
        // Supplies the adapter's printable description, which is built by
        // ThemeTextColorHelper.describe.
        return ThemeTextColorHelper.describe(47, "GeneratedJsonAdapter(PollDataModel.PollNominee)")
    }

}
