/*
 * Keeps one object of type T mirrored in a JSON file at path + fileName + ".json". Each
 * constructor creates the directory and calls write, which loads the file if it exists or else
 * stores getDefault and saves it. save serialises the current entity over the file. T is read by
 * reflection from the subclass's generic superclass. withAdapters chooses between the GsonProvider
 * and GsonNoAdaptersProvider pretty instances.
 */
package com.draralin.hopemisc.core.file.json;

import com.draralin.hopemisc.core.file.json.provider.GsonNoAdaptersProvider;
import com.draralin.hopemisc.core.file.json.provider.GsonProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lombok.SneakyThrows;

public abstract class GsonConfig<T> {

    private T entity;
    private File file;
    private File directory;
    private boolean withAdapters;

    public GsonConfig(String path, String fileName) {
        this.directory = new File(path);
        this.directory.mkdirs();
        // No separator is inserted, so path must end with one.
        this.file = new File(path.concat(fileName).concat(".json"));
        this.withAdapters = true;
        // This runs inside the superclass constructor before subclass fields are set, so
        // getDefault must not depend on subclass state.
        write();
    }

    public GsonConfig(String path, String fileName, boolean withAdapters) {
        this.directory = new File(path);
        this.directory.mkdirs();
        this.file = new File(path.concat(fileName).concat(".json"));
        this.withAdapters = withAdapters;
        write();
    }

    /**
     * @apiNote Function to read file content
     */
    @SneakyThrows
    public void write() {
        if (file.exists()) {
            try (InputStreamReader reader = new InputStreamReader(
                new FileInputStream(file), "UTF-8");
            ) {

                // Gson returns null for an empty file, which would leave entity null.
                if (withAdapters)
                    entity = GsonProvider.prettyGson().fromJson(new BufferedReader(reader), getGenericType(this.getClass(), 0));
                else
                    entity = GsonNoAdaptersProvider.prettyGson().fromJson(new BufferedReader(reader), getGenericType(this.getClass(), 0));

            }
            // Returning here keeps an existing file from being rewritten just by loading it.
            return;
        }
        entity = getDefault();
        save();
    }

    /**
     * This only replaces the object in memory; call save to write it to the file.
     */
    public void setEntity(T entity) {
        this.entity = entity;
    }

    /**
     * @apiNote Function to save GsonConfig instance
     */
    @SneakyThrows
    public void save() {
        // The JSON is built before the file is opened, so a serialisation failure leaves the old
        // file intact; opening the FileOutputStream truncates it.
        final String json;
        if (withAdapters)
            json = GsonProvider.prettyGson().toJson(getEntity());
        else
            json = GsonNoAdaptersProvider.prettyGson().toJson(getEntity());

        try (FileOutputStream fileOutputStream = new FileOutputStream(file);
             OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream, "UTF-8")) {
            writer.write(json);
            writer.flush();
        }
    }

    /**
     * @return Default instance of your class when config haven't been loaded
     */
    public abstract T getDefault();

    /**
     * @param clazz     of parameter
     * @param typeIndex of parameter
     * @return type of parameter
     */
    protected Type getGenericType(final Class<?> clazz, final int typeIndex) {
        // The runtime class must extend GsonConfig directly with a concrete argument; for
        // ChangeLogManager index 0 gives Map<String, ChangeLog>. A deeper subclass would see a
        // non-parameterised superclass and throw ClassCastException.
        final ParameterizedType superClass = ((ParameterizedType) clazz.getGenericSuperclass());
        final Type[] types = superClass.getActualTypeArguments();
        return types[typeIndex];
    }

    public T getEntity() {
        return entity;
    }

    public File getFile() {
        return file;
    }

    public File getDirectory() {
        return directory;
    }

    public boolean isWithAdapters() {
        return withAdapters;
    }
}
