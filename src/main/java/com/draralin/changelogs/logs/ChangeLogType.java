/*
 * Holds one entry of the changelog-types section of config.yml as three strings: the display text
 * for the type, its item and its colour, none of which the setters check.
 */
package com.draralin.changelogs.logs;

/**
 * A change log type from the changelog-types section of config.yml.
 */
public class ChangeLogType {

    private String display;
    private String item;
    private String color;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
