/*
 * Makes a new CombinedComponent on each get() from a context and two component sources, all pulled
 * from their providers at that moment. create builds the factory, and newInstance builds the
 * component directly without going through providers.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements InstanceFactory {
    public final ValueProvider contextProvider;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    public ContextProviderFactory(ValueProvider contextProvider, ValueProvider firstProvider, ValueProvider secondProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ContextProviderFactory create(ValueProvider contextProvider, ValueProvider firstProvider, ValueProvider secondProvider) {
        return new ContextProviderFactory(contextProvider, firstProvider, secondProvider);
    }

    public static CombinedComponent newInstance(Context context,
                                         ComponentSource first,
                                         ComponentSource second) {
        return new CombinedComponent(context, first, second);
    }

    @Override
    public CombinedComponent get() {
        // The providers are read in argument order, context first, and each value is cast, so a
        // wrong type throws ClassCastException.
        return newInstance((Context) contextProvider.get(),
                (ComponentSource) firstProvider.get(),
                (ComponentSource) secondProvider.get());
    }
}
