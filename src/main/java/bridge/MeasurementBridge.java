package bridge;

import android.os.Bundle;

import measurement.AdExposureTask;
import measurement.AnswerReceiver;
import measurement.AnswerTask;
import measurement.ClearPropertyTask;
import measurement.LogEventTask;
import measurement.MeasurementService;
import measurement.SetPropertyTask;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

/**
 * Writes wrap their arguments in a task object handed to run(). String getters hand run() an
 * AnswerTask carrying a new AnswerReceiver and read the answer back from it. The int given to
 * AnswerTask picks the value: 0 app instance id, 1 screen name, 3 GMP app id, 4 screen class. For
 * AdExposureTask, 0 begins and 1 ends an ad unit exposure.
 */
public final class MeasurementBridge implements MeasurementApi {
    public final MeasurementService service;

    public MeasurementBridge(MeasurementService service) {
        this.service = service;
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        MeasurementService measurement = this.service;
        // getClass() throws NullPointerException here if service is null, before any task is
        // built.
        measurement.getClass();
        measurement.run(new AdExposureTask(measurement, str, 0));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        measurement.run(new LogEventTask(measurement, str, str2, bundle, 0));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.service.getMaxUserProperties(str);
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementService measurement = this.service;
        measurement.getClass();
        AnswerReceiver result = new AnswerReceiver();
        measurement.run(new AnswerTask(measurement, result, 1));
        // Same pattern as the other getters, but passes 50 to waitForAnswer where they pass 500.
        return result.waitForAnswer(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementService measurement = this.service;
        measurement.getClass();
        AnswerReceiver result = new AnswerReceiver();
        measurement.run(new AnswerTask(measurement, result, 4));
        return result.waitForAnswer(500L);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        measurement.run(new AdExposureTask(measurement, str, 1));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.service.getConditionalUserProperties(str, str2);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementService measurement = this.service;
        measurement.getClass();
        AnswerReceiver result = new AnswerReceiver();
        measurement.run(new AnswerTask(measurement, result, 3));
        return result.waitForAnswer(500L);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z2) {
        return this.service.getUserProperties(str, str2, z2);
    }

    @Override
    public final long generateEventId() {
        return this.service.generateEventId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        measurement.run(new SetPropertyTask(measurement, bundle, 0));
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementService measurement = this.service;
        measurement.getClass();
        AnswerReceiver result = new AnswerReceiver();
        measurement.run(new AnswerTask(measurement, result, 0));
        return result.waitForAnswer(500L);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        measurement.run(new ClearPropertyTask(measurement, str, str2, bundle));
    }
}
