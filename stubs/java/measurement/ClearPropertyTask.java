/* Stand-in for the measurement service (not served): the task that clears a conditional user property. */
package measurement;

import android.os.Bundle;

public final class ClearPropertyTask implements Runnable {
    private final MeasurementService service;
    private final String name;
    private final String clearEventName;
    private final Bundle clearEventParams;

    public ClearPropertyTask(MeasurementService service, String name, String clearEventName, Bundle clearEventParams) {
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
