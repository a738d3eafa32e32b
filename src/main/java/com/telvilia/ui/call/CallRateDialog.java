/*
 * Shows a full-screen dialog of per-minute call rates for one country code, filling a RecyclerView
 * from a shared rates list that ListUpdater replaces. showRatesFor shows the dialog, records the
 * code, shows any cached list at once and always asks the server for a fresh one through
 * loadRates. Replies are cached per code but are drawn only while the dialog is still showing that
 * same code. Dismissing empties the list, so the next opening starts blank.
 */
package com.telvilia.ui.call;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.databinding.DialogCallRateBinding;
import com.telvilia.databinding.ViewCallRateItemBinding;
import com.telvilia.simple.SimpleItemAnimator;
import com.telvilia.ui.base.BindDialog;
import com.telvilia.ui.base.BindHolder;
import com.telvilia.ui.call.bean.CallRateBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import freecall.phone.free.call.wifi.calling.R;
import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.ListUpdater;
import unnamed.UserAccountService;

public final class CallRateDialog extends BindDialog<DialogCallRateBinding> implements DialogInterface.OnDismissListener {

    public final CallRateAdapter adapter = new CallRateAdapter();
    public final List<CallRateBean> rates = new ArrayList<>();
    /**
     * Last non-null server reply for each country code, kept for the dialog's life so that
     * reopening the same code shows rows before the network answers.
     */
    public final Map<String, List<CallRateBean>> rateCache = new HashMap<>();
    /**
     * The country code now shown; a late reply for another one fills only the cache.
     */
    public String shownCode;

    public CallRateDialog(Activity activity) {
        super(activity);

    }

    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams lp) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }

    public void showRatesFor(final String local) {
        show();
        shownCode = local;

        final DialogCallRateBinding db = getBinding();
        if (db != null) {
            // The progress bar is shown even when cached rows are drawn, because a fresh request
            // follows in every case.
            db.progressBar.setVisibility(View.VISIBLE);
            final List<CallRateBean> beans = rateCache.get(local);
            if (beans != null) {
                ListUpdater.replaceAll(adapter, rates, beans);
            }
            loadRates(local);
        }
    }

    public void loadRates(final String countryCode) {
        try {
            final JSONObject body = new JSONObject();
            // The request body carries the country code under ncode; the reply's list is read from
            // callratelist and parsed as a list of CallRateBean using the Gson type below.
            body.put("ncode", countryCode);

            UserAccountService.send(getActivity(), "/extra/callrate", body, new ApiCallback<List<CallRateBean>>() {
                @Override
                public Type getType() {
                    return TypeToken.getParameterized(List.class, CallRateBean.class).getType();
                }

                @Override
                public String getDataKey() {
                    return "callratelist";
                }

                @Override
                public void onResult(Context context, ApiResult result, List<CallRateBean> beans) {
                    if (beans != null) {
                        // Caching happens before the visibility check, so a reply that arrives
                        // after the dialog closed or switched codes still serves the next
                        // showRatesFor for that code.
                        rateCache.put(countryCode, beans);
                    }

                    // Keeps a reply off the screen when the user has moved on: the dialog was
                    // closed, or showRatesFor was called with another code while this request was
                    // in flight.
                    if (!isShowing() || !countryCode.equals(shownCode)) {
                        return;
                    }

                    if (!result.isSuccess()) {
                        // A failed request with no rows to show closes the dialog, while one with
                        // cached rows keeps them visible; the server message is toasted in both
                        // cases.
                        if (adapter.getItemCount() == 0) {
                            dismiss();
                        }

                        showToast(result.getMessage());
                    } else {
                        final DialogCallRateBinding db = getBinding();
                        if (db != null) {
                            db.progressBar.setVisibility(View.GONE);
                            // tvNot is handed to ListUpdater together with the new rows; onDismiss
                            // hides it again.
                            ListUpdater.replaceAll(adapter, rates, beans, db.tvNot);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            // A failure while building the body only logs the stack trace, so no request is sent
            // and the progress bar stays as showRatesFor set it.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final DialogCallRateBinding db = getBinding();
        if (db != null) {
            db.rateRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            db.rateRecycler.setItemAnimator(new SimpleItemAnimator());
            db.rateRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            // The adapter is attached once here; later list changes reach it only through
            // ListUpdater working on the shared rates list.
            db.rateRecycler.setAdapter(adapter);
        }

        // The dialog listens for its own dismissal so it can reset its view state.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        final DialogCallRateBinding db = getBinding();
        if (db != null) {
            // Hiding tvNot and clearing the rows means that reopening for another code does not
            // briefly show the previous country's rates before the cache or the server fills them.
            db.tvNot.setVisibility(View.GONE);
        }

        ListUpdater.replaceAll(adapter, rates, null);
    }

    public final class RateViewHolder extends BindHolder<ViewCallRateItemBinding> {

        public RateViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_call_rate_item);
        }

        @Override
        public ViewCallRateItemBinding bindView(View view) {
            return ViewCallRateItemBinding.bind(view);
        }
    }

    public final class CallRateAdapter extends RecyclerView.Adapter<RateViewHolder> {

        @NonNull
        @Override
        public RateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RateViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RateViewHolder holder, int position) {
            // Reads the outer rates list, which ListUpdater fills, so the item count and the
            // binding always index the same list.
            final CallRateBean bean = rates.get(position);
            final ViewCallRateItemBinding vb = holder.getBinding();

            vb.tvName.setText(bean.pname);
            // A prefix of 44 is shown as +44, and a feerate2 of 5 is shown as 5/min.
            vb.tvCode.setText(String.format("+%s", bean.pprefix));
            vb.tvRate.setText(String.format(Locale.getDefault(), "%d/min", bean.feerate2));
        }

        @Override
        public int getItemCount() {
            return rates.size();
        }
    }
}
