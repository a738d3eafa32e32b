/*
 * Shows a two-column grid of purchasable coin products and starts a billing flow for the tapped
 * one. onCreate inflates the binding and wires the grid. For a non-empty userid it then gets a
 * PayManager for that user, marks it keep-alive and loads products; an empty userid finishes the
 * activity and no manager is created. Loaded results replace the products list, which the adapter
 * reads by position, and errors open at most one dialog. Each holder's click handler passes the
 * SkuItem of the product bound at that moment to the manager's launchBillingFlow. onDestroy calls
 * PayTokenManager.ensureSynced, then retries the manager's connection and clears keep-alive.
 */
package com.telvilia.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.databinding.ActivityProductBinding;
import com.telvilia.databinding.ViewProductItemBinding;
import com.telvilia.simple.SimpleItemAnimator;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.view.SlantedTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ListUpdater;
import unnamed.NullChecks;
import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.SkuItem;
import unnamed.OnViewClickListener;

public final class ProductActivityK extends BaseActivity {
   /**
    * Assigned in onCreate before setupRecyclerView runs; it is null until then.
    */
   public ActivityProductBinding binding;
   /**
    * Stays null when userid is empty, so every use checks it first.
    */
   public PayManager manager;
   public Dialog dialog;
   public final List<ProductResult> products = new ArrayList();
   public final ProductActivityK.ProductAdapter adapter = new ProductActivityK.ProductAdapter();
   /**
    * Groups digits in thousands and shows no fraction digits. For example, 1234567 formats as
    * "1,234,567" with a comma grouping separator; the separator itself depends on the locale.
    */
   public final DecimalFormat priceFormat = new DecimalFormat("###,###,###,###,###");

   /**
    * Must run after binding is assigned in onCreate. Each access goes through throwUninitialized
    * while binding is still null.
    */
   private final void setupRecyclerView() {
      ActivityProductBinding stored = this.binding;
      ActivityProductBinding binding = stored;
      if (stored == null) {
         NullChecks.throwUninitialized("mBinding");
         binding = null;
      }

      binding.productRecycler.setLayoutManager(new GridLayoutManager(this, 2));
      stored = this.binding;
      binding = stored;
      if (stored == null) {
         NullChecks.throwUninitialized("mBinding");
         binding = null;
      }

      binding.productRecycler.setItemAnimator(new SimpleItemAnimator());
      stored = this.binding;
      binding = stored;
      if (stored == null) {
         NullChecks.throwUninitialized("mBinding");
         binding = null;
      }

      binding.productRecycler.setAdapter(this.adapter);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityProductBinding binding = ActivityProductBinding.inflate(this.getLayoutInflater());
      NullChecks.checkExpression(binding, "inflate(...)");
      // The field must be set here, because setupRecyclerView reads this.binding rather than this
      // local.
      this.binding = binding;
      if (binding == null) {
         NullChecks.throwUninitialized("mBinding");
         binding = null;
      }

      ConstraintLayout root = binding.getRoot();
      NullChecks.checkExpression(root, "getRoot(...)");
      this.setContentView(root);
      this.setupRecyclerView();
      String userid = this.getBaseData().userid;
      // With an empty userid the screen closes before any manager exists, so onDestroy later skips
      // both of its manager calls.
      if (TextUtils.isEmpty(userid)) {
         this.finish();
      } else {
         PayManager.PayManagerFactory factory = PayManager.factory;
         NullChecks.checkNotNull(userid);
         this.manager = factory.getOrCreate(this, userid);
         PayManager manager = this.manager;
         if (manager != null) {
            // Keep-alive is turned on before the load and turned off in onDestroy, spanning the
            // activity's lifetime.
            manager.setKeepAlive(true);
         }

         this.showLoading();
         manager = this.manager;
         if (manager != null) {
            manager.loadProducts(new ApiCallback<List<ProductResult>>() {
               @Override
               public void onResult(Context context, ApiResult result, List<ProductResult> list) {
                  // Results that arrive after the activity has started finishing are dropped,
                  // including the dismissLoading call.
                  if (!ProductActivityK.this.isFinishing()) {
                     ProductActivityK.this.dismissLoading();
                     String message = null;
                     if (result != null) {
                        message = result.getMessage();
                     }

                     // A non-empty message opens the error dialog even when a list also arrives.
                     // A failure brings no list, and the list already shown stays.
                     ProductActivityK.showError(ProductActivityK.this, message);
                     if (list != null) ListUpdater.replaceAll(ProductActivityK.adapterOf(ProductActivityK.this), ProductActivityK.productsOf(ProductActivityK.this), list);
                  }

               }
            });
         }
      }

   }

   @Override
   public void onDestroy() {
      // Runs before super.onDestroy. The sync call happens even when no manager was created.
      PayTokenManager.Companion.ensureSynced(this);
      PayManager manager = this.manager;
      if (manager != null) {
         manager.retryConnection();
      }

      manager = this.manager;
      if (manager != null) {
         manager.setKeepAlive(false);
      }

      super.onDestroy();
   }

   @Override
   public boolean useViewBinding() {
      return true;
   }

   public final DecimalFormat getPriceFormat() {
      return this.priceFormat;
   }

   // Only the first non-empty error opens a dialog.
   public final void showErrorDialog(String message) {
      // The dialog field is never reset in this class, so once a dialog exists every later message
      // is ignored.
      if (!TextUtils.isEmpty(message)) {
         if (this.dialog == null) {
            this.dialog = this.showAlertDialog(message, true);
         }

      }
   }

   /**
    * Static accessors let the load callback and the inner holder and adapter reach the activity's
    * list, adapter, manager and error dialog.
    */
   public static final List<ProductResult> productsOf(ProductActivityK activity) {
      return activity.products;
   }

   public static final ProductActivityK.ProductAdapter adapterOf(ProductActivityK activity) {
      return activity.adapter;
   }

   public static final PayManager managerOf(ProductActivityK activity) {
      return activity.manager;
   }

   public static final void showError(ProductActivityK activity, String message) {
      activity.showErrorDialog(message);
   }

   public final class ProductViewHolder extends RecyclerView.ViewHolder {
      public ProductResult product;
      public final ViewProductItemBinding binding;

      public ProductViewHolder(ViewProductItemBinding binding) {
         super(binding.getRoot());
         NullChecks.checkParameter(binding, "binding");
         this.binding = binding;
         // Anti-aliasing and the OR'd strike-through flag are set once per holder; ORing keeps any
         // paint flags already set.
         binding.textCoinsGrey.getPaint().setAntiAlias(true);
         // strike through the original coin count
         binding.textCoinsGrey.getPaint().setFlags(binding.textCoinsGrey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
         ColorMatrix matrix = new ColorMatrix();
         // Saturation 0 renders imageGrey in greyscale. The filter is built once per holder, not
         // on each bind.
         matrix.setSaturation(0.0F);
         ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
         binding.imageGrey.setColorFilter(filter);
         // The listener is attached once, but it reads the product at click time, so it always
         // uses the product from the latest bind.
         binding.getRoot().setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
               NullChecks.checkParameter(v, "v");
               PayManager manager = ProductActivityK.managerOf(ProductActivityK.this);
               // When there is no manager the tap does nothing.
               if (manager != null) {
                  ProductActivityK activity = ProductActivityK.this;
                  ProductResult product = ProductViewHolder.this.getProduct();
                  // bind sets the product before the holder is shown, and every listed product is
                  // expected to carry mSkuDetails for billing.
                  NullChecks.checkNotNull(product);
                  SkuItem skuDetails = product.mSkuDetails;
                  NullChecks.checkNotNull(skuDetails);
                  manager.launchBillingFlow(activity, skuDetails);
               }

            }
         });
      }

      public final ViewProductItemBinding getBinding() {
         return this.binding;
      }

      public final ProductResult getProduct() {
         return this.product;
      }

      public final void setProduct(ProductResult product) {
         this.product = product;
      }
   }

   public final class ProductAdapter extends RecyclerView.Adapter {
      @Override
      public int getItemCount() {
         return ProductActivityK.productsOf(ProductActivityK.this).size();
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         this.bind((ProductActivityK.ProductViewHolder)holder, position);
      }

      @Override
      public ProductActivityK.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         NullChecks.checkParameter(parent, "parent");
         ViewProductItemBinding binding = ViewProductItemBinding.inflate(ProductActivityK.this.getLayoutInflater(), parent, false);
         NullChecks.checkExpression(binding, "inflate(...)");
         return ProductActivityK.this.new ProductViewHolder(binding);
      }

      public void bind(ProductActivityK.ProductViewHolder holder, int position) {
         NullChecks.checkParameter(holder, "holder");
         ProductResult product = ProductActivityK.productsOf(ProductActivityK.this).get(position);
         holder.setProduct(product);
         // With no bonus, only coins1 shows the plain count. The bonus views are kept INVISIBLE so
         // cells keep the same layout.
         if (product.addition == 0) {
            holder.getBinding().coins1.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden views' space in the cell, unlike GONE.
            holder.getBinding().coinsGrey.setVisibility(View.INVISIBLE);
            holder.getBinding().coins2.setVisibility(View.INVISIBLE);
            holder.getBinding().slLabel.setVisibility(View.INVISIBLE);
            TextView coinsText = holder.getBinding().textCoins1;
            coinsText.setText(ProductActivityK.this.getPriceFormat().format((long)product.coins));
         } else {
            holder.getBinding().coins1.setVisibility(View.INVISIBLE);
            holder.getBinding().coinsGrey.setVisibility(View.VISIBLE);
            holder.getBinding().coins2.setVisibility(View.VISIBLE);
            holder.getBinding().slLabel.setVisibility(View.VISIBLE);
            TextView coinsText = holder.getBinding().textCoinsGrey;
            coinsText.setText(ProductActivityK.this.getPriceFormat().format((long)product.coins));
            // The int sum is widened to long only after adding, so it relies on coins plus
            // addition fitting in an int.
            int total = product.coins + product.addition;
            coinsText = holder.getBinding().textCoins1;
            coinsText.setText(ProductActivityK.this.getPriceFormat().format((long)total));
            coinsText = holder.getBinding().textCoins2;
            coinsText.setText(ProductActivityK.this.getPriceFormat().format((long)total));
            SlantedTextView label = holder.getBinding().slLabel;
            String additionText = String.format("+%s", Arrays.copyOf(new Object[]{ProductActivityK.this.getPriceFormat().format((long)product.addition)}, 1));
            NullChecks.checkExpression(additionText, "format(format, *args)");
            label.setText(additionText);
         }

         // Price text comes from the SKU's offer; a null offer sets null text, which leaves the
         // price view empty.
         TextView priceText = holder.getBinding().textPrise;
         ProductResult current = holder.getProduct();
         NullChecks.checkNotNull(current);
         SkuItem skuDetails = current.mSkuDetails;
         NullChecks.checkNotNull(skuDetails);
         SkuItem.Offer offer = skuDetails.getOffer();
         priceText.setText(offer != null ? offer.getPrice() : null);
      }
   }
}
