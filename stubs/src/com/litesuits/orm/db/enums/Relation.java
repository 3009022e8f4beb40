/*
 * Stand-in for LiteOrm (not served on the registry): the kind of a @Mapping relation.
 */
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToMany
}
