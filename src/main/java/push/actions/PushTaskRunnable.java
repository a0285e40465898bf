/*
 * A Runnable that, when run, calls one single-argument method on the held c_2 object with the
 * stored tag.
 */
package push.actions;

import com.pushwoosh.o.c_2;

public final class PushTaskRunnable implements Runnable {
    public final int kind;
    public final c_2 pushManager;
    public final String tag;

    public PushTaskRunnable(c_2 pushManager, String tag, int kind) {
        this.kind = kind;
        this.pushManager = pushManager;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Kind 0 calls c; every other value calls b.
        switch (this.kind) {
            case 0:
                this.pushManager.c(this.tag);
                return;
            default:
                this.pushManager.b(this.tag);
                return;
        }
    }
}
