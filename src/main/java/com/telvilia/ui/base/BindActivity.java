/*
 * Activity base that builds its view from a ViewBinding. onCreate inflates one through
 * inflateBinding with no parent, keeps it in binding and sets its root as the content view.
 * binding is null before onCreate and again from onDestroy on.
 */
package com.telvilia.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindActivity<T extends ViewBinding> extends BaseActivity implements ViewBindingBind<T> {
	public T binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// group、attach 取默认值
		T viewBinding = inflateBinding(getLayoutInflater(), null, false);
		Objects.requireNonNull(viewBinding);
		binding = viewBinding;
		View view = binding.getRoot();
		setContentView(view);
	}

	@Override
	public void onDestroy() {
		// Dropped before super.onDestroy so the destroyed activity's views are not held through
		// binding.
		binding = null;
		super.onDestroy();
	}

	public final T getBinding() {
		return binding;
	}
}
