/*
 * Routes a player's plain chat into a pending text prompt. While a prompt is registered under the
 * player's name, the message is hidden from chat. It then either ends the prompt on "exit" or goes
 * to the prompt's callback. Quitting drops the prompt.
 */
package com.draralin.changelogs.bukkitlistener;

import com.draralin.changelogs.util.chat.InputChat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerInputChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (event.getMessage().startsWith("/"))
            return;
        Player player = event.getPlayer();
        // Read once, as the player may quit on the main thread while this runs.
        InputChat inputChat = InputChat.INPUT_CHAT_MAP.get(player.getName());
        if (inputChat != null) {
            // Cancelled so the typed answer is not broadcast to other players.
            event.setCancelled(true);
            String noSpaceMessage = event.getMessage().replace(" ", "");
            // Spaces are stripped and case is ignored, so "E xit" also ends the prompt without
            // calling the callback.
            if (noSpaceMessage.equalsIgnoreCase("exit")) {
                inputChat.close();
            } else {
                // The callback gets the raw and space-stripped text and returns true once it has
                // taken the input.
                boolean close = inputChat.getCallback().onChat(event, event.getMessage(), noSpaceMessage);
                if (close)
                    inputChat.close();
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (InputChat.INPUT_CHAT_MAP.containsKey(player.getName())) {
            InputChat.INPUT_CHAT_MAP.remove(player.getName());
        }
    }
}
