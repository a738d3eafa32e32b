package com.telvilia.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvilia.databinding.ActivityAboutBinding;
import com.telvilia.ui.base.BindActivity;

import unnamed.AppUtils;

/**
 * Shows the app version; the layout is created through view binding in inflate2.
 */
public final class AboutActivity extends BindActivity<ActivityAboutBinding> {
    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public ActivityAboutBinding inflate2(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        ActivityAboutBinding inflate = ActivityAboutBinding.inflate(inflater, viewGroup, z);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding activityAboutBinding = (ActivityAboutBinding)getBinding();
        // Without a binding the version text is simply left unfilled.
        if (activityAboutBinding != null) {
            activityAboutBinding.textVersion.setText(AppUtils.getAppVersion(this));
        }
    }
}
