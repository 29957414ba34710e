// Stand-in for the mobile-ads SDK's native ad-loader builder service (the SDK is not served; its
// ad service can't be had). A load needs no network: on the main looper, a non-empty unit id not
// listed in adload.LoadedAd.failingUnitIds gets a test native ad (headline, body, call to action,
// icon); any other fails with "no fill" to the ad listener.
package adloader;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import nativead.NativeAdAssets;
import nativead.NativeAdImage;
import nativead.NativeAdImpl;
import nativead.NativeAdLoadedWrapper;

import adload.LoadedAd;
import adrequest.LoadError;
import adrequest.Request;

public final class NativeBuilderService extends BuilderService {
    public final String unitId;
    NativeAdLoadedWrapper nativeListener;
    AdListenerWrapper adListener;

    public NativeBuilderService(String unitId) {
        this.unitId = unitId;
    }

    /** Registers the listener for loaded native ads. */
    public void forNativeAd(NativeAdLoadedWrapper listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** Sets the ad listener. */
    public void withAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader service. */
    public LoaderService build() throws RemoteException {
        return new LoaderService(this);
    }

    @Override
    public void load(Request request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LoadedAd.fails(unitId)) {
                if (adListener != null) adListener.failed(new LoadError(3, "No fill."));
            } else if (nativeListener != null) {
                NativeAdAssets assets = new NativeAdAssets("Test Ad", "A test native ad of unit " + unitId + ".", "Open");
                nativeListener.loaded(new NativeAdImpl(assets, new NativeAdImage(new ColorDrawable(Color.rgb(66, 133, 244)))));
            }
        });
    }
}
