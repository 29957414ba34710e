/*
 * Adapts a MeasurementService to the MeasurementApi interface. Write calls (event logging, ad
 * exposure begin and end, setting or clearing conditional user properties) build a task and pass
 * it to service.run(), then return with no result. String getters pass run() an AnswerTask holding
 * a fresh AnswerReceiver and then block on waitForAnswer with a time limit, so the task must
 * deliver its answer to that receiver. The remaining getters and generateEventId call the service
 * directly and return what it gives.
 */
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
    public final void beginAdUnitExposure(String adUnitId) {
        MeasurementService measurement = this.service;
        // getClass() is called only for its null check: a null service throws NullPointerException
        // here, before any task is built around it.
        measurement.getClass();
        measurement.run(new AdExposureTask(measurement, adUnitId, 0));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        // The trailing 0 is the only selector this class passes to LogEventTask.
        measurement.run(new LogEventTask(measurement, origin, name, params, 0));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        // Unlike the task-based methods, this calls the service directly on the caller's thread
        // and returns its value unchanged.
        return this.service.getMaxUserProperties(origin);
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementService measurement = this.service;
        measurement.getClass();
        // Each getter call makes its own receiver, so the answer read back belongs only to the
        // task created on the next line.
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
    public final void endAdUnitExposure(String adUnitId) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        measurement.run(new AdExposureTask(measurement, adUnitId, 1));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String namePrefix) {
        return this.service.getConditionalUserProperties(origin, namePrefix);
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
    public final Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        return this.service.getUserProperties(origin, namePrefix, includeInternal);
    }

    @Override
    public final long generateEventId() {
        return this.service.generateEventId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle property) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        // SetPropertyTask gets selector 0 from this class; no other value is passed to it here.
        measurement.run(new SetPropertyTask(measurement, property, 0));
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
    public final void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        MeasurementService measurement = this.service;
        measurement.getClass();
        // ClearPropertyTask is the only task built here without a trailing int selector.
        measurement.run(new ClearPropertyTask(measurement, name, clearEventName, clearEventParams));
    }
}
