/* Stand-in for the measurement service (not served): the task that logs an event (the int is 0, the only kind used). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class s0_2 implements Runnable {
    private final g1_2 service;
    private final String origin;
    private final String name;
    private final Bundle params;

    public s0_2(g1_2 service, String origin, String name, Bundle params, int kind) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        service.logEvent(origin, name, params);
    }
}
