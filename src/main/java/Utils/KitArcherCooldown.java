package Utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class KitArcherCooldown {
	
	
    /**
     * Player UUID to cooldown expiry in epoch milliseconds; null until setupCooldown1 runs,
     * entries never removed.
     */
    public static HashMap<UUID, Double> cooldowns1;

	public static void setupCooldown1() {
		cooldowns1 = new HashMap<UUID, Double>();
	}

	public static void setCooldown1(Player player, int time) {
	    double delay = System.currentTimeMillis() + time * 1000;
		cooldowns1.put(player.getUniqueId(), delay);
	}

	public static int getCooldown1(Player player) {
		// Needs an entry. Rounded seconds left: 9,400 ms gives 9.
		return Math.toIntExact(Math.round(((cooldowns1.get(player.getUniqueId())) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown1(Player player) {
		if (cooldowns1.containsKey(player.getUniqueId())) {
			if (cooldowns1.get(player.getUniqueId()) <= System.currentTimeMillis()) {
				return true;
			} else {
				return false;
			}

		}
		return true;
	}

}
