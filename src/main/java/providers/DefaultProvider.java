package providers;

import com.google.android.gms.internal.ads.ak1;
import com.google.android.gms.internal.ads.wv;

public final class DefaultProvider implements ak1 {
    @Override
    public final Object i() {
        return new wv(0);
    }
}
