/*
 * Loads an ad in three steps. It fills the shared request builder with the request, the extras and
 * the callback info, and adds signals options when a flag allows. It then builds an ad component
 * from the factory and runs that component's load task. Each call reconfigures the same builder
 * before build().
 */
package unnamed;

import android.os.Bundle;

public final class OverlayAdRenderer extends BaseAdLoader {

    public final AdFactory adFactory;
    public final AdRequestBuilder requestBuilder;
    public final ValueHolder clientSource;
    public final AdCallbacks callbacks;
    public final SignalsOptions signalsOptions;

    public OverlayAdRenderer(AdFactory adFactory, AdRequestBuilder requestBuilder, ValueHolder clientSource, AdCallbacks callbacks, SignalsOptions signalsOptions) {
        this.adFactory = adFactory;
        this.requestBuilder = requestBuilder;
        this.clientSource = clientSource;
        this.callbacks = callbacks;
        this.signalsOptions = signalsOptions;
    }

    @Override
    public final AsyncResult loadAd(AdRequestData request,
                                  Bundle data,
                                  AdResponseInfo configuration,
                                  AdRequestContext callbackData) {
        AdRequestBuilder builder = requestBuilder;
        builder.setRequest(request);
        builder.setExtras(data);
        builder.setCallbackInfo(new AdCallbackInfo(callbackData, configuration, callbacks));
        ConfigFlag searchFlag = FlagKeys.APPLY_SIGNALS_OPTIONS;
        // Signals options are set only when the APPLY_SIGNALS_OPTIONS flag is true; otherwise that
        // part of the builder is left as it was.
        if ((Boolean) FlagClient.getInstance().getValue(searchFlag)) {
            requestBuilder.setSignalsOptions(signalsOptions);
        }
        AdFactory factory = adFactory;
        AdRequestBuilder currentBuilder = requestBuilder;
        AdComponentBuilder componentBuilder = factory.newComponentBuilder();
        componentBuilder.setRequestConfig(currentBuilder.build());
        componentBuilder.setValueHolder(clientSource);
        // The built component's get() yields the task, and the request passed to load is created
        // by that same task.
        AdLoadTask loader = componentBuilder.build().get();
        return loader.load(loader.createRequest());
    }
}
