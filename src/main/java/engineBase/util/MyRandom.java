/*
 * Keeps one lazily created generator behind a static method that returns a uniform int in [0,
 * range); subclassing Random gives access to its protected next(bits).
 */
package engineBase.util;

import java.util.Random;

/**
 * 产生随机数
 *
 */
public class MyRandom extends Random {

    private static MyRandom random = null;

    /**
     * 产生一个以range为范围的随机数
     *
     * @param range
     * @return
     */
    public static int getRandomInt(int range) {
        if (random == null) {
            random = new MyRandom();
        }
        if (range <= 0) {
            throw new IllegalArgumentException("n must be positive");
        }
        // range是2的幂时直接取高位
        if ((-range & range) == range) {
            return (int) ((long) range * random.next(31) >> 31);
        }
        int bits;
        int val;
        // 丢弃会造成分布不均的值
        do {
            bits = random.next(31);
            val = bits % range;
        } while (bits - val + (range - 1) < 0);
        return val;
    }
}
