// Stand-in for the mobile-ads SDK's executors (the SDK is not served).
package adsexec;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor secondary = Executors.newSingleThreadExecutor();

    private AdsExecutors() {}
}
