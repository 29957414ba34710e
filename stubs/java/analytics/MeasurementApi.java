/* Stand-in for the measurement SDK's analytics interface (not served): the calls it offers. */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    void logEvent(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getGmpAppId();

    String getAppInstanceId();

    long generateEventId();

    List getConditionalUserProperties(String origin, String namePrefix);

    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);

    void setConditionalUserProperty(Bundle property);

    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams);
}
