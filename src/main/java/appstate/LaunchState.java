package appstate;

/** Whether the splash may open the main screen once it is done. */
public final class LaunchState {
    public static boolean openMain = true;

    private LaunchState() {}
}
