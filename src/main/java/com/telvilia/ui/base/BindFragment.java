/*
 * Fragment base with two view paths. If the superclass onCreateView returns a view, bindView wraps
 * that view. Otherwise inflateBinding inflates the binding against container and its root is
 * returned. Either way binding is set in onCreateView and cleared in onDestroyView.
 */
package com.telvilia.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindFragment<T extends ViewBinding> extends BaseFragment implements ViewBindingBind<T> {
	public T binding;

	public BindFragment() {
		this(0);
	}

	public BindFragment(@LayoutRes int layoutResId) {
		super(layoutResId);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (view == null) {
			// attach 取默认值
			T viewBinding = inflateBinding(inflater, container, false);
			Objects.requireNonNull(viewBinding);
			binding = viewBinding;
			return viewBinding.getRoot();
		}
		binding = bindView(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// The fragment can outlive its view, so the binding is dropped with the view.
		binding = null;
		super.onDestroyView();
	}

	public final T getBinding() {
		return binding;
	}

}
