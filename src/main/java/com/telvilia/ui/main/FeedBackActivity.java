/*
 * Collects a feedback message and an e-mail address and posts them to the server. onCreate wires
 * the submit button and opens the keyboard on one field. A click reaches submitFeedback through
 * onUnDoubleClick, which checks both fields before sendFeedback builds the request and shows a
 * loading state. onFeedbackResult ends that loading state and reports the outcome. An optional
 * message from the intent extra "base_extras_name" prefills the content field.
 */
package com.telvilia.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.databinding.ActivityFeedBackBinding;
import com.telvilia.ui.base.BindActivity;
import com.common.net.bean.FeedbackBean;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.ApiResult;
import unnamed.KeyboardUtils;
import unnamed.UserAccountService;

public final class FeedBackActivity extends BindActivity<ActivityFeedBackBinding> {
    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public ActivityFeedBackBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityFeedBackBinding.inflate(inflater, viewGroup, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_feed_back);
        ActivityFeedBackBinding activityFeedBackBinding = getBinding();
        if (activityFeedBackBinding != null) {
            activityFeedBackBinding.submitButton.setOnClickListener(this);
            String stringExtra = getIntent().getStringExtra("base_extras_name");
            // A prefilled message moves the focus straight to the e-mail field
            if (!TextUtils.isEmpty(stringExtra)) {
                activityFeedBackBinding.content.setText(stringExtra);
                KeyboardUtils.showKeyboard(activityFeedBackBinding.emailEdit);
            } else {
                KeyboardUtils.showKeyboard(activityFeedBackBinding.content);
            }
        }
    }

    @Override
    public void onStop() {
        // Hides the keyboard before the activity stops, because onCreate opens it on the content
        // or e-mail field.
        KeyboardUtils.hideKeyboard(this);
        super.onStop();
    }

    @Override
    public void onUnDoubleClick(View view) {
        submitFeedback();
    }

    public final void submitFeedback() {
        ActivityFeedBackBinding binding = getBinding();
        if (binding != null) {
            // Both values are trimmed, so a field holding only spaces counts as empty and gets the
            // tips_complete message instead of a request.
            String content = binding.content.getText().toString().trim();
            String email = binding.emailEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(email)) {
                KeyboardUtils.hideKeyboard(this);
                sendFeedback(content, email);
            } else {
                showMessage(R.string.tips_complete);
            }
        }
    }

    public final void sendFeedback(String content, String email) {
        // The request starts from getBaseData() and adds the e-mail, the message and a fixed
        // "telvilia" source tag.
        FeedbackBean feedbackBean = new FeedbackBean(getBaseData());
        feedbackBean.fbemail = email;
        feedbackBean.msg = content;
        feedbackBean.from = "telvilia";
        // Loading is shown before the send, and onFeedbackResult dismisses it whether the call
        // succeeds or fails.
        showLoading();
        FeedBackActivity feedBackActivity = this;
        // The lambda captures this activity, so the static onFeedbackResult always acts on the
        // instance that sent the request.
        UserAccountService.send(this, "/extra/feedback", feedbackBean, (context, result) -> onFeedbackResult(feedBackActivity, context, result));
    }

    public static final void onFeedbackResult(FeedBackActivity feedBackActivity, Context context, ApiResult result) {
        feedBackActivity.dismissLoading();
        // On success a thank-you alert is shown; on failure the result's own message is shown
        // instead.
        if (result.isSuccess()) {
            feedBackActivity.showAlertDialog(R.string.thank_feed_back, true);
        } else {
            feedBackActivity.showMessage(result.getMessage());
        }
    }
}
