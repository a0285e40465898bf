// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen;

/** Told once whether a client call was done. */
public interface Callback {
    void onSuccess();

    void onError(Error error);
}
