package org.bukkit.craftbukkit.libs.org.apache.commons.lang3;

/**
 * Stand-in for the server's bundled copy of commons-lang3: hands on to commons-lang3.
 */
public class StringUtils {

    public static String join(Object[] array, char separator, int startIndex, int endIndex) {
        return org.apache.commons.lang3.StringUtils.join(array, separator, startIndex, endIndex);
    }
}
