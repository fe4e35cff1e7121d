package com.draralin.changelogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draralin.changelogs.config.ConfigManager;
import com.draralin.changelogs.logs.ChangeLog;
import com.draralin.changelogs.util.chat.InputChat;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;

class CommandTest {

    /**
     * Static, so the plug-in folder is emptied and the server started once, when the class loads;
     * entries added by earlier tests stay saved.
     */
    private static final StandInServer SERVER = TestServer.start(true);
    private static final ConfigManager CONFIG = ChangeLogPlugin.getInstance().getConfigManager();

    @Test
    void aboutShowsVersionAndAuthor() {
        StandInPlayer player = SERVER.join("Reader", false);
        SERVER.dispatchCommand(player, "changelogs about");
        assertEquals(List.of(CONFIG.getConfig("prefix") + "§7Version§8: §e1.0", CONFIG.getConfig("prefix") + "§7Made by§8: §aArlo Vent"), player.getMessages());
    }

    @Test
    void addSavesTheEntryWithItsAuthorAndDate() throws Exception {
        StandInPlayer admin = SERVER.join("Admin", true);
        // The reply echoes the text with '&a' as typed, while the saved entry holds it as '§a'.
        SERVER.dispatchCommand(admin, "changelogs add added New &aspawn");
        assertEquals(List.of(CONFIG.getMessage("log-added").replace("%log%", "New &aspawn")), admin.getMessages());
        StandInSender console = SERVER.getConsoleSender();
        // From the console the author is saved as the label '§aServer' instead of a UUID, as the
        // last assertion checks.
        SERVER.dispatchCommand(console, "changelogs add removed Old door");

        ChangeLog byAdmin = savedLog("New §aspawn");
        assertEquals("added", byAdmin.getType());
        assertEquals(admin.getUniqueId().toString(), byAdmin.getUuid());
        // The date must parse with the configured date-format and lie within two minutes of now,
        // which allows for a slow run without fixing an exact time.
        LocalDateTime date = LocalDateTime.parse(byAdmin.getDate(), DateTimeFormatter.ofPattern(CONFIG.getConfig("date-format")));
        assertTrue(Duration.between(date, LocalDateTime.now()).toMinutes() < 2);
        assertEquals("§aServer", savedLog("Old door").getUuid());
    }

    @Test
    void addRefusesWithTheMatchingMessage() throws Exception {
        StandInPlayer player = SERVER.join("Guest", false);
        SERVER.dispatchCommand(player, "changelogs add added Nope");
        StandInPlayer admin = SERVER.join("Typo", true);
        // Type keys match case-sensitively: 'Added' fails just as an add with no text does, and
        // both get changelog-fail.
        SERVER.dispatchCommand(admin, "changelogs add Added Wrong case");
        SERVER.dispatchCommand(admin, "changelogs add added");
        assertEquals(List.of(CONFIG.getMessage("no-permission")), player.getMessages());
        assertEquals(List.of(CONFIG.getMessage("changelog-fail"), CONFIG.getMessage("changelog-fail")), admin.getMessages());
        // A refused add must not reach logs.json.
        assertTrue(TestServer.savedLogs().values().stream().noneMatch(log -> log.getLog().equals("Nope")));
    }

    @Test
    void tabCompletesForAdminsOnly() {
        StandInPlayer admin = SERVER.join("Tabber", true);
        // The trailing space makes the next, empty argument the one completed: subcommands first,
        // then type keys; a player without the admin permission gets an empty list.
        assertEquals(List.of("add", "about"), SERVER.tabComplete(admin, "changelogs "));
        assertEquals(List.of("added", "changed", "removed"), SERVER.tabComplete(admin, "changelogs add "));
        assertEquals(List.of(), SERVER.tabComplete(SERVER.join("Plain", false), "changelogs "));
    }

    @Test
    void pendingInputTakesTheNextChatLineWithoutBroadcast() {
        StandInPlayer writer = SERVER.join("Writer", false);
        StandInPlayer other = SERVER.join("Other", false);
        List<String> answers = new ArrayList<>();
        // Only the message argument of the callback is recorded.
        new InputChat(writer, (event, message, noSpaceMessage) -> answers.add(message)).start();
        // A line starting with '/' is not taken as the answer and still reaches others as chat;
        // the first plain line is captured and hidden from them, and the input ends, so the third
        // line is ordinary chat again.
        SERVER.chat(writer, "/not an answer");
        SERVER.chat(writer, "The answer");
        SERVER.chat(writer, "Chat again");
        assertEquals(List.of("The answer"), answers);
        assertEquals(List.of("<Writer> /not an answer", "<Writer> Chat again"), other.getMessages());
    }

    @Test
    void exitOrLeavingEndsTheInputWithoutTheCallback() {
        StandInPlayer writer = SERVER.join("Quitter", false);
        List<String> answers = new ArrayList<>();
        new InputChat(writer, (event, message, noSpaceMessage) -> answers.add(message)).start();
        SERVER.chat(writer, " E x I t");
        SERVER.chat(writer, "Chat");
        new InputChat(writer, (event, message, noSpaceMessage) -> answers.add(message)).start();
        // Quitting with an input pending also ends it without the callback and removes the
        // player's entry, keyed by name, from INPUT_CHAT_MAP.
        SERVER.quit(writer);
        assertEquals(List.of(), answers);
        assertFalse(InputChat.INPUT_CHAT_MAP.containsKey("Quitter"));
    }

    private static ChangeLog savedLog(String text) throws Exception {
        // Reads logs.json afresh on each call and throws NoSuchElementException, failing the test,
        // when no entry has exactly that text.
        return TestServer.savedLogs().values().stream().filter(log -> log.getLog().equals(text)).findFirst().orElseThrow();
    }
}
