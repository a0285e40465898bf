/*
 * Turns an opened push broadcast into navigation. The push library pre-handles the intent into a
 * bundle, which is converted to JSON. The "u" field is parsed as a nested JSON payload, and its
 * "type" picks which PushData subclass to build from the remaining fields. That object is stored
 * in a bundle, read back, and passed to MainActivity to open in a new task; the library's
 * post-handling then runs for every intent it accepted.
 */
package com.bradara.euro2016.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pushwoosh.internal.PushManagerImpl;
import com.bradara.euro2016.MainActivity;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.model.Team;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This receiver is used to handle all push types' actions
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String TAG = PushReceiver.class.getSimpleName();

    protected void handlePushOpen(Context context, JSONObject json) {

        // optString returns an empty string for a missing "u", which fails to parse, so pushJson
        // stays null and nothing is opened.
        String uValue = json.optString("u");
        JSONObject pushJson = null;
        try {
            pushJson = new JSONObject(uValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (pushJson != null) {
            Bundle bundle = new Bundle();
            try {
                // If building throws, the fresh empty bundle is kept, getParcelable returns null,
                // and no screen is started.
                bundle = buildPushBundle(pushJson, bundle);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            PushData pushLandingInfo = bundle.getParcelable("pushBundle");

            if (pushLandingInfo != null) {

                // The four typed payloads are passed on to MainActivity; "simple" starts the app
                // without a payload, and any other type is only logged.
                switch (pushLandingInfo.getType()) {
                    case "simple":
                        MainActivity.startInNewTask(context);
                        break;
                    case "article":
                    case "match":
                    case "player":
                    case "team":
                        MainActivity.startInNewTask(context, pushLandingInfo);
                        break;
                    default:
                        Log.e(TAG, "onPushOpen no handled : " + pushJson);

                }
            }
        }
    }

    /**
     * Method to build the bundle depending on the push type. Unknown types fall back to a simple
     * entry to the app.
     *
     * @param msgJson the push payload.
     * @param bundle to hold all the data.
     * @return bundle with all the necessary data to perform the action.
     */
    private Bundle buildPushBundle(JSONObject msgJson, Bundle bundle) {

        // optString never returns null, so a missing type becomes an empty string and lands in the
        // default branch.
        final String type = msgJson.optString("type");

        if (type == null) {
            Log.e(TAG, "No category found for the notification : " + msgJson.toString());
        } else {
            switch (type) {
                case "simple":
                    bundle.putParcelable("pushBundle", new PushSimpleData());
                    break;
                case "article":
                    bundle.putParcelable("pushBundle", buildArticleData(msgJson));
                    break;
                case "team":
                    bundle.putParcelable("pushBundle", buildTeamData(msgJson));
                    break;
                case "match":
                    bundle.putParcelable("pushBundle", buildMatchData(msgJson));
                    break;
                case "player":
                    bundle.putParcelable("pushBundle", buildPlayerData(msgJson));
                    break;
                // Unknown or empty types still produce a simple payload, so the app is opened
                // instead of the push being dropped.
                default:
                    Log.e(TAG, "notification type not handled : " + type);
                    bundle.putParcelable("pushBundle", new PushSimpleData());
            }
        }

        return bundle;
    }

    private PushMatchData buildMatchData(JSONObject pushJson) {
        PushMatchData data = new PushMatchData();
        data.setSubType(pushJson.optString("subType"));
        // optInt gives 0 when match_id is missing or not numeric.
        data.setMatchId(pushJson.optInt("match_id"));
        return data;
    }

    private PushTeamData buildTeamData(JSONObject pushJson) {
        PushTeamData data = new PushTeamData();
        Team team = null;
        try {
            // A JSONException leaves the team null, and the payload is still built with that null.
            team = ArticleMappers.mapTeam(pushJson.optJSONObject("details"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.setTeam(team);
        return data;
    }

    private PushPlayerData buildPlayerData(JSONObject pushJson) {
        PushPlayerData data = new PushPlayerData();
        Player player = null;
        try {
            player = ArticleMappers.mapPlayer(pushJson.optJSONObject("details"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.setPlayer(player);
        return data;
    }

    private PushArticleData buildArticleData(JSONObject pushJson) {
        PushArticleData data = new PushArticleData();
        EditorialContentNews article = new EditorialContentNews();
        // Only the title, alert text and id are copied, with optString giving empty text and
        // optInt giving 0 for missing keys.
        article.setTitle(pushJson.optString("title"));
        article.setComment(pushJson.optString("alert"));
        article.setId(pushJson.optInt("news_id"));
        data.setArticle(article);

        return data;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }
        // A null result means the library did not accept the intent, so both the open handling and
        // the post-handling are skipped.
        Bundle bundle = PushManagerImpl.preHandlePush(context, intent);
        if (bundle != null) {
            JSONObject json = PushManagerImpl.bundleToJSON(bundle);
            handlePushOpen(context, json);

            PushManagerImpl.postHandlePush(context, intent);
        }
    }
}
