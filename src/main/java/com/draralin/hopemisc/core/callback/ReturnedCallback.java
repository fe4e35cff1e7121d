/*
 * Single-method generic callback that receives one value of type T.
 */
package com.draralin.hopemisc.core.callback;

public interface ReturnedCallback<T> {
    void invoke(T returnedValue);
}
