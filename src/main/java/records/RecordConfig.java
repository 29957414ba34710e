package records;

/**
 * The configuration a ConfigRecord belongs to.
 */
public class RecordConfig {}
