/* Stand-in for the measurement service (not served): the task that begins (kind 0) or ends (kind 1) an ad unit exposure. */
package measurement;

public final class AdExposureTask implements Runnable {
    private final MeasurementService service;
    private final String adUnitId;
    private final int kind;

    public AdExposureTask(MeasurementService service, String adUnitId, int kind) {
        this.service = service;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.adUnitExposure(adUnitId, kind == 0);
    }
}
