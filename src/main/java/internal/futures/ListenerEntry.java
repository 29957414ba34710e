package internal.futures;

/** One entry of a future's listener list, swapped in and out by compare-and-set. */
public final class ListenerEntry {
}
