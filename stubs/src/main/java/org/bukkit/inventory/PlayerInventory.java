// Stand-in for the Bukkit API's PlayerInventory, not the real one: slots 0-35, then boots, leggings, chestplate, helmet.
package org.bukkit.inventory;

public class PlayerInventory {
    private static final String[] ARMOUR = {"boots", "leggings", "chestplate", "helmet"};
    private final ItemStack[] items = new ItemStack[40];

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public void setBoots(ItemStack boots) {
        items[36] = boots;
    }

    public void setLeggings(ItemStack leggings) {
        items[37] = leggings;
    }

    public void setChestplate(ItemStack chestplate) {
        items[38] = chestplate;
    }

    public void setHelmet(ItemStack helmet) {
        items[39] = helmet;
    }

    /** Each filled slot and armour piece, a line each. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(slot < 36 ? "slot " + slot : ARMOUR[slot - 36]).append(": ").append(items[slot]).append('\n');
            }
        }
        return text.toString();
    }
}
