// Stand-in for the Bukkit API's ItemMeta, not the real one: a display name and enchantments with levels.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
    private String displayName;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * Stores any level and returns true, ignoring the flag; Bukkit rejects out-of-range levels
     * unless the flag is set.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        enchants.put(enchantment, level);
        return true;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.enchants.putAll(enchants);
        return copy;
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : " named " + displayName) + (enchants.isEmpty() ? "" : " " + enchants);
    }
}
