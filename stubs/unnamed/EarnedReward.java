// Ad SDK stand-in: RewardItem (named EarnedReward by the code).
package unnamed;

/**
 * Stand-in for the ad SDK's reward item (RewardItem) that a watched rewarded ad grants. The
 * stand-in grants no coins: coins come from the app's server.
 */
public class EarnedReward {
    public final int amount;
    public final String type;

    public EarnedReward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public String toString() {
        return "RewardItem{amount=" + amount + ", type=" + type + "}";
    }
}
