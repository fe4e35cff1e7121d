/*
 * Empty class body, with no fields, methods or constructors declared.
 */
package com.draralin.hopemisc.bungee;

public class A {
}
