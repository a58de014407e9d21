/*
 * Drives the compiled plug-in end to end. Each test builds a Server that prints into a byte buffer
 * and loads the classes from target/classes, which must be built first. The test then feeds
 * console lines such as "alice /hcs ver" or "alice rightclick kit" and checks the printed text.
 * Lines come through an overridden readLine; when they run out, run disables the plug-in, so every
 * output also holds the disable banner. Each test gets a fresh plugins folder, so config.yml is
 * written anew from the packaged file.
 */
package me.cyrador.HCS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Runs the plug-in on the stand-in server, as its console would, and reads what it printed. */
class MainTest {
    /**
     * This is the help text's divider. A full help prints it twice; the guide for an unknown
     * subcommand prints it once.
     */
    private static final String RULE = "§f§m-----------------------------------------------------";

    @TempDir
    File plugins;

    private String run(String... lines) throws Exception {
        return run(() -> { }, lines);
    }

    /** beforeReload runs just before a /hcs reload line reaches the server. */
    private String run(Runnable beforeReload, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(plugins, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        Iterator<String> console = Arrays.asList(lines).iterator();
        // The StringReader is never read. Only the overridden readLine supplies lines, and its
        // null ends Server.run.
        server.run(new BufferedReader(new StringReader("")) {
            @Override
            public String readLine() {
                String line = console.hasNext() ? console.next() : null;
                // The hook runs before the line is handed back, so a file edit made there is on
                // disk when the reload command runs. endsWith matches a reload from any sender.
                if (line != null && line.endsWith("/hcs reload")) {
                    beforeReload.run();
                }
                return line;
            }
        });
        return out.toString("UTF-8");
    }

    /**
     * The -1 limit keeps trailing empty strings, so a match at the very end still counts: "aXbX"
     * split on X gives three pieces, count 2. Pattern.quote stops characters such as [ and ] from
     * acting as regex.
     */
    private static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void enableWritesConfigAndBannersAndDisableSaysSo() throws Exception {
        // With no lines, enable and disable run back to back, and the written config must equal
        // the packaged file byte for byte.
        String out = run();
        assertTrue(out.contains("[CONSOLE] §7(§4HCS§7)           §4§lHCS§c: §2Enabled"), out);
        assertTrue(out.contains("[CONSOLE] §7(§4HCS§7)          §4§lHCS§c: §4Disabled"), out);
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8),
            new String(Files.readAllBytes(new File(plugins, "HCS/config.yml").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void hcsAnswersAdminsAndRefusesOthers() throws Exception {
        // The first ver comes before alice holds hcs.admin, which gives exactly one refusal. The
        // upper-case /HCS VER still yields the version, so alice gets it once.
        String out = run("alice /hcs ver", "perm alice hcs.admin", "alice /hcs", "alice /HCS VER",
            "console /hcs ver");
        assertEquals(1, count(out, "[alice] §cYou't dont have permission to execute this command!"), out);
        assertTrue(out.contains("[alice] §c§lHCS§8§l » §cCorrect Usage: /hcs <ver/help/reload>"), out);
        assertEquals(1, count(out, "[alice] §c§lInfo » §7You are currently running §c§lHCSv1.0"), out);
        assertTrue(out.contains("[CONSOLE] §c§lInfo » §7You are currently running §c§lHCSv1.0"), out);

        String help = run("perm alice hcs.admin", "alice /hcs help");
        assertTrue(help.contains("§c§l HCS (Hardcore Signs) Guide"), help);
        assertEquals(2, count(help, RULE), help);
        String typo = run("perm alice hcs.admin", "alice /hcs hlep");
        assertTrue(typo.contains("§c§l HCS (Hardcore Signs) Guide"), typo);
        assertEquals(1, count(typo, RULE), typo);
    }

    @Test
    void reloadTakesUpTheEditedFile() throws Exception {
        Path config = new File(plugins, "HCS/config.yml").toPath();
        // The hook edits archer_sign_create between signs a and b. Sign a shows the original
        // message and sign b the edited one, and the final check shows the edit survives reload
        // and disable.
        String out = run(() -> {
            try {
                String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
                Files.write(config, text.replaceAll("archer_sign_create: .*", "archer_sign_create: '&bEdited'")
                    .getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }, "perm alice hcs.admin", "perm alice hcs.create", "alice sign a [HCS]|Archer",
            "alice /hcs reload", "alice sign b [HCS]|Archer");
        assertTrue(out.contains("[alice] §c§lHCS§8§l »§a Plugin config has successfully reloaded!"), out);
        // Requiring the message directly before "Sign a:" ties it to the sign event, which the
        // server handles before printing the sign.
        assertTrue(out.contains("[alice] §8 » §aSign §d(Archer) §ahas successfully been created!\nSign a:"), out);
        assertTrue(out.contains("[alice] §8 » §bEdited\nSign b:"), out);
        assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("&bEdited"));
    }

    @Test
    void chatColoursOnlyForPenguinColor() throws Exception {
        // bob lacks penguin.color, so his &c stays as typed, while carol's becomes §c.
        String out = run("bob chat &cHi", "perm carol penguin.color", "carol chat &cHi");
        assertTrue(out.contains("<bob> &cHi"), out);
        assertTrue(out.contains("<carol> §cHi"), out);
    }

    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
        "Archer; d; slot 0: DIAMOND_SWORD x1 named §dArcher Sword {DAMAGE_ALL=2, DURABILITY=3}; slot 3: POTION x1 damage 16421; LEATHER",
        "Bard; e; slot 0: DIAMOND_SWORD x1 named §eBard Sword {DAMAGE_ALL=2, DURABILITY=3}; slot 3: POTION x1 damage 16421; GOLD",
        "Rogue; 8; slot 0: DIAMOND_SWORD x1 named §8Rogue Sword {DAMAGE_ALL=2, DURABILITY=3}; slot 3: POTION x1 damage 16421; CHAINMAIL",
        "Diamond; b; slot 0: DIAMOND_SWORD x1 named §bDiamond Sword {DAMAGE_ALL=2, DURABILITY=3}; slot 3: POTION x1 damage 16421; DIAMOND",
        "Builder; 7; slot 0: DIAMOND_PICKAXE x1 named §7Builder Pickaxe {DURABILITY=3}; slot 3: WOOD x64; IRON",
    })
    void kitSignIsMadeAndHandsOutItsKitOncePerCooldown(String kit, String colour, String slot0, String slot3,
                                                        String armour) throws Exception {
        // bob lacks hcs.create, so his sign stays as typed, and alice's lower-case sign still
        // converts. The left click and the click on the other sign give nothing, so the first
        // inventory is empty. Then come one kit and one cooldown refusal, and bob, with no
        // cooldown of his own, gets the kit too: two loaded messages.
        String out = run("perm alice hcs.create", "bob sign typed [HCS]|" + kit,
            "alice sign kit [hcs]|" + kit.toLowerCase(), "alice sign other [HCS]|Nothing",
            "alice leftclick kit", "alice rightclick other", "alice inventory",
            "alice rightclick kit", "alice rightclick kit", "alice inventory", "bob rightclick kit");
        assertTrue(out.contains("Sign typed: [HCS]|" + kit + "||"), out);
        assertTrue(out.contains("(" + kit + ") §ahas successfully been created!\nSign kit: §8[§4HCS§8]|§0Kit|§"
            + colour + "§l" + kit + "|§7Right click"), out);
        assertTrue(out.contains("alice's inventory:\n[alice]"), out);
        assertEquals(2, count(out, "§l" + kit + " §ahas been loaded!"), out);
        assertTrue(out.contains("You can't use §" + colour + "§lKit " + kit + "§6 for another §6§l"), out);
        assertTrue(out.contains(slot0 + "\n"), out);
        assertTrue(out.contains(slot3 + "\n"), out);
        // The levels 2 and 3 are what the packaged config's mapkit keys must give.
        assertTrue(out.contains("helmet: " + armour + "_HELMET x1 named §" + colour + kit
            + " Helmet {PROTECTION_ENVIRONMENTAL=2, DURABILITY=3}\n"), out);
    }
}
