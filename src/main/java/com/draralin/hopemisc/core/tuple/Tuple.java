/*
 * Generic pair holding two values of different types, set only by the constructor.
 */
package com.draralin.hopemisc.core.tuple;

public class Tuple<T, K> {

    private T first;
    private K second;

    public T getFirst() {
        return first;
    }

    public K getSecond() {
        return second;
    }

    public Tuple(T first, K second) {
        this.first = first;
        this.second = second;
    }

}
