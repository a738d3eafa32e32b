package unnamed;

import android.text.TextUtils;

import com.common.net.bean.SipConfigResult;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;

/**
 * The SIP account calls are placed from: user = userid, password = the token tail (see
 * BaseDataTable.getSipConfig), over the transport named by the config ("tcp" or "udp"). It does
 * not register: the app only places calls and takes none.
 */
public class SipAccountRegistry extends Account {
    public String userid;
    public String token;
    public String oto;

    /**
     * Builds the account for the config; null when the library refuses it.
     */
    public static SipAccountRegistry create(SipCallManager manager, SipConfigResult config, String oto) {
        SipAccountRegistry account = new SipAccountRegistry();
        try {
            account.create(account.buildConfig(manager, config, oto), true);
            return account;
        }
        catch (Exception e) {
            e.printStackTrace();
            account.delete();
            return null;
        }
    }

    /**
     * Gives the existing account the config's user, password and transport.
     */
    public static void updateAccount(SipAccountRegistry account, SipCallManager manager, SipConfigResult config, String oto) {
        try {
            account.modify(account.buildConfig(manager, config, oto));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when user, password or transport differ from the ones the account was built with.
     */
    public boolean needsUpdate(String userid, String token, String oto) {
        return !TextUtils.equals(this.userid, userid) || !TextUtils.equals(this.token, token)
                || !TextUtils.equals(this.oto, oto);
    }

    /**
     * Remembers what it was built from, for needsUpdate.
     */
    public final AccountConfig buildConfig(SipCallManager manager, SipConfigResult config, String oto) {
        this.userid = config.userid;
        this.token = config.token;
        this.oto = oto;
        AccountConfig accountConfig = new AccountConfig();
        accountConfig.setIdUri(manager.buildSipUri(config.userid));
        accountConfig.getSipConfig().getAuthCreds().add(new AuthCredInfo("digest", "*", config.userid, 0, config.token));
        accountConfig.getSipConfig().setTransportId(manager.getTransportId(oto));
        return accountConfig;
    }
}
