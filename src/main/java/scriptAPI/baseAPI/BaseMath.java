/*
 * Small integer helpers for scripts: abs, max and min delegate to Math, random numbers come from
 * MyRandom, isContains returns the first index of a value or -1, and pow multiplies in a loop.
 */
package scriptAPI.baseAPI;

import engineBase.util.MyRandom;

import java.util.Random;

public class BaseMath {
	static Random rdm = new Random();

	/**
	 * Math.abs(Integer.MIN_VALUE) stays negative.
	 */
	public static int abs(int a) {
		return Math.abs(a);
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}

	public static int getRandam(int range) {
		return MyRandom.getRandomInt(range);
	}

	/**
	 * The byte is widened to int before comparing, so a search for 200 never matches, since bytes
	 * hold -128 to 127.
	 */
	public static int isContains(int a, byte[] b) {
		for (int i = 0; i < b.length; i++) {
			if (b[i] == a)
				return i;
		}
		return -1;
	}

	public static int isContains(int a, short[] b) {
		for (int i = 0; i < b.length; i++) {
			if (b[i] == a)
				return i;
		}
		return -1;
	}

	public static int isContains(int a, int[] b) {
		for (int i = 0; i < b.length; i++) {
			if (b[i] == a)
				return i;
		}
		return -1;
	}

	public static int isContains(long a, long[] b) {
		for (int i = 0; i < b.length; i++) {
			if (b[i] == a)
				return i;
		}
		return -1;
	}

	/**
	 * Multiplies 1 by n, b times, so pow(3, 4) is 81. A b of zero or below yields 1, and results
	 * past the long range wrap.
	 */
	public static long pow(int n, int b) {
		long result = 1L;
		for (int i = 0; i < b; i++) {
			result *= (long) n;
		}
		return result;
	}
}
