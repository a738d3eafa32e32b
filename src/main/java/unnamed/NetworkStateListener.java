/*
 * Callback that receives two flags on a network change: connected and Wi-Fi.
 */
package unnamed;

/**
 * 状态改变接口
 */
public interface NetworkStateListener {
    void onNetworkChanged(boolean isConnected, boolean isWifi);
}
