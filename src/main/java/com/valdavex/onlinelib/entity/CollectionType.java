/*
 * Wraps the list of per-type collection entries, each a CollectionTypeList, behind a single
 * getter.
 */
package com.valdavex.onlinelib.entity;

import java.util.List;

public class CollectionType {
    private List<CollectionTypeList> collectionTypes;

    public List<CollectionTypeList> getCollectionTypes() {
        return collectionTypes;
    }
}
