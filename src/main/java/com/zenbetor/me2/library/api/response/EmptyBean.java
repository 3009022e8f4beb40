/*
 * Empty placeholder that HttpResult.getData returns when neither payload field is set.
 */
package com.zenbetor.me2.library.api.response;

public class EmptyBean {

}
