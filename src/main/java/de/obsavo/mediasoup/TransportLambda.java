/*
 * Binds a Transport to an id; invoke calls Transport.b when the id is 0 and Transport.a for every
 * other id, returning that call's result.
 */
package de.obsavo.mediasoup;

import kotlin.jvm.functions.Function0;

public final class TransportLambda implements Function0 {
    public final int lambdaId;
    public final Transport transport;

    public TransportLambda(Transport transport, int block) {
        this.lambdaId = block;
        this.transport = transport;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.lambdaId == 0 ? Transport.b(this.transport) : Transport.a(this.transport);
    }
}
