package com.draralin.hopemisc.spigot.item.skull;

/**
 * Heads with an arrow on them, each named by the owner of Minecraft's stock head.
 */
public enum CustomSkulls {
    /**
     * Passed as the owner name to SkullMeta.setOwner, so keep each name exact.
     */
    ARROW_LEFT("MHF_ArrowLeft"),
    ARROW_RIGHT("MHF_ArrowRight");

    private final String owner;

    CustomSkulls(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }
}
