package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telvilia.db.data.table.UserInfo;

/**
 * dp to px, and the invite link that is shared.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp in px, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    /**
     * The store page of this app; it carries the user id as install referrer, which the invited
     * user's registration sends back (RegisterBean.referrer).
     */
    public static String getShareLink(Context context) {
        String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        UserInfo userInfo = UserInfo.getInstance(context);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.userid)) {
            link += "&referrer=" + userInfo.userid;
        }
        return link;
    }
}
