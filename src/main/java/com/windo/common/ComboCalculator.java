package com.windo.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bet counting for "N串M" pass types. A pass type is written "N_M": N matches per ticket and M
 * tickets, each ticket being a "k串1" over k of the N matches. The sizes k that make up each pass
 * type follow the lottery's published table, e.g. 3串4 is three 2串1 plus one 3串1.
 */
public class ComboCalculator {

    private static final Map<String, int[]> PASS_SIZES = new HashMap<>();

    static {
        put("3_3", 2);
        put("3_4", 2, 3);
        put("4_4", 3);
        put("4_5", 3, 4);
        put("4_6", 2);
        put("4_11", 2, 3, 4);
        put("5_5", 4);
        put("5_6", 4, 5);
        put("5_10", 2);
        put("5_16", 3, 4, 5);
        put("5_20", 2, 3);
        put("5_26", 2, 3, 4, 5);
        put("6_6", 5);
        put("6_7", 5, 6);
        put("6_15", 2);
        put("6_20", 3);
        put("6_22", 4, 5, 6);
        put("6_35", 2, 3);
        put("6_42", 3, 4, 5, 6);
        put("6_50", 2, 3, 4);
        put("6_57", 2, 3, 4, 5, 6);
        put("7_7", 6);
        put("7_8", 6, 7);
        put("7_21", 5);
        put("7_35", 4);
        put("7_120", 2, 3, 4, 5, 6, 7);
        put("8_8", 7);
        put("8_9", 7, 8);
        put("8_28", 6);
        put("8_56", 5);
        put("8_70", 4);
        put("8_247", 2, 3, 4, 5, 6, 7, 8);
    }

    private static void put(String key, int... sizes) {
        PASS_SIZES.put(key, sizes);
    }

    private ComboCalculator() {
    }

    /**
     * Adds to {@code result} every group of {@code count} items taken from {@code items}, keeping
     * their order. Example: [a, b, c] with count 2 adds [a, b], [a, c] and [b, c].
     */
    public static <T> void combine(List<T> items, int count, List<List<T>> result) {
        if (count <= 0 || count > items.size()) {
            return;
        }
        collect(items, count, 0, new ArrayList<T>(), result);
    }

    public static <T> void combinations(List<T> items, int count, List<List<T>> result) {
        combine(items, count, result);
    }

    private static <T> void collect(List<T> items, int count, int start, List<T> current, List<List<T>> result) {
        if (current.size() == count) {
            result.add(new ArrayList<>(current));
            return;
        }
        // Stops early once too few items are left to fill the group.
        for (int i = start; i <= items.size() - (count - current.size()); i++) {
            current.add(items.get(i));
            collect(items, count, i + 1, current, result);
            current.remove(current.size() - 1);
        }
    }

    /**
     * Adds one row per way of taking one value from each list. Example: [[2, 1], [3]] adds [2, 3]
     * and [1, 3]. An empty inner list makes the product empty.
     */
    public static <T> void cartesian(List<List<T>> lists, List<List<T>> result) {
        if (lists.isEmpty()) {
            return;
        }
        product(lists, 0, new ArrayList<T>(), result);
    }

    public static <T> void cartesianProduct(List<List<T>> lists, List<List<T>> result) {
        cartesian(lists, result);
    }

    private static <T> void product(List<List<T>> lists, int index, List<T> current, List<List<T>> result) {
        if (index == lists.size()) {
            result.add(new ArrayList<>(current));
            return;
        }
        for (T value : lists.get(index)) {
            current.add(value);
            product(lists, index + 1, current, result);
            current.remove(current.size() - 1);
        }
    }

    /**
     * Bets of pass type {@code passKey} ("N_M") over matches whose pick counts are
     * {@code selected}. Each k串1 ticket over k matches holds the product of their pick counts.
     * Example: "3_4" with counts [2, 1, 1] is 2串1 (2 + 2 + 1) plus 3串1 (2), so 7. An unknown
     * "N_M" key with M other than 1 gives 0.
     */
    public static int countBets(String passKey, List<Integer> selected) {
        int[] sizes = getPassSizes(passKey);
        int total = 0;
        for (int size : sizes) {
            total += sumOfProducts(selected, size);
        }
        return total;
    }

    public static int countNotes(String passKey, List<Integer> selected) {
        return countBets(passKey, selected);
    }

    private static int[] getPassSizes(String passKey) {
        int[] sizes = PASS_SIZES.get(passKey);
        if (sizes != null) {
            return sizes;
        }
        String[] parts = passKey == null ? new String[0] : passKey.split("_");
        if (parts.length == 2 && "1".equals(parts[1])) {
            try {
                return new int[]{Integer.parseInt(parts[0])};
            } catch (NumberFormatException ignored) {
                // falls through to no tickets
            }
        }
        return new int[0];
    }

    /**
     * Sum over every group of {@code size} matches of the product of their counts.
     */
    private static int sumOfProducts(List<Integer> counts, int size) {
        if (size <= 0 || size > counts.size()) {
            return 0;
        }
        // dp[k] holds the sum for groups of k among the counts seen so far.
        long[] dp = new long[size + 1];
        dp[0] = 1;
        for (Integer count : counts) {
            int value = count == null ? 0 : count;
            for (int k = size; k >= 1; k--) {
                dp[k] += dp[k - 1] * value;
            }
        }
        return (int) dp[size];
    }
}
