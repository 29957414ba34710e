/* Stand-in for the measurement service (not served): the task that clears a conditional user property. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class a1_2 implements Runnable {
    private final g1_2 service;
    private final String name;
    private final String clearEventName;
    private final Bundle clearEventParams;

    public a1_2(g1_2 service, String name, String clearEventName, Bundle clearEventParams) {
        this.service = service;
        this.name = name;
        this.clearEventName = clearEventName;
        this.clearEventParams = clearEventParams;
    }

    @Override
    public void run() {
        service.clearConditionalUserProperty(name, clearEventName, clearEventParams);
    }
}
