/*
 * A value key made of a type code, a byte array, an offset and a length. Equality and hashing both
 * use all four, and the array is compared and hashed by its whole contents.
 */
package unnamed;

import java.util.Arrays;

/**
 * 封装一个字节数组及其类型、偏移和长度
 */
public final class ByteArrayKey {

    public final int type;
    public final byte[] data;
    public final int offset;
    public final int length;

    public ByteArrayKey(int type, byte[] data, int offset, int length) {
        this.type = type;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || ByteArrayKey.class != obj.getClass()) {
            return false;
        }

        ByteArrayKey other = (ByteArrayKey) obj;
        if (type == other.type && offset == other.offset && length == other.length) {
            return Arrays.equals(data, other.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a null array is 0, so with type 1, offset 0 and length 0 the steps
        // give 31, then 961, then 29791.
        int hash = Arrays.hashCode(data);
        hash = 31 * type + hash;
        hash = 31 * hash + offset;
        return 31 * hash + length;
    }
}
