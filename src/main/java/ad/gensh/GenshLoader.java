/*
 * Starts loading a full-screen ad for a bean, using the unit id at its current genshIndex, with at
 * most one request per position at a time. cache marks positions that have a request in flight;
 * GenshLoadCallback removes the mark when the request ends, which lets a retry or a new load
 * through.
 */
package ad.gensh;

import android.content.Context;

import com.brimelix.sjeye.android.GenshApplication;

import java.util.HashMap;

import adload.LoadedAd;

import adrequest.Request;
import adrequest.RequestBuilder;

import appstate.AppState;

import util.AppContext;

public abstract class GenshLoader {

    public static final HashMap<String, String> cache = new HashMap<>();

    public static void load(Context context, GenshBean genshBean) {
        String position = genshBean.position;
        if (!cache.containsKey(position)) {
            // Only load when at least one unit id is not empty
            boolean allEmpty = true;
            for (String unitId : genshBean.genshList) {
                if (unitId.length() != 0) {
                    allEmpty = false;
                    break;
                }
            }
            if (!allEmpty) {
                cache.put(position, position);
                // Records the connection state at the moment of the request.
                genshBean.isConnect = AppState.connected;
                GenshApplication application = AppContext.getApplication();
                // genshIndex must be inside genshList; GenshLoadCallback keeps it there by
                // wrapping to 0.
                String unitId = genshBean.genshList.get(genshBean.genshIndex);
                RequestBuilder builder = new RequestBuilder();
                LoadedAd.load(application, unitId, new Request(builder), new GenshLoadCallback(context, genshBean));
            }
        }
    }
}
