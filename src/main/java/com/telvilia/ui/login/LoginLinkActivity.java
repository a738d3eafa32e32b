/*
 * Page that either resumes a pending call or sends the user to the login screen. It reads an
 * optional CallParam from the intent, shows a reward line built from the base data, and sends both
 * buttons to onUnDoubleClick; each branch there ends by finishing this page.
 */
package com.telvilia.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvilia.databinding.ActivityLoginLinkBinding;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.call.CallActivity;
import com.telvilia.ui.call.bean.CallParam;

import freecall.phone.free.call.wifi.calling.R;

/**
 * 介绍 link
 */
public class LoginLinkActivity extends BaseActivity {
    public ActivityLoginLinkBinding binding;
    public CallParam callParam;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityLoginLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra leaves callParam null, and closing then just finishes the page without
        // starting a call.
        callParam = (CallParam) getIntent().getSerializableExtra("base_extras_name");//intent 参数获取
        setupViews();
    }

    //绑定监听器/提示文案
    private void setupViews() {
        binding.imageClose.setOnClickListener(this);
        binding.textSet.setOnClickListener(this);

        // 从 BaseData 里取 clireward 拼文案
        if (TextUtils.isEmpty(getBaseData().clireward)) {
            binding.text1.setVisibility(View.GONE);
        } else {
            binding.text1.setVisibility(View.VISIBLE);
            binding.text1.setText(getString(R.string.login_link_1, getBaseData().clireward));
        }
    }

    @Override
    public void onUnDoubleClick(View view) {
        int id = view.getId();
        if (id == R.id.image_close) {
            // Closing goes on with the call this page was shown before.
            if (callParam != null) {
                startActivity(new Intent(this, CallActivity.class).putExtra("base_extras_name", callParam));
            }
            finish();
        } else if (id == R.id.text_set) {
            startActivity(new Intent(this, TelviLiaLoginActivity.class));
            // Finishing here means back from the login screen does not return to this page.
            finish();
        }
    }
}
