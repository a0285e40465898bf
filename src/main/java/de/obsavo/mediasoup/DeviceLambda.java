/*
 * Binds a Device to an id; invoke calls Device.b when the id is 0 and Device.a for every other id,
 * returning that call's result.
 */
package de.obsavo.mediasoup;

import kotlin.jvm.functions.Function0;

public final class DeviceLambda implements Function0 {
    public final int lambdaId;
    public final Device device;

    public DeviceLambda(Device device, int block) {
        this.lambdaId = block;
        this.device = device;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.lambdaId == 0 ? Device.b(this.device) : Device.a(this.device);
    }
}
