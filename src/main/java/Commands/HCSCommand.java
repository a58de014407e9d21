package Commands;

import me.cyrador.HCS.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Handles /hcs for holders of hcs.admin. It offers reload and ver, and any other argument shows a
 * setup guide. It always returns true, so Bukkit never prints the command's usage text.
 */
public class HCSCommand implements CommandExecutor {
    FileConfiguration config = Main.plugin.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        CommandSender p = sender;
        if (p.hasPermission("hcs.admin")) {
            if (cmd.getName().equalsIgnoreCase("hcs")) {
                if (args.length == 0) {
                    sender.sendMessage("§c§lHCS§8§l » §cCorrect Usage: /hcs <ver/help/reload>");
                    return true;
                }
                // Only args[0] is read, compared ignoring case; any further arguments are ignored.
                if (args[0].equalsIgnoreCase("reload")) {
                    // The file is read back first, so edits made to it are taken up, then written
                    // out again.
                    Main.plugin.reloadConfig();
                    Main.plugin.saveConfig();
                    p.sendMessage("§c§lHCS§8§l »§a Plugin config has successfully reloaded!");
                    return true;
                }

                if (args[0].equalsIgnoreCase("ver")) {

                    p.sendMessage("§f§m-----------------------------------------------------");
                    p.sendMessage("                        §c§l HCS (Hardcore Signs) Verison Info");
                    p.sendMessage("                          ");
                    p.sendMessage("§c§lInfo » §7You are currently running §c§lHCSv1.0 §7by §cMarlow §7on §c" + Bukkit.getServerName() + " §7(" + Bukkit.getServer().getVersion() + ").");


                    p.sendMessage("                          ");
                    p.sendMessage("§f§m-----------------------------------------------------");
                    return true;
                }
                // Only "help" prints the top rule line. Any other unmatched argument, typos
                // included, falls through to the same guide without that line.
                if (args[0].equalsIgnoreCase("help")) {
                    p.sendMessage("§f§m-----------------------------------------------------");
                }
                p.sendMessage("                          §c§l HCS (Hardcore Signs) Guide");
                p.sendMessage("                          ");
                p.sendMessage("§c§lSteps » ");
                p.sendMessage("                          ");
                p.sendMessage("§f1. §7Make sure you add 'hcs.create' in your Permissions plugin to whoever is going to create the sign");
                p.sendMessage("§f2. §7Grab a sign from creative and right click.");
                p.sendMessage("§f3. §7In the first line type [HCS].");
                p.sendMessage("§f4. §7In the second line type the name of the kit you want to create (Ex. Bard, Archer, Rogue).");
                p.sendMessage("§f4. §7If you did this correctly it should say 'HCS » Sign (KitName) has successfully been created!' ");
                p.sendMessage("§f5. §7That's it! You're all set! :)");

                p.sendMessage("                          ");

                p.sendMessage("§7§o If you're still having trouble DM on Twitter @MarlowMC or add me on discord Marlow #0000");
                p.sendMessage("§f§m-----------------------------------------------------");
                return true;

            }
        }else{
            if (!p.hasPermission("hcs.admin")) {
                p.sendMessage("§cYou't dont have permission to execute this command!");
            }
        }
        return true;
    }
}
