/*
 * Defers building an internal function named "internal.appMetadata": each call() wraps the stored
 * provider and app id in a new AppMetadataCall, so every call returns a fresh object.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {

    public final AppMetadataProvider metadataSource;
    public final String appId;

    public AppMetadataCallable(AppMetadataProvider metadataSource, String appId) {
        this.metadataSource = metadataSource;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        AppMetadataProvider source = metadataSource;
        String id = appId;
        return new InternalFunction("internal.appMetadata", new AppMetadataCall(source, id));
    }
}
