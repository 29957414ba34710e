/*
 * Tests small provider classes that assemble ad objects. ContextFactoryProvider pairs a context
 * with an AdInfo into an AdContext. AdsContextProvider builds a fresh AdsContext on every get from
 * a context, the static AdSizeHolder.value, a Settings and an IdInfo. ReverseOrdering turns a
 * wrapped ascending order into descending, and still does so after a Java serialization round
 * trip.
 */
package providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.ads.AdInfoProvider;
import com.google.android.gms.internal.ads.AdSize;
import com.google.android.gms.internal.ads.AdSizeHolder;
import com.google.android.gms.internal.ads.AdsContext;
import com.google.android.gms.internal.ads.AdsContextProvider;
import com.google.android.gms.internal.ads.ContextProvider;
import com.google.android.gms.internal.ads.ContextSource;
import com.google.android.gms.internal.ads.DefaultValue;
import com.google.android.gms.internal.ads.ForwardOrdering;
import com.google.android.gms.internal.ads.IdSource;
import com.google.android.gms.internal.ads.ReverseOrdering;
import com.google.android.gms.internal.ads.Settings;
import com.google.android.gms.internal.ads.SettingsSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import adcontext.AdContext;
import adinfo.AdInfo;
import adinfo.IdInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void providersBuildContexts() {
        AdInfo adInfo = new AdInfo();
        // get returns an untyped value, which is cast to AdContext to check that it holds the same
        // context and AdInfo objects.
        AdContext adContext = (AdContext) new ContextFactoryProvider(new ContextProvider(context), new AdInfoProvider(adInfo)).get();
        assertSame(context, adContext.context);
        assertSame(adInfo, adContext.adInfo);
        assertTrue(new DefaultProvider().get() instanceof DefaultValue);

        // AdsContextProvider reads the ad size from this static field, so it is set before get.
        AdSizeHolder.value = new AdSize();
        Settings settings = new Settings();
        IdInfo idInfo = new IdInfo();
        AdsContextProvider provider = new AdsContextProvider(
                new ContextSource(context), new SettingsSource(settings), new IdSource(idInfo));
        AdsContext built = provider.get();
        assertSame(context, built.context);
        assertSame(AdSizeHolder.value, built.adSize);
        assertSame(settings, built.settings);
        assertSame(idInfo, built.idInfo);
        // Each get builds a new AdsContext instead of reusing one.
        assertNotSame(built, provider.get());
    }

    @Test(expected = NullPointerException.class)
    public void adsContextNeedsAnAdSize() {
        // With AdSizeHolder.value null and null settings and id info, get throws a
        // NullPointerException.
        AdSizeHolder.value = null;
        new AdsContextProvider(new ContextSource(context), new SettingsSource(null), new IdSource(null)).get();
    }

    @Test
    public void reverseOrderingSwaps() {
        // Arrays.asList is fixed-size but can still be sorted in place. Reversing ascending order
        // turns 2,3,1 into 3,2,1.
        List<Object> values = Arrays.asList(2, 3, 1);
        values.sort(new ReverseOrdering(new ForwardOrdering()));
        assertEquals(Arrays.asList(3, 2, 1), values);
    }

    @Test
    public void reverseOrderingSurvivesSerialization() throws Exception {
        // Writes a ReverseOrdering with its wrapped ForwardOrdering and reads it back, then checks
        // that the copy still sorts in descending order.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ReverseOrdering(new ForwardOrdering()));
        }
        ReverseOrdering copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (ReverseOrdering) in.readObject();
        }
        List<Object> values = Arrays.asList(2, 3, 1);
        values.sort(copy);
        assertEquals(Arrays.asList(3, 2, 1), values);
    }
}
