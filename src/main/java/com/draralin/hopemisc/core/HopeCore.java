/*
 * Empty class holding only a public no-argument constructor.
 */
package com.draralin.hopemisc.core;

public class HopeCore {
    public HopeCore() {
    }
}
