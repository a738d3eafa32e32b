/*
 * Fills a prize wheel with coin slices and asks the server which slice a spin lands on. On
 * creation it reads the user id, installs itself as the wheel's animation-end callback, and
 * fetches spin status if a user id exists. It also loads slices from the local table in the
 * background while fetching them from the server; the server list replaces the shown slices on the
 * UI thread and overwrites the table. turntableItems keeps the slice objects in the order handed
 * to setItems, which lets a spin result's slicekey be turned into a wheel index. Calls to
 * turntableCallBack run on the UI thread.
 */
package com.telvilia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.telvilia.db.data.impl.SpincoinImpl;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.Spincoin;
import com.common.net.bean.BaseNetBean;
import com.common.net.bean.ClientSignBean;
import com.common.net.bean.SpinInfoResult;
import com.common.net.bean.SpingainResult;
import com.common.net.bean.ClientSignVpnBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CoinTurntableCallBack;
import unnamed.GenericType;
import unnamed.ListResponseCallback;
import unnamed.ObjectResponseCallback;
import unnamed.ResponseHead;
import unnamed.ThreadUtils;
import unnamed.UserAccountService;

@Deprecated
public class CoinTurntable extends LuckTurntable implements LuckTurntable.AnimEndCallBack {

	public String userId;

	public final AtomicBoolean spincoinLoading = new AtomicBoolean(false);
	public final AtomicBoolean spinInfoLoading = new AtomicBoolean(false);
	public SpinInfoResult spinInfo;
	public Spincoin selectedCoin;
	public CoinTurntableCallBack turntableCallBack;
	public final List turntableItems = new ArrayList<>();

	public CoinTurntable(Context context) {
		super(context);
		init(context);
	}

	public CoinTurntable(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CoinTurntable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	//初始化转盘数据
	public final void init(Context context) {
		userId = BaseDataTable.getInstance(context).userid;
		// Calls the superclass setter directly because this class's own override discards every
		// callback.
		super.setLuckTurntableAnimEndCallBack(this);//动画结束后回调

		if(!TextUtils.isEmpty(userId)) {
			requestSpinInfo();
		}
		
		refreshData();//先加载本地再请求数据
	}

	/**
	 * 从数据库加载本地转盘数据
	 */
	public final void loadLocalSpincoins() {
		List<Spincoin> coins = new SpincoinImpl(getContext()).find();
		// An empty table posts nothing, so the wheel keeps whatever items it has until the server
		// answers.
		if(coins.size() == 0) {
			return;
		}

		//通知界面显示
		ThreadUtils.runOnUiThread(new TurntableInfoTask(this, coins));
	}

	//刷新转盘数据：后台加载本地数据，同时请求服务器数据
	public final void refreshData() {
		//加载本地转盘配置
		ThreadUtils.runInBackground(this::loadLocalSpincoins);

		//获取转盘配置
		requestSpincoins();
	}

	/**
	 * 获取转盘配置数据
	 */
	public final void requestSpincoins() {
		if(TextUtils.isEmpty(userId)) {
			return;
		}
		
		spincoinLoading.set(true);
		BaseNetBean spincoinsBean = new BaseNetBean(BaseDataTable.getInstance(getContext()));

		// This request and the local load both post their lists to the UI thread, and each
		// replaces the items wholesale, so whichever is applied last is what the wheel shows.
		UserAccountService.send(getContext().getApplicationContext(),
				"/ad/spincoin",
				spincoinsBean,
				new ListResponseCallback<Spincoin>() {
					@Override
					public Type getResultType() {
						//直接指定将要解析的复杂类型
						return GenericType.of(List.class, Spincoin.class).getType();
					}

					@Override
					public String getListKey() {
						return "spincoin";
					}

					@Override
					public void onResult(Context cxt, ResponseHead respHead, List<Spincoin> coins) {
						// The flag is cleared before the success check; a failed or empty reply
						// leaves both the wheel and the table untouched.
						spincoinLoading.set(false);
						//存储并显示采用的数据
						if(respHead.isSuccess() && !coins.isEmpty()) {
							ThreadUtils.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									applyTurntableInfo(CoinTurntable.this, coins);
								}
							});
							ThreadUtils.runInBackground(new Runnable() {
								@Override
								public void run() {
									new SpincoinImpl(CoinTurntable.this.getContext()).truncateAndInsert(coins);
								}
							});
						}
					}
				});
	}

	/**
	 * Public static bridge so TurntableInfoTask, a separate class, can reach the private
	 * setTurntableInfo; the raw list is taken to hold Spincoin objects.
	 */
	public static void applyTurntableInfo(CoinTurntable turntable, List coins) {
		turntable.setTurntableInfo(coins);//更新转盘显示数据
	}

	/**
	 * 刷新显示界面的转盘配置数据
	 */
	private void setTurntableInfo(List<Spincoin> coins) {
		
		//存储配置
		turntableItems.clear();//清除旧数据
		// Kept in the same order as coinInfo below, so position i on the wheel is the Spincoin at
		// index i.
		turntableItems.addAll(coins);

		int count = coins.size();
		String[] coinInfo = new String[count];
		for (int i = 0; i < count; i++) {
			coinInfo[i] = String.valueOf(coins.get(i).slicevalue);//金币值显示
		}
		setItems(coinInfo);//设置转盘显示的金币额度

		//通知回调转盘数据已更新
		if(null != turntableCallBack) {
			turntableCallBack.onItemsChanged();
		}
	}

	/**
	 * 设置转盘回调，回调在UI线程中执行
	 */
	public void setCoinTurntableCallBack(CoinTurntableCallBack callBack) {
		turntableCallBack = callBack;
	}

	//请求转盘当前状态信息
	public final void requestSpinInfo() {
		if(TextUtils.isEmpty(userId)) {
			return;
		}
		
		// Skips a second request while one is in flight; onResult resets the flag whatever the
		// response head reports.
		if(spinInfoLoading.get()){
			//正在请求
			return;
		}
		spinInfoLoading.set(true);
		ClientSignBean accountBean = new ClientSignBean(BaseDataTable.getInstance(getContext()));

		UserAccountService.send(getContext().getApplicationContext(),
				"/ad/spininfo",
				accountBean,
				new ObjectResponseCallback<SpinInfoResult>() {
					@Override
					public Class getResultClass() {
						return SpinInfoResult.class;
					}

					@Override
					public void onResult(Context context, ResponseHead respHead, SpinInfoResult spinInfoResult) {
						spinInfoLoading.set(false);
						//获取转盘状态成功
						if(respHead.isSuccess()) {
							ThreadUtils.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									spinInfo = spinInfoResult;
									if(turntableCallBack != null)
										turntableCallBack.onSpinInfo(spinInfo);//显示在详情界面
								}
							});
						}
					}
				});
	}

	//开始转动转盘，向服务器请求转盘结果数据。
	private void getSpingain() {
		// Cleared first so selectedCoin stays null when the result matches no slice or the request
		// fails.
		selectedCoin = null;
		ClientSignVpnBean spincoinBean = new ClientSignVpnBean(getContext(), BaseDataTable.getInstance(getContext()));
		UserAccountService.send(getContext().getApplicationContext(),
				"/ad/spingain",
				spincoinBean,
				new ObjectResponseCallback<SpingainResult>() {
					@Override
					public Class getResultClass() {
						return SpingainResult.class;
					}

					@Override
					public void onResult(Context cxt, ResponseHead respHead, SpingainResult piiResp) {
						ThreadUtils.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								//获得了相应奖励信息，接下来开始转动转盘。
								if(!respHead.isSuccess()) {
									//出错
									CoinTurntable.this.cancelSpin();
									if(turntableCallBack != null)
										turntableCallBack.onSpinError(null, respHead.getMessage(), true);
									return;
								}

								//找到结果对应的转盘项
								int index, len;
								// Linear search by slicekey; the first match wins, so with
								// duplicate keys the earlier slice is chosen.
								for (index=0, len=turntableItems.size(); index<len; index++) {
									Spincoin coin = (Spincoin) turntableItems.get(index);
									if(piiResp.slicekey == coin.slicekey) {
										//已找到，停于当前项
										selectedCoin = coin;
										break;
									}
								}
								//未找到对应项
								if (index >= len) {
									// spinTo receives -1 when the server's slice is not among the
									// current items.
									index = -1;
								}

								//开始转动
								CoinTurntable.this.spinTo(index, piiResp);
							}
						});
					}
				});
	}

	/**
	 * 忽略外部设置的动画结束回调
	 */
	@Override
	public void setLuckTurntableAnimEndCallBack(LuckTurntable.AnimEndCallBack endCallback) {
	}
}
