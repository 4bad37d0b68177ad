/*
 * Pairs a ucskip count with an ignorable flag in one record.
 */
package com.raldeno.biblico;

public class Special {
    public int ucskip;
    public Boolean ignorable;

    public Special(int ucskip, Boolean ignorable) {
        this.ucskip = ucskip;
        this.ignorable = ignorable;
    }
}
