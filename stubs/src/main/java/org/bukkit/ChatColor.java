package org.bukkit;

/**
 * Stand-in for the Bukkit API's chat colours: only the translation of alternate colour codes.
 */
public enum ChatColor {
    /**
     * Declares no colours, unlike Bukkit's ChatColor enum.
     */
    ;

    private static final String CODES = "0123456789abcdefklmnorx";

    /**
     * Replaces each altColorChar that stands before a colour or format code with '§'.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
