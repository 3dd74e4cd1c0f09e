/*
 * Keeps an ordered list of PrinterModelItem entries on top of ArrayList and narrows the
 * Object-typed search and removal methods to that element type. Each final Object overload checks
 * its argument with instanceof and forwards it to a typed overload, which calls the ArrayList
 * method.
 */
package com.pelvatix.ris_mobile.ris_core.print;

import java.util.ArrayList;

public final class PrinterModel extends ArrayList<PrinterModelItem> {
    public boolean contains(PrinterModelItem printerModelItem) {
        return super.contains(printerModelItem);
    }

    /**
     * An argument that is not a PrinterModelItem, null included, returns false without searching
     * the list.
     */
    public final boolean contains(Object obj) {
        if (obj instanceof PrinterModelItem) {
            return contains((PrinterModelItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(PrinterModelItem printerModelItem) {
        return super.indexOf(printerModelItem);
    }

    /**
     * Returns -1 for any argument that is not a PrinterModelItem, null included.
     */
    public final int indexOf(Object obj) {
        if (obj instanceof PrinterModelItem) {
            return indexOf((PrinterModelItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(PrinterModelItem printerModelItem) {
        return super.lastIndexOf(printerModelItem);
    }

    public final int lastIndexOf(Object obj) {
        if (obj instanceof PrinterModelItem) {
            return lastIndexOf((PrinterModelItem) obj);
        }
        return -1;
    }

    public final PrinterModelItem removeItemAt(int i) {
        return removeAt(i);
    }

    public boolean remove(PrinterModelItem printerModelItem) {
        return super.remove(printerModelItem);
    }

    public final boolean remove(Object obj) {
        if (obj instanceof PrinterModelItem) {
            return remove((PrinterModelItem) obj);
        }
        return false;
    }

    /**
     * Removes by position through ArrayList.remove(int); an index outside 0 to size()-1 throws
     * IndexOutOfBoundsException.
     */
    public PrinterModelItem removeAt(int i) {
        return super.remove(i);
    }

    public final int size() {
        return getSize();
    }
}
