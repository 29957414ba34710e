package app.sequence;

import kotlin.sequences.Sequence;

/**
 * The lazy sequences of this package: a Kotlin Sequence whose iterator starts a new pass.
 */
public interface ElementSequence extends Sequence {}
