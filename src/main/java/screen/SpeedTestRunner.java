package screen;

import android.net.TrafficStats;

import com.brimelix.sjeye.android.activity.check.GenshSpdActivity;

import app.flow.anim.SpeedUpdateCoroutine;

import coroutines.CoroutineStarter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The speed screen's sampler, for as long as its scope lives: each second it reads the traffic
 * counters by the screen's rule (the device totals, 0 where per-app counters are unsupported), takes
 * the bytes since the last reading (first the baselines it is given) as the rates, and posts them to
 * the screen as a {@link SpeedUpdateCoroutine}.
 */
public final class SpeedTestRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenshSpdActivity activity;
    public final LongRef txBytes;
    public final LongRef rxBytes;
    private CoroutineScope scope;
    private int label;

    public SpeedTestRunner(GenshSpdActivity activity, LongRef txBytes, LongRef rxBytes, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        SpeedTestRunner runner = new SpeedTestRunner(activity, txBytes, rxBytes, completion);
        runner.scope = (CoroutineScope) value;
        return runner;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SpeedTestRunner) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 1) {
            sample();
        }
        while (true) {
            label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
            sample();
        }
    }

    private void sample() {
        int uid = activity.getApplicationInfo().uid;
        long rx = TrafficStats.getUidRxBytes(uid) == -1L ? 0L : TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getUidTxBytes(uid) != -1L ? TrafficStats.getTotalTxBytes() : 0L;
        long download = rx - rxBytes.element;
        long upload = tx - txBytes.element;
        rxBytes.element = rx;
        txBytes.element = tx;
        CoroutineStarter.launch(scope, Dispatchers.getMain(), new SpeedUpdateCoroutine(activity, download, upload, null), 2);
    }
}
