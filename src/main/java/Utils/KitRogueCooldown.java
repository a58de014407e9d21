package Utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class KitRogueCooldown {
	
	
    /**
     * Player UUID to cooldown expiry in epoch milliseconds; null until setupcooldown3 runs,
     * entries never removed.
     */
    public static HashMap<UUID, Double> cooldown3;

	public static void setupcooldown3() {
		cooldown3 = new HashMap<UUID, Double>();
	}

	public static void setcooldown3(Player player, int time) {
	    double delay = System.currentTimeMillis() + time * 1000;
		cooldown3.put(player.getUniqueId(), delay);
	}

	public static int getcooldown3(Player player) {
		// Needs an entry, so only after checkcooldown3 is false. 9,400 ms left gives 9.
		return Math.toIntExact(Math.round(((cooldown3.get(player.getUniqueId())) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkcooldown3(Player player) {
		if (cooldown3.containsKey(player.getUniqueId())) {
			if (cooldown3.get(player.getUniqueId()) <= System.currentTimeMillis()) {
				return true;
			} else {
				return false;
			}

		}
		return true;
	}

}
