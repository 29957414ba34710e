/* Stand-in for the measurement service (not served): the task that answers one value (see MeasurementService.answer). */
package measurement;

public final class AnswerTask implements Runnable {
    private final MeasurementService service;
    private final AnswerReceiver result;
    private final int which;

    public AnswerTask(MeasurementService service, AnswerReceiver result, int which) {
        this.service = service;
        this.result = result;
        this.which = which;
    }

    @Override
    public void run() {
        result.send(service.answer(which));
    }
}
