package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Asks for the VPN permission through {@link VpnService#prepare}. The result is true when the user
 * refused it (an error) and false when it is granted, at once if it already was.
 */
public final class PermissionContract extends ActivityResultContract<Void, Boolean> {
    public final int kind;

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Void input) {
        return VpnService.prepare(context);
    }

    @Nullable
    @Override
    public SynchronousResult<Boolean> getSynchronousResult(@NonNull Context context, Void input) {
        return VpnService.prepare(context) == null ? new SynchronousResult<>(Boolean.FALSE) : null;
    }

    @NonNull
    @Override
    public Boolean parseResult(int resultCode, @Nullable Intent intent) {
        return resultCode != Activity.RESULT_OK;
    }
}
