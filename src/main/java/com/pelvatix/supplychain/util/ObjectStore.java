/*
 * Makes FileManager's static file helpers callable as ObjectStore.
 */
package com.pelvatix.supplychain.util;

/**
 * FileManager's saved objects under the name the store models use.
 */
public class ObjectStore extends FileManager {
    private ObjectStore() {
    }
}
