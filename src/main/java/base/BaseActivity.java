package base;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * A screen of the app: onCreate makes the binding with {@link #createViewBinding()}, shows its
 * root, then calls {@link #setupViews} and {@link #setupListeners}. It also keeps
 * {@link AppStatus}: recreated from the saved state, keepService while the app moves on from one
 * of its screens to another.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewBinding viewBinding;
    /** This screen started another of the app's screens since it last resumed. */
    private boolean startedScreen;

    @NonNull
    public abstract ViewBinding createViewBinding();

    public abstract void setupViews(@NonNull ViewBinding viewBinding);

    public abstract void setupListeners(@NonNull ViewBinding viewBinding);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatus.recreated = savedInstanceState != null;
        viewBinding = createViewBinding();
        setContentView(viewBinding.getRoot());
        setupViews(viewBinding);
        setupListeners(viewBinding);
    }

    public final ViewBinding getViewBinding() {
        return viewBinding;
    }

    public final <I, O> ActivityResultLauncher<I> registerForResult(
            @NonNull ActivityResultCallback<O> callback, @NonNull ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startedScreen = false;
    }

    /**
     * keepService is set while a screen that the app itself opened resumes, and a screen that is
     * stopped sees it set exactly when it moved on to another of the app's screens. Stopping runs
     * after the next screen has resumed, so the flag is taken from the stopped screen's own record,
     * which its resume cleared.
     */
    @Override
    protected void onStop() {
        AppStatus.keepService = startedScreen;
        super.onStop();
    }

    /** startActivity and the result launchers both come here. */
    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        if (intent.getComponent() != null && getPackageName().equals(intent.getComponent().getPackageName())) {
            startedScreen = true;
            AppStatus.keepService = true;
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
