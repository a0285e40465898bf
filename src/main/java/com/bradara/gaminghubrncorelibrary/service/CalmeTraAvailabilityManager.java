/*
 * Fetches the game list from CalmeTraBackend, caches it in a static field, and answers whether a
 * game or one of its cards is available. getGames chooses between the cached list and a network
 * fetch. A failed fetch falls back to the persisted copy and then to an empty list. The
 * synchronous isAvailable reads only the cached field, so it reflects whatever getGames last
 * loaded.
 */
package com.bradara.gaminghubrncorelibrary.service;

import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradara.gaminghubrncorelibrary.api.CalmeTraBackend;
import com.bradara.gaminghubrncorelibrary.api.responses.Response;
import com.bradara.gaminghubrncorelibrary.api.responses.ResponseItems;
import com.bradara.gaminghubrncorelibrary.model.Game;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraDataManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game list is cached in memory for three minutes and persisted through CalmeTraDataManager
 * as a fallback when a request fails.
 */
public class CalmeTraAvailabilityManager {

    /**
     * 180,000 ms; getGames fetches again once more than this has passed since the last response.
     */
    private static final long REFRESH_TIMEOUT = 3 * 60 * 1000; // 3 min

    /**
     * Zero forces the first getGames, and any call after invalidate, to fetch.
     */
    private static long lastRequest = 0;
    private static List<Game> games;

    public enum Resource {
        GAME("game"),
        MATCH_CARD("match_card"),
        HOMEFEED_CARD("featured");

        private final String text;

        Resource(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }

        /**
         * Matches the text case-insensitively; unknown or null text yields null.
         */
        public static Resource fromString(String text) {
            for (Resource it : Resource.values()) {
                if (it.text.equalsIgnoreCase(text)) {
                    return it;
                }
            }
            return null;
        }
    }

    public interface Listener {
        void onLoadComplete(boolean loaded);
    }

    public interface AvailabilityListener {
        void onCheck(boolean available);
    }

    public interface GamesListener {
        void onGames(List<Game> games);
    }

    @Deprecated
    public static void getAvailability(Listener listener) {
        getGames(games -> {
            if (listener != null) {
                // Reports loaded only when at least one game arrived; an empty list, including the
                // error fallback, gives false.
                listener.onLoadComplete(games.size() > 0);
            }
        });
    }

    @Deprecated
    public static boolean isAvailable(String apiName, Resource resource) {
        // Null means no list has been loaded yet, so nothing is available; an empty loaded list
        // instead makes every resource available.
        if (games == null) {
            return false;
        }

        if (games.isEmpty()) {
            return true;
        }

        Game game = getGame(apiName);
        // Only status "enabled" passes, so for example a game in maintenance returns false for
        // every resource.
        if (game != null && game.status.equals(Game.STATUS_ENABLED)) {
            switch (resource) {
                case MATCH_CARD:
                    if(game.matchCard != null && game.matchCard.getEnabled()) {
                        return true;
                    }
                    break;
                case HOMEFEED_CARD:
                    return game.featured;
                case GAME:
                    return true;
                default:
                    return false;
            }
        }

        return false;
    }

    public static void isAvailable(String apiName, Resource resource, AvailabilityListener listener) {
        // The check reads the static list that getGames maintains, not the lambda argument.
        getGames(games -> {
            listener.onCheck(isAvailable(apiName, resource));
        });
    }

    /**
     * Linear search that returns the first game whose apiName equals the argument, or null.
     */
    public static Game getGame(String apiName) {
        for (Game game : games) {
            if (game.apiName.equals(apiName)) {
                return game;
            }
        }
        return null;
    }

    public static synchronized void getGames(GamesListener listener) {
        // For example, lastRequest 0 always fetches, while a response at time T serves the cached
        // list until T + 180,000 ms.
        if (System.currentTimeMillis() - lastRequest > REFRESH_TIMEOUT || games == null) {
            CalmeTraBackend.games(new ParsedRequestListener<Response<ResponseItems<Game>>>() {
                @Override
                public void onResponse(Response<ResponseItems<Game>> response) {
                    // Set on any response, even one without data, so such a response still
                    // suppresses refetching for three minutes.
                    lastRequest = System.currentTimeMillis();

                    if (response != null && response.data != null) {
                        games = response.data.items;
                        // Persisted so that onError can restore the list later.
                        CalmeTraDataManager.put("gh_dm__games", new Gson().toJson(games));
                    }

                    if (listener != null) {
                        listener.onGames(games != null ? games : Collections.emptyList());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // The persisted copy is restored only when a listener is supplied; lastRequest
                    // stays unchanged, so the next call fetches again.
                    if (listener != null) {
                        String games = CalmeTraDataManager.get("gh_dm__games");
                        if (!TextUtils.isEmpty(games)) {
                            Type type = new TypeToken<ArrayList<Game>>() {}.getType();
                            // The local string shadows the field, hence the class-qualified
                            // assignment.
                            CalmeTraAvailabilityManager.games = new Gson().fromJson(games, type);

                            if (CalmeTraAvailabilityManager.games != null) {
                                listener.onGames(CalmeTraAvailabilityManager.games);
                                return;
                            }
                        }

                        listener.onGames(Collections.emptyList());
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onGames(games);
            }
        }
    }

    /**
     * After this the next getGames fetches, and the synchronous isAvailable returns false until it
     * does.
     */
    public static void invalidate() {
        lastRequest = 0;
        games = null;
    }
}
