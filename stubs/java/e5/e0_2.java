// Stand-in for the mobile-ads SDK's native ad-loader builder service (the SDK is not served; its
// ad service can't be had). A load needs no network: on the main looper, a non-empty unit id not
// listed in adload.LoadedAd.failingUnitIds gets a test native ad (headline, body, call to action,
// icon); any other fails with "no fill" to the ad listener.
package e5;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dr;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.im;

import adload.LoadedAd;
import adrequest.LoadError;
import adrequest.Request;

public final class e0_2 extends n2_2 {
    public final String unitId;
    im nativeListener;
    y2_2 adListener;

    public e0_2(String unitId) {
        this.unitId = unitId;
    }

    /** Registers the listener for loaded native ads. */
    public void e3(im listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** Sets the ad listener. */
    public void v0(y2_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader service. */
    public m2_2 c() throws RemoteException {
        return new m2_2(this);
    }

    @Override
    public void load(Request request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LoadedAd.fails(unitId)) {
                if (adListener != null) adListener.failed(new LoadError(3, "No fill."));
            } else if (nativeListener != null) {
                em assets = new em("Test Ad", "A test native ad of unit " + unitId + ".", "Open");
                nativeListener.loaded(new er(assets, new dr(new ColorDrawable(Color.rgb(66, 133, 244)))));
            }
        });
    }
}
