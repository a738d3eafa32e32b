/*
 * Handler that logs the map's "string" entry as an informational message.
 */
package unnamed;

import java.util.Map;

public final class LogMessageListener implements AppMessageHandler {
    @Override
    public final void onLogMessage(final Object object, final Map map) {
        // A missing entry gives null, which String.valueOf turns into the text "null". A value
        // that is not a String throws ClassCastException.
        String s = (String) map.get("string");
        LogUtil.info("Received log message: ".concat(String.valueOf(s)));
    }
}
