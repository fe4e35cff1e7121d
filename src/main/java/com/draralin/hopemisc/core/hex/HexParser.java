package com.draralin.hopemisc.core.hex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

/**
 * Finds #RRGGBB colour codes in a text and replaces them with Minecraft's hex colour form.
 */
public class HexParser {

    /**
     * Exactly six hex digits of either case: "#12345" doesn't match, and "#1234567" matches its
     * first seven characters.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("#[0-9a-fA-F]{6}");

    /**
     * @return the index of each '#' that starts a colour code, in text order
     */
    public static List<Integer> findHexIndexes(String text) {
        List<Integer> indexes = new ArrayList<>();
        Matcher matcher = HEX_PATTERN.matcher(text);
        // Matches never overlap, so each index is at least 7 past the one before.
        while (matcher.find()) {
            indexes.add(matcher.start());
        }
        return indexes;
    }

    /**
     * Replaces the colour code at each of the indexes with its "§x§R§R§G§G§B§B" form.
     */
    public static HexText parseHexText(String text, List<Integer> indexes) {
        StringBuilder builder = new StringBuilder(text);
        // From the last code back, so the earlier indexes stay where they are.
        for (int i = indexes.size() - 1; i >= 0; i--) {
            int index = indexes.get(i);
            // Each index must come from findHexIndexes on this same text. Each code grows from 7
            // to 14 characters: "§x", then '§' before each digit.
            builder.replace(index, index + 7, ChatColor.of(text.substring(index, index + 7)).toString());
        }
        return new HexText(builder.toString());
    }
}
