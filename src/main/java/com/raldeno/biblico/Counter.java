/*
 * Holds one static int counter, shared by the whole process and starting at zero.
 */
package com.raldeno.biblico;

public class Counter {
    public static int count = 0;
}
