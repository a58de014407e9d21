package Utils;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class KitBardCooldown {
	
	
    public static HashMap<UUID, Double> cooldowns2;

	public static void setupCooldown2() {
		cooldowns2 = new HashMap<UUID, Double>();
	}

	public static void setCooldown2(Player player, int time) {
	    double delay = System.currentTimeMillis() + time * 1000;
		cooldowns2.put(player.getUniqueId(), delay);
	}

	public static int getCooldown2(Player player) {
		// Needs an entry. Rounded seconds left: 9,400 ms gives 9.
		return Math.toIntExact(Math.round(((cooldowns2.get(player.getUniqueId())) - System.currentTimeMillis()) / 1000));
	}

	public static boolean checkCooldown2(Player player) {
		if (cooldowns2.containsKey(player.getUniqueId())) {
			if (cooldowns2.get(player.getUniqueId()) <= System.currentTimeMillis()) {
				return true;
			} else {
				return false;
			}

		}
		return true;
	}

}
