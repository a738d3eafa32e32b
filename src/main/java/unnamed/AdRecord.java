package unnamed;

/**
 * What one rewarded-ad load is known by: the key sent as the ad's verification data and the
 * operate time (seconds) reported with the watch.
 */
public interface AdRecord {

    String getKey();

    int getOperateTime();
}
