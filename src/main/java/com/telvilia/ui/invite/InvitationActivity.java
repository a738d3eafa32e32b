/*
 * Runs the invitation screen. It shows the promo message, and onUnDoubleClick dispatches five
 * buttons: copy the user code, copy the invite text with the share link, share that text through a
 * chooser, open code entry, and open the invite list. Companion.start opens the screen with a
 * plain Intent.
 */
package com.telvilia.ui.invite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.databinding.ActivityInvitationBinding;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.ui.base.BindActivity;

import freecall.phone.free.call.wifi.calling.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;

public final class InvitationActivity extends BindActivity<ActivityInvitationBinding> {
    public static final InvitationActivity.Companion Companion = new InvitationActivity.Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 2 of mask means freeState was not supplied and defaults to false. For example,
         * mask=2 calls start(activity, false), while mask=0 passes freeState through.
         */
        public static void startDefault(InvitationActivity.Companion companion, Activity activity, boolean freeState, int mask, Object unused) {
            companion.start(activity, (mask & 2) != 0 ? false : freeState);
        }

        public static void start(Activity activity, boolean freeState) {
            Intent intent = new Intent(activity, InvitationActivity.class);
            activity.startActivity(intent);
        }

        public Companion() {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_invite_friend);
        ActivityInvitationBinding binding = getBinding();
        if (binding != null) {
            binding.btnCopy.setOnClickListener(this);
            binding.btnLink.setOnClickListener(this);
            binding.btnInvite.setOnClickListener(this);
            binding.btnEnter.setOnClickListener(this);
            binding.btnList.setOnClickListener(this);
            binding.textPromo.setText(getBaseData().promomsg);
        }
    }

    @Override
    public void onUnDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy:
                // Without user info, or when the clipboard service is missing or of another type,
                // the tap does nothing and shows no message.
                UserInfo userInfo = getBaseData().mUserInfo;
                if (userInfo != null) {
                    Object systemService = getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, userInfo.usercode));
                        showMessage(R.string.text_copied_to_clipboard);
                    }
                }
                break;
            case R.id.btn_enter:
                // InviteCodeActivity's start returns without navigating when there is no user
                // info.
                InviteCodeActivity.Companion.start(this);
                break;
            case R.id.btn_invite:
                shareInvite();
                break;
            case R.id.btn_link:
                Object linkService = getSystemService(Context.CLIPBOARD_SERVICE);
                ClipboardManager linkClipboard = linkService instanceof ClipboardManager ? (ClipboardManager) linkService : null;
                if (linkClipboard != null) {
                    // Builds the same text as shareInvite: invite_tips formatted with the share
                    // link.
                    String inviteText = getString(R.string.invite_tips, DensityUtils.getShareLink(this));
                    linkClipboard.setPrimaryClip(ClipData.newPlainText(null, inviteText));
                    showMessage(R.string.link_copied_to_clipboard);
                    break;
                }
                break;
            case R.id.btn_list:
                startActivity(new Intent(this, InviteListActivity.class));
                break;
        }
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public ActivityInvitationBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityInvitationBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public final void shareInvite() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String inviteText = getString(R.string.invite_tips, DensityUtils.getShareLink(this));
        intent.putExtra(Intent.EXTRA_TEXT, inviteText);
        // createChooser shows the app picker, titled invite_friend, on every share.
        startActivity(Intent.createChooser(intent, getString(R.string.invite_friend)));
    }
}
