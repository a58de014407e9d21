/*
 * Handles the hcs admin command. A sender without hcs.admin gets a refusal. For a holder, no
 * argument prints a usage line, "reload" reloads the config, "ver" prints a version banner, and
 * help or any other argument prints the sign-setup guide. The plugin instance is reached through
 * the static Main.plugin field. Every path returns true, so Bukkit never prints the command's
 * usage text from plugin.yml.
 */
package Commands;

import me.cyrador.HCS.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class HCSCommand implements CommandExecutor {
    /**
     * Taken once when the executor is built, so Main.plugin must already be set by then. onCommand
     * itself goes through Main.plugin directly.
     */
    FileConfiguration config = Main.plugin.getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The permission is checked before the command name, so a sender without hcs.admin never
        // reaches any subcommand and drops to the else branch.
        if (sender.hasPermission("hcs.admin")) {
            // If the command name differs, nothing is sent and the method still returns true.
            if (cmd.getName().equalsIgnoreCase("hcs")) {
                // This has to come before any args[0] read, which would throw on an empty array.
                if (args.length == 0) {
                    sender.sendMessage("§c§lHCS§8§l » §cCorrect Usage: /hcs <ver/help/reload>");
                    return true;
                }
                // Subcommands are matched ignoring case, so "/hcs RELOAD" behaves like "/hcs
                // reload".
                if (args[0].equalsIgnoreCase("reload")) {
                    // The file is read back first, so edits made to it are taken up, then written
                    // out again.
                    Main.plugin.reloadConfig();
                    Main.plugin.saveConfig();
                    // The confirmation is sent without checking whether the file parsed.
                    sender.sendMessage("§c§lHCS§8§l »§a Plugin config has successfully reloaded!");
                    return true;
                }

                if (args[0].equalsIgnoreCase("ver")) {

                    sender.sendMessage("§f§m-----------------------------------------------------");
                    sender.sendMessage("                        §c§l HCS (Hardcore Signs) Verison Info");
                    sender.sendMessage("                          ");
                    // The server name and version are read from Bukkit at the moment the command
                    // runs.
                    sender.sendMessage("§c§lInfo » §7You are currently running §c§lHCSv1.0 §7by §cMarlow §7on §c" + Bukkit.getServerName() + " §7(" + Bukkit.getServer().getVersion() + ").");


                    sender.sendMessage("                          ");
                    sender.sendMessage("§f§m-----------------------------------------------------");
                    return true;
                }
                // Only the top divider depends on "help". The guide below runs for every argument
                // that did not match earlier, so "/hcs foo" prints the same guide without the top
                // rule.
                if (args[0].equalsIgnoreCase("help")) {
                    sender.sendMessage("§f§m-----------------------------------------------------");
                }
                sender.sendMessage("                          §c§l HCS (Hardcore Signs) Guide");
                sender.sendMessage("                          ");
                sender.sendMessage("§c§lSteps » ");
                sender.sendMessage("                          ");
                // These steps describe the checks the kit sign listeners make: the hcs.create
                // permission, "[HCS]" on the first line and the kit name on the second.
                sender.sendMessage("§f1. §7Make sure you add 'hcs.create' in your Permissions plugin to whoever is going to create the sign");
                sender.sendMessage("§f2. §7Grab a sign from creative and right click.");
                sender.sendMessage("§f3. §7In the first line type [HCS].");
                sender.sendMessage("§f4. §7In the second line type the name of the kit you want to create (Ex. Bard, Archer, Rogue).");
                sender.sendMessage("§f4. §7If you did this correctly it should say 'HCS » Sign (KitName) has successfully been created!' ");
                sender.sendMessage("§f5. §7That's it! You're all set! :)");

                sender.sendMessage("                          ");

                sender.sendMessage("§7§o If you're still having trouble DM on Twitter @MarlowMC or add me on discord Marlow #0000");
                sender.sendMessage("§f§m-----------------------------------------------------");
                return true;

            }
        }else{
            // Reached only from the else branch, so this condition is always true here.
            if (!sender.hasPermission("hcs.admin")) {
                sender.sendMessage("§cYou't dont have permission to execute this command!");
            }
        }
        return true;
    }
}
