package base;

/**
 * Whether one of the app's screens is in front: set on resume and cleared on pause by the
 * registered lifecycle tracker. Countdowns do not fire while it is false.
 */
public final class AppFlags {
    public static boolean ready;

    private AppFlags() {}
}
