/* Stand-in for the measurement service (not served): the task that logs an event (the int is 0, the only kind used). */
package measurement;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    private final MeasurementService service;
    private final String origin;
    private final String name;
    private final Bundle params;

    public LogEventTask(MeasurementService service, String origin, String name, Bundle params, int kind) {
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
