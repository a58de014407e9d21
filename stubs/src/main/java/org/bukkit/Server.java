// Stand-in for a Minecraft server, not the real one: it loads one plug-in jar, enables it, turns console
// lines into players' (or the console's) commands, signs, clicks and chat, and prints every message with
// who received it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final File pluginFolder;
    private final PrintStream out;
    private final PluginManager pluginManager;
    private final CommandSender console;
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final Map<String, Block> signs = new HashMap<String, Block>();
    private JavaPlugin plugin;

    public Server(File pluginFolder, final PrintStream out) {
        this.pluginFolder = pluginFolder;
        this.out = out;
        pluginManager = new PluginManager(out);
        console = new CommandSender() {
            @Override
            public void sendMessage(String message) {
                out.println("[CONSOLE] " + message);
            }

            /** The console holds every permission. */
            @Override
            public boolean hasPermission(String permission) {
                return true;
            }
        };
        Bukkit.server = this;
    }

    /** java -jar on the stubs jar, with the plug-in jar's path; console lines come from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.load(new File(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Reads plugin.yml from the jar (or classes folder), creates its main class and enables it. */
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = JavaPlugin.create(loader.loadClass((String) description.get("main")), description);
        plugin.onEnable();
    }

    /** Runs console lines until stop or the end of input, then disables the plug-in. */
    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.trim().isEmpty()) {
                    handle(line.trim().split(" ", 3));
                }
            } catch (Exception e) {
                out.println("Error: " + e);
            }
        }
        plugin.onDisable();
    }

    private void handle(String[] words) throws Exception {
        if (words[0].equals("perm")) {
            player(words[1]).addPermission(words[2]);
            return;
        }
        Player player = player(words[0]);
        String rest = words.length > 2 ? words[2] : "";
        if (words[1].startsWith("/")) {
            String label = words[1].substring(1);
            Command command = plugin.getCommand(label);
            if (command == null) {
                out.println("Unknown command: " + label);
            } else {
                command.execute(words[0].equals("console") ? console : player, label, rest.isEmpty() ? new String[0] : rest.split(" +"));
            }
            return;
        }
        switch (words[1]) {
            case "sign":
                String[] idAndText = rest.split(" ", 2);
                String[] lines = {"", "", "", ""};
                String[] typed = (idAndText.length > 1 ? idAndText[1] : "").split("\\|", 4);
                System.arraycopy(typed, 0, lines, 0, typed.length);
                pluginManager.callEvent(new SignChangeEvent(player, lines));
                signs.put(idAndText[0], new Block(new Sign(lines)));
                out.println("Sign " + idAndText[0] + ": " + String.join("|", lines));
                break;
            case "rightclick":
            case "leftclick":
                if (!signs.containsKey(rest)) {
                    out.println("No sign " + rest);
                    break;
                }
                Action action = words[1].equals("rightclick") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
                pluginManager.callEvent(new PlayerInteractEvent(player, action, signs.get(rest)));
                break;
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
                pluginManager.callEvent(chat);
                out.println("<" + words[0] + "> " + chat.getMessage());
                break;
            case "inventory":
                out.print(words[0] + "'s inventory:\n" + player.getInventory());
                break;
            default:
                out.println("Unknown console line: " + String.join(" ", words));
        }
    }

    private Player player(String name) {
        // A player exists from the first console line naming them, with no join step; on a Bukkit
        // server a Player exists only while connected.
        return players.computeIfAbsent(name, newName -> new Player(newName, out));
    }

    public File getPluginFolder() {
        return pluginFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public String getServerName() {
        return "Stand-in Server";
    }

    /**
     * This is a fixed string, whereas Bukkit's getVersion reports the running server's own
     * version.
     */
    public String getVersion() {
        return "stand-in (MC: 1.8)";
    }
}
