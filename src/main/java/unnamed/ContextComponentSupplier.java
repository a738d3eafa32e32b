/*
 * Builds a new ContextComponent on every get() from a context, the static default ad format, an
 * identifier info and a query info config, each read from its source at call time.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentSupplier implements Supplier {

    public final Provider2 contextSource;
    public final Provider2 executorSource;
    public final Provider2 idSource;
    public final Provider2 qiSource;

    public ContextComponentSupplier(Provider2 contextSource, Provider2 executorSource, Provider2 idSource, Provider2 qiSource) {
        this.contextSource = contextSource;
        this.executorSource = executorSource;
        this.idSource = idSource;
        this.qiSource = qiSource;
    }

    @Override
    public final Object get() {
        // 从各个 Provider 中获取依赖对象
        Context context = ((ContextHolder) contextSource).getContext();

        AdFormatType adFormatType = AdConfigs.defaultFormat;
        NullChecks.checkNotNull(adFormatType);

        // Each source is cast to its expected type, so a source that yields another type throws
        // ClassCastException.
        IdentifierInfo identifierInfo = (IdentifierInfo) idSource.get();

        QueryInfoConfig queryInfo = (QueryInfoConfig) qiSource.get();
        // 返回新的组件实例
        return new ContextComponent(context, adFormatType, identifierInfo, queryInfo);
    }
}
