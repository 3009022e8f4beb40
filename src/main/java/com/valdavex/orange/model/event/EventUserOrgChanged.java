/*
 * Has no fields, so an instance carries nothing but its own type.
 */
package com.valdavex.orange.model.event;

public class EventUserOrgChanged {

    public EventUserOrgChanged() {
    }
}
