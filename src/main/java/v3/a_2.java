package v3;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initialisers of the ads' lazy values: Q the list of ad position keys (one remote-config rule
 * each), M, N, P and O the live data that a loaded native ad is posted to (GENSH_N_HO, GENSH_N_SC,
 * GENSH_N_OP, and every other position).
 */
public final class a_2 extends Lambda implements Function0 {
    public static final a_2 M = new a_2(0);
    public static final a_2 N = new a_2(0);
    public static final a_2 O = new a_2(0);
    public static final a_2 P = new a_2(0);
    public static final a_2 Q = new a_2(1);

    public final int kind;

    public a_2(int kind) {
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
