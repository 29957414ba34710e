/*
 * Checks that NamedList and ConfigRecord keep the objects they were given. Adding "b" after
 * construction shows up in NamedList, so the list is not copied.
 */
package records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RecordsTest {
    @Test
    public void recordsHoldTheirPartsAndTheListAsPassed() {
        // A mutable ArrayList, because List.of is immutable and the test must add to it.
        List values = new ArrayList(List.of("a"));
        NamedList named = new NamedList("servers", values);
        values.add("b");
        assertEquals(List.of("a", "b"), named.values);

        RecordConfig config = new RecordConfig();
        RecordSource source = new RecordSource();
        ConfigRecord record = new ConfigRecord(config, values, source, "label");
        assertSame(config, record.config);
        assertSame(values, record.items);
        assertSame(source, record.source);
    }
}
