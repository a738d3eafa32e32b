/*
 * Shows a dialog with a 24-cell grid, one cell per hour of the day, where the user claims an
 * hourly sign-in reward and sees their balance. show loads the shared UserInfo, rechecks the
 * sign-in state, records the current hour, then refreshes the balance and every cell. The adapter
 * and the cell click handler both read the currentHour and userInfo fields, so drawing and
 * clicking judge the same hour. Tapping an unsigned hour that has already been reached passes that
 * hour to the reward ad object; other taps only show a toast.
 */
package com.telvilia.ui.main.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.TelviLiaApp;
import com.telvilia.databinding.DialogSignInHoursBinding;
import com.telvilia.databinding.ViewSignInHourItemBinding;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.simple.SimpleItemAnimator;
import com.telvilia.ui.base.BindDialog;
import com.telvilia.ui.base.BindHolder;

import java.util.Calendar;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.BaseRewardAd;
import unnamed.MoneyFormatter;
import unnamed.OnViewClickListener;

/**
 * 按小时签到的对话框
 */
public final class SignInHoursDialog extends BindDialog<DialogSignInHoursBinding> {

    /**
     * Receives the tapped hour when an unsigned, reachable hour is chosen.
     */
    public final BaseRewardAd signAd;
    public final HoursAdapter adapter;
    /**
     * Hour of day, 0 to 23, set by updateCurrentHour when the dialog is shown; cells above it
     * count as not yet reachable.
     */
    public int currentHour;
    public UserInfo userInfo;

    public SignInHoursDialog(Activity context, BaseRewardAd mSignAd) {
        super(context);
        signAd = mSignAd;
        // Created in the constructor so onCreate can attach it and show can refresh it.
        adapter = new HoursAdapter();
    }

    /**
     * 弹窗宽度铺满屏幕
     */
    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams params) {
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }


    /**
     * 检查签到状态，状态失效时刷新全部条目
     */
    public final boolean refreshSignIn() {
        // True means there is no user or the stored sign-in state is still valid. False means all
        // 24 cells were just rebound, and the caller should stop.
        if (userInfo == null || userInfo.checkSignInState(getContext())) {
            return true;
        } else {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSignInHoursBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.closeImage.setOnClickListener(this::dismissOnClick);
        binding.recyclerView.setLayoutManager(new SignInHoursLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new SimpleItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 更新用户余额显示
     */
    public final void updateBalance() {
        DialogSignInHoursBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // With no user loaded the dialog is closed and the balance text is set to "0".
        if (userInfo != null) {
            binding.coinsText.setText(MoneyFormatter.format(userInfo.balance));
        } else {
            dismiss();
            binding.coinsText.setText("0");
        }
    }

    /**
     * 更新当前时间(小时数)
     */
    public final void updateCurrentHour() {
        // Uses the app's shared Calendar, so the hour follows that calendar's time zone; for
        // example, a time of 14:35 gives 14.
        Calendar calendar = TelviLiaApp.getInstance(getContext()).getCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 显示对话框
     */
    @Override
    public void show() {
        super.show();
        // Reloaded on every show, so the later steps and the click handler use the current user.
        userInfo = UserInfo.getInstance(getContext());
        DialogSignInHoursBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // Sign-in state and hour are settled first, so the balance and the final full rebind use
        // them.
        refreshSignIn();
        updateCurrentHour();
        updateBalance();
        refreshAll();
    }

    /**
     * 刷新指定的item
     */
    public final void refreshHour(int hour) {
        // Adapter position equals the hour. Any negative value rebinds all cells, which is how
        // refreshAll works with -1.
        if (hour >= 0) {
            adapter.notifyItemChanged(hour);
        } else {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    /**
     * 刷新全部的数据
     */
    public final void refreshAll() {
        refreshHour(-1);
    }

    /**
     * 刷新余额
     */
    public final void reloadBalance() {
        updateBalance();
    }


    public final class HourHolder extends BindHolder<ViewSignInHourItemBinding> {

        public HourHolder(ViewGroup parent) {
            super(parent, R.layout.view_sign_in_hour_item);
            getBinding().imageBack.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Layout position is the hour, because the adapter binds position n as hour n.
                    int hour = getLayoutPosition();
                    if (hour > currentHour) {
                        // A future hour is only refused with a toast.
                        showToast(R.string.sign_in_not_time);
                    } else {
                        UserInfo info = userInfo;
                        if (info == null) {
                            return;
                        }
                        // If the sign-in state was stale, the cells are redrawn and this tap is
                        // dropped, so the user must tap again.
                        if (!refreshSignIn()) {
                            return;
                        }
                        if (!info.isHourSigned(hour)) {
                            // Placement 4, the hour as extra, native ad allowed, the manager's own callback.
                            signAd.showAdOrReward(4, hour, true, null);
                        } else {
                            showToast(R.string.sign_in_checked);
                        }
                    }
                }
            });
        }

        @Override
        public ViewSignInHourItemBinding bindView(View view) {
            return ViewSignInHourItemBinding.bind(view);
        }
    }

    public final class HoursAdapter extends RecyclerView.Adapter {

        public void bindHour(HourHolder holder, int hour) {
            final ViewSignInHourItemBinding binding = holder.getBinding();
            binding.hourText.setText(String.valueOf(hour));
            // Image levels are 1 for a signed past hour, 2 for an unsigned past hour and 3 for a
            // future hour. The current hour adds 10: for example, unsigned hour 14 at 14:00 gives
            // 12, and signed gives 11.
            if (hour <= currentHour) {
                UserInfo info = userInfo;
                int level = info != null && info.isHourSigned(hour) ? 1 : 2;
                if (hour == currentHour) {
                    level += 10;
                }
                binding.imageBack.setImageLevel(level);
            } else {
                binding.imageBack.setImageLevel(3);
            }
        }

        @Override
        public HourHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HourHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHour((HourHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // One cell per hour, 0 to 23; with six columns this makes four rows.
            return 24;
        }
    }

    private void dismissOnClick(View view) {
        dismiss();
    }
}
