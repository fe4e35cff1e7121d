package com.draralin.changelogs.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class StringUtil {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @return a random code of letters and digits with the given length
     */
    public static String generateCode(int length) {
        // One of 62 characters per position, drawn evenly: length 8 gives 62^8 codes, and zero or
        // less gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        }
        return builder.toString();
    }

    /**
     * Wraps the text at spaces into lines of at most the given width. A single word longer than
     * the width stays whole on its own line.
     */
    public static List<String> splitString(String text, int width) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            // The joining space counts: "one two" plus " three" is 13 > 9, so a new line starts.
            // An empty line never breaks, so an overlong word lands on it whole.
            if (line.length() > 0 && line.length() + 1 + word.length() > width) {
                lines.add(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        // Always added, so empty text still gives one empty line.
        lines.add(line.toString());
        return lines;
    }
}
