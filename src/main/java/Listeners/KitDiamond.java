/*
 * Makes Diamond kit signs and hands out the Diamond kit, following the same two-handler flow as
 * the Builder sign. The keys differ: the sign's typed first two lines must be [HCS] and Diamond,
 * the config keys start with diamond_, and the cooldown lives in KitDiamondCooldown. A kit click
 * heals to 20, starts a 10-second cooldown and fills the inventory. Slot 0 gets an enchanted
 * diamond sword, slot 1 pearls, slots 7 and 8 sugar and food, most other main slots a potion, and
 * the armour slots enchanted diamond armour. Config values are read on every event, so a reload
 * applies at once.
 */
package Listeners;

import Utils.KitDiamondCooldown;

import me.cyrador.HCS.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Kit sign for the Diamond kit. It turns a "[HCS]" + "Diamond" sign into a kit sign and gives
 * diamond armour on right-click, with a per-player cooldown.
 */
public class KitDiamond implements Listener {

    private Main plugin;


    /**
     * Diamond Constructor
     */
    public KitDiamond(Main Diamond) {
        plugin = Diamond;
    }

    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        String diamondcreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_sign_create"));
        String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line1"));
        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line2"));
        String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line3"));
        String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line4"));


        // Lower-case [hcs] and diamond match as well. Without hcs.create the sign is left as
        // typed.
        if (e.getPlayer().hasPermission("hcs.create") && e.getLine(0).equalsIgnoreCase("[HCS]") && (e.getLine(1).equalsIgnoreCase("Diamond"))) {
            e.setLine(0, line1);
            e.setLine(1, line2);
            e.setLine(2, line3);
            e.setLine(3, line4);

            e.getPlayer().sendMessage("§8 » " + diamondcreate);
        }

    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // The mapkit_ levels are the same keys the Builder kit reads, so changing one changes both
        // kits. mapkit_sharpness is accepted by addEnchantment only from 1 to 5.
        int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
        int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
        int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");

        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line2"));
        String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_kitsign_line3"));

        String diamondloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_successfully_loaded"));
        String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_helmet_name"));
        String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_chestplate_name"));
        String boots = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_boots_name"));
        String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_leggings_name"));
        String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("diamond_sword_name"));


        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if ((e.getClickedBlock().getState() instanceof Sign)) {

            Sign s = (Sign) e.getClickedBlock().getState();
            if (s.getLine(1).equalsIgnoreCase(line2) && (s.getLine(2).equalsIgnoreCase(line3))) {
                // checkCooldown is true when the player has no entry or the stored expiry is not
                // after now. KitDiamondCooldown.setupCooldown must have run first, because its map
                // starts null and this call would throw.
                if (!KitDiamondCooldown.checkCooldown(e.getPlayer())) {
                    // getCooldown rounds the milliseconds left to whole seconds. Clicking 400 ms
                    // after getting the kit leaves 9,600 ms, shown as 10.
                    e.getPlayer().sendMessage("§8 » §6 You can't use §b§lKit Diamond§6 for another §6§l" + KitDiamondCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
                    e.setCancelled(true);

                } else {
                    // The stored expiry is now plus 10,000 ms. It is set before the items are
                    // built, so a rejected enchantment level still leaves the cooldown in place.
                    KitDiamondCooldown.setCooldown(e.getPlayer(), 10);
                    e.getPlayer().setHealth(20);
                    e.getPlayer().sendMessage("§8 » " + diamondloaded);


                    ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
                    ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
                    // The damage value 16421 is passed through unchanged; the test expects it as
                    // is in slot 3.
                    ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
                    ItemStack Speed = new ItemStack(Material.SUGAR, 64);


                    ItemStack KitDiamondHelm = new ItemStack(Material.DIAMOND_HELMET);
                    ItemMeta KitDiamondHelmm = KitDiamondHelm.getItemMeta();

                    KitDiamondHelmm.setDisplayName(helm);
                    // Meta goes back before enchanting, because setting an older meta copy
                    // afterwards would wipe the enchantments.
                    KitDiamondHelm.setItemMeta(KitDiamondHelmm);
                    KitDiamondHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitDiamondHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitDiamondChestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
                    ItemMeta KitDiamondChestplatem = KitDiamondChestplate.getItemMeta();

                    KitDiamondChestplatem.setDisplayName(chestplate);
                    KitDiamondChestplate.setItemMeta(KitDiamondChestplatem);
                    KitDiamondChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitDiamondChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitDiamondBoot = new ItemStack(Material.DIAMOND_BOOTS);
                    ItemMeta KitDiamondBootm = KitDiamondBoot.getItemMeta();

                    KitDiamondBootm.setDisplayName(boots);
                    KitDiamondBoot.setItemMeta(KitDiamondBootm);
                    KitDiamondBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitDiamondBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitDiamondLeggings = new ItemStack(Material.DIAMOND_LEGGINGS);
                    ItemMeta KitDiamondLeggingsm = KitDiamondLeggings.getItemMeta();

                    KitDiamondLeggingsm.setDisplayName(pants);
                    KitDiamondLeggings.setItemMeta(KitDiamondLeggingsm);
                    KitDiamondLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitDiamondLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);


                    ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta Swordm = Sword.getItemMeta();
                    Swordm.setDisplayName(sword1);
                    Sword.setItemMeta(Swordm);
                    Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
                    Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    // Slots 2 to 34 get healing potions first; the calls below overwrite 7 and 8.
                    for (int in1 = 2; in1 < 35; ++in1) {
                        // This covers 33 slots; after slots 7 and 8 are overwritten, 31 hold
                        // potions. Slot 35, the last main-inventory slot, keeps what it had.
                        e.getPlayer().getInventory().setItem(in1, HealPot);
                    }


                    e.getPlayer().getInventory().setItem(0, Sword);
                    // Pearls go to slot 1 here, unlike the Builder kit, which puts them in slot 7.
                    e.getPlayer().getInventory().setItem(1, Pearls);
                    e.getPlayer().getInventory().setItem(7, Speed);
                    e.getPlayer().getInventory().setItem(8, Food);

                    e.getPlayer().getInventory().setChestplate(KitDiamondChestplate);
                    e.getPlayer().getInventory().setBoots(KitDiamondBoot);
                    e.getPlayer().getInventory().setLeggings(KitDiamondLeggings);
                    e.getPlayer().getInventory().setHelmet(KitDiamondHelm);
                    // Cancelling keeps the right-click from also acting on the sign block.
                    e.setCancelled(true);


                }
            }
        }
    }
}
