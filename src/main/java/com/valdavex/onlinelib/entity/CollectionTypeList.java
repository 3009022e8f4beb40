/*
 * Read-only entry giving a collection type code, its item count, a subject ID and a display name.
 */
package com.valdavex.onlinelib.entity;

public class CollectionTypeList {
    /**
     * Values the collectionType field can be matched against: 1 for all, 2 for wrong and 3 for
     * collected.
     */
    public final static int COLLECTION_TYPE_ALL = 1;
    public final static int COLLECTION_TYPE_WRONE = 2;
    public final static int COLLECTION_TYPE_COLLECTED = 3;
    private int collectionType;
    private int count;
    private int subjectId;
    private String typeName;

    public int getCollectionType() {
        return collectionType;
    }

    public int getCount() {
        return count;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getTypeName() {
        return typeName;
    }
}
