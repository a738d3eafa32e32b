/*
 * Builds the settings screen: a radio group for how the caller ID is shown, a notification switch,
 * and a fixed list of three entries. onCreate reads the current UserInfo to set the initial
 * checks, and only after that registers this activity as listener, so the initial values are not
 * written back. Each later change is stored through UserInfo, and the switch also toggles
 * NotifyHelper. The entry list leads through openEntry to the rate dialog, the feedback screen or
 * the about screen.
 */
package com.telvilia.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.databinding.ActivitySettingBinding;
import com.telvilia.databinding.ViewMainDrawerLayoutItemBinding;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.ui.base.BindActivity;
import com.telvilia.ui.main.dialog.RateUsDialog;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.NotifyHelper;
import unnamed.OnViewClickListener;

public final class SettingActivity extends BindActivity<ActivitySettingBinding> implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public ActivitySettingBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivitySettingBinding.inflate(inflater, viewGroup, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_setting);
        ActivitySettingBinding activitySettingBinding = this.getBinding();
        if (activitySettingBinding != null) {
            UserInfo userInfo = UserInfo.getInstance(this);
            // caller_unit is the default choice, used when there is no user or the stored value
            // matches no other case.
            int checkedId = R.id.caller_unit;
            if (userInfo == null) {
                // Without a user the number line is hidden and the switch shows on. The change
                // handlers return early without a user, so nothing is stored.
                activitySettingBinding.callerNumber.setVisibility(View.GONE);
                activitySettingBinding.notifySwitch.setChecked(true);
            } else {
                // Showing the own number is only possible with a verified number
                if (TextUtils.isEmpty(userInfo.authtel)) {
                    activitySettingBinding.callerNumber.setVisibility(View.GONE);
                    // Here a stored value of 1 also falls back to caller_unit; only 2 selects
                    // caller_dialing.
                    checkedId = userInfo.show_caller_id == 2 ? R.id.caller_dialing : R.id.caller_unit;
                } else {
                    activitySettingBinding.callerNumber.setVisibility(View.VISIBLE);
                    // The verified number is shown with a leading plus, for example authtel "123"
                    // becomes "+123".
                    activitySettingBinding.callerNumber.setText(String.format("+%s", userInfo.authtel));
                    int showCallerId = userInfo.show_caller_id;
                    // With a verified number, 1 selects caller_number, 2 selects caller_dialing,
                    // and any other value keeps caller_unit.
                    if (showCallerId != 1) {
                        if (showCallerId == 2) {
                            checkedId = R.id.caller_dialing;
                        }
                    } else {
                        checkedId = R.id.caller_number;
                    }
                }
                // Any nonzero check_in_notification turns the switch on.
                activitySettingBinding.notifySwitch.setChecked(userInfo.check_in_notification != 0);
            }
            activitySettingBinding.callerGroup.check(checkedId);
            // Listeners are attached after check and setChecked, so setting the initial state does
            // not call the onCheckedChanged handlers.
            activitySettingBinding.callerGroup.setOnCheckedChangeListener(this);
            activitySettingBinding.notifySwitch.setOnCheckedChangeListener(this);
            // This layout manager refuses vertical scrolling, so the three-row list never scrolls
            // on its own.
            activitySettingBinding.recycler.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            activitySettingBinding.recycler.setAdapter(new EntryAdapter());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        UserInfo userInfo = UserInfo.getInstance(this);
        if (userInfo == null) {
            return;
        }
        // Maps the checked button to the stored value: caller_dialing becomes 2, caller_number
        // becomes 1, and any other id becomes 0. onCreate maps 0 back to caller_unit.
        userInfo.updateShowCallerId(this, checkedId == R.id.caller_dialing ? 2 : (checkedId == R.id.caller_number ? 1 : 0));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        UserInfo userInfo = UserInfo.getInstance(this);
        if (userInfo != null) {
            // The flag is stored as 1 or 0, and NotifyHelper is switched to match. Without a user,
            // neither happens.
            userInfo.updateCheckInNotification(this, isChecked ? 1 : 0);
            NotifyHelper.getInstance(this).setEnabled(isChecked);
        }
    }

    /**
     * The rows under the settings, in the drawer's row layout: rate us, feedback, about.
     */
    public final class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.EntryHolder> {
        /**
         * titles and icons are parallel arrays indexed by row position. Their order must match the
         * cases 0 to 2 in openEntry.
         */
        private final int[] titles = {R.string.rate_us, R.string.feed_back, R.string.about};
        private final int[] icons = {R.drawable.drawer_rate_us, R.drawable.drawer_feedback, R.drawable.drawer_about};

        @Override
        public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntryHolder(ViewMainDrawerLayoutItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(EntryHolder holder, int position) {
            holder.binding.text.setText(titles[position]);
            holder.binding.image.setImageResource(icons[position]);
        }

        @Override
        public int getItemCount() {
            // The row count follows titles only, so icons needs at least as many entries.
            return titles.length;
        }

        public final class EntryHolder extends RecyclerView.ViewHolder {
            public final ViewMainDrawerLayoutItemBinding binding;

            public EntryHolder(ViewMainDrawerLayoutItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.getRoot().setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // getBindingAdapterPosition gives the row's current position. It can be
                        // RecyclerView.NO_POSITION (-1), which matches no case in openEntry and so
                        // opens nothing.
                        openEntry(getBindingAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Opens the screen of a row of the list.
     */
    public final void openEntry(int position) {
        // Position 0 opens the rate dialog, 1 opens feedback and 2 opens about. Any other value
        // does nothing.
        if (position == 0) {
            new RateUsDialog(this).show();
        } else if (position == 1) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (position == 2) {
            startActivity(new Intent(this, AboutActivity.class));
        }
    }
}
