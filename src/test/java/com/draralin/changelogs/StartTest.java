/*
 * Covers start-up and persistence, each test starting its own server and, where asked, on an
 * emptied plug-in folder. The first test checks the two start-up console lines, and that a first
 * start copies the bundled config.yml unchanged and writes an empty logs.json. It then restarts
 * twice without emptying, once with an edited prefix and a removed key and once with unreadable
 * YAML. The second test adds an entry, stops the server, restarts it and expects the entry loaded
 * again.
 */
package com.draralin.changelogs;

import static com.draralin.changelogs.TestServer.FOLDER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

class StartTest {

    @Test
    void firstStartWritesTheFilesAndLaterStartsAddMissingKeys() throws Exception {
        StandInServer server = TestServer.start(true);
        String prefix = ChangeLogPlugin.getInstance().getConfigManager().getConfig("prefix");
        List<String> console = server.getConsoleSender().getMessages();
        assertEquals(prefix + "§7Starting §aChangeLogs§7...", console.get(0));
        assertTrue(console.get(1).startsWith(prefix + "§aDone!"));
        Path config = FOLDER.resolve("config.yml");
        String bundled = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(bundled, Files.readString(config));
        assertEquals(Map.of(), TestServer.savedLogs());
        server.stop();

        // Each replaceFirst swaps a whole line, so the prefix gets a new value and the log-deleted
        // line is blanked; the restart must keep the edit and add back only the missing key.
        Files.writeString(config, bundled.replaceFirst("prefix: .*", "prefix: '[Mine] '").replaceFirst("log-deleted: .*", ""));
        TestServer.start(false);
        assertEquals("[Mine] ", ChangeLogPlugin.getInstance().getConfigManager().getConfig("prefix"));
        assertTrue(Files.readString(config).contains("log-deleted: "));

        // An unclosed quote makes the YAML unreadable, and the plug-in must then leave the file
        // exactly as written.
        String broken = bundled.replaceFirst("prefix: .*", "prefix: \"[Mine] ");
        Files.writeString(config, broken);
        TestServer.start(false);
        assertEquals(broken, Files.readString(config));
    }

    @Test
    void entriesWrittenBeforeARestartAreThereAfterIt() throws Exception {
        StandInServer server = TestServer.start(true);
        server.dispatchCommand(server.getConsoleSender(), "changelogs add added New spawn");
        server.stop();

        TestServer.start(false);
        assertEquals(List.of("New spawn"), ChangeLogPlugin.getInstance().getChangeLogManager().getEntity().values().stream().map(log -> log.getLog()).toList());
    }
}
