// Stand-in for the A/B-testing client of the remote-config client (not served): keeps the active
// experiments of the last activated config.
package experiments;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ExperimentReporter {
    private List<Map<String, String>> active = new ArrayList<>();

    /** Replaces the active experiments; each needs an "experimentId". */
    public synchronized void replaceAll(List<Map<String, String>> experiments) throws ExperimentException {
        for (Map<String, String> experiment : experiments) {
            if (experiment.get("experimentId") == null) {
                throw new ExperimentException("Experiment without experimentId: " + experiment);
            }
        }
        active = new ArrayList<>(experiments);
    }
}
