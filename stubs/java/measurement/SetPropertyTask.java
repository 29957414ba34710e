/* Stand-in for the measurement service (not served): the task that sets a conditional user property (the int is 0, the only kind used). */
package measurement;

import android.os.Bundle;

public final class SetPropertyTask implements Runnable {
    private final MeasurementService service;
    private final Bundle property;

    public SetPropertyTask(MeasurementService service, Bundle property, int kind) {
        this.service = service;
        this.property = property;
    }

    @Override
    public void run() {
        service.setConditionalUserProperty(property);
    }
}
