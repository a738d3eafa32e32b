/*
 * Binds the main screen, whose root is a DrawerLayout holding a content frame and an included
 * drawer panel. bind() finds the frame by id and reuses the root itself as the drawer layout. It
 * then wraps the included panel's view in a ViewMainDrawerLayoutBinding. A missing frame or panel
 * view leads to a NullPointerException naming that id.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ActivityTelviliaMainBinding implements ViewBinding {
    
    @NonNull
    public final DrawerLayout rootView;
    
    // 视图容器
    @NonNull
    public final FrameLayout frame;
    
    // drawerLayout
    @NonNull
    public final DrawerLayout drawerLayout;
    
    @NonNull
    public final ViewMainDrawerLayoutBinding mainDrawerLayout;
    
    public ActivityTelviliaMainBinding(@NonNull
    DrawerLayout rootView, @NonNull
    FrameLayout frame, @NonNull
    DrawerLayout drawerLayout, @NonNull
    ViewMainDrawerLayoutBinding mainDrawerLayout) {
        this.rootView = rootView;
        this.frame = frame;
        this.drawerLayout = drawerLayout;
        this.mainDrawerLayout = mainDrawerLayout;
    }
    
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityTelviliaMainBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityTelviliaMainBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_telvilia_main, parent, false);
        // attachToParent true requires a non-null parent, since the view is added by hand after
        // inflating unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityTelviliaMainBinding bind(@NonNull
    View rootView) {
        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            // No lookup here: the root is the drawer layout, so rootView and drawerLayout refer to
            // the same object.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.main_drawer_layout;
            View viewMainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewMainDrawerLayout == null) {
                break missingId;
            }
            // The panel view found above gets its own binding object, so its views are reached
            // through mainDrawerLayout rather than through fields of this class.
            ViewMainDrawerLayoutBinding mainDrawerLayout = ViewMainDrawerLayoutBinding.bind(viewMainDrawerLayout);
            return new ActivityTelviliaMainBinding((DrawerLayout) rootView, frame, drawerLayout, mainDrawerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
