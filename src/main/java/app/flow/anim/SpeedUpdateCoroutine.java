package app.flow.anim;

import android.text.format.Formatter;

import ba.k_2;

import com.brimelix.sjeye.android.activity.check.GenshSpdActivity;

import ma.p_2;

import wa.y;

import binding.SpdBinding;

import connection.ConnectionState;

/**
 * Carries one download and upload sample to the speed screen. b() rebuilds it with the same two
 * values for a new continuation.
 */
public final class SpeedUpdateCoroutine extends ha.f_2 implements p_2 {
    public final GenshSpdActivity activity;
    public final long downloadSpeed;
    public final long uploadSpeed;

    public SpeedUpdateCoroutine(GenshSpdActivity genshSpdActivity, long j, long j2, fa.e eVar) {
        super(2, eVar);
        this.activity = genshSpdActivity;
        this.downloadSpeed = j;
        this.uploadSpeed = j2;
    }

    @Override
    public final fa.e b(Object obj, fa.e eVar) {
        return new SpeedUpdateCoroutine(this.activity, this.downloadSpeed, this.uploadSpeed, eVar);
    }

    @Override // ma.p_2
    public final Object e(Object obj, Object obj2) {
        SpeedUpdateCoroutine coroutine = (SpeedUpdateCoroutine) b((y) obj, (fa.e) obj2);
        k_2 unit = k_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        f6.g_2.w(obj);
        // Values are formatted as byte sizes per second, so 1500000 shows as about "1.5 MB/s".
        GenshSpdActivity genshSpdActivity = this.activity;
        // Speeds are only shown while connected
        if (genshSpdActivity.connectionState == ConnectionState.Connected) {
            ((SpdBinding) genshSpdActivity.getBinding()).downloadSpeedText.setText(Formatter.formatFileSize(genshSpdActivity, this.downloadSpeed) + "/s");
            ((SpdBinding) genshSpdActivity.getBinding()).uploadSpeedText.setText(Formatter.formatFileSize(genshSpdActivity, this.uploadSpeed) + "/s");
        }
        return k_2.a;
    }
}
