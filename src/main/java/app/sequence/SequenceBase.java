/*
 * An empty abstract layer that only places Checks beneath SequencesKt.
 */
package app.sequence;

import runtime.Checks;

public abstract class SequenceBase extends Checks {}
