/*
 * Checks HexText's colour translation and the clickable text that TextComponents builds.
 */
package com.draralin.hopemisc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.draralin.hopemisc.bungee.components.TextComponents;
import com.draralin.hopemisc.core.hex.HexText;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.junit.jupiter.api.Test;

class HopeMiscTest {

    @Test
    void hexTextTranslatesAmpersandAndHexColours() {
        // '&a' becomes '§a', and each '#RRGGBB' becomes '§x' plus '§' before every digit, with the
        // digits' case kept.
        assertEquals("§aNew §x§1§2§A§B§e§fspawn §x§0§0§0§0§0§0!", new HexText("&aNew #12ABefspawn #000000!").getHex());
        // Five hex digits, or an '&' before a letter that is no colour code, stay untouched.
        assertEquals("#12345 &z", new HexText("#12345 &z").getHex());
    }

    @Test
    void createTextComponentSetsLabelHoverAndClick() {
        // TextComponents is created through an empty anonymous subclass.
        TextComponent button = new TextComponents() { }.createTextComponent("Open", "Opens the log", ClickEvent.Action.RUN_COMMAND, "/changelogs");
        assertEquals("Open", button.getText());
        assertEquals(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/changelogs"), button.getClickEvent());
        // The hover text is read back from the first hover content's components, joined as plain
        // text.
        assertEquals("Opens the log", TextComponent.toPlainText((BaseComponent[]) ((Text) button.getHoverEvent().getContents().get(0)).getValue()));
    }
}
