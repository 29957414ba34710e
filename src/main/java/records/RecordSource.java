package records;

/**
 * Where a ConfigRecord's items came from.
 */
public class RecordSource {}
