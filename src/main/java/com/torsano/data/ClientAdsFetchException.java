/*
 * Unchecked exception with a fixed message; the shared INSTANCE keeps the stack trace captured at
 * class initialisation.
 */
package com.torsano.data;

public final class ClientAdsFetchException extends RuntimeException {

    public static final ClientAdsFetchException INSTANCE = new ClientAdsFetchException();
    public ClientAdsFetchException() {
        super("Error fetching client ads");
    }
}
