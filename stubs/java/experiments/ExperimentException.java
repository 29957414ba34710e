// Stand-in for the A/B-testing client's error (not served): an experiment could not be taken.
package experiments;

public final class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
