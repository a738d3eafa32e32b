/*
 * Shows an info screen with a close button and a button that moves on to NiceTelListActivity. A
 * reward line appears only when the base data carries a clireward value.
 */
package com.telvilia.ui.nice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.databinding.ActivityNiceTelSetBinding;
import com.telvilia.ui.base.BindActivity;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.NullChecks;

public final class NiceTelSetActivity extends BindActivity<ActivityNiceTelSetBinding> {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityNiceTelSetBinding binding = this.getBinding();
      if (binding != null) {
         binding.imageClose.setOnClickListener(this);
         binding.textSet.setOnClickListener(this);
         // An empty or null clireward hides text1 with GONE, so its space collapses. Otherwise the
         // value is formatted into the login_link_1 string.
         if (TextUtils.isEmpty(this.getBaseData().clireward)) {
            binding.text1.setVisibility(View.GONE);
         } else {
            binding.text1.setVisibility(View.VISIBLE);
            binding.text1.setText(this.getString(R.string.login_link_1, new Object[]{this.getBaseData().clireward}));
         }
      }

   }

   @Override
   public void onUnDoubleClick(View v) {
      NullChecks.checkParameter(v, "v");
      int id = v.getId();
      // Dispatch by view id: image_close finishes, and text_set opens NiceTelListActivity. Any
      // other id is ignored.
      if (id != R.id.image_close) {
         if (id == R.id.text_set) {
            this.startActivity(new Intent(this, NiceTelListActivity.class));
            // Finishing after startActivity drops this screen from the back stack, so Back from
            // the list does not return here.
            this.finish();
         }
      } else {
         this.finish();
      }

   }

   @Override
   public ActivityNiceTelSetBinding inflateBinding(LayoutInflater inf, ViewGroup group, boolean attachToRoot) {
      NullChecks.checkParameter(inf, "inf");
      ActivityNiceTelSetBinding binding = ActivityNiceTelSetBinding.inflate(inf, group, attachToRoot);
      NullChecks.checkExpression(binding, "inflate(...)");
      return binding;
   }
}
