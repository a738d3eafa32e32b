/*
 * Shows the user's invite records in a paged list with pull-to-refresh and load-more, and lets the
 * user claim a reward per record. onCreate wires the recycler and refresh callbacks, then requests
 * the first page with cursor 0. Refresh also sends 0, while load-more sends the id of the last
 * loaded record. The invites list is the adapter's backing data: a cursor-0 result replaces it and
 * any other result is appended. A successful claim sets the record to status 2 and rebinds only
 * the buttons through a payload.
 */
package com.telvilia.ui.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.databinding.ActivityInviteListBinding;
import com.telvilia.databinding.ViewInvitationItemBinding;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.simple.SimpleItemAnimator;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.base.BindActivity;
import com.common.net.bean.InviteIdBean;
import com.common.net.bean.InviteListResult;
import com.common.net.bean.RewardResult;
import com.google.gson.reflect.TypeToken;

import freecall.phone.free.call.wifi.calling.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.ListUpdater;
import unnamed.OnViewClickListener;
import unnamed.UserAccountService;

/**
 * 邀请列表界面，展示邀请记录和奖励领取状态。
 */
public final class InviteListActivity extends BindActivity<ActivityInviteListBinding> {

    /**
     * 邀请记录数据。
     */
    public final List<InviteListResult> invites = new ArrayList<>();

    /**
     * Reads invites directly for count and binding, so every change to invites must be followed by
     * a matching notify call on this adapter.
     */
    public final InviteAdapter adapter = new InviteAdapter();

    @Override
    public ActivityInviteListBinding inflateBinding(LayoutInflater inf, ViewGroup group, boolean b) {
        return ActivityInviteListBinding.inflate(inf, group, b);
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    /**
     * 初始化界面。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are wired before the first request so its result has an adapter and refresh layout
        // to update.
        initViews();

        showLoading();
        loadInvites(0);
    }

    /**
     * 初始化视图。
     */
    private void initViews() {
        setTitle(R.string.title_my_invite);
        ActivityInviteListBinding binding = getBinding();
        // Without a binding nothing is wired, but onCreate still starts the first load.
        if (binding == null) {
            return;
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setItemAnimator(new SimpleItemAnimator());
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setAdapter(adapter);
        // Refresh always restarts from cursor 0, which the result handler treats as a full
        // replace.
        binding.refresh.setOnRefreshListener(refreshKernel -> loadInvites(0));
        binding.refresh.setOnLoadMoreListener(refreshKernel -> {
            // Cursor is the last record's id: with 20 records whose last id is 57, the request
            // sends 57; with an empty list it sends 0 and so acts as a refresh.
            int lastId = 0;
            if (invites.size() > 0) {
                lastId = invites.get(invites.size() - 1).id;
            }
            loadInvites(lastId);
        });
    }

    /**
     * 加载邀请列表。
     */
    public final void loadInvites(int lastId) {
        // The callback reads bean.id afterwards to tell a first-page result (0) from a load-more
        // result.
        InviteIdBean bean = new InviteIdBean(getBaseData());
        bean.id = lastId;

        UserAccountService.send(this, "/invite/invitelist", bean, new ApiCallback<List>() {
            @Override
            public Type getType() {
                // Gson parses the array under the "invitelist" key as InviteListResult records.
                return TypeToken.getParameterized(List.class, InviteListResult.class).getType();
            }

            @Override
            public String getDataKey() {
                return "invitelist";
            }

            @Override
            public void onResult(Context context, @NonNull ApiResult result, @Nullable List data) {
                // Dismissed before any branch so the loading indicator never stays after a
                // failure.
                dismissLoading();
                ActivityInviteListBinding binding = getBinding();
                if (binding == null) {
                    return;
                }
                // A null list means the request failed: the indicator matching the request kind is
                // finished as unsuccessful and the server message is shown.
                if (data == null) {
                    if (bean.id == 0) {
                        binding.refresh.finishRefresh(1000, false, Boolean.FALSE);
                    } else {
                        binding.refresh.finishLoadMore(1000, false, false);
                    }
                    showAlertDialog(result.getMessage());
                } else {
                    int count = data.size();
                    if (bean.id == 0) {
                        // 证明刷新成功，进行列表刷新操作
                        ListUpdater.replaceAll(adapter, invites, data, binding.textNull);
                        // An empty first page is reported as having no more data, and load-more is
                        // then ended as well.
                        binding.refresh.finishRefresh(1000, true, count == 0);
                        if (count == 0) {
                            binding.refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // A non-empty first page re-enables load-more after an earlier page
                            // reported the end.
                            binding.refresh.resetNoMoreData();
                        }
                    } else { // 上拉列表更新
                        if (count > 0) {
                            // Start position is read before appending: with 20 rows and 10 new
                            // records, rows 20 to 29 are inserted.
                            int positionStart = adapter.getItemCount();
                            invites.addAll(data);
                            adapter.notifyItemRangeInserted(positionStart, count);
                            binding.refresh.finishLoadMore(1000);
                        } else {
                            // An empty later page ends paging without touching the list.
                            binding.refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        });
    }

    /**
     * 领取奖励。
     */
    public final void gainReward(final InviteListResult invite) {
        InviteIdBean bean = new InviteIdBean(getBaseData());
        // The claimed record's id is sent in the same bean type used for paging.
        bean.id = invite.id;

        showLoading();
        UserAccountService.send(this, "/invite/invitegain", bean, new ApiCallback<Serializable>() {
            @Override
            public Class getResultClass() {
                return RewardResult.class;
            }

            @Override
            public void onResult(Context context, @NonNull ApiResult result, @Nullable Serializable data) {
                dismissLoading();
                RewardResult reward = (RewardResult) data;
                // A null reward means the claim failed; the record's status is left unchanged.
                if (reward == null) {
                    showAlertDialog(result.getMessage());
                } else {
                    UserInfo.addReward(InviteListActivity.this, reward);
                    // Status 2 falls into the default branch of bindStatus, which shows the
                    // claimed text and disables the button.
                    invite.status = 2;
                    // The non-empty payload routes every row to bindStatus only, so the tel and
                    // counts are not rebound.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                }
            }
        });
    }

    /**
     * 邀请列表适配器。
     */
    public final class InviteAdapter extends RecyclerView.Adapter<InviteViewHolder> {

        @Override
        public InviteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InviteViewHolder(ViewInvitationItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InviteViewHolder holder, int position) {
            InviteListResult invite = invites.get(position);
            holder.setInvite(invite);
            holder.getBinding().textTel.setText(invite.tel);
            holder.getBinding().textWatch.setText(String.valueOf(invite.watched));
            holder.getBinding().textCoins.setText(String.valueOf(invite.earned));
            holder.bindStatus();
        }

        @Override
        public void onBindViewHolder(@NonNull InviteViewHolder holder, int position, @NonNull List<Object> payloads) {
            // An empty payload list means a full bind; any payload refreshes only the button
            // state.
            if (payloads.isEmpty()) {
                this.onBindViewHolder(holder, position);
            } else {
                holder.bindStatus();
            }
        }

        @Override
        public int getItemCount() {
            return invites.size();
        }
    }

    /**
     * 邀请列表项的 ViewHolder。
     */
    public final class InviteViewHolder extends RecyclerView.ViewHolder {
        public final ViewInvitationItemBinding binding;
        /**
         * Replaced on each full bind, and the click listener reads it at click time, so a recycled
         * holder claims the record it currently shows.
         */
        public InviteListResult invite;

        public InviteViewHolder(ViewInvitationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder; bindStatus changes only the button's state and text, never
            // visibility.
            binding.textGain.setVisibility(View.INVISIBLE);
            binding.btnGain.setVisibility(View.VISIBLE);
            binding.btnGain.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Only status 1 triggers a claim; the status-0 button is enabled but a click
                    // does nothing.
                    if (invite != null && invite.status == 1) {
                        gainReward(invite);
                    }
                }
            });
        }

        public ViewInvitationItemBinding getBinding() {
            return binding;
        }

        public InviteListResult getInvite() {
            return invite;
        }

        public void setInvite(InviteListResult invite) {
            this.invite = invite;
        }

        public void bindStatus() {
            // Requires invite to be set, which the full bind does before calling this; the payload
            // path relies on an earlier full bind of the same holder.
            switch (invite.status) {
                case 1: // 已达成
                    binding.btnGain.setEnabled(true);
                    binding.btnGain.setSelected(false);
                    binding.btnGain.setText(R.string.item_gain);
                    break;
                case 0: // 达成中
                    binding.btnGain.setEnabled(true);
                    binding.btnGain.setSelected(true);
                    binding.btnGain.setText(R.string.item_reaching);
                    break;
                default: // 已领取
                    binding.btnGain.setEnabled(false);
                    binding.btnGain.setText(R.string.item_gained);
                    break;
            }
        }
    }
}
