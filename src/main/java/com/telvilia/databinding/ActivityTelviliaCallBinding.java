/*
 * Holds typed references to the twelve views of the call screen, from the dialing controls to the
 * state, number and timer texts. inflate() creates the layout tree, and bind() finds each child by
 * id in a fixed order. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that resource. The binding is built only when all twelve are found,
 * with the root cast to ConstraintLayout.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.DTMFDialView;

import freecall.phone.free.call.wifi.calling.R;

public final class ActivityTelviliaCallBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final EditText dialEdit;
    
    @NonNull
    public final ImageView dialPad;
    
    /**
     * A DTMFDialView from this app's view package, so the layout must declare that class or a
     * subclass under this id.
     */
    @NonNull
    public final DTMFDialView dialView;
    
    @NonNull
    public final LinearLayout layoutDial;
    
    @NonNull
    public final LinearLayout layoutTel;
    
    @NonNull
    public final LinearLayout menus;
    
    @NonNull
    public final ImageView micro;
    
    @NonNull
    public final ImageView speaker;
    
    @NonNull
    public final ImageView terminateCall;
    
    @NonNull
    public final TextView textState;
    
    @NonNull
    public final TextView textTel;
    
    @NonNull
    public final TextView textTimer;
    
    /**
     * Receives views already resolved; bind() calls it only after every lookup succeeded, so none
     * of the arguments it passes is null.
     */
    public ActivityTelviliaCallBinding(@NonNull
    ConstraintLayout rootView, @NonNull
    EditText dialEdit, @NonNull
    ImageView dialPad, @NonNull
    DTMFDialView dialView, @NonNull
    LinearLayout layoutDial, @NonNull
    LinearLayout layoutTel, @NonNull
    LinearLayout menus, @NonNull
    ImageView micro, @NonNull
    ImageView speaker, @NonNull
    ImageView terminateCall, @NonNull
    TextView textState, @NonNull
    TextView textTel, @NonNull
    TextView textTimer) {
        this.rootView = rootView;
        this.dialEdit = dialEdit;
        this.dialPad = dialPad;
        this.dialView = dialView;
        this.layoutDial = layoutDial;
        this.layoutTel = layoutTel;
        this.menus = menus;
        this.micro = micro;
        this.speaker = speaker;
        this.terminateCall = terminateCall;
        this.textState = textState;
        this.textTel = textTel;
        this.textTimer = textTimer;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityTelviliaCallBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityTelviliaCallBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's root; with attachToParent true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_telvilia_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityTelviliaCallBinding bind(@NonNull
    View rootView) {
        int id;
        // Each step records the id before looking it up, so breaking out of this block leaves id
        // pointing at the missing view for the error message below.
        missingId: {
            id = R.id.dial_edit;
            EditText dialEdit = ViewBindings.findChildViewById(rootView, id);
            if (dialEdit == null) {
                break missingId;
            }
            id = R.id.dial_pad;
            ImageView dialPad = ViewBindings.findChildViewById(rootView, id);
            if (dialPad == null) {
                break missingId;
            }
            id = R.id.dial_view;
            // findChildViewById is generic, so the assignment casts the found view. A view of
            // another type under this id throws ClassCastException here instead of taking the
            // missing-id path.
            DTMFDialView dialView = ViewBindings.findChildViewById(rootView, id);
            if (dialView == null) {
                break missingId;
            }
            id = R.id.layout_dial;
            LinearLayout layoutDial = ViewBindings.findChildViewById(rootView, id);
            if (layoutDial == null) {
                break missingId;
            }
            id = R.id.layout_tel;
            LinearLayout layoutTel = ViewBindings.findChildViewById(rootView, id);
            if (layoutTel == null) {
                break missingId;
            }
            id = R.id.menus;
            LinearLayout menus = ViewBindings.findChildViewById(rootView, id);
            if (menus == null) {
                break missingId;
            }
            id = R.id.micro;
            ImageView micro = ViewBindings.findChildViewById(rootView, id);
            if (micro == null) {
                break missingId;
            }
            id = R.id.speaker;
            ImageView speaker = ViewBindings.findChildViewById(rootView, id);
            if (speaker == null) {
                break missingId;
            }
            id = R.id.terminate_call;
            // terminate_call is checked before the three texts; if it and a text view are both
            // absent, the error names terminate_call, the first missing in order.
            ImageView terminateCall = ViewBindings.findChildViewById(rootView, id);
            if (terminateCall == null) {
                break missingId;
            }
            id = R.id.text_state;
            TextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) {
                break missingId;
            }
            id = R.id.text_tel;
            TextView textTel = ViewBindings.findChildViewById(rootView, id);
            if (textTel == null) {
                break missingId;
            }
            id = R.id.text_timer;
            TextView textTimer = ViewBindings.findChildViewById(rootView, id);
            if (textTimer == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a ConstraintLayout; any other root
            // type throws here.
            return new ActivityTelviliaCallBinding((ConstraintLayout) rootView, dialEdit, dialPad, dialView, layoutDial, layoutTel, menus, micro, speaker, terminateCall, textState, textTel, textTimer);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
