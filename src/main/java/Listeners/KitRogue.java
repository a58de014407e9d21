/*
 * Turns a player-written sign into a Rogue kit sign and hands out the Rogue kit when such a sign
 * is right-clicked. onSignChange replaces the lines of a "[HCS]" / "Rogue" sign with configured
 * text for players holding hcs.create. onPlayerInteract recognises a kit sign by comparing its
 * second and third lines with those same configured lines, so changing those config values stops
 * existing signs from matching. Each handout is gated by the static KitRogueCooldown map, which
 * must be set up before the first click. Inventory slots 0 to 35 and all four armour slots are
 * overwritten.
 */
package Listeners;

import Utils.KitRogueCooldown;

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

public class KitRogue  implements Listener {	
	
	/**
	 * Supplies the config; every value is read again on each event rather than cached here.
	 */
	private Main plugin;
	public KitRogue(Main Rogue) {
		this.plugin = Rogue;
}	
	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
     
	   String roguecreate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_sign_create"));
	   String line1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line1"));
	   String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line2"));
	   String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line3"));
	   String line4 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line4"));
	   
	   
	   if(e.getPlayer().hasPermission("hcs.create")) {
	   // Compared case-insensitively, so "[hcs]" and "rogue" also match; the third and fourth
	   // lines the player typed are ignored and replaced.
	   if(e.getLine(0).equalsIgnoreCase("[HCS]") && e.getLine(1).equalsIgnoreCase("Rogue")) {
			e.setLine(0, line1);
	        e.setLine(1, line2);
	        e.setLine(2, line3);
	        e.setLine(3, line4);
	        e.getPlayer().sendMessage("§8 » " + roguecreate);
		}
	   }
	}
	
	
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		
		
		
		
		// getInt gives 0 for an absent key, and addEnchantment rejects a level outside the
		// enchantment's range, so these values must be valid levels or the handout throws partway
		// through.
		int SharpnessEnchant = plugin.getConfig().getInt("mapkit_sharpness");
		int ProtectionEnchant = plugin.getConfig().getInt("mapkit_protection");
		int UnbreakingEnchant = plugin.getConfig().getInt("mapkit_unbreaking");
		   
		   
		String line2 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line2"));
		String line3 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_kitsign_line3"));
		   
		String rogueloaded = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_successfully_loaded"));
		
		String helm = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_helmet_name"));
		String chestplate = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_chestplate_name"));
		String boots = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_boots_name"));
		String pants = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_leggings_name"));
		String sword1 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rogue_sword_name"));
		
		
		
					   
	// Left clicks and clicks on air are ignored, which also guarantees getClickedBlock is non-null
	// below.
	if(e.getAction() != Action.RIGHT_CLICK_BLOCK)
	return;
	
			
	if(e.getClickedBlock().getState() instanceof Sign == false)
	return;
		
		   
	Sign s = (Sign)e.getClickedBlock().getState();
		   
	// Only the second and third lines identify a kit sign, matched against the colour-translated
	// config text; the first and fourth lines can hold anything.
	if(!s.getLine(1).equalsIgnoreCase(line2))
	return;
		
	if(!s.getLine(2).equalsIgnoreCase(line3))
	return;
	
	// Checked before anything changes, so a player on cooldown keeps their inventory and health;
	// cancelling stops the click acting on the sign.
	if(!KitRogueCooldown.checkCooldown(e.getPlayer())) {
		e.getPlayer().sendMessage("§8 »§6 You can't use §8§lKit Rogue§6 for another §6§l" + KitRogueCooldown.getCooldown(e.getPlayer()) + "§6 seconds.");
		e.setCancelled(true);
		return;
	}
	
	
	// The cooldown is a fixed 10 seconds and is set before the items are built, so a failure later
	// still leaves the player on cooldown.
	KitRogueCooldown.setCooldown(e.getPlayer(), 10);
	e.getPlayer().setHealth(20);
	e.getPlayer().sendMessage("§8 » " + rogueloaded);
	   
	   
	ItemStack Pearls = new ItemStack(Material.ENDER_PEARL, 16);
	ItemStack Food = new ItemStack(Material.BAKED_POTATO, 64);
	ItemStack HealPot = new ItemStack(Material.POTION, 1, (short) 16421);
	ItemStack Sword2 = new ItemStack(Material.GOLD_SWORD, 1);
	ItemStack Speed = new ItemStack(Material.SUGAR, 64);
	ItemStack Jump = new ItemStack(Material.FEATHER, 64);
	
	ItemStack KitRogueHelm = new ItemStack(Material.CHAINMAIL_HELMET);
	ItemMeta KitRogueHelmm = KitRogueHelm.getItemMeta();
	KitRogueHelmm.setDisplayName(helm);
	// The display name is set through the meta before enchanting, and the enchantments are added
	// afterwards on the stack itself.
	KitRogueHelm.setItemMeta(KitRogueHelmm);
	KitRogueHelm.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
	KitRogueHelm.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
	
	ItemStack KitRogueChestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
	ItemMeta KitRogueChestplatem = KitRogueChestplate.getItemMeta();
	KitRogueChestplatem.setDisplayName(chestplate);
	KitRogueChestplate.setItemMeta(KitRogueChestplatem);
	KitRogueChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
	KitRogueChestplate.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
	
	ItemStack KitRogueBoot = new ItemStack(Material.CHAINMAIL_BOOTS);
	ItemMeta KitRogueBootm = KitRogueChestplate.getItemMeta();  
	KitRogueBootm.setDisplayName(boots);
	KitRogueBoot.setItemMeta(KitRogueBootm);
	KitRogueBoot.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
	KitRogueBoot.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
	
	ItemStack KitRogueLeggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
	ItemMeta KitRogueLeggingsm = KitRogueLeggings.getItemMeta();  
	KitRogueLeggingsm.setDisplayName(pants);
	KitRogueLeggings.setItemMeta(KitRogueLeggingsm);
	KitRogueLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, ProtectionEnchant);
	KitRogueLeggings.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
	
	ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD);
	ItemMeta Swordm = Sword.getItemMeta();  
	Swordm.setDisplayName(sword1);
	Sword.setItemMeta(Swordm);
	Sword.addEnchantment(Enchantment.DAMAGE_ALL, SharpnessEnchant);
	Sword.addEnchantment(Enchantment.DURABILITY, UnbreakingEnchant);
	
	// Fills slots 2 to 34 with the potion first; the setItem calls below must come after it, or
	// the loop would overwrite slots 7, 8, 14 to 17 and 23 to 26.
	for(int in=2;in<35;in++) {
		e.getPlayer().getInventory().setItem(in, HealPot);
	}
	
	e.getPlayer().getInventory().setItem(0, Sword);
	e.getPlayer().getInventory().setItem(1, Pearls);
	e.getPlayer().getInventory().setItem(8, Food);
	e.getPlayer().getInventory().setItem(7, Speed);
	// Slot 35 lies outside the loop's range, so it gets the feathers instead of a potion.
	e.getPlayer().getInventory().setItem(35, Jump);
	// Gold swords replace potions in slots 14 to 17 and 23 to 26.
	e.getPlayer().getInventory().setItem(14, Sword2);
	e.getPlayer().getInventory().setItem(15, Sword2);
	e.getPlayer().getInventory().setItem(16, Sword2);
	e.getPlayer().getInventory().setItem(17, Sword2);
	e.getPlayer().getInventory().setItem(23, Sword2);
	e.getPlayer().getInventory().setItem(24, Sword2);
	e.getPlayer().getInventory().setItem(25, Sword2);
	e.getPlayer().getInventory().setItem(26, Sword2);
	// Armour is replaced outright, so anything the player was wearing is lost.
	e.getPlayer().getInventory().setChestplate(KitRogueChestplate);
	e.getPlayer().getInventory().setBoots(KitRogueBoot);
	e.getPlayer().getInventory().setLeggings(KitRogueLeggings);
	e.getPlayer().getInventory().setHelmet(KitRogueHelm);
	e.setCancelled(true);

				
	}
	
}
