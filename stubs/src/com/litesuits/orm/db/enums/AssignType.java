/*
 * Stand-in for LiteOrm (not served on the registry): BY_MYSELF keys are set by the app,
 * AUTO_INCREMENT keys by the database when the field is 0 on save.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
