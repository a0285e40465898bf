/*
 * Pushwoosh callback that forwards each result together with the captured key and registration
 * prefs to e.b when kind is 0 and to e.a for any other kind.
 */
package app.push.callback;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.n0.e;
import com.pushwoosh.repository.RegistrationPrefs;

public final class RegistrationCallback implements Callback {

    public final int kind;
    public final String key;
    public final RegistrationPrefs prefs;

    public RegistrationCallback(String key, RegistrationPrefs prefs, int kind) {

        this.kind = kind;
        this.key = key;
        this.prefs = prefs;
    }

    /**
     * Nothing is returned; any handling of the result happens inside the chosen call.
     */
    @Override
    public final void process(Result result) {

        switch (kind) {
            case 0:
                e.b(this.key, prefs, result);
                break;
            default:
                e.a(this.key, prefs, result);
                break;
        }
    }
}
