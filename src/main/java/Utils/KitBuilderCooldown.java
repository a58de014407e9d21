package Utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class KitBuilderCooldown {
	
	
    /**
     * Player UUID to cooldown expiry in epoch milliseconds; null until setupCooldown4 runs,
     * entries never removed.
     */
    public static HashMap<UUID, Double> cooldowns4;

	public static void setupCooldown4() {
		cooldowns4 = new HashMap<UUID, Double>();
	}

	public static void setCooldown4(Player player, int time) {
	    double delay = System.currentTimeMillis() + time * 1000;
		cooldowns4.put(player.getUniqueId(), delay);
	}

	public static int getCooldown4(Player player) {
		// Needs an entry. Rounded seconds left: 9,400 ms gives 9.
		return Math.toIntExact(Math.round(((cooldowns4.get(player.getUniqueId())) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown4(Player player) {
		if (cooldowns4.containsKey(player.getUniqueId())) {
			if (cooldowns4.get(player.getUniqueId()) <= System.currentTimeMillis()) {
				return true;
			} else {
				return false;
			}

		}
		return true;
	}

}
