/*
 * Plain holder for one logs.json entry: type holds a changelog-types key such as added, log holds
 * the text with its '&' codes already turned into '§', and date holds a string in the configured
 * date-format.
 */
package com.draralin.changelogs.logs;

/**
 * One change log entry as it is stored in logs.json.
 */
public class ChangeLog {

    private String type;
    /**
     * A player's UUID as a string, or the label '§aServer' for an entry added from the console.
     */
    private String uuid;
    private String log;
    private String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
