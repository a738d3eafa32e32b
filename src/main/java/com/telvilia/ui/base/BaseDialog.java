/*
 * Dialog base bound to the activity that owns it. Each setContentView overload calls
 * refreshWindow. That lets a subclass edit the window attributes through adjustLayoutParams,
 * writes them back only when it returns true, then applies styleWindow, by default a dim behind a
 * transparent background. show does nothing once the activity is finishing or destroyed, and the
 * toast helpers go through the app object.
 */
package com.telvilia.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import com.telvilia.TelviLiaApp;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class BaseDialog extends Dialog {

	public final Activity activity;

	public BaseDialog(Activity ac) {
		this(ac, android.R.style.Theme_Dialog);
	}

	public BaseDialog(@NotNull Activity mActivity, int theme) {
		super(mActivity, theme);
		activity = mActivity;
	}

	public final Activity getActivity() {
		return activity;
	}

	/**
	 * Hook for subclasses: change params in place and return true; the default false leaves the
	 * window attributes as they are.
	 */
	public boolean adjustLayoutParams(@NotNull WindowManager.LayoutParams params) {
		return false;
	}

	/**
	 * Runs on every refresh after the attributes, so an override that skips super loses the dim
	 * and the transparent background.
	 */
	public void styleWindow(@NotNull Window window) {
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public final void refreshWindow() {
		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			Objects.requireNonNull(params);
			if (adjustLayoutParams(params)) {
				window.setAttributes(params);
			}
			styleWindow(window);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested here, before subclasses set content in their own onCreate, since window
		// features must be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		refreshWindow();
	}

	@Override
	public void setContentView(@NotNull View view) {
		super.setContentView(view);
		refreshWindow();
	}

	@Override
	public void setContentView(@NotNull View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		refreshWindow();
	}

	@Override
	public void show() {
		// A window cannot be added for an activity that is going away, so the dialog is simply
		// left unshown.
		if (!activity.isFinishing() && !activity.isDestroyed()) {
			super.show();
		}
	}

	/**
	 * Both helpers show a toast through the app.
	 */
	public final void showToast(@StringRes int strId) {
		TelviLiaApp.getInstance(getContext()).showToastById(strId);
	}

	public final void showToast(String str) {
		TelviLiaApp.getInstance(getContext()).showToastSafely(str);
	}
}
