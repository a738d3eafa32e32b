package unnamed;

/**
 * The header of one letter group in a letter-indexed list; two headers are equal when their
 * letters are.
 */
public final class LetterItem implements IndexItem {
    public final String letter;

    public LetterItem(String letter) {
        this.letter = letter;
    }

    /**
     * The letter itself, so a header sorts just before the names of its group.
     */
    @Override
    public String getFullName() {
        return letter;
    }

    @Override
    public char getInitials() {
        return letter == null || letter.isEmpty() ? '#' : letter.charAt(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LetterItem)) {
            return false;
        }
        String other = ((LetterItem) obj).letter;
        return letter == null ? other == null : letter.equals(other);
    }

    @Override
    public int hashCode() {
        return letter == null ? 0 : letter.hashCode();
    }
}
