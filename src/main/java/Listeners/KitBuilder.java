package Listeners;

import Utils.KitBuilderCooldown;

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
 * Kit sign for the Builder kit. It turns a "[HCS]" + "Builder" sign into a kit sign and gives
 * iron armour, tools and building blocks on right-click, with a per-player cooldown.
 */
public class KitBuilder implements Listener {

    /**
     * Only used to read the config; neither handler caches any value from it.
     */
    private Main plugin;


    /**
     * Builder Constructor
     */
    public KitBuilder(Main Builder) {
        plugin = Builder;
    }

    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        // These lookups run for every sign edit on the server, before the kit check. A key that
        // reads as null makes Bukkit's translateAlternateColorCodes throw, so one missing key
        // breaks this handler for all signs.
        String buildercreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_sign_create"));
        String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line1"));
        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line2"));
        String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line3"));
        String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line4"));


        if (e.getPlayer().hasPermission("hcs.create") && e.getLine(0).equalsIgnoreCase("[HCS]") && (e.getLine(1).equalsIgnoreCase("Builder"))) {
            e.setLine(0, line1);
            e.setLine(1, line2);
            e.setLine(2, line3);
            e.setLine(3, line4);

            e.getPlayer().sendMessage("§8 » " + buildercreate);
        }

    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
        int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");

        String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line2"));
        String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_kitsign_line3"));

        String builderloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_successfully_loaded"));
        String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_helmet_name"));
        String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_chestplate_name"));
        String boots = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_boots_name"));
        String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_leggings_name"));
        String pickaxe1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_pickaxe_name"));
        String axe1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("builder_axe_name"));


        // Left clicks and clicks on air end here, so getClickedBlock below always has a block.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if ((e.getClickedBlock().getState() instanceof Sign)) {

            Sign s = (Sign) e.getClickedBlock().getState();
            if (s.getLine(1).equalsIgnoreCase(line2) && (s.getLine(2).equalsIgnoreCase(line3))) {
                if (!KitBuilderCooldown.checkCooldown(e.getPlayer())) {
                    e.getPlayer().sendMessage("§8 » §6 You can't use §7§lKit Builder§6 for another §6§l" + KitBuilderCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
                    e.setCancelled(true);

                } else {
                    // The cooldown is recorded before any item is built, so if building fails
                    // below, the player still waits it out without getting the kit.
                    KitBuilderCooldown.setCooldown(e.getPlayer(), 10);
                    e.getPlayer().setHealth(20);
                    e.getPlayer().sendMessage("§8 » " + builderloaded);


                    ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
                    ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
                    ItemStack Cobble = new ItemStack(Material.COBBLESTONE, 64);
                    ItemStack Wood = new ItemStack(Material.WOOD, 64);
                    ItemStack Glass = new ItemStack(Material.GLASS, 64);


                    ItemStack KitBuilderHelm = new ItemStack(Material.IRON_HELMET);
                    ItemMeta KitBuilderHelmm = KitBuilderHelm.getItemMeta();

                    KitBuilderHelmm.setDisplayName(helm);
                    // The meta is stored back before enchanting because enchantments live in the
                    // item's meta. Calling setItemMeta with this earlier copy after addEnchantment
                    // would drop them. Every piece below keeps this order.
                    KitBuilderHelm.setItemMeta(KitBuilderHelmm);
                    // addEnchantment rejects levels outside the enchantment's normal range.
                    // mapkit_protection above 4, or either level below 1, throws here, after the
                    // cooldown, heal and loaded message have already happened.
                    KitBuilderHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBuilderHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitBuilderChestplate = new ItemStack(Material.IRON_CHESTPLATE);
                    ItemMeta KitBuilderChestplatem = KitBuilderChestplate.getItemMeta();

                    KitBuilderChestplatem.setDisplayName(chestplate);
                    KitBuilderChestplate.setItemMeta(KitBuilderChestplatem);
                    KitBuilderChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBuilderChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitBuilderBoot = new ItemStack(Material.IRON_BOOTS);
                    ItemMeta KitBuilderBootm = KitBuilderBoot.getItemMeta();

                    KitBuilderBootm.setDisplayName(boots);
                    KitBuilderBoot.setItemMeta(KitBuilderBootm);
                    KitBuilderBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBuilderBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack KitBuilderLeggings = new ItemStack(Material.IRON_LEGGINGS);
                    ItemMeta KitBuilderLeggingsm = KitBuilderLeggings.getItemMeta();

                    KitBuilderLeggingsm.setDisplayName(pants);
                    KitBuilderLeggings.setItemMeta(KitBuilderLeggingsm);
                    KitBuilderLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
                    KitBuilderLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);


                    ItemStack Pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
                    ItemMeta Pickaxem = Pickaxe.getItemMeta();
                    Pickaxem.setDisplayName(pickaxe1);
                    Pickaxe.setItemMeta(Pickaxem);
                    Pickaxe.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);

                    ItemStack Axe = new ItemStack(Material.DIAMOND_AXE);
                    ItemMeta Axem = Axe.getItemMeta();
                    Axem.setDisplayName(axe1);
                    Axe.setItemMeta(Axem);
                    Axe.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);


                    // setItem replaces whatever those slots held. Slots 5 and 6 and the rest of
                    // the inventory keep their old contents. Slot 3, for example, always ends up
                    // as 64 WOOD.
                    e.getPlayer().getInventory().setItem(0, Pickaxe);
                    e.getPlayer().getInventory().setItem(1, Axe);
                    e.getPlayer().getInventory().setItem(2, Cobble);
                    e.getPlayer().getInventory().setItem(3, Wood);
                    e.getPlayer().getInventory().setItem(4, Glass);
                    e.getPlayer().getInventory().setItem(7, Pearls);
                    e.getPlayer().getInventory().setItem(8, Food);

                    e.getPlayer().getInventory().setChestplate(KitBuilderChestplate);
                    e.getPlayer().getInventory().setBoots(KitBuilderBoot);
                    e.getPlayer().getInventory().setLeggings(KitBuilderLeggings);
                    e.getPlayer().getInventory().setHelmet(KitBuilderHelm);
                    // Cancelling keeps the right-click from also doing its normal action on the
                    // sign block.
                    e.setCancelled(true);


                }
            }
        }
    }
}
