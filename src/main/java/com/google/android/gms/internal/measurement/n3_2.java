package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

/** View-binding and lifecycle helpers of the screens and the ads code. */
public final class n3_2 {
    private n3_2() {}

    /** The view with the id among rootView's descendants, or null. */
    public static View g(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The owner's lifecycle coroutine scope (cancelled when the owner is destroyed). */
    public static LifecycleCoroutineScopeImpl h(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
