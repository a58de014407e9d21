// Stand-in for the Bukkit API's Block, not the real one: every block of the stand-in server is a sign.
package org.bukkit.block;

public class Block {
    private final BlockState state;

    public Block(BlockState state) {
        this.state = state;
    }

    public BlockState getState() {
        return state;
    }
}
