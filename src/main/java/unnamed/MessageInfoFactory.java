/*
 * A singleton that supplies proto message info, but only for classes that extend f5.
 */
package unnamed;

import com.google.android.gms.internal.ads.f5;

public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    //  生成Proto消息的元信息
    @Override
    public final ProtoMessageInfo messageInfoFor(Class messageClass) {
        // isSupported uses this same check, so callers can test a class first and avoid the
        // IllegalArgumentException.
        if (!f5.class.isAssignableFrom(messageClass)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(String.valueOf(messageClass.getName())));
        }
        try {
            // Any failure while fetching the info is wrapped in a RuntimeException that names the
            // class; the result is cast to ProtoMessageInfo.
            return (ProtoMessageInfo) f5.l(messageClass.asSubclass(f5.class)).J(3, null, null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(String.valueOf(messageClass.getName())), e);
        }
    }

    @Override
    public final boolean isSupported(Class messageClass) {
        return f5.class.isAssignableFrom(messageClass);
    }
}
