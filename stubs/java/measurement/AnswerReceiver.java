/* Stand-in for the measurement service (not served): the receiver of one answer from the service. */
package measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AnswerReceiver {
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile String answer;

    void send(String answer) {
        this.answer = answer;
        answered.countDown();
    }

    /** Waits up to the timeout for the answer; null when none came. */
    public String waitForAnswer(long timeoutMillis) {
        try {
            answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answer;
    }
}
