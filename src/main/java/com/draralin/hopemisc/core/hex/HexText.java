/*
 * Wraps a string immutably; each operation returns a new HexText. getHex and send both translate
 * '&' colour codes first and then pass the result through HexParser for hex colours, so a caller
 * gets the same output either way.
 */
package com.draralin.hopemisc.core.hex;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class HexText {
    private final String text;

    public HexText(String text){
        this.text = text;
    }

    @Override
    public String toString(){
        return text;
    }

    public HexText translateColorCodes(){
        return new HexText(ChatColor.translateAlternateColorCodes('&', text));
    }

    public HexText parseHex(){
        return new HexText(
            HexParser.parseHexText(
                text,
                HexParser.findHexIndexes(text)
            ).text
        );
    }

    /**
     * Returns a copy with the text added at the end; the receiver stays unchanged.
     */
    public HexText append(String text){
        return new HexText(this.text + text);
    }

    public HexText append(HexText hexText){
        return append(hexText.text);
    }

    public String getHex(){
        return translateColorCodes().parseHex().toString();
    }

    public void send(CommandSender commandSender){
        commandSender.sendMessage(translateColorCodes().parseHex().toString());
    }
}
