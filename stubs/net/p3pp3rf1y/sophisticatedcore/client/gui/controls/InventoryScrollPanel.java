// Stand-in do painel de rolagem do mod de armazenamento: as linhas visiveis, com o fundo dos seus slots e a barra.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;

public class InventoryScrollPanel implements Renderable {
    private final int x;
    private final int y;
    private final int linhas;

    public InventoryScrollPanel(int x, int y, int linhas) {
        this.x = x;
        this.y = y;
        this.linhas = linhas;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        GuiHelper.renderSlotsBackground(guiGraphics, x, y, 9, linhas, 0);
        guiGraphics.fill(x + 163, y, x + 166, y + linhas * 18, AbstractContainerScreen.COR_CONTROLE);
    }
}
