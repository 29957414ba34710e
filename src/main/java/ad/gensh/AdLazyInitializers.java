package ad.gensh;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initialisers of the ads' lazy values: POSITIONS the list of ad position keys (one remote-config
 * rule each), HOME, SC, OPERATION and FALLBACK the live data that a loaded native ad is posted to
 * (GENSH_N_HO, GENSH_N_SC, GENSH_N_OP, and every other position).
 */
public final class AdLazyInitializers extends Lambda implements Function0 {
    public static final AdLazyInitializers HOME = new AdLazyInitializers(0);
    public static final AdLazyInitializers SC = new AdLazyInitializers(0);
    public static final AdLazyInitializers FALLBACK = new AdLazyInitializers(0);
    public static final AdLazyInitializers OPERATION = new AdLazyInitializers(0);
    public static final AdLazyInitializers POSITIONS = new AdLazyInitializers(1);

    public final int kind;

    public AdLazyInitializers(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            return Arrays.asList("GENSH_LO", "GENSH_IN", "GENSH_OP", "GENSH_SC", "GENSH_OT",
                    "GENSH_N_HO", "GENSH_N_OP", "GENSH_N_SC", "GENSH_N_RE");
        }
        return new MutableLiveData();
    }
}
