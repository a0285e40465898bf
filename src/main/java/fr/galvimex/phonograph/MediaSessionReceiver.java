/*
 * Turns media button key presses into local broadcasts aimed at the playback service: play/pause
 * and the headset hook toggle playback, while the next and previous buttons skip tracks. Only the
 * key-down half of each press is forwarded, so one press sends one broadcast, and any other key or
 * intent action is ignored.
 */
package fr.galvimex.phonograph;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

public class MediaSessionReceiver extends BroadcastReceiver {

    /**
     * Forwards media button presses to the playback service as local broadcasts.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onReceive(Context $context, Intent $intent) {

        if (Intent.ACTION_MEDIA_BUTTON.equals($intent.getAction())) {
            KeyEvent event = (KeyEvent) $intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            int keycode = event.getKeyCode();
            int action = event.getAction();
            switch (keycode) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // Checking ACTION_DOWN drops the matching ACTION_UP that arrives for the same
                    // press.
                    if (action == KeyEvent.ACTION_DOWN) {
                        sendAction($context, "fr.melsaza.phonograph.library.media.TOGGLE_PLAYBACK");
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    if (action == KeyEvent.ACTION_DOWN) {
                        sendAction($context, "fr.melsaza.phonograph.library.media.NEXT_TRACK");
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    if (action == KeyEvent.ACTION_DOWN) {
                        sendAction($context, "fr.melsaza.phonograph.library.media.PREVIOUS_TRACK");
                    }
                default:
                    break;
            }
        }

    }

    private void sendAction(Context $context, String $actionName) {

        // The intent names PlaybackService and carries the action string; LocalBroadcastManager
        // delivers it only within this app's process.
        Intent $intent = new Intent($context, PlaybackService.class);
        $intent.setAction($actionName);
        LocalBroadcastManager.getInstance($context).sendBroadcast($intent);
    }
}
