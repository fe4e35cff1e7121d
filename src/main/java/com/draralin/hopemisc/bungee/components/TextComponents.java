/*
 * Supplies a default method that builds a clickable chat text component. The label is the visible
 * text, hovering shows HoverText, and clicking performs the given ClickEvent action with command
 * as its value, e.g. RUN_COMMAND with "/help".
 */
package com.draralin.hopemisc.bungee.components;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

public interface TextComponents {
    default TextComponent createTextComponent(String Label, String HoverText, ClickEvent.Action action, String command) {
        ComponentBuilder Hover = new ComponentBuilder(HoverText);
        TextComponent Button = new TextComponent(Label);
        Button.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Hover.create()));
        Button.setClickEvent(new ClickEvent(action, command));
        return Button;
    }
}
