// Stand-in do menu de ajustes do mod de armazenamento: so as linhas de 9 slots do armazenamento.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class SettingsContainerMenu<T> extends AbstractContainerMenu {
    private final int linhas;

    public SettingsContainerMenu(int linhas) {
        this.linhas = linhas;
        for (int i = 0; i < linhas * 9; i++) {
            slots.add(new Slot(8 + i % 9 * 18, 18 + i / 9 * 18));
        }
    }

    public int getNumberOfRows() {
        return linhas;
    }

    public List<Slot> getStorageInventorySlots() {
        return slots;
    }
}
