package com.velnodex.admanagement;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The live sessions by their properties' token; a session releases itself on shutdown. */
public final class SessionFactory {
    private static final Map<UUID, Session> sessions = new ConcurrentHashMap<>();

    private SessionFactory() {
    }

    public static void register(Session session) {
        sessions.put(session.properties.token, session);
    }

    public static void release(UUID token) {
        if (token != null) {
            sessions.remove(token);
        }
    }
}
