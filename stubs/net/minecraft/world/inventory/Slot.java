// Stand-in do Slot do Minecraft: uma posicao fixa dentro da tela.
package net.minecraft.world.inventory;

public class Slot {
    public final int x;
    public final int y;

    public Slot(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
