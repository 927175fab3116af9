// Stand-in do menu de armazenamento: linhas de 9 slots, os 36 do jogador e, se houver, os de upgrade.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class StorageContainerMenuBase<T> extends AbstractContainerMenu {
    private final int linhas;

    public StorageContainerMenuBase(int linhas, int slotsDeUpgrade) {
        this.linhas = linhas;
        for (int i = 0; i < linhas * 9; i++) {
            slots.add(new Slot(8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        // A tela posiciona os 27 slots do inventario e os 9 da hotbar.
        for (int i = 0; i < 36; i++) {
            slots.add(new Slot(0, 0));
        }
        // Coluna de upgrades, a esquerda da mochila.
        for (int i = 0; i < slotsDeUpgrade; i++) {
            slots.add(new Slot(-21, 8 + i * 18));
        }
    }

    public int getNumberOfRows() {
        return linhas;
    }

    public int getInventorySlotsSize() {
        return linhas * 9 + 36;
    }
}
