package unnamed;

/**
 * The signed-in account: its user id and token.
 */
public interface UserSession {
    String getToken();

    String getUserId();
}
