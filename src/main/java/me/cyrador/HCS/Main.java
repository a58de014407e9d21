/*
 * Bukkit plugin entry point. On enable it registers five kit listeners and itself for chat, writes
 * the default config, prepares five kit cooldown helpers, publishes itself as the static instance,
 * binds the hcs command and prints a console banner. On disable it prints a matching banner and
 * cancels its scheduled tasks.
 */
package me.cyrador.HCS;

import Commands.HCSCommand;

import Listeners.KitArcher;
import Listeners.KitBard;
import Listeners.KitBuilder;
import Listeners.KitDiamond;
import Listeners.KitRogue;

import Utils.KitArcherCooldown;
import Utils.KitBardCooldown;
import Utils.KitBuilderCooldown;
import Utils.KitDiamondCooldown;
import Utils.KitRogueCooldown;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
  implements Listener
{
  FileConfiguration config = getConfig();
  /**
   * Stays null until onEnable has registered listeners and set up cooldowns, so code run during
   * those steps that calls getInstance gets null.
   */
  public static Main plugin;
  
  public static Main getInstance()
  {
    return plugin;
  }
  
  /**
   * Shared static flags that start false when the class loads; nothing in this class writes them.
   */
  public static boolean KitDiamond = false;
  public static boolean KitRogue = false;
  public static boolean KitBard = false;
  public static boolean KitArcher = false;
  
  
  public String prefix1 = "§7(§4HCS§7) ";
  
  public void onEnable()
  {
    registerEvents();
    registerConfig();
    KitDiamondCooldown.setupCooldown();
    KitArcherCooldown.setupCooldown();
    KitBardCooldown.setupCooldown();
    KitRogueCooldown.setupCooldown();
    KitBuilderCooldown.setupCooldown();
    plugin = this;
    // getCommand returns null when "hcs" is not declared in the plugin descriptor, so that
    // declaration is required for this line to succeed.
    getCommand("hcs").setExecutor(new HCSCommand());
    getServer().getConsoleSender().sendMessage(
      "§f____________________________________________________");
    getServer().getConsoleSender().sendMessage("                                                     ");
    getServer().getConsoleSender().sendMessage(prefix1 + "          §4§lHCS§c: §2Enabled   ");
    getServer().getConsoleSender().sendMessage(prefix1 + "           §cAuthor: §7Norvane");
    getServer().getConsoleSender().sendMessage(prefix1 + "      §cCompatible Verisons: §71.7-1.8");
    getServer().getConsoleSender().sendMessage(prefix1 + "           §cVersion: §6Free");
    getServer().getConsoleSender().sendMessage(
      "§f____________________________________________________");
  }
  
  private void registerEvents()
  {
    getServer().getPluginManager().registerEvents(new KitDiamond(this), this);
    getServer().getPluginManager().registerEvents(new KitBard(this), this);
    getServer().getPluginManager().registerEvents(new KitArcher(this), this);
    getServer().getPluginManager().registerEvents(new KitRogue(this), this);
    getServer().getPluginManager().registerEvents(new KitBuilder(this), this);
    // Registers this class itself so onChat receives chat events.
    Bukkit.getPluginManager().registerEvents(this, this);
  }
  
  public void onDisable()
  {
    getServer().getConsoleSender().sendMessage(
      "§f____________________________________________________");
    getServer().getConsoleSender().sendMessage("                                                     ");
    getServer().getConsoleSender().sendMessage(
      prefix1 + "         §4§lHCS§c: §4Disabled   ");
    getServer().getConsoleSender().sendMessage(prefix1 + "           §cAuthor: §7Norvane");
    getServer().getConsoleSender().sendMessage(prefix1 + "      §cCompatible Verisons: §71.7-1.8");
    getServer().getConsoleSender().sendMessage(prefix1 + "           §cVersion: §6Free");
    getServer().getConsoleSender().sendMessage(
      "§f____________________________________________________");
    // Stops this plugin's scheduled tasks so none keep running after it is disabled.
    Bukkit.getScheduler().cancelTasks(this);
  }
  
  private void registerConfig()
  {
    // Copies the bundled config.yml into the data folder only when no file exists there yet, so
    // edits to it survive restarts.
    saveDefaultConfig();
  }
  
  // Lets permitted players use & colour codes in chat
  @EventHandler
  public void onChat(AsyncPlayerChatEvent e)
  {
    if (e.getPlayer().hasPermission("penguin.color")) {
      // Every & becomes §, so "&cHi" arrives as "§cHi" and shows red; an & with no code letter
      // after it is converted too.
      e.setMessage(e.getMessage().replace("&", "§"));
    }
  }
}
