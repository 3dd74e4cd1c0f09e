/*
 * List of Record entries whose Object-typed lookups and removals accept only Record arguments and
 * hand those to typed overloads that call ArrayList.
 */
package com.pelvatix.ris_mobile.push.entity;

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.Record;

import java.util.ArrayList;

public final class OrgParam extends ArrayList<Record> {

    public boolean contains(Record obj) {
        return super.contains(obj);
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-Record argument, null included, returns false without searching, even if the list
        // holds a null entry.
        if (obj instanceof Record) {
            return contains((Record) obj);
        }
        return false;
    }


    public int getSize() {
        return super.size();
    }


    public int indexOf(Record element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object obj) {
        // A non-Record argument gives -1 without searching.
        if (obj instanceof Record) {
            return indexOf((Record) obj);
        }
        return -1;
    }


    public int lastIndexOf(Record element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Record) {
            return lastIndexOf((Record) obj);
        }
        return -1;
    }

    /**
     * Removes by position through removeAt, which calls ArrayList's int overload and returns the
     * removed Record.
     */
    public final Record removeAtIndex(int index) {
        return removeAt(index);
    }


    public boolean remove(Record obj) {
        return super.remove(obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof Record) {
            return remove((Record) obj);
        }
        return false;
    }


    public Record removeAt(int index) {
        return super.remove(index);
    }


    @Override
    public final int size() {
        return getSize();
    }


}
