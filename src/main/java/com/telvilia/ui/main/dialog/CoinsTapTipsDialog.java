/*
 * Shows a small tips popup anchored under a given view near the top-right of the screen; tapping
 * it opens the feedback screen and closes the popup. onCreate inflates the layout and sets up a
 * transparent, dimmed, wrap-content window with top-end gravity. showAt then displays the popup
 * and offsets the window from that corner using the anchor's screen position. The overridden
 * show() is empty.
 */
package com.telvilia.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telvilia.databinding.DialogCoinsTapTipsBinding;
import com.telvilia.ui.main.FeedBackActivity;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.OnViewClickListener;
import unnamed.ScreenUtils;

public final class CoinsTapTipsDialog extends Dialog {
    public DialogCoinsTapTipsBinding mBinding;
    public final Activity activity;
    /**
     * Reused buffer for getLocationOnScreen: index 0 receives x and index 1 receives y.
     */
    public final int[] location;

    public CoinsTapTipsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.location = new int[2];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mBinding = DialogCoinsTapTipsBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.mBinding.getRoot());
        this.mBinding.layout.setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClick(View view) {
                CoinsTapTipsDialog.this.activity.startActivity(new Intent(CoinsTapTipsDialog.this.activity, FeedBackActivity.class));
                CoinsTapTipsDialog.this.dismiss();
            }
        });
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // With TOP|END gravity, layoutParams.x is measured from the right edge and y from the
            // top. showAt relies on this when it computes the offsets.
            layoutParams.gravity = Gravity.TOP | Gravity.END;
            layoutParams.windowAnimations = R.style.anim_coins_tips;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The transparent background lets only the layout's own drawing show, while
            // FLAG_DIM_BEHIND darkens the screen around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    // Shows the tips right below the given view, aligned to its right edge
    public final void showAt(View view) {
        // Calls super.show() directly because this class's show() does nothing. On the first
        // showing this also runs onCreate, so the window settings exist before the offsets are
        // written.
        super.show();
        Window window = this.getWindow();
        if (window != null) {
            view.getLocationOnScreen(this.location);
            // This is the gap between the anchor's right edge and the screen's right edge, which
            // aligns the popup's right edge with the anchor. For example, width 1080 with an
            // anchor at x 900 and 100 wide gives 1080 - 900 - 100 = 80.
            int x = ScreenUtils.getScreenWidth(this.activity) - this.location[0] - view.getWidth();
            // The popup's top is the anchor's bottom on screen, based on the anchor's measured
            // height.
            int y = this.location[1] + view.getMeasuredHeight();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = y;
            layoutParams.x = x;
            window.setAttributes(layoutParams);
        }
    }

    // The dialog is only shown anchored through showAt
    @Override
    public void show() {
    }
}
