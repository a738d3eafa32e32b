package unnamed;

/**
 * An entry of a letter-indexed list: its name and the letter it is filed under.
 */
public interface IndexItem {
    String getFullName();

    char getInitials();
}
