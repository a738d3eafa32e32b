package unnamed;

/**
 * A country as lists show it: dialling code, name and locale code.
 */
public interface CountryItem {
    int getCode();

    String getFullName();

    String getLocal();
}
