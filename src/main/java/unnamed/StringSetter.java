/*
 * Consumer holding one string, which it applies to any ValueTarget passed in; other objects fail
 * the cast.
 */
package unnamed;

public final class StringSetter implements ObjectConsumer {

    public final String value;

    public StringSetter(String value) {
        this.value = value;
    }

    // 通过此处的 value 值设置到 setter 方法
    @Override
    public final void accept(Object obj) {
        ((ValueTarget) obj).applyValue(value);
    }
}
