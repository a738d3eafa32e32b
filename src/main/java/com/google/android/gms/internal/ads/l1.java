/*
 * Message type holding a presence bitmask zze, an int list zzf and three strings. One shared
 * default instance, zzd, is registered with f5 when the class loads. M returns a builder taken
 * from that default instance, and N returns the instance itself. O sets zzg and marks bit 1 in
 * zze, while P appends to zzf. J answers operation requests by numeric code.
 */
package com.google.android.gms.internal.ads;

import unnamed.IntValueConverter;
import unnamed.IntValueList;
import unnamed.ListConverter;
import unnamed.MessageBuilder;
import unnamed.ProtoMessage;
import unnamed.ValueVerifier;

public final class l1 extends f5 implements ProtoMessage {
    private static final ListConverter zzb = new IntValueConverter();
    private static final l1 zzd = new l1();
    private int zze;
    private IntValueList zzf = f5.t();
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";

    static {
        f5.E(l1.class, zzd);
    }

    public static MessageBuilder M() {
        return (MessageBuilder) zzd.j();
    }

    public static l1 N() {
        return zzd;
    }

    public static void O(l1 l, String zzg) {
        // getClass throws NullPointerException on a null string before any field changes.
        zzg.getClass();
        l.zze |= 1;
        l.zzg = zzg;
    }

    public static void P(l1 l, int i) {
        IntValueList zzf = l.zzf;
        // copy the list before writing when it is no longer modifiable
        if (!zzf.isModifiable()) {
            l.zzf = f5.u(zzf);
        }
        l.zzf.addInt(i);
    }

    // dispatches on the requested operation: initialization state, message info, new instance, builder, default instance
    @Override
    public final Object J(int i, Object obj, Object obj2) {
        // Codes are shifted down by one before the checks. Code 1 yields byte 1, 3 the message
        // info, 4 a new instance, 5 a new builder and 6 zzd; any other code yields null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        return i2 != 5 ? null : zzd;
                    }
                    return new MessageBuilder(null);
                }
                return new l1();
            }
            return f5.B(zzd, "", new Object[]{"", "", ValueVerifier.INSTANCE, "", "", ""});
        }
        return (byte) 1;
    }
}
