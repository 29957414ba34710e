/* Stand-in for the measurement service (not served): the task that begins (kind 0) or ends (kind 1) an ad unit exposure. */
package com.google.android.gms.internal.measurement;

public final class u0_2 implements Runnable {
    private final g1_2 service;
    private final String adUnitId;
    private final int kind;

    public u0_2(g1_2 service, String adUnitId, int kind) {
        this.service = service;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.adUnitExposure(adUnitId, kind == 0);
    }
}
