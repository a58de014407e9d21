package Utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class KitRogueCooldown {
	
	
    /**
     * Player UUID to cooldown expiry in epoch milliseconds; null until setupCooldown runs,
     * entries never removed.
     */
    public static HashMap<UUID, Double> cooldowns;

	public static void setupCooldown() {
		cooldowns = new HashMap<UUID, Double>();
	}

	public static void setCooldown(Player player, int time) {
	    double delay = System.currentTimeMillis() + time * 1000;
		cooldowns.put(player.getUniqueId(), delay);
	}

	public static int getCooldown(Player player) {
		// Needs an entry, so only after checkCooldown is false. 9,400 ms left gives 9.
		return Math.toIntExact(Math.round(((cooldowns.get(player.getUniqueId())) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown(Player player) {
		if (cooldowns.containsKey(player.getUniqueId())) {
			if (cooldowns.get(player.getUniqueId()) <= System.currentTimeMillis()) {
				return true;
			} else {
				return false;
			}

		}
		return true;
	}

}
