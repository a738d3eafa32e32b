/*
 * Binds the about screen's layout: inflate() builds the view tree, and bind() resolves the id
 * layout, image and version text and keeps them with the root for typed access. bind() checks the
 * ids in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * carries that view's resource name. A layout edit that removes or renames one of these views
 * therefore fails at bind time. The root view has to be a ConstraintLayout, or the cast in bind()
 * throws.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

/**
 * 关于
 */
public final class ActivityAboutBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout idLayout;
    
    // 图片
    @NonNull
    public final ImageView image;
    
    // 版本
    @NonNull
    public final TextView textVersion;
    
    public ActivityAboutBinding(@NonNull
    ConstraintLayout rootView, @NonNull
    ConstraintLayout idLayout, @NonNull
    ImageView image, @NonNull
    TextView textVersion) {
        this.rootView = rootView;
        this.idLayout = idLayout;
        this.image = image;
        this.textVersion = textVersion;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent; the
        // view is then added by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityAboutBinding bind(@NonNull
    View rootView) {
        int id;
        // id is updated before each lookup, so a break from this labelled block leaves it naming
        // the view that was missing.
        missingId: {
            id = R.id.id_layout;
            ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
            if (idLayout == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text_version;
            TextView textVersion = ViewBindings.findChildViewById(rootView, id);
            if (textVersion == null) {
                break missingId;
            }
            return new ActivityAboutBinding((ConstraintLayout) rootView, idLayout, image, textVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
