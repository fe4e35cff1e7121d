package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/**
 * Stand-in for a server's item meta of any item: display name, lore, head owner and the data
 * container, which is the meta itself.
 */
public class StandInItemMeta implements SkullMeta, PersistentDataContainer {

    private String displayName;
    private List<String> lore;
    private String owner;
    private final Map<NamespacedKey, Object> data = new HashMap<>();

    public StandInItemMeta copy() {
        StandInItemMeta copy = new StandInItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.owner = owner;
        copy.data.putAll(data);
        return copy;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    /**
     * Every meta here is a SkullMeta; on a real server only a head's is.
     */
    @Override
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return this;
    }

    @Override
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        data.put(key, type.toPrimitive(value, null));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        // Unchecked cast here; Bukkit throws IllegalArgumentException when the stored primitive is
        // of another type.
        return data.containsKey(key) ? type.fromPrimitive((P) data.get(key), null) : null;
    }
}
