/*
 * Dialog form of the view-binding base. onCreate inflates the binding with no parent and sets its
 * root through BaseDialog's setContentView, which also reapplies the window attributes and style.
 */
package com.telvilia.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class BindDialog<T extends ViewBinding> extends BaseDialog implements ViewBindingBind<T> {

	public T binding;

	public BindDialog(@NotNull Activity ac) {
		super(ac);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// group、attach 取默认值
		T viewBinding = inflateBinding(getLayoutInflater(), null, false);
		Objects.requireNonNull(viewBinding);
		// binding stays null until the dialog's onCreate, which runs on its first show.
		binding = viewBinding;
		View view = binding.getRoot();
		setContentView(view);
	}

	public final T getBinding() {
		return binding;
	}

}
