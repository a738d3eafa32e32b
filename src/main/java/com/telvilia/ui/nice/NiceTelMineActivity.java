/*
 * Shows a pull-to-refresh list of NiceTelBean records fetched through
 * NiceTelBeanImpl.fetchNiceTels. onCreate wires the recycler and the refresh layout, shows the
 * loading state and calls loadData, and each pull calls loadData again. The fetch result arrives
 * in a callback that dismisses loading. A null list reports the result's message. Otherwise the
 * new list goes to ListUpdater.replaceAll along with the adapter, the shared items list and the
 * textNull view. The adapter keeps no data of its own: getItemCount and bind read the activity's
 * items list directly, so that list must only change through that update path.
 */
package com.telvilia.ui.nice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.databinding.ActivityNiceTelMineBinding;
import com.telvilia.databinding.ViewNiceTelMineItemBinding;
import com.telvilia.db.data.impl.NiceTelBeanImpl;
import com.telvilia.simple.SimpleItemAnimator;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.base.BindActivity;
import com.common.net.bean.NiceTelBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.ListUpdater;
import unnamed.NullChecks;

public final class NiceTelMineActivity extends BindActivity<ActivityNiceTelMineBinding> {
   /**
    * Built with the activity and attached in onCreate; it reads items through itemsOf rather than
    * holding a copy.
    */
   public final NiceTelMineActivity.NiceTelMineAdapter adapter = new NiceTelMineActivity.NiceTelMineAdapter();
   /**
    * The adapter's only backing list; it starts empty, so getItemCount is 0 until the first
    * successful load.
    */
   public final List<NiceTelBean> items = new ArrayList();

   /**
    * Refresh-listener body: a pull simply re-runs loadData, and the refresh indicator is ended
    * later by finishRefresh in the callback.
    */
   public static final void onRefresh(NiceTelMineActivity activity, RefreshLayout it) {
      NullChecks.checkParameter(activity, "this$0");
      NullChecks.checkParameter(it, "it");
      activity.loadData();
   }

   /**
    * Static accessors let the anonymous fetch callback and the inner adapter reach the activity's
    * adapter, list and message helper.
    */
   public static final NiceTelMineActivity.NiceTelMineAdapter adapterOf(NiceTelMineActivity activity) {
      return activity.adapter;
   }

   public static final List<NiceTelBean> itemsOf(NiceTelMineActivity activity) {
      return activity.items;
   }

   public static final void showError(NiceTelMineActivity activity, String message) {
      activity.showMessage(message);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityNiceTelMineBinding binding = this.getBinding();
      // With no binding the list is never wired, yet loadData still runs; its callback also checks
      // the binding and then ignores the result.
      if (binding != null) {
         binding.recycler.setLayoutManager(new LinearLayoutManager(this));
         binding.recycler.setItemAnimator(new SimpleItemAnimator());
         binding.recycler.setHasFixedSize(true);
         binding.recycler.setAdapter(this.adapter);
         binding.refresh.setOnRefreshListener(it -> onRefresh(this, it));
         // loadData takes no page argument and swaps the whole list, so only pull-down refresh is
         // enabled.
         binding.refresh.setEnableLoadMore(false);
      }

      // The loading state is dismissed at the top of the callback, on success and failure alike.
      this.showLoading();
      this.loadData();
   }

   @Override
   public void onUnDoubleClick(View v) {
      NullChecks.checkParameter(v, "v");
      v.getId();
   }

   /**
    * Each call starts a new fetch, and nothing here cancels or merges overlapping calls, such as
    * the first load and a quick pull.
    */
   public final void loadData() {
      NiceTelBeanImpl.Companion.fetchNiceTels(this, new ApiCallback<List>() {
         @Override
         public void onResult(Context context, ApiResult result, List list) {
            NiceTelMineActivity.this.dismissLoading();
            String message = null;
            ActivityNiceTelMineBinding binding = NiceTelMineActivity.this.getBinding();
            if (binding != null) {
               NiceTelMineActivity activity = NiceTelMineActivity.this;
               // A null list means failure: the refresh ends with success=false after a 1000 ms
               // delay, and the items already shown stay. result may itself be null, which leaves
               // the message null.
               if (list == null) {
                  binding.refresh.finishRefresh(1000, false, (Boolean)null);
                  if (result != null) {
                     message = result.getMessage();
                  }

                  NiceTelMineActivity.showError(activity, message);
               } else {
                  // Success path: after the list is replaced, the refresh ends with success=true
                  // after the same 1000 ms delay.
                  ListUpdater.replaceAll(NiceTelMineActivity.adapterOf(activity), NiceTelMineActivity.itemsOf(activity), list, binding.textNull);
                  binding.refresh.finishRefresh(1000, true, (Boolean)null);
               }
            }

         }
      });
   }

   @Override
   public ActivityNiceTelMineBinding inflateBinding(LayoutInflater inf, ViewGroup group, boolean attachToRoot) {
      NullChecks.checkParameter(inf, "inf");
      ActivityNiceTelMineBinding binding = ActivityNiceTelMineBinding.inflate(inf, group, attachToRoot);
      NullChecks.checkExpression(binding, "inflate(...)");
      return binding;
   }

   public final class NiceTelMineAdapter extends RecyclerView.Adapter {
      @Override
      public int getItemCount() {
         return NiceTelMineActivity.itemsOf(NiceTelMineActivity.this).size();
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         this.bind((NiceTelMineActivity.NiceTelMineViewHolder)holder, position);
      }

      @Override
      public NiceTelMineActivity.NiceTelMineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         NullChecks.checkParameter(parent, "parent");
         ViewNiceTelMineItemBinding binding = ViewNiceTelMineItemBinding.inflate(NiceTelMineActivity.this.getLayoutInflater(), parent, false);
         NullChecks.checkExpression(binding, "inflate(...)");
         return NiceTelMineActivity.this.new NiceTelMineViewHolder(binding);
      }

      public void bind(NiceTelMineActivity.NiceTelMineViewHolder holder, int position) {
         NullChecks.checkParameter(holder, "holder");
         // position indexes items directly, so items must still match the count the adapter last
         // reported.
         NiceTelBean bean = NiceTelMineActivity.itemsOf(NiceTelMineActivity.this).get(position);
         holder.setBean(bean);
         holder.getBinding().telText.setText(bean.cli);
         // price goes through String.valueOf with no number formatting, unlike the grouped coin
         // counts on the product screen.
         holder.getBinding().priseText.setText(String.valueOf(bean.price));
         holder.getBinding().timeText.setText(bean.expiretime);
      }
   }

   public final class NiceTelMineViewHolder extends RecyclerView.ViewHolder {
      /**
       * Records which record the holder shows; it is overwritten on each bind and is not read
       * elsewhere in this file.
       */
      public NiceTelBean bean;
      public final ViewNiceTelMineItemBinding binding;

      public NiceTelMineViewHolder(ViewNiceTelMineItemBinding binding) {
         super(binding.getRoot());
         NullChecks.checkParameter(binding, "binding");
         this.binding = binding;
      }

      public final ViewNiceTelMineItemBinding getBinding() {
         return this.binding;
      }

      public final void setBean(NiceTelBean bean) {
         this.bean = bean;
      }
   }
}
