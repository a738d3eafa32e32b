/*
 * Runs one phone call screen on top of CallManager. onCreate reads the CallParam and acquires a
 * proximity wake lock. Once microphone permission is held, startCall either dials or treats an
 * incoming call as connected. CallManager reports progress through onCallStateChanged, which moves
 * the label, timers and button enables forward. A Timer thread posts ticks to uiHandler every 100
 * ms, so the elapsed-time text is drawn on the main thread. A 60 s timeout ends an unanswered
 * call, and finish saves the record, opens the call-end screen and reports the end.
 */
package com.telvilia.ui.call;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.MainThread;
import androidx.core.app.ActivityCompat;

import com.telvilia.TelviLiaApp;
import com.telvilia.databinding.ActivityTelviliaCallBinding;
import com.telvilia.db.data.impl.CallRecordDataImpl;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.CallRecordData;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.main.fragment.RecentFragment;
import com.telvilia.view.DTMFDialView;
import com.telvilia.ui.call.bean.CallParam;
import com.common.net.bean.BaseNetBean;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.ActiveCallScreen;
import unnamed.CallNumberUtils;
import unnamed.CallManager;
import unnamed.CallStateEvent;
import unnamed.CallStateListener;
import unnamed.PermissionUtils;
import unnamed.ThreadUtils;
import unnamed.TimeUtils;
import unnamed.UserAccountService;

/**
 * 通话界面
 */
public class CallActivity extends BaseActivity
		implements CallStateListener, DTMFDialView.OnDialListener, ActiveCallScreen {

	/**
	 * Message codes for uiHandler; the timeout message carries the failure text as its obj.
	 */
	private static final int MSG_CONNECTION_TIMEOUT = 250;
	private static final int MSG_TIMER_CHECK = 251;
	private static final long CONNECTION_TIME_OUT = 60000L;

	/**
	 * Reset by every startTimer call and drives only the on-screen timer; billing uses connectedAt
	 * instead.
	 */
	public long startTime = 0;
	/**
	 * Last whole second drawn, so the ten ticks inside one second cause a single text update.
	 */
	public long lastShownSeconds = 0;
	public long connectedAt = 0;

	public boolean connected = false;
	/**
	 * Marks a hang-up started on this side, so the end state that follows is not handled as a
	 * remote hang-up.
	 */
	public boolean ending = false;
	/**
	 * Last speaker state from the engine, kept even while the button is disabled and applied when
	 * state 5 enables it.
	 */
	public boolean speakerOn = false;

	public CallManager callManager;

	public PowerManager.WakeLock wakeLock;
	public CallParam callParam;
	public CallRecordData callRecord;

	public ActivityTelviliaCallBinding binding;

	public TickTask tickTask;
	public Timer timer;
	/**
	 * Non-null once a message dialog is shown; later messages are then dropped and the end state
	 * does not finish over it.
	 */
	public Dialog tipsDialog;

	private void initViews() {
		binding.textTel.setText(CallNumberUtils.format(callParam.country.locale, callParam.tel,
				PhoneNumberUtil.PhoneNumberFormat.NATIONAL));

		// Dial pad, mute and speaker start disabled; state 4, the first onMuteChanged and state 5
		// enable them.
		binding.dialPad.setEnabled(false);
		binding.dialPad.setOnClickListener(this::toggleDialPad);
		binding.dialView.setupWithEdit(binding.dialEdit);
		binding.dialView.setOnDialClickListener(this);
		binding.terminateCall.setOnClickListener(this::onHangUpClicked);
		binding.micro.setEnabled(false);
		binding.micro.setOnClickListener(this::onMuteClicked);
		binding.speaker.setEnabled(false);
		binding.speaker.setOnClickListener(this::onSpeakerClicked);
		timer = new Timer();

		// Back is swallowed for the whole screen life, so the screen is left only by hang-up,
		// timeout, denial or the end state.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// 拦截返回键
			}
		});
	}

	public final boolean checkRecordPermission() {
		//语音
		String[] perms = PermissionUtils.getDeniedPermissions(this, Manifest.permission.RECORD_AUDIO);
		// A null array means nothing is denied; otherwise the call starts later from
		// onRequestPermissionsResult, request code 11.
		if (perms != null) {
			ActivityCompat.requestPermissions(this, perms, 11);
			return false;
		}
		return true;
	}

	public static void saveCallRecord(Context context, CallRecordData data) {
		// Called on a background thread from finish with a copy of the record.
		new CallRecordDataImpl(context).replace(data);
	}

	public final void showNotConnected() {
		scheduleTimeout(getString(R.string.call_not_connected));
	}

	public final void updateCallDuration() {
		if (callRecord == null || !connected) {
			return;
		}
		// A positive duration means it is already filled, so only the first call after connection
		// fixes it, whether from endCall or the end state.
		if (callRecord.tel_time_sec > 0) {
			return;
		}
		final long ms = System.currentTimeMillis() - connectedAt;
		final int msPart = ((int) ms) % 1000;
		// Partial seconds round up: 61500 ms gives msPart 500 and sec 62, while 61000 ms gives 61.
		final int sec = (((int) ms) / 1000) + ((msPart == 0) ? 0 : 1);
		final int min = TimeUtils.secondsToMinutes(sec);

		callRecord.tel_time_sec = sec;
		callRecord.tel_time_min = min;
		// Coins are the minute count from TimeUtils times callParam.feerate.
		callRecord.tel_coins = min * callParam.feerate;
	}

	public final void createCallRecord() {
		callRecord = new CallRecordData();
		callRecord.tel = callParam.tel;
		// 1 for outgoing, 0 for incoming; country and formatted number are filled only for
		// outgoing calls.
		callRecord.tel_out = (callParam.outgoingcall ? 1 : 0);
		if (callRecord.tel_out == 1) {
			callRecord.country_local = callParam.country.getLocal();
			callRecord.country_code = callParam.country.getCode();
			callRecord.tel_format = CallNumberUtils.format(
					callRecord.country_local, callRecord.tel, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
		}
	}

	public final void startCall() {
		// Outgoing calls start the timer and the 60 s timeout while dialing. Incoming calls count
		// as connected at once and get no timeout.
		if (callParam.outgoingcall) {
			startTimer();
			callManager.makeCall(callParam);
			binding.textState.setText(R.string.call_in_dialing);
			showNotConnected();
		} else {
			connected = true;
			connectedAt = System.currentTimeMillis();
			binding.textState.setText(R.string.call_in_calling);
			startTimer();
		}
		// The record exists only from here, so updateCallDuration and finish do nothing with it
		// before a call starts.
		createCallRecord();
	}

	public final void toggleDialPad(View view) {
		// show holds the current visibility, so the pad flips between visible and gone.
		boolean show = binding.layoutDial.getVisibility() == View.VISIBLE;
		binding.layoutDial.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	public final void onHangUpClicked(View view) {
		hangUp();
		finish();
	}

	// The engine's calls run on its own thread, so the UI thread queues them.
	public final void onMuteClicked(View view) {
		callManager.toggleMuteAsync();
	}

	public final void onSpeakerClicked(View view) {
		callManager.toggleSpeakerAsync();
	}

	public final void reportCallEnd() {
		BaseNetBean bean = new BaseNetBean(getBaseData());
		// The user info is fetched once the server has charged the call, so the balance shows the
		// charge.
		UserAccountService.send(getApplicationContext(), "/call/end", bean,
				(ctx, result) -> UserAccountService.refreshUserInfo(ctx, BaseDataTable.getInstance(ctx)));
	}

	public final void startTimer() {
		startTime = System.currentTimeMillis();
		// Cancelling the old task keeps a single tick source on the reused Timer thread.
		if (tickTask != null) {
			tickTask.cancel();
		}
		tickTask = new TickTask();
		// The first tick runs at once, then one every 100 ms.
		timer.schedule(tickTask, 0, 100);
	}

	public final void showMessageDialog(String msg) {
		if (tipsDialog != null) {
			return;
		}
		tipsDialog = showAlertDialog(msg, true);
	}

	public final void stopTimer() {
		if (tickTask != null) {
			tickTask.cancel();
			tickTask = null;
		}
	}

	public final void hangUp() {
		endCall(true);
	}

	@Override
	public void endCall() {
		endCall(true);
	}

	public final void endCall(boolean finishActivity) {
		// Duration is fixed before the timer stops; with finishActivity false, on the timeout
		// path, the screen stays to show the failure dialog.
		ending = true;
		callManager.hangUp();
		updateCallDuration();
		stopTimer();
		if (finishActivity) {
			finish();
		}
	}

	/**
	 * Timer ticks from the Timer thread and the delayed timeout both land on this main-looper
	 * handler, so views change only on the UI thread.
	 */
	public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
				case MSG_TIMER_CHECK: {
					/** 计算通话 */
					updateTimerText();
					break;
				}
				case MSG_CONNECTION_TIMEOUT: {
					// If the call connected after scheduling, the timeout does nothing;
					// endCall(false) keeps the screen for the dialog.
					if (!connected) {
						endCall(false);
						showMessageDialog((String) msg.obj);
					}
					break;
				}
			}
		}
	};

	public final void scheduleTimeout(String failMessage) {
		// Removing the pending message first lets only the latest schedule fire; ringing restarts
		// the full 60 s from that moment.
		uiHandler.removeMessages(MSG_CONNECTION_TIMEOUT);
		Message msg = uiHandler.obtainMessage(MSG_CONNECTION_TIMEOUT, failMessage);
		uiHandler.sendMessageDelayed(msg, CONNECTION_TIME_OUT);
	}

	@MainThread
	public void updateTimerText() {
		// Example: 3725 s elapsed gives secR 5, minR 2 and 1 hour, shown as "01:02:05"; 125 s
		// shows "02:05".
		long sec = (System.currentTimeMillis() - startTime) / 1000;
		if (lastShownSeconds == sec) {
			return;
		}
		lastShownSeconds = sec;
		int secR = (int) (sec % 60);
		sec /= 60;
		int minR = (int) (sec % 60);
		sec /= 60;
		if (sec == 0) {
			binding.textTimer.setText(String.format(Locale.getDefault(), "%02d:%02d",
					minR, secR));
		} else {
			binding.textTimer.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
					sec, minR, secR));
		}
	}

	public class TickTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer thread, so it only posts a message and never touches views.
			uiHandler.sendEmptyMessage(MSG_TIMER_CHECK);
		}
	}

	@Override
	public void finish() {
		// callManager is null when onCreate stopped on a missing CallParam. The isFinishing guard
		// below lets the record, end screen and report happen once, though hang-up paths call
		// finish twice.
		if (callManager != null) {
			callManager.release();
		}
		uiHandler.removeMessages(MSG_CONNECTION_TIMEOUT);
		if (isFinishing()) {
			return;
		}
		super.finish();
		if (callRecord != null) {
			// The broadcast and the background save each get their own CallRecordData built from
			// callRecord.
			RecentFragment.broadcastRecordAdded(this, new CallRecordData(callRecord));
			// 异步保存
			CallRecordData record = new CallRecordData(callRecord);
			Context ctx = getApplicationContext();
			ThreadUtils.runAsync(() -> saveCallRecord(ctx, record));
			// 启动电话结束界面
			CallEndActivity.start(this, callRecord);
		}
		if (TelviLiaApp.isDebuggable() || connected) {
			// 电话通了或者debug模式，回传用户信息
			reportCallEnd();
		}
	}

	@Override
	public void onCallStateChanged(CallStateEvent event) {
		if (isFinishing()) {
			return; // 没有UI，直接返回
		}
		switch (event.state) {
			case 6:
				// 通话结束
				updateCallDuration();
				// ending is true after endCall ran here, from hang-up, timeout or denied
				// permission.
				if (ending) {
					// After a timeout its failure dialog is up; closing it finishes the screen.
					if (tipsDialog == null) {
						finish();
					}
				} else {
					// 收到挂断信号
					callManager.onRemoteHangUp();
					// The dialog text is the reason carried by the event.
					showMessageDialog(event.message);
					// An empty reason shows no dialog; the screen closes at once rather than stay
					// open with back blocked.
					if (tipsDialog == null) {
						finish();
					}
				}
				break;
			// State 3 restarts the on-screen timer from zero and the 60 s timeout.
			case 3: {
				binding.textState.setText(R.string.call_in_ringing);
				startTimer();
				showNotConnected();
				break;
			}
			// State 4 marks the call connected, takes connectedAt for billing, restarts the timer
			// and enables the dial pad; a pending timeout then does nothing.
			case 4: {
				connected = true;
				connectedAt = System.currentTimeMillis();
				binding.textState.setText(R.string.call_in_calling);
				startTimer();
				binding.dialPad.setEnabled(true);
				break;
			}
			// State 5 enables the speaker button and applies the last state stored by
			// onSpeakerChanged.
			case 5:
				binding.speaker.setEnabled(true);
				binding.speaker.setSelected(speakerOn);
				break;
		}
	}

	@SuppressLint("WakelockTimeout")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/** 从Intent里得到CallParam */
		callParam = (CallParam) getIntent().getSerializableExtra("base_extras_name");
		if (finishIfParamsNull(callParam)) {
			finish();
			return;
		}
		callManager = CallManager.getInstance(this);
		binding = ActivityTelviliaCallBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		Window window = getWindow();
		if (window != null) {
			setLightStatusBar(window, false);
		}
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// Turns the screen off while the phone is held close; acquired with no timeout and
		// released in onDestroy.
		wakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
		// 贴近距离传感器时熄屏
		wakeLock.acquire();
		initViews();
		callManager.addOnCallStateListener(this);
		// The listener is added before the call starts, so no state event from it is missed.
		if (checkRecordPermission()) {
			startCall();
		}
	}

	@Override
	public void onDestroy() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		stopTimer();
		if (timer != null) {
			// Cancelling the Timer ends its thread; stopTimer alone only cancels the task.
			timer.cancel();
		}
		if (callManager != null) {
			callManager.removeOnCallStateListener(this);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// On denial, hangUp ends and finishes the screen; with no record created, finish saves
		// nothing and opens no end screen.
		if (PermissionUtils.isAllGranted(permissions, grantResults)) {
			startCall();
		} else {
			// 没有权限, 拒接电话并退出
			hangUp();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSpeakerChanged(boolean enabled) {
		speakerOn = enabled;
		if (binding.speaker.isEnabled()) {
			binding.speaker.setSelected(enabled);
		}
	}

	@Override
	public void onDigit(char digit) {
		callManager.sendDtmfAsync(digit);
	}

	@Override
	public void onMuteChanged(boolean muted) {
		// The first mute callback enables the button.
		binding.micro.setEnabled(true);
		binding.micro.setSelected(muted);
	}
}
