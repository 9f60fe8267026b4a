/*
 * Greatest common divisor by repeated remainders, and the least common multiple built on it.
 */
package com.braneno.jinli.event.utils;

/**
 * @file : com.braneno.jinli.event.utils.MathUtils.java
 */

public class MathUtils {
    public static int gcd(int m,int n) {
        int tmp;
        if(m<n) {
            tmp=m;
            m=n;
            n=tmp;
        }
        // Any zero argument reaches m % 0 here and throws ArithmeticException; gcd(12, 18) first
        // swaps to 18 and 12, then finds 6 inside the loop.
        if(m%n==0) return n;
        int M=m;
        int N=n;
        while(M%N>0) {
            M %= N;
            if(M<N) {
                tmp=M;
                M=N;
                N=tmp;
            }
            if(M%N==0) return N;
        }
        return 0;
    }

    public static int lcm(int m, int n) {
        // lcm(4, 6) = 4 / 2 * 6 = 12.
        return m / gcd(m, n) * n;
    }
}
