// Stand-in do menu de conteiner do Minecraft: a lista de slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public Slot getSlot(int indice) {
        return slots.get(indice);
    }
}
