// Stand-in for the Bukkit API's Enchantment, not the real one: the enchantments the plug-in uses and their top levels.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL(4), DURABILITY(3), DAMAGE_ALL(5), ARROW_DAMAGE(5), ARROW_INFINITE(1);

    private final int maxLevel;

    Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
