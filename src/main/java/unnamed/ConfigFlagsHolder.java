/*
 * Process-wide holder of flag values. The single INSTANCE builds a FlagValuesImpl of defaults and
 * passes it through c0.b and then c0.a, and the static helpers read the resulting FlagValues
 * through get().
 */
package unnamed;

/**
 * 配置持有类
 */
public final class ConfigFlagsHolder implements ValueSource {

    public static final ConfigFlagsHolder INSTANCE = new ConfigFlagsHolder();

    public final ValueSource flags;

    public ConfigFlagsHolder() {
        FlagValuesImpl defaults = new FlagValuesImpl();
        ValueSource delegateFlags = com.google.android.gms.internal.measurement.c0.b(defaults);
        this.flags = com.google.android.gms.internal.measurement.c0.a(delegateFlags);
    }

    /**
     * 访问配置标志，始终返回 true
     */
    public static boolean flushFlags() {
        INSTANCE.get().loadFlags();
        return true;
    }

    public static boolean readFlag() {
        return INSTANCE.get().isFlagEnabled();
    }

    @Override
    public final FlagValues get() {
        // Casts whatever the stored source returns, so a value that is not a FlagValues fails here
        // with ClassCastException.
        return (FlagValues) flags.get();
    }
}
