/*
 * Renders an ad by opening its "tab_url" in a Custom Tab. canRender accepts only an Activity
 * context, a device with Custom Tabs support and a non-empty tab URL. render then builds the tab
 * intent on the given executor, asks the component factory for an ad component and wraps the
 * intent in an overlay parcel that the component's overlay callback reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.internal.ads.zzcei;

import java.util.concurrent.Executor;

public final class CustomTabsRenderer implements AdRenderer {
    public final Context context;
    public final AdComponentFactory adRenderer;
    public final Executor executor;
    public final RenderCallback listener;

    public CustomTabsRenderer(Context context, Executor executor, AdComponentFactory adRenderer, RenderCallback listener) {
        this.context = context;
        this.adRenderer = adRenderer;
        this.executor = executor;
        this.listener = listener;
    }
    // 获取tab链接
    public static String getTabUrl(AdResponseInfo responseInfo) {
        try {
            // Any failure, such as missing extras, yields null, which canRender treats as empty
            // and render passes on as a null Uri.
            return responseInfo.extras.getString("tab_url");
        } catch (Exception e) {
            return null;
        }
    }
    // 进行tab源渲染操作
    @Override
    public final AsyncResult render(final AdRequestContext request, final AdResponseInfo response) {
        String tabUrl = getTabUrl(response);
        final Uri tabUri = tabUrl != null ? Uri.parse(tabUrl) : null;
        // Chaining on an already completed null future moves the work onto the executor; the input
        // value is ignored.
        return FutureUtil.transformAsync(FutureUtil.immediate(null), ignored -> {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.intent.setData(tabUri);
                com.google.android.gms.ads.internal.overlay.zzc overlayInfo =
                        new com.google.android.gms.ads.internal.overlay.zzc(customTabsIntent.intent, null);
                // The holder goes to the callback before its value exists, because the overlay
                // parcel needs the component's overlay listener, and that listener exists only
                // once the component is made.
                SettableValue overlayHolder = new SettableValue();
                AdRequestParams requestParams = new AdRequestParams(request, response, null);
                AdComponent component = adRenderer.createComponent(requestParams,
                        new ComponentListeners(new CustomTabsOverlayCallback(overlayHolder), null));
                overlayHolder.set(new com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel(
                        overlayInfo, null, component.getOverlayListener(), null, new zzcei(0, 0, false, false, false), null, null));

                listener.onRendered();
                return FutureUtil.immediate(component.getAd());
            } catch (Throwable tryCatchException) {
                LogUtil.error("Error in CustomTabsAdRenderer", tryCatchException);
                // Rethrowing after logging makes the returned future fail.
                throw tryCatchException;
            }
        }, this.executor);
    }
    // 判断当前环境和响应是否可以用 Custom Tabs 渲染
    @Override
    public final boolean canRender(AdRequestContext request, AdResponseInfo response) {
        return (context instanceof Activity) && CustomTabsSupport.isAvailable(context) && !TextUtils.isEmpty(getTabUrl(response));
    }
}
