package fr.galvimex.phonograph;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The playback service that MediaSessionReceiver aims its media button actions at (its one caller,
 * which names only the class). Written in the plainest form that caller forces: nothing in the tree
 * shows its body, its player or a receiver for those actions, so it handles none, and clients
 * cannot bind.
 */
public class PlaybackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
