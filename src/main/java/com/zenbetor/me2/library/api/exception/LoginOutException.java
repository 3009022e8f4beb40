/*
 * Unchecked exception carrying only a message; HttpResultFunc throws it when the response code
 * marks a logged-out session.
 */
package com.zenbetor.me2.library.api.exception;

public class LoginOutException extends RuntimeException {

    public LoginOutException(String msg) {
        super(msg);
    }
}
