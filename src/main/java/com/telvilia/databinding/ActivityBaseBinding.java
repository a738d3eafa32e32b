/*
 * Typed access to the shared base activity layout: a LinearLayout root holding the bar view, the
 * back image and the title text. inflate() creates the tree and hands it to bind(), which resolves
 * the three children by id in order. The first absent child ends the search with a
 * NullPointerException naming its resource, so the constructor is reached only with all three
 * found. The bar is looked up as a plain View, so any view type is accepted under that id.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ActivityBaseBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootView;
    
    // 标题栏
    @NonNull
    public final View barView;
    
    // 返回按钮
    @NonNull
    public final ImageView imageBack;
    
    // 标题
    @NonNull
    public final TextView textTitle;
    
    public ActivityBaseBinding(@NonNull
    LinearLayout rootView, @NonNull
    View barView, @NonNull
    ImageView imageBack, @NonNull
    TextView textTitle) {
        this.rootView = rootView;
        this.barView = barView;
        this.imageBack = imageBack;
        this.textTitle = textTitle;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens in the next step and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityBaseBinding bind(@NonNull
    View rootView) {
        int id;
        missingId: {
            id = R.id.bar_view;
            View barView = ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }
            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            return new ActivityBaseBinding((LinearLayout) rootView, barView, imageBack, textTitle);
        }
        // Reached only through a break, with id still set to the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
