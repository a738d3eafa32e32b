package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * 定义了一个方法getCipher，可以根据传入的算法名和提供者（Provider）获取对应的实例。
 * 该方法可以返回任意类型的对象，并可能会抛出NoSuchAlgorithmException或NoSuchPaddingException异常。
 * */
public interface CipherFactory {
    /**
     * The result is untyped, so callers cast it.
     */
    Object getCipher(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
