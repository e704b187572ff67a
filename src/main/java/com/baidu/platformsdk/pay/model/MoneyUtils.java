/*
 * Static money helpers for the pay center. Amounts are kept as long cents, with CENT_RATIO (100)
 * converting between yuan and cents. It covers balance-to-cents conversion, yuan formatting with
 * only as many decimals as needed, float-yuan comparisons and limits, and Double arithmetic done
 * through BigDecimal built from decimal strings.
 */
package com.baidu.platformsdk.pay.model;

import android.content.Context;

import java.math.BigDecimal;
import java.util.List;

/**
 * 金额操作工具类
 */
public class MoneyUtils {

    public static final int CENT_RATIO = 100;

    private MoneyUtils() {

    }

    public static long getAvailableCents(AccountBalance accountBalance) {
        // The product is scaled to cents and the cast truncates toward zero; for example, balance
        // 5 with rate 1 and base 1 gives 500.
        return (long) (accountBalance.getBalance() * accountBalance.getExchangeRate() * 100.0F / accountBalance.getExchangeBase());
    }

    public static long getRemainingCents(AccountBalance accountBalance, long costCents) {
        return getAvailableCents(accountBalance) - costCents;
    }

    public static Double subtract2(Double v1, Double v2) {
        // Building from toString uses the shortest decimal form of each double, so 0.3 minus 0.1
        // gives 0.2 rather than a binary rounding artefact. A null argument throws.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    public static boolean hasEnoughBalance(AccountBalance accountBalance, long costCents) {
        return getRemainingCents(accountBalance, costCents) >= 0;
    }

    public static String formatYuan(long fen) {
        // Works on the absolute value, so the result carries no sign: -150 and 150 both format the
        // same.
        long absFen = Math.abs(fen);
        if (absFen % CENT_RATIO != 0) {
            // Whole tens of cents get one decimal and other amounts two: 150 gives "1.5", 123
            // gives "1.23", and 200 takes the integer branch below and gives "2".
            return absFen % 10 == 0 ? String.format("%.1f", absFen / (float) CENT_RATIO) : String.format("%.2f", absFen / (float) CENT_RATIO);
        } else {
            return String.format("%d", (int) (absFen / CENT_RATIO));
        }
    }

    public static String[] formatYuanArray(List<Long> fens) {
        if (fens == null) {
            return new String[0];
        }
        String[] result = new String[fens.size()];

        for (int i = 0; i < fens.size(); i++) {
            result[i] = formatYuan(fens.get(i));
        }

        return result;
    }

    public static String formatYuanShort(long cents) {

        return formatYuan(cents);
    }

    public static String formatYuanCeil(long cents) {

        // Rounds up to whole yuan: 101 gives "2" and 100 gives "1". For negatives, ceil moves
        // toward zero, so -150 gives "-1".
        return String.valueOf((int) Math.ceil((double) cents / CENT_RATIO));
    }

    public static String formatYuanInteger(long cents) {

        // Long division truncates toward zero, so 199 gives "1".
        return String.valueOf(cents / CENT_RATIO);
    }


    public static String formatAvailableYuan(AccountBalance accountBalance) {
        return formatYuanShort(getAvailableCents(accountBalance));
    }

    public static long yuanToCents(double yuan) {
        // Rounds to the nearest cent, so 12.34 yuan gives 1234.
        return Math.round(yuan * CENT_RATIO);
    }

    public static int[] toIntArray(List<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Unboxing throws if the list holds a null element.
            result[i] = list.get(i);
        }
        return result;
    }

    public static boolean exceedsLimit(final float yuan) {
        // The limit of 10000000 cents is 100000 yuan, and the input is truncated to cents first.
        return floatYuanToCents(yuan) > 10000000;
    }

    public static long floatYuanToCents(final float yuan) {
        // The cast truncates any fraction of a cent toward zero.
        return (long) (yuan * CENT_RATIO);
    }

    public static boolean isGreaterThanCents(final float yuan, final long cents) {
        // The comparison is done in float, with no rounding to whole cents.
        return yuan * CENT_RATIO > cents;
    }

    public static boolean isLessThanCents(final float yuan, final long cents) {
        return yuan * CENT_RATIO < cents;
    }

    public static boolean checkPositiveAmount(Context context, int amount) {
        // Zero and negative amounts show the over-zero tip and return false.
        if (amount > 0) {
            return true;
        } else {
            TipsHelper.showTip(context, "bdp_paycenter_tips_input_need_over_zero");
            return false;
        }
    }

    public static Double add2(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.add(b2).doubleValue();
    }
    public static Double multiply2(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.multiply(b2).doubleValue();
    }

    public static long capAmount(long amount) {
        // Clamps from above only; negative values pass through unchanged.
        return amount >= 10000000 ? 10000000 : amount;
    }


}
