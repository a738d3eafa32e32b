package unnamed;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsua_call_media_status;

/**
 * One outgoing call: hands its state changes to the manager's executor and connects the sound
 * devices once its audio is active. The library calls back on its own thread.
 */
public class SipCallHandle extends Call {
    public final SipCallManager manager;

    public SipCallHandle(Account account, int callId, SipCallManager manager) {
        super(account, callId);
        this.manager = manager;
    }

    /**
     * Hangs up the call if it is still up and frees it. Always returns null, so callers assign the
     * result back to clear their field.
     */
    public static SipCallHandle release(SipCallHandle call) {
        if (call != null) {
            if (call.isActive()) {
                try {
                    call.hangup(new CallOpParam(true));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            call.delete();
        }
        return null;
    }

    @Override
    public void onCallState(OnCallStateParam prm) {
        try {
            // The info is deleted by the manager once the event is built from it.
            manager.postCallState(getInfo(), getId());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        try {
            CallInfo info = getInfo();
            for (int i = 0; i < info.getMedia().size(); i++) {
                CallMediaInfo media = info.getMedia().get(i);
                if (media.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO
                        && media.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    AudioMedia audio = getAudioMedia(i);
                    manager.connectAudio(audio, i);
                    break;
                }
            }
            info.delete();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
