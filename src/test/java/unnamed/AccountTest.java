/*
 * Robolectric tests cover the account session. BaseDataTable is the in-memory session, and
 * BaseDataTableImpl reads its stored copy from the database. The tests check registration on first
 * start and restoring a stored session without registering again. They also check that a request
 * to an unreachable server reports failure through its ApiCallback and changes nothing. Request
 * counts and balances come from the base class's test server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.net.bean.SipConfigResult;
import com.telvilia.AppTestBase;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.impl.BaseDataTableImpl;
import com.telvilia.db.data.table.BaseDataTable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * The account: registration on first start, session restore, config fetch, user info refresh.
 */
public class AccountTest extends AppTestBase {

    @Test
    public void firstStartRegistersAndStoresSessionConfigsAndBalance() {
        Context context = TelviLiaApp.instance;
        BaseDataTable table = registered();
        assertFalse(table.isInvalid());
        // the server's balance reached the user info
        assertEquals(server.balance(table.userid), table.mUserInfo.balance, 0.001);
        // The configs arrive after registration, so both the in-memory fields and the stored row
        // are polled until they are filled.
        waitUntil("configs", () -> table.sipserverip != null && table.mValueConfig != null);
        waitUntil("stored row", () -> {
            BaseDataTable row = new BaseDataTableImpl(context).find().get(0);
            return table.token.equals(row.token) && row.sip_config != null && row.value_config != null;
        });
        BaseDataTable row = new BaseDataTableImpl(context).find().get(0);
        // The stored row matches the session's userid and SIP server address.
        assertEquals(table.userid, row.userid);
        assertEquals(table.sipserverip, row.sipserverip);
    }

    @Test
    public void restartRestoresSessionWithoutRegistering() {
        BaseDataTable table = registered();
        String userid = table.userid;
        String token = table.token;
        // The stored token must match before the session is cleared, or initTable would have no
        // row to restore from.
        waitUntil("stored token", () -> token.equals(new BaseDataTableImpl(TelviLiaApp.instance).find().get(0).token));
        // The /user count taken here must be the same after the restore, which shows restoring
        // made no new registration.
        int registrations = server.requests("/user");
        // what a new process has: an empty session in memory and the stored row
        table.userid = null;
        table.token = null;
        // initTable rebuilds the session from the stored row, and the user info is then fetched
        // again.
        BaseDataTable.initTable(TelviLiaApp.instance);
        waitUntil("restored session", () -> !table.isInvalid());
        waitUntil("user info", () -> table.mUserInfo != null);
        assertEquals(userid, table.userid);
        assertEquals(token, table.token);
        assertEquals(registrations, server.requests("/user"));
    }

    @Test
    public void unreachableServerReportsFailureAndStoresNothing() {
        BaseDataTable table = registered();
        String sipServer = table.sipserverip;
        String url = ConfigInitializer.serverUrl;
        // Nothing listens on port 1 of the loopback address, so the connection fails. The finally
        // block puts the real URL back for later tests.
        ConfigInitializer.serverUrl = "http://127.0.0.1:1";
        try {
            AtomicReference<ApiResult> reply = new AtomicReference<>();
            AtomicReference<SipConfigResult> data = new AtomicReference<>();
            UserAccountService.request(TelviLiaApp.instance, "/extra/sipconfig", new ApiCallback<SipConfigResult>() {
                @Override
                public Class getResultClass() {
                    // Gives the class that the reply body would be read into, which is also
                    // onResult's data type.
                    return SipConfigResult.class;
                }

                @Override
                public void onResult(Context context, ApiResult result, SipConfigResult config) {
                    reply.set(result);
                    data.set(config);
                }
            });
            waitUntil("failure", () -> reply.get() != null);
            // The failure reaches onResult as an unsuccessful ApiResult carrying
            // TelviLiaApp.netClientTips, with no config data.
            assertFalse(reply.get().isSuccess());
            assertEquals(TelviLiaApp.netClientTips, reply.get().getMessage());
            assertNull(data.get());
            // The session's SIP server address keeps its earlier value, because no config was
            // stored.
            assertEquals(sipServer, table.sipserverip);
        } finally {
            ConfigInitializer.serverUrl = url;
        }
    }
}
