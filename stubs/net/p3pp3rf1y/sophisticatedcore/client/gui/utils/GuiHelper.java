// Stand-in do GuiHelper do mod de armazenamento: pinta as molduras dos slots.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.client.gui.GuiGraphics;

public class GuiHelper {
    public static final int COR_MOLDURA = 0xFF373737;
    public static final int COR_FUNDO_SLOT = 0xFF8B8B8B;

    public static void renderSlotsBackground(GuiGraphics guiGraphics, int x, int y, int slotsInRow, int rows, int extraSlots) {
        for (int i = 0; i < slotsInRow * rows + extraSlots; i++) {
            int xSlot = x + i % slotsInRow * 18;
            int ySlot = y + i / slotsInRow * 18;
            guiGraphics.fill(xSlot, ySlot, xSlot + 18, ySlot + 18, COR_MOLDURA);
            guiGraphics.fill(xSlot + 1, ySlot + 1, xSlot + 18, ySlot + 18, COR_FUNDO_SLOT);
        }
    }
}
