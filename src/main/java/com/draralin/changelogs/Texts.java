/*
 * Holds a shared colour-coded prefix for the first lore line of a log.
 */
package com.draralin.changelogs;

public class Texts {

    public static String LINE = "  §8▪ §7";

}
