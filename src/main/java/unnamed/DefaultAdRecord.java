package unnamed;

import java.util.UUID;

/**
 * An AdRecord made when a load completes: a random key and the current time in seconds.
 */
public final class DefaultAdRecord implements AdRecord {
    public final String key = UUID.randomUUID().toString();
    public final int operateTime = (int) (System.currentTimeMillis() / 1000);

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getOperateTime() {
        return operateTime;
    }
}
