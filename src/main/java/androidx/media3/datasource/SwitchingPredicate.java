/*
 * Implements a Guava predicate whose test is picked by an integer selector that is fixed at
 * construction. Selectors 0, 3 and 5 accept a map entry with a non-null key. Selectors 1 and 4,
 * and every value the switch does not list, accept any non-null string. Selector 2 accepts an ID3
 * internal frame only when both of its text fields match the given literals.
 */
package androidx.media3.datasource;

import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import com.google.common.base.Predicate;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Predicate whose test is chosen by selector. Casting obj to the wrong type throws
 * ClassCastException.
 */
public final class SwitchingPredicate implements Predicate {
    /**
     * Read by apply on every call; nothing here changes it, so one instance always runs the same
     * test.
     */
    public final int selector;

    public SwitchingPredicate(int selector) {
        this.selector = selector;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        int i = this.selector;
        boolean z = false;
        switch (i) {
            case 0:
                // A null obj casts without error, but getKey then throws NullPointerException, so
                // a null entry is never simply rejected.
                if (((Map.Entry) obj).getKey() != null) {
                    z = true;
                }
                return z;
            case 1:
                // Unlike the entry cases, a null string returns false instead of throwing.
                if (((String) obj) != null) {
                    z = true;
                }
                return z;
            case 2:
                InternalFrame internalFrame = (InternalFrame) obj;
                Pattern pattern = GaplessInfoHolder.c;
                // Both comparisons are exact and case-sensitive, and equals is called on the
                // frame's fields, so a null field throws NullPointerException.
                if (internalFrame.b.equals("com.apple.iTunes") && internalFrame.c.equals("iTunSMPB")) {
                    z = true;
                }
                return z;
            case 3:
                if (((Map.Entry) obj).getKey() != null) {
                    z = true;
                }
                return z;
            case 4:
                if (((String) obj) != null) {
                    z = true;
                }
                return z;
            case 5:
                if (((Map.Entry) obj).getKey() != null) {
                    z = true;
                }
                return z;
            default:
                // Also covers negative selectors and any value above 5.
                if (((String) obj) != null) {
                    z = true;
                }
                return z;
        }
    }
}
