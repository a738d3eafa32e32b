/*
 * Lays the hour cells out as a six-column grid that never scrolls vertically.
 */
package com.telvilia.ui.main.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Six-column grid that does not scroll vertically.
 */
public final class SignInHoursLayoutManager extends GridLayoutManager {

    public SignInHoursLayoutManager(Context context) {
        // Six columns, so 24 cells fill four rows.
        super(context, 6);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
