/*
 * Gives typed access to the login screen: a RelativeLayout root with the country selector, two
 * login text views and the phone number field. inflate() builds the layout and passes its root to
 * bind(), which resolves the four children by id. bind() fails fast with a NullPointerException
 * naming the first id not found, so callers get either a complete binding or an exception.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ActivityTelviliaLoginBinding implements ViewBinding {
    
    @NonNull
    public final RelativeLayout rootView;
    
    @NonNull
    public final TextView loginSelectCountry;
    
    @NonNull
    public final TextView loginSelf;
    
    @NonNull
    public final TextView loginSms;
    
    @NonNull
    public final EditText loginTelEdit;
    
    public ActivityTelviliaLoginBinding(@NonNull
    RelativeLayout rootView, @NonNull
    TextView loginSelectCountry, @NonNull
    TextView loginSelf, @NonNull
    TextView loginSms, @NonNull
    EditText loginTelEdit) {
        this.rootView = rootView;
        this.loginSelectCountry = loginSelectCountry;
        this.loginSelf = loginSelf;
        this.loginSms = loginSms;
        this.loginTelEdit = loginTelEdit;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityTelviliaLoginBinding inflate(@NonNull
    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityTelviliaLoginBinding inflate(@NonNull
    LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater still uses the parent for layout params but returns the
        // inflated root; addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_telvilia_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityTelviliaLoginBinding bind(@NonNull
    View rootView) {
        int id;
        // Order matters only for the error: with both login_self and login_tel_edit absent, the
        // exception names login_self because it is checked first.
        missingId: {
            id = R.id.login_select_country;
            TextView loginSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (loginSelectCountry == null) {
                break missingId;
            }
            id = R.id.login_self;
            TextView loginSelf = ViewBindings.findChildViewById(rootView, id);
            if (loginSelf == null) {
                break missingId;
            }
            id = R.id.login_sms;
            TextView loginSms = ViewBindings.findChildViewById(rootView, id);
            if (loginSms == null) {
                break missingId;
            }
            id = R.id.login_tel_edit;
            EditText loginTelEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginTelEdit == null) {
                break missingId;
            }
            // Casting to RelativeLayout ties this binding to a layout whose root is a
            // RelativeLayout.
            return new ActivityTelviliaLoginBinding((RelativeLayout) rootView, loginSelectCountry, loginSelf, loginSms, loginTelEdit);
        }
        // Runs only after a break; the message pairs a fixed prefix with the missing view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
