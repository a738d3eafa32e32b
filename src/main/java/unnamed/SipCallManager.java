/*
 * Runs one pjsua2 SIP endpoint per manager and places one outgoing audio call at a time, with
 * ringback and busy tones, mute, speakerphone and network-change handling. Most public methods
 * queue work on a single static executor. As a result, endpoint, account, call and tone state
 * changes on that one thread, in submission order, beginning with the endpoint setup that the
 * constructor queues. Call-state, mute and speaker changes reach listeners on the main thread.
 * Subclasses supply the base port, the log switch and config loading into sipConfig. An account is
 * created only once that config is valid.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.telvilia.ui.call.bean.CallParam;
import com.common.net.bean.SipConfigResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.ToneDesc;
import org.pjsip.pjsua2.ToneDescVector;
import org.pjsip.pjsua2.ToneGenerator;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_transport_type_e;

public abstract class SipCallManager {
    /**
     * Static, so every manager shares one worker thread and their tasks run one after another.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public final String label;
    public final ArrayList<CallStateListener> callStateListeners = new ArrayList();
    /**
     * Updated in place by applyConfig rather than replaced, so code holding this reference sees
     * new values.
     */
    public final SipConfigResult sipConfig = new SipConfigResult();
    public final AudioManager audioManager;
    /**
     * Set only after libStart succeeds and cleared in releaseEndpoint. Most call and audio steps
     * return early while it is null.
     */
    public Endpoint endpoint;
    public SipAccountRegistry account;
    public NetworkChangeReceiver networkReceiver;
    public SipLogWriter logWriter;
    public ToneGenerator ringbackTone;
    public ToneGenerator busyTone;
    /**
     * The single active call. Starting a new call releases the old one first.
     */
    public SipCallHandle currentCall;
    /**
     * Index of the call's audio media. connectAudio stores it and toggleMute uses it.
     */
    public int callSlot;
    /**
     * Whether capture is cut off from the call media. It is reset to false when audio connects.
     */
    public boolean muted = false;
    /**
     * Keys are "tcp" and "udp", and an entry exists only for a transport that was created.
     */
    public final Map<String, Integer> transportIds = new HashMap<>();


    public static Endpoint getEndpoint(SipCallManager manager) {
        return manager.endpoint;
    }

    /**
     * One tone of 440 and 480 Hz that sounds for 2000 ms and is silent for 4000 ms. startRingback
     * loops it.
     */
    public static ToneDescVector createRingbackTones() {
        ToneDesc tone = new ToneDesc();
        ToneDescVector tones = new ToneDescVector();
        tone.setFreq1((short)440);
        tone.setFreq2((short)480);
        tone.setOn_msec((short)2000);
        tone.setOff_msec((short)4000);
        tones.add(tone);
        return tones;
    }

    /**
     * Same shape as the ringback tone but at 480 and 620 Hz, 500 ms on and 500 ms off, so it
     * repeats every second.
     */
    public static ToneDescVector createBusyTones() {
        ToneDesc tone = new ToneDesc();
        ToneDescVector tones = new ToneDescVector();
        tone.setFreq1((short)480);
        tone.setFreq2((short)620);
        tone.setOn_msec((short)500);
        tone.setOff_msec((short)500);
        tones.add(tone);
        return tones;
    }

    /**
     * Always returns null, so callers clear their field in the same statement. A failed stop still
     * deletes the generator.
     */
    public static ToneGenerator stopAndDeleteTone(ToneGenerator tone) {
        if (tone == null) {
            return null;
        }
        try {
            tone.stop();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return deleteToneGenerator(tone);
    }

    /**
     * Returns null in every case, including a failed delete, so the caller's field never keeps a
     * deleted generator.
     */
    public static ToneGenerator deleteToneGenerator(ToneGenerator tone) {
        if (tone != null) {
            try {
                tone.delete();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * The application context is kept so that a short-lived context passed in is not held.
     * initEndpoint is queued first, so every later queued task runs after setup has ended. The
     * receiver is registered on the constructing thread right away.
     */
    public SipCallManager(Context context, String label) {
        this.context = context.getApplicationContext();
        this.label = label;
        this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
        executor.execute(() -> {
            this.initEndpoint();
        });
        this.registerNetworkReceiver();
    }

    public abstract int getBasePort();

    /**
     * Width of each transport's port range. The UDP transport starts this far above the base port.
     */
    public int getPortRange() {
        return 500;
    }

    public abstract void loadConfig();

    /**
     * The returned value is passed when an account is created or updated, and needsUpdate checks
     * it too.
     */
    public String getOto() {
        return sipConfig.getSipProto();
    }

    public abstract boolean isLogEnabled();

    public void makeCall(final CallParam params) {
        executor.execute(() -> {
            makeCallInternal(params);
        });
    }

    public void hangUp() {
        executor.execute(() -> {
            endCallInternal();
        });
    }

    public void sendDtmfAsync(final char c) {
        executor.execute(() -> {
            sendDtmf(c);
        });
    }

    /**
     * Hands the info to the executor. onCallStateChanged there drops it unless callId matches the
     * current call.
     */
    public void postCallState(final CallInfo info, final int callId) {
        executor.execute(() -> {
            onCallStateChanged(callId, info);
        });
    }

    public void addOnCallStateListener(CallStateListener callStateListener) {
        if (callStateListener != null && !this.callStateListeners.contains(callStateListener)) {
            this.callStateListeners.add(callStateListener);
        }
    }

    public void removeOnCallStateListener(CallStateListener callStateListener) {
        if (callStateListener != null) {
            this.callStateListeners.remove(callStateListener);
        }
    }

    /**
     * Queued, so a config set here is applied before any makeCall queued after it checks validity.
     */
    public void setConfig(final SipConfigResult config) {
        executor.execute(() -> {
            applyConfigInternal(config);
        });
    }

    /**
     * Merges into the existing sipConfig. When reached through setConfig it runs on the executor.
     */
    public void applyConfig(SipConfigResult config) {
        this.sipConfig.update(config);
    }

    public boolean isConfigValid() {
        return this.sipConfig.isValid();
    }

    public void playBusyTone() {
        executor.execute(() -> {
            startBusyTone();
        });
    }

    public void stopAllTones() {
        executor.execute(() -> {
            stopTones();
        });
    }

    public void toggleSpeakerAsync() {
        executor.execute(() -> {
            toggleSpeaker();
        });
    }

    public void toggleMuteAsync() {
        executor.execute(() -> {
            toggleMute();
        });
    }

    /**
     * Endpoint teardown runs after every task already queued. The receiver is unregistered on the
     * main thread separately, so the two may finish in either order.
     */
    public void destroy() {
        executor.execute(() -> {
            releaseEndpoint();
        });
        ThreadUtils.runOnMainThread(() -> {
            unregisterNetworkReceiver();
        });
    }

    /**
     * Any previous call is released before the endpoint check, so a failed attempt still leaves no
     * old call. With invalid config, ensureAccount reloads it and drops this attempt, so a later
     * makeCall must retry. createCall can return null, leaving currentCall empty.
     */
    public final void makeCallInternal(CallParam params) {
        this.currentCall = SipCallHandle.release(this.currentCall);
        if (endpoint == null) {
            return;
        } else {
            if (!this.ensureAccount()) {
                return;
            } else {
                this.currentCall = this.createCall(this.account, params);
            }
        }
    }

    /**
     * Ringback is stopped first. releaseCall then deletes whatever currentCall still holds after
     * SipCallHandle.release.
     */
    public final void endCallInternal() {
        this.stopRingback();
        this.currentCall = SipCallHandle.release(this.currentCall);
        this.releaseCall();
    }

    /**
     * Sends one digit as a string. With no current call it does nothing, and failures are only
     * printed.
     */
    public final void sendDtmf(char c) {
        Call call = this.currentCall;
        if (call == null) {
            return;
        }
        try {
            call.dialDtmf(String.valueOf(c));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyConfigInternal(SipConfigResult config) {
        this.applyConfig(config);
    }

    /**
     * Builds the endpoint in a local variable and publishes it to the field only at the end, so no
     * other task sees a half-initialised endpoint. Each fatal step deletes the local endpoint and
     * returns with the field still null.
     */
    public final void initEndpoint() {
        Endpoint endpoint = new Endpoint();
        try {
            endpoint.libCreate();
        }
        catch (Exception e) {
            e.printStackTrace();
            endpoint.delete();
            return;
        }

        EpConfig epConfig = new EpConfig();
        // A SipLogWriter is created and attached only when logging is enabled. Otherwise logWriter
        // stays null.
        if (this.isLogEnabled()) {
            LogConfig logCfg = epConfig.getLogConfig();
            logCfg.setLevel(5L);
            logCfg.setConsoleLevel(5L);
            logWriter = new SipLogWriter();
            logCfg.setWriter(logWriter);
            long decor = logCfg.getDecor();
            // clear decoration flags 0x80 and 0x100
            decor &= ~0x180L;
            logCfg.setDecor(decor);
        }

        UaConfig uaConfig = epConfig.getUaConfig();
        uaConfig.setUserAgent("Pjsua2 Android " + endpoint.libVersion().getFull());
        try {
            endpoint.libInit(epConfig);
        }
        catch (Exception e) {
            e.printStackTrace();
            endpoint.delete();
            return;
        }

        // One TransportConfig serves both transports, so port and range are set again before each
        // create. A failed transport is printed and left out of transportIds, and setup goes on.
        TransportConfig transportConfig = new TransportConfig();

        try {
            transportConfig.setPort(this.getBasePort());
            transportConfig.setPortRange(this.getPortRange());
            int tcpTransportId = endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, transportConfig);
            transportIds.put("tcp", tcpTransportId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Example: a base port of 10000 and a range of 500 put TCP from 10000 and UDP from
            // 10500.
            transportConfig.setPort(this.getBasePort() + this.getPortRange());
            transportConfig.setPortRange(this.getPortRange());
            int udpTransportId = endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, transportConfig);
            transportIds.put("udp", udpTransportId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The account is created before libStart. If the config is not valid yet, ensureAccount
        // creates the account on the first call attempt.
        this.loadConfig();
        if (this.sipConfig.isValid()) {
            this.account = SipAccountRegistry.create(this, this.sipConfig, this.getOto());
        }

        try {
            endpoint.libStart();

        }
        catch (Exception e) {
            e.printStackTrace();
            endpoint.delete();
            return;
        }

        this.endpoint = endpoint;
    }

    /**
     * Tones, the call and the account are deleted before the library is destroyed. The log writer
     * is freed only after the endpoint is gone, because it was handed to the library as its writer.
     */
    public final void releaseEndpoint() {
        stopTones();
        releaseCall();
        if (this.account != null) {
            try {
                this.account.delete();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            this.account = null;
        }

        if (this.endpoint == null) {
            return;
        } else {
            try {
                this.endpoint.libDestroy();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.endpoint.delete();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Cleared so that later queued tasks such as startRingback, toggleMute or
            // notifyIpChange return early.
            this.endpoint = null;
            if (this.logWriter != null) {
                this.logWriter.delete();
                this.logWriter = null;
            }

        }
    }

    /**
     * Guarded so each manager registers at most one receiver.
     */
    public final void registerNetworkReceiver() {
        if (this.networkReceiver != null) {
            return;
        } else {
            this.networkReceiver = this.new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(this.networkReceiver, filter);
        }
    }

    /**
     * A second call finds the field null and does nothing.
     */
    public final void unregisterNetworkReceiver() {
        if (this.networkReceiver == null) {
            return;
        } else {
            this.context.unregisterReceiver(this.networkReceiver);
            this.networkReceiver = null;
        }
    }

    /**
     * Returns whether an account can be used now. Invalid config triggers loadConfig and still
     * returns false, so the caller abandons this attempt. An existing account is updated in place
     * when needsUpdate reports that userid, token or the getOto value call for it.
     */
    public final boolean ensureAccount() {
        if (!this.sipConfig.isValid()) {
            this.loadConfig();
            return false;
        } else if (this.account == null) {
            this.account = SipAccountRegistry.create(this, this.sipConfig, this.getOto());
            return this.account != null;
        } else {
            if (this.account.needsUpdate(this.sipConfig.userid, this.sipConfig.token, this.getOto())) {
                SipAccountRegistry.updateAccount(this.account, this, this.sipConfig, this.getOto());
            }

            return true;
        }
    }

    /**
     * Fills the pattern with the dialed user, sipserverip and sipport, in that order.
     */
    public final String buildSipUri(String user) {
        return String.format("sip:%s@%s:%s", user, this.sipConfig.sipserverip, this.sipConfig.sipport);
    }

    /**
     * Builds an outgoing call with one audio stream and no video. If building the number or
     * makeCall throws, for example when params.country is null, the handle is deleted and null is
     * returned.
     */
    public final SipCallHandle createCall(Account account, CallParam params) {
        SipCallHandle call = new SipCallHandle(account, -1, this);
        CallOpParam prm = new CallOpParam(true);
        CallSetting opt = prm.getOpt();
        opt.setAudioCount(1L);
        opt.setVideoCount(0L);

        try {
            // The dialed user part is lineprefix, then country code, then tel, joined with no
            // separator. A missing lineprefix (the normal line) adds nothing.
            String prefix = params.lineprefix == null ? "" : params.lineprefix;
            // Example: lineprefix "9", country code "1" and tel "5550100" dial the user
            // "915550100".
            String fullTelNum = prefix + params.country.getCode() + params.tel;
            call.makeCall(this.buildSipUri(fullTelNum), prm);
            return call;
        }
        catch (Exception e) {
            call.delete();
            return null;
        }
    }

    /**
     * Runs on the executor. Events for another call id, or with null info, are dropped. The native
     * CallInfo is deleted once the event is built, so only eventData is used after that.
     */
    public final void onCallStateChanged(int callId, CallInfo info) {
        if (this.currentCall != null && callId == this.currentCall.getId() && info != null) {
            CallStateEvent eventData = new CallStateEvent(info);

            try {
                info.delete();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Ringback is stopped for CONNECTING, CONFIRMED and DISCONNECTED and started for all
            // others; startRingback does nothing if ringback is already playing.
            if (eventData.state == pjsip_inv_state.PJSIP_INV_STATE_CONNECTING
                    || eventData.state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED
                    || eventData.state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                this.stopRingback();
            } else {
                this.startRingback();
            }

            // Listeners are told of DISCONNECTED before the call is released.
            this.dispatchCallState(eventData);
            // releaseCall clears currentCall, so later events for this call id are ignored.
            if (eventData.state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                this.releaseCall();
            }

        }
    }

    /**
     * Runs on the executor after connectAudio. It ends ringback, reports unmuted because capture
     * was just connected, and reports the current speakerphone state.
     */
    public final void onAudioConnected() {
        if (this.endpoint == null) {
            return;
        } else {
            this.stopRingback();
            this.setMuted(false);
            this.syncSpeakerState();
        }
    }

    /**
     * Deletes the native call and clears the field. With no call it does nothing.
     */
    public final void releaseCall() {
        if (this.currentCall != null) {
            this.currentCall.delete();
            this.currentCall = null;
        }
    }

    /**
     * Only one tone plays at a time. An existing ringback is left running; otherwise stopTones
     * ends any busy tone before the new generator starts. The tone loops on the playback device
     * until it is stopped. On failure the generator is deleted and the field cleared, so a later
     * call can try again.
     */
    public final void startRingback() {
        if  (this.endpoint == null) {
            return;
        } else if (this.ringbackTone != null) {
            return;
        } else {
            this.stopTones();
            try {
                this.ringbackTone = new ToneGenerator();
                this.ringbackTone.createToneGenerator();
                this.ringbackTone.play(createRingbackTones(), true);
                this.ringbackTone.startTransmit(this.endpoint.audDevManager().getPlaybackDevMedia());
            }
            catch (Exception e) {
                e.printStackTrace();
                this.ringbackTone = deleteToneGenerator(this.ringbackTone);
            }
        }
    }

    /**
     * Mirrors startRingback with the busy pattern, so starting it ends any ringback.
     */
    public final void startBusyTone() {
        if (this.endpoint == null) {
            return;
        } else if (this.busyTone != null) {
            return;
        } else {
            this.stopTones();
            try {
                this.busyTone = new ToneGenerator();
                this.busyTone.createToneGenerator();
                this.busyTone.play(createBusyTones(), true);
                this.busyTone.startTransmit(this.endpoint.audDevManager().getPlaybackDevMedia());
            }
            catch (Exception e) {
                e.printStackTrace();
                this.busyTone = deleteToneGenerator(this.busyTone);
            }
        }
    }

    public final void stopTones() {
        this.ringbackTone = stopAndDeleteTone(this.ringbackTone);
        this.busyTone = stopAndDeleteTone(this.busyTone);
    }

    /**
     * Stops only ringback and leaves a busy tone playing.
     */
    public final void stopRingback() {
        if (this.ringbackTone == null) {
            return;
        } else {
            this.ringbackTone = stopAndDeleteTone(this.ringbackTone);
        }
    }

    /**
     * Sends microphone capture into the call media and the call media to the speaker. callSlot is
     * stored even with no endpoint, because toggleMute reads it later. onAudioConnected is queued
     * rather than called directly, so it runs after the task currently on the executor.
     */
    public void connectAudio(AudioMedia call, int connectingCallSlot) {
        this.callSlot = connectingCallSlot;
        if (this.endpoint == null) {
            return;
        }
        try {
            AudDevManager mgr = this.endpoint.audDevManager();
            mgr.getCaptureDevMedia().startTransmit(call);
            call.startTransmit(mgr.getPlaybackDevMedia());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        executor.execute(() -> {
            onAudioConnected();
        });
    }

    /**
     * Flips the system speakerphone, then reports the new state to listeners on the main thread.
     */
    public final void toggleSpeaker() {
        boolean enabled = this.audioManager.isSpeakerphoneOn();
        this.audioManager.setSpeakerphoneOn(!enabled);
        this.syncSpeakerState();
    }

    /**
     * Needs both an endpoint and a call. Muting stops capture from transmitting to the call media
     * at callSlot, and unmuting starts it again. muted changes only if that media step succeeds.
     */
    public final void toggleMute() {
        if (this.endpoint != null) {
            if (this.currentCall != null) {
                try {
                    AudioMedia media = this.currentCall.getAudioMedia(callSlot);
                    AudDevManager mgr = this.endpoint.audDevManager();
                    boolean enableMute = !this.muted;
                    if (enableMute) {
                        mgr.getCaptureDevMedia().stopTransmit(media);
                    } else {
                        mgr.getCaptureDevMedia().startTransmit(media);
                    }

                    this.setMuted(enableMute);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The field is set on the calling thread, and listeners are told on the main thread.
     */
    public final void setMuted(boolean isMuted) {
        this.muted = isMuted;
        ThreadUtils.runOnMainThread(() -> {
            notifyMuteChanged(isMuted);
        });
    }

    /**
     * Reads the state now, so listeners get this moment's value even if it changes before the main
     * thread runs.
     */
    public final void syncSpeakerState() {
        final boolean enabled = this.audioManager.isSpeakerphoneOn();
        ThreadUtils.runOnMainThread(() -> {
            notifySpeakerChanged(enabled);
        });
    }

    /**
     * Iterates a clone, so a listener may add or remove listeners while it is being called without
     * breaking the loop. notifyMuteChanged and notifyCallState do the same.
     */
    public final void notifySpeakerChanged(boolean enabled) {
        ArrayList<CallStateListener> listeners = (ArrayList)this.callStateListeners.clone();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            CallStateListener listener = (CallStateListener)iterator.next();
            listener.onSpeakerChanged(enabled);
        }

    }

    public final void notifyMuteChanged(boolean isMuted) {
        ArrayList<CallStateListener> listeners = (ArrayList)this.callStateListeners.clone();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            CallStateListener listener = (CallStateListener)iterator.next();
            listener.onMuteChanged(isMuted);
        }

    }

    /**
     * Posted to the main thread, so call-state listeners are never called on the executor.
     */
    public final void dispatchCallState(final CallStateEvent eventData) {
        ThreadUtils.runOnMainThread(() -> {
            notifyCallState(eventData);
        });
    }

    public final void notifyCallState(CallStateEvent eventData) {
        ArrayList<CallStateListener> listeners = (ArrayList)this.callStateListeners.clone();
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
            CallStateListener listener = (CallStateListener)iterator.next();
            listener.onCallStateChanged(eventData);
        }

    }

    /**
     * Returns -1 for a transport whose create failed, or for any key other than "tcp" and "udp".
     */
    public int getTransportId(String transport){
        Integer transportId = transportIds.get(transport);
        if (transportId == null) {
            return -1;
        }
        return transportId;
    }

    /**
     * Watches connectivity broadcasts. When the active network's extra info changes, it asks the
     * endpoint to handle an IP change.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        public String lastExtraInfo;

        /**
         * An empty value means no network has been remembered yet.
         */
        public NetworkChangeReceiver() {
            this.lastExtraInfo = "";
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive runs on the main thread. The endpoint work moves to the executor alongside
            // the other pjsua2 calls.
            if (this.hasNetworkChanged(context)) {
                executor.execute(() -> {
                    this.notifyIpChange();
                });
            }

        }

        /**
         * Reports a change only when a connected network's extra info is non-null and differs,
         * ignoring case, from a non-empty remembered value. The first network seen is only
         * remembered. Example: with "netA" remembered, "NETB" returns true and stores "NETB",
         * while "NETA" returns false. A null extra while connected clears the memory, so the next
         * network counts as the first again.
         */
        public final boolean hasNetworkChanged(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean changed = false;
            if (activeNetwork != null) {
                if (activeNetwork.isConnectedOrConnecting() && !TextUtils.isEmpty(this.lastExtraInfo)) {
                    String activeExtra = activeNetwork.getExtraInfo();
                    if (activeExtra != null && !activeExtra.equalsIgnoreCase(this.lastExtraInfo)) {
                        changed = true;
                    }

                    this.lastExtraInfo = activeExtra != null ? activeExtra : "";
                } else if (TextUtils.isEmpty(this.lastExtraInfo)) {
                    this.lastExtraInfo = activeNetwork.getExtraInfo();
                }
            }

            return changed;
        }

        /**
         * Does nothing before the endpoint has started or after it has been released. A default
         * IpChangeParam is passed.
         */
        public final void notifyIpChange() {
            if (getEndpoint(SipCallManager.this) != null) {

                try {
                    IpChangeParam param = new IpChangeParam();
                    getEndpoint(SipCallManager.this).handleIpChange(param);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
