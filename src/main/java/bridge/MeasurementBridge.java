package bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.w0;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

/**
 * Writes wrap their arguments in a task object handed to b(). String getters hand b() a w0
 * carrying a new e0_2 and read the answer back from it. The int given to w0 picks the value: 0 app
 * instance id, 1 screen name, 3 GMP app id, 4 screen class. For u0_2, 0 begins and 1 ends an ad
 * unit exposure.
 */
public final class MeasurementBridge implements MeasurementApi {
    public final g1_2 service;

    public MeasurementBridge(g1_2 service) {
        this.service = service;
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        g1_2 measurement = this.service;
        // getClass() throws NullPointerException here if service is null, before any task is
        // built.
        measurement.getClass();
        measurement.b(new u0_2(measurement, str, 0));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new s0_2(measurement, str, str2, bundle, 0));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.service.c(str);
    }

    @Override
    public final String getCurrentScreenName() {
        g1_2 measurement = this.service;
        measurement.getClass();
        e0_2 result = new e0_2();
        measurement.b(new w0(measurement, result, 1));
        // Same pattern as the other getters, but passes 50 to h0 where they pass 500.
        return result.h0(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        g1_2 measurement = this.service;
        measurement.getClass();
        e0_2 result = new e0_2();
        measurement.b(new w0(measurement, result, 4));
        return result.h0(500L);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new u0_2(measurement, str, 1));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.service.f(str, str2);
    }

    @Override
    public final String getGmpAppId() {
        g1_2 measurement = this.service;
        measurement.getClass();
        e0_2 result = new e0_2();
        measurement.b(new w0(measurement, result, 3));
        return result.h0(500L);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z2) {
        return this.service.g(str, str2, z2);
    }

    @Override
    public final long generateEventId() {
        return this.service.d();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new r0_2(measurement, bundle, 0));
    }

    @Override
    public final String getAppInstanceId() {
        g1_2 measurement = this.service;
        measurement.getClass();
        e0_2 result = new e0_2();
        measurement.b(new w0(measurement, result, 0));
        return result.h0(500L);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new a1_2(measurement, str, str2, bundle));
    }
}
