/*
 * Empty class holding only a public no-argument constructor.
 */
package com.draralin.hopemisc;

public class HopeMisc {
    public HopeMisc() {
    }

}
