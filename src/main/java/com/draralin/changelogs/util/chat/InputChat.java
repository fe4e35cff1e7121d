/*
 * Tracks a pending chat prompt for each player, keyed by player name in a static map. start closes
 * the player's open inventory and registers the prompt, replacing any earlier one for that name;
 * close removes the entry. The callback receives the chat event, the message and a no-space
 * variant, and returns a boolean.
 */
package com.draralin.changelogs.util.chat;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class InputChat {
    public static final Map<String, InputChat> INPUT_CHAT_MAP = Maps.newHashMap();
    private Player player;
    private InputChatCallback callback;

    private String prefix;

    public InputChat(Player player, InputChatCallback callback) {
        this.callback = callback;
        this.player = player;
    }

    public InputChat start() {
        player.closeInventory();
        INPUT_CHAT_MAP.put(player.getName(), this);
        return this;
    }

    public InputChat close() {
        INPUT_CHAT_MAP.remove(player.getName());
        return this;
    }

    public Player getPlayer() {
        return player;
    }

    public InputChatCallback getCallback() {
        return callback;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public interface InputChatCallback {
        boolean onChat(AsyncPlayerChatEvent event, String message, String noSpaceMessage);
    }
}
