/* Stand-in for the measurement service (not served): the task that answers one value (see g1_2.answer). */
package com.google.android.gms.internal.measurement;

public final class w0 implements Runnable {
    private final g1_2 service;
    private final e0_2 result;
    private final int which;

    public w0(g1_2 service, e0_2 result, int which) {
        this.service = service;
        this.result = result;
        this.which = which;
    }

    @Override
    public void run() {
        result.send(service.answer(which));
    }
}
