/*
 * Supplies a plain white view as a page. The home pager's default branch uses it for positions
 * past its three known pages.
 */
package com.telvilia.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.ui.base.BaseFragment;

/**
 * 默认分支使用的白色占位页
 */
public final class PlaceholderFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare view filled white, with no layout inflation and no child views.
        View placeholderView = new View(inflater.getContext());
        placeholderView.setBackgroundColor(Color.WHITE);
        return placeholderView;
    }
}
