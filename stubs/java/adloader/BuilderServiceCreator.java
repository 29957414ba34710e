// Stand-in for the mobile-ads SDK's creation of a native ad-loader builder service (the SDK is not
// served): create makes it in this process.
package adloader;

import android.content.Context;

import adsclient.AdapterCreator;
import adsclient.ClientFactory;

public final class BuilderServiceCreator {
    private final String unitId;

    public BuilderServiceCreator(ClientFactory clientFactory, Context context, String unitId, AdapterCreator adapterCreator) {
        this.unitId = unitId;
    }

    /** Creates the builder service (a {@link NativeBuilderService}). */
    public Object create(Context context, boolean remote) {
        return new NativeBuilderService(unitId);
    }
}
