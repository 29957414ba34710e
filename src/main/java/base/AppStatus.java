package base;

/** Flags that decide what a screen does when it starts or stops. */
public final class AppStatus {
    /** The screen was recreated from a saved state: ads and flows do not start again. */
    public static boolean recreated;
    /**
     * The app itself moved on to another of its screens: leaving the page keeps the VPN. Set when
     * a screen of the app starts another one; a screen that stops sets it from its own record of
     * that (see BaseActivity).
     */
    public static boolean keepService;

    private AppStatus() {}
}
