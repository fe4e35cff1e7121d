/*
 * Width 9 fits 'one two' (7 characters) but not 'one two three' (13), and 'unbreakable' (11
 * characters, width 5) still stays whole on its own line.
 */
package com.draralin.changelogs.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void splitStringWrapsAtSpacesWithinTheWidth() {
        assertEquals(List.of("one two", "three", "four five"), StringUtil.splitString("one two three four five", 9));
        assertEquals(List.of("a", "unbreakable", "b"), StringUtil.splitString("a unbreakable b", 5));
    }
}
