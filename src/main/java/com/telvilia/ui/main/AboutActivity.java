/*
 * Displays the app's version on an About screen: the layout comes from inflateBinding, and
 * onCreate writes the version text once the base class has created the activity.
 */
package com.telvilia.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvilia.databinding.ActivityAboutBinding;
import com.telvilia.ui.base.BindActivity;

import unnamed.AppUtils;

/**
 * Shows the app version; the layout is created through view binding in inflateBinding.
 */
public final class AboutActivity extends BindActivity<ActivityAboutBinding> {
    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public ActivityAboutBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityAboutBinding.inflate(inflater, viewGroup, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding activityAboutBinding = getBinding();
        // getBinding can return null; in that case the version text is not set and the screen
        // shows the layout's default content.
        if (activityAboutBinding != null) {
            activityAboutBinding.textVersion.setText(AppUtils.getAppVersion(this));
        }
    }
}
