package org.bukkit.persistence;

/**
 * Stand-in for the Bukkit API's conversion of a stored value to and from its primitive form.
 */
public interface PersistentDataType<P, C> {

    P toPrimitive(C complex, PersistentDataAdapterContext context);

    C fromPrimitive(P primitive, PersistentDataAdapterContext context);
}
