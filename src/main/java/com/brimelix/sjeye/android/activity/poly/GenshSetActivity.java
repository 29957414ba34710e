/*
 * Builds the settings screen from a view binding and wires its entries. createViewBinding inflates
 * gensh_activity_set and checks each required child in turn, returning a SetBinding only when all
 * of them are found. setupViews and setupListeners cast the binding they receive to SetBinding,
 * then set the title and attach a SetClickListener to the back button and to the privacy, rate and
 * share rows. A BackCallback handles the system back action, and each resume reloads the GENSH_OT
 * ad.
 */
package com.brimelix.sjeye.android.activity.poly;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import base.BackCallback;

import androidx.viewbinding.ViewBindings;
import com.brimelix.sjeye.android.R;

import ad.gensh.AdDisplayer;

import base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import databinding.CommonBinding;
import databinding.SetBinding;

import setpage.SetClickListener;

/**
 * 设置页（Settings）：顶部标题、隐私政策、评分与分享入口。
 */
public final class GenshSetActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void setupListeners(@NonNull final ViewBinding viewBinding) {
        // The cast fails with ClassCastException if the binding passed in is not a SetBinding.
        final SetBinding holder = (SetBinding) viewBinding;
        // 顶部返回。
        holder.genshCommon.backView.setOnClickListener(new SetClickListener(this, 0));

        // 返回键处理。
        BackCallback backCallback = new BackCallback(holder, 2);
        // Passing the activity as lifecycle owner makes the dispatcher enable the callback only
        // while the activity is started, and remove it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // 隐私政策、评分、分享入口。
        holder.genshSetPri.setOnClickListener(new SetClickListener(this, 1));
        holder.genshSetRat.setOnClickListener(new SetClickListener(this, 2));
        holder.genshSetShare.setOnClickListener(new SetClickListener(this, 3));
    }

    @Override
    public final void setupViews(@NonNull final ViewBinding viewBinding) {
        // 设置标题文案。
        ((SetBinding) viewBinding).genshCommon.titleView.setText(getString(R.string.settings));
    }

    @NonNull
    @Override
    public final ViewBinding createViewBinding() {
        // 使用 ViewBinding 绑定页面视图。
        View view = getLayoutInflater().inflate(R.layout.gensh_activity_set, null, false);
        // missingId always holds the ID of the view being looked up, so the exception below names
        // the first absent one; if gensh_set_rat is missing, for example, the message ends with
        // its resource name.
        int missingId = R.id.gensh_common;
        View commonView = ViewBindings.findChildViewById(view, R.id.gensh_common);
        if (commonView != null) {
            CommonBinding common = CommonBinding.bind(commonView);
            missingId = R.id.gensh_set_pri;
            LinearLayoutCompat privacy = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.gensh_set_pri);
            if (privacy != null) {
                missingId = R.id.gensh_set_rat;
                LinearLayoutCompat rate = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.gensh_set_rat);
                if (rate != null) {
                    missingId = R.id.gensh_set_share;
                    LinearLayoutCompat share = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.gensh_set_share);
                    if (share != null) {
                        missingId = R.id.set_logo;
                        // set_logo and set_name must exist but are not stored in the binding.
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.set_logo) != null) {
                            missingId = R.id.set_name;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.set_name) != null) {
                                return new SetBinding((ConstraintLayout) view, common, privacy, rate, share);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 加载广告。
        AdDisplayer.reloadAd(this, "GENSH_OT");
    }

}
