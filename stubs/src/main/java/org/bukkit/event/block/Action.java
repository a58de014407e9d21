// Stand-in for the Bukkit API's Action, not the real one: the two clicks the stand-in server makes.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
