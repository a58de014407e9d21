/*
 * Does the same job as the Archer listener for the Bard kit. onSignChange turns an "[HCS]" /
 * "Bard" sign written by a holder of hcs.create into four configured lines. onPlayerInteract
 * recognises the sign by its configured second and third lines and checks KitBardCooldown before
 * handing anything out. A claim gives gold armour, a named sword and nine consumable stacks in
 * fixed slots, with no bow. Enchantment levels come from the same mapkit_ keys the Archer kit
 * reads, while names and messages come from bard_ keys.
 */
package Listeners;

import Utils.KitBardCooldown;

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

public class KitBard implements Listener {

    /**
     * Used to call getConfig() on each event, so reloaded values apply to the next event.
     */
    private Main plugin;


    /**
     * Bard Constructor
     */
    public KitBard(Main Bard) {
        plugin = Bard;
    }

    @EventHandler
    public void onSignChange(SignChangeEvent e) {

        // Read and colour-translated on every sign edit, whether or not the sign turns out to be a
        // kit sign.
        String bardcreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_sign_create"));
        String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line1"));
        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line2"));
        String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line3"));
        String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line4"));


        // Permission, "[HCS]" and "Bard" are compared ignoring case. The player's own third and
        // fourth lines are not checked.
        if (e.getPlayer().hasPermission("hcs.create") && e.getLine(0).equalsIgnoreCase("[HCS]") && (e.getLine(1).equalsIgnoreCase("Bard"))) {
            // line2 and line3 are also the values onPlayerInteract matches. Editing them in the
            // config leaves signs made earlier unrecognised.
            e.setLine(0, line1);
            e.setLine(1, line2);
            e.setLine(2, line3);
            e.setLine(3, line4);

            e.getPlayer().sendMessage("§8 » " + bardcreate);
        }



    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // Shared with the Archer kit. Each level must fit the enchantment's normal range, or
        // addEnchantment throws.
        int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
        int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
        int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");

        // Translated exactly as in onSignChange, so they compare equal to the stored sign text.
        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line2"));
        String line3 =  ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_kitsign_line3"));

        String bardloaded =  ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_successfully_loaded"));
        String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_helmet_name"));
        String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_chestplate_name"));
        String boots = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_boots_name"));
        String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_leggings_name"));
        String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bard_sword_name"));


        // Non-block clicks leave here. Past this point getClickedBlock is never null.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if ((e.getClickedBlock().getState() instanceof Sign)) {

            Sign s = (Sign) e.getClickedBlock().getState();
            // Only the second and third lines are compared, ignoring case, so any sign with these
            // two lines serves the kit.
            if (s.getLine(1).equalsIgnoreCase(line2) && (s.getLine(2).equalsIgnoreCase(line3))) {
                // A false result means the cooldown is still running. The player is told the
                // remaining value, and the click is cancelled.
                if (!KitBardCooldown.checkCooldown(e.getPlayer())) {
                    e.getPlayer().sendMessage("§8 »" +"§6 You can't use §e§lKit Bard§6 for another §6§l" + KitBardCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
                    e.setCancelled(true);

                } else {
                    // The cooldown starts before items are given. The deny message shows
                    // getCooldown as seconds.
                    KitBardCooldown.setCooldown(e.getPlayer(), 10);
                    // This fixed value requires a maximum health of at least 20.
                    e.getPlayer().setHealth(20);
                    e.getPlayer().sendMessage("§8 »" +  bardloaded);


                    ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
                    ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
                    // Same numeric potion data value as the Archer kit.
                    ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
                    ItemStack Speed = new ItemStack(Material.SUGAR, 64);
                    ItemStack Str = new ItemStack(Material.BLAZE_POWDER, 64);
                    ItemStack Jump = new ItemStack(Material.FEATHER, 64);
                    ItemStack Res = new ItemStack(Material.IRON_INGOT, 64);
                    ItemStack Poison = new ItemStack(Material.SPIDER_EYE, 64);
                    ItemStack Regen = new ItemStack(Material.GHAST_TEAR, 64);


                    // The name is set through meta before the enchantments are added. A later
                    // setItemMeta would discard them.
                    ItemStack KitBardHelm = new ItemStack(Material.GOLD_HELMET);
                    ItemMeta KitBardHelmm = KitBardHelm.getItemMeta();

                    KitBardHelmm.setDisplayName(helm);
                    KitBardHelm.setItemMeta(KitBardHelmm);
                    KitBardHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBardHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitBardChestplate = new ItemStack(Material.GOLD_CHESTPLATE);
                    ItemMeta KitBardChestplatem = KitBardChestplate.getItemMeta();

                    KitBardChestplatem.setDisplayName(chestplate);
                    KitBardChestplate.setItemMeta(KitBardChestplatem);
                    KitBardChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBardChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitBardBoot = new ItemStack(Material.GOLD_BOOTS);
                    ItemMeta KitBardBootm = KitBardChestplate.getItemMeta();

                    KitBardBootm.setDisplayName(boots);
                    KitBardBoot.setItemMeta(KitBardBootm);
                    KitBardBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBardBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitBardLeggings = new ItemStack(Material.GOLD_LEGGINGS);
                    ItemMeta KitBardLeggingsm = KitBardLeggings.getItemMeta();

                    KitBardLeggingsm.setDisplayName(pants);
                    KitBardLeggings.setItemMeta(KitBardLeggingsm);
                    KitBardLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBardLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);


                    ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta Swordm = Sword.getItemMeta();
                    Swordm.setDisplayName(sword1);
                    Sword.setItemMeta(Swordm);
                    Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
                    Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    // Runs before the fixed placements so they can overwrite it. Of the 33 slots
                    // from 2 to 34, slots 2, 6, 7, 8, 17 and 26 are replaced, leaving 27 potions.
                    for (int in1 = 2; in1 < 35; ++in1) {
                        e.getPlayer().getInventory().setItem(in1, HealPot);
                    }


                    // With the loop, every slot from 0 to 35 ends up written, so nothing the
                    // player held there survives. Slot 35 lies outside the loop and is filled only
                    // here.
                    e.getPlayer().getInventory().setItem(0, Sword);
                    e.getPlayer().getInventory().setItem(1, Pearls);
                    e.getPlayer().getInventory().setItem(2, Food);
                    e.getPlayer().getInventory().setItem(6, Speed);
                    e.getPlayer().getInventory().setItem(7, Jump);
                    e.getPlayer().getInventory().setItem(8, Str);
                    e.getPlayer().getInventory().setItem(35, Res);
                    e.getPlayer().getInventory().setItem(26, Poison);
                    e.getPlayer().getInventory().setItem(17, Regen);

                    // Armour slots are set directly and replace anything already worn.
                    e.getPlayer().getInventory().setChestplate(KitBardChestplate);
                    e.getPlayer().getInventory().setBoots(KitBardBoot);
                    e.getPlayer().getInventory().setLeggings(KitBardLeggings);
                    e.getPlayer().getInventory().setHelmet(KitBardHelm);
                    // Cancelled once the kit is handed out, so the sign click triggers no normal
                    // block interaction.
                    e.setCancelled(true);


                }
            }
        }
    }
}
