package com.draralin.changelogs;

import com.draralin.changelogs.logs.ChangeLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in, its folder under the tests' working directory.
 */
final class TestServer {

    /**
     * Relative, so it lies under the working directory the tests run in.
     */
    static final Path FOLDER = Path.of("plugins", "ChangeLogs");

    /**
     * @param fresh whether the plug-in's folder is emptied first
     */
    static StandInServer start(boolean fresh) {
        try {
            if (fresh && Files.exists(FOLDER)) {
                try (Stream<Path> files = Files.walk(FOLDER)) {
                    // Files.walk lists a folder before its contents; in reverse order, each folder
                    // is empty when it is deleted.
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            StandInServer server = new StandInServer();
            server.start();
            return server;
        } catch (IOException | ReflectiveOperationException e) {
            // Unchecked, so start can set the tests' static final fields.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the entries in logs.json
     */
    static Map<String, ChangeLog> savedLogs() throws IOException {
        // Reads the file from disk, not the plug-in's map. A missing logs.json throws
        // NoSuchFileException.
        return new Gson().fromJson(Files.readString(FOLDER.resolve("logs.json")), new TypeToken<Map<String, ChangeLog>>() { }.getType());
    }
}
