package com.zenbetor.me2.library.mvp;

/**
 * Marker for the Model part of every Contract.
 */
public interface BaseModel {
}
