package unnamed;

import java.text.DecimalFormat;

/**
 * Coin balances for display: grouped thousands, at most two decimals ("1,234.5").
 */
public final class MoneyFormatter {
    private MoneyFormatter() {
    }

    public static String format(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
