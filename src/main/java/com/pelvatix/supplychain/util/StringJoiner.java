/*
 * Appends each part to one builder, with the delimiter before every part but the first; length and
 * toString read that builder as it stands.
 */
package com.pelvatix.supplychain.util;

/**
 * Joins the added parts with the delimiter, e.g. ids into "1,2,3". Nothing added gives "".
 */
public class StringJoiner {
    private final String delimiter;
    private final StringBuilder builder = new StringBuilder();
    private int count;

    public StringJoiner(String delimiter) {
        this.delimiter = delimiter;
    }

    public StringJoiner add(CharSequence part) {
        // count is 0 only before the first part, so adding a and b with "," gives "a,b" with no
        // leading comma.
        if (count++ > 0) builder.append(delimiter);
        builder.append(part);
        return this;
    }

    public StringJoiner append(CharSequence part) {
        return add(part);
    }

    public int length() {
        return builder.length();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
