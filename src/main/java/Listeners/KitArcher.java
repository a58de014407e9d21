/*
 * Turns hand-written signs into Archer kit signs and hands out the kit when one is right-clicked.
 * onSignChange rewrites a sign written as "[HCS]" and "Archer" by a holder of hcs.create, using
 * four configured lines. onPlayerInteract later recognises a kit sign by its second and third
 * lines, compared against the same configured values, so the two handlers must keep reading the
 * same keys. A KitArcherCooldown check gates each claim. A successful claim restores health,
 * refills the whole main inventory in fixed slots, equips enchanted leather armour and cancels the
 * click.
 */
package Listeners;

import Utils.KitArcherCooldown;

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

public class KitArcher implements Listener {

    /**
     * Kept so that getConfig() is called afresh on every event, which means values from a reload
     * take effect on the next sign edit or click.
     */
    private Main plugin;


    /**
     * Archer Constructor
     */
    public KitArcher(Main Archer) {
        plugin = Archer;
    }

    
    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        // All five keys are read and colour-translated on every sign edit, even ones that are not
        // kit signs.
        String archercreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_sign_create"));
        String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line1"));
        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line2"));
        String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line3"));
        String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line4"));


        // Matching ignores case, and the third and fourth lines the player typed are ignored.
        // Signs that fail any test are left exactly as written.
        if (e.getPlayer().hasPermission("hcs.create") && e.getLine(0).equalsIgnoreCase("[HCS]") && (e.getLine(1).equalsIgnoreCase("Archer"))) {
            // All four lines are overwritten. line2 and line3 are what onPlayerInteract matches on
            // later, so changing those config values stops older signs from working.
            e.setLine(0, line1);
            e.setLine(1, line2);
            e.setLine(2, line3);
            e.setLine(3, line4);

            e.getPlayer().sendMessage("§8 » " + archercreate );
        }

    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        // These level keys are shared with KitBard. Bukkit's addEnchantment rejects a level
        // outside an enchantment's normal range, so each value must stay within it, for example 1
        // to 4 for Protection.
        int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
        int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
        int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");
        int PowerEnchant = plugin.getConfig().getInt("mapkit_bow_power");


        // Translated the same way as in onSignChange, so the values equal the text that was
        // written onto the sign.
        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line2"));
        String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_kitsign_line3"));

        String archerloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_successfully_loaded"));
        String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_helmet_name"));
        String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_chestplate_name"));
        String boots = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_boots_name"));
        String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_leggings_name"));
        String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_sword_name"));
        String bow2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("archer_bow_name"));


        // Only block right-clicks go on, which also guarantees that getClickedBlock below returns
        // a block. The config reads above still happen for every interact event.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if ((e.getClickedBlock().getState() instanceof Sign)) {

            Sign s = (Sign) e.getClickedBlock().getState();
            // Only the second and third lines are compared, ignoring case. Any sign carrying both
            // lines hands out the kit, whatever its first and fourth lines say. If KitBard's
            // configured lines were identical, one click would run both kits.
            if (s.getLine(1).equalsIgnoreCase(line2) && (s.getLine(2).equalsIgnoreCase(line3))) {
                // A false result means the player is still cooling down. The click is cancelled
                // and nothing is given.
                if (!KitArcherCooldown.checkCooldown(e.getPlayer())) {
                    e.getPlayer().sendMessage("§8 » §6 You can't use §d§lKit Archer§6 for another §6§l" + KitArcherCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
                    e.setCancelled(true);

                } else {
                    // The cooldown starts before the items are handed out. The deny message
                    // reports getCooldown as seconds.
                    KitArcherCooldown.setCooldown(e.getPlayer(), 10);
                    // Bukkit rejects a health value above the player's maximum, so this assumes a
                    // maximum of at least 20.
                    e.getPlayer().setHealth(20);
                    e.getPlayer().sendMessage("§8 » " + archerloaded);


                    ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
                    ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
                    // The potion is chosen by its numeric data value, the same value KitBard uses.
                    ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
                    ItemStack Arrow = new ItemStack(Material.ARROW, 1);
                    ItemStack Speed = new ItemStack(Material.SUGAR, 64);
                    ItemStack Jump = new ItemStack(Material.FEATHER, 64);


                    // Each piece gets its name through its meta before any enchantment is added.
                    // Setting the meta after enchanting would replace that meta and drop the
                    // enchantments.
                    ItemStack KitArcherHelm = new ItemStack(Material.LEATHER_HELMET);
                    ItemMeta KitArcherHelmm = KitArcherHelm.getItemMeta();

                    KitArcherHelmm.setDisplayName(helm);
                    KitArcherHelm.setItemMeta(KitArcherHelmm);
                    KitArcherHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitArcherHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);


                    ItemStack KitArcherChestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
                    ItemMeta KitArcherChestplatem = KitArcherChestplate.getItemMeta();

                    KitArcherChestplatem.setDisplayName(chestplate);
                    KitArcherChestplate.setItemMeta(KitArcherChestplatem);
                    KitArcherChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitArcherChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitArcherBoot = new ItemStack(Material.LEATHER_BOOTS);
                    ItemMeta KitArcherBootm = KitArcherChestplate.getItemMeta();

                    KitArcherBootm.setDisplayName(boots);
                    KitArcherBoot.setItemMeta(KitArcherBootm);
                    KitArcherBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitArcherBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitArcherLeggings = new ItemStack(Material.LEATHER_LEGGINGS);
                    ItemMeta KitArcherLeggingsm = KitArcherLeggings.getItemMeta();

                    KitArcherLeggingsm.setDisplayName(pants);
                    KitArcherLeggings.setItemMeta(KitArcherLeggingsm);
                    KitArcherLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitArcherLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);


                    ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
                    ItemMeta Swordm = Sword.getItemMeta();
                    Swordm.setDisplayName(sword1);
                    Sword.setItemMeta(Swordm);
                    Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
                    Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);


                    ItemStack Bow = new ItemStack(Material.BOW);
                    ItemMeta Bowm = Bow.getItemMeta();
                    Bowm.setDisplayName(bow2);
                    Bow.setItemMeta(Bowm);
                    Bow.addEnchantment(Enchantment.ARROW_DAMAGE, PowerEnchant);
                    Bow.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
                    // Infinity at level 1 needs only one arrow in the inventory, which is why slot
                    // 17 holds a single arrow.
                    Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);


                    // The fill must run before the fixed placements below, which overwrite some of
                    // these slots. Slots 2 to 34 make 33 potions, and slots 2, 7, 8 and 17 are
                    // then replaced, leaving 29. One ItemStack object is passed for every slot.
                    for (int in1 = 2; in1 < 35; ++in1) {
                        e.getPlayer().getInventory().setItem(in1, HealPot);
                    }


                    // Slots 0 to 8 are the hotbar and 9 to 35 the main storage. Together with the
                    // loop, every slot from 0 to 35 is overwritten, so the player's earlier items
                    // there are lost.
                    e.getPlayer().getInventory().setItem(0, Sword);
                    e.getPlayer().getInventory().setItem(1, Pearls);
                    e.getPlayer().getInventory().setItem(2, Bow);
                    e.getPlayer().getInventory().setItem(8, Food);
                    e.getPlayer().getInventory().setItem(7, Speed);
                    e.getPlayer().getInventory().setItem(35, Jump);
                    e.getPlayer().getInventory().setItem(17, Arrow);

                    // Worn armour is replaced rather than merged.
                    e.getPlayer().getInventory().setChestplate(KitArcherChestplate);
                    e.getPlayer().getInventory().setBoots(KitArcherBoot);
                    e.getPlayer().getInventory().setLeggings(KitArcherLeggings);
                    e.getPlayer().getInventory().setHelmet(KitArcherHelm);
                    // Cancelling after the kit is given stops the normal block interaction with
                    // the sign.
                    e.setCancelled(true);


                }
            }

        }
    }
}
