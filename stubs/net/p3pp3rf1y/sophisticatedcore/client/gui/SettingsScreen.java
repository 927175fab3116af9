// Stand-in da tela de ajustes do mod de armazenamento: a grade do armazenamento e os botoes de modelo.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.InventoryScrollPanel;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.SettingsContainerMenu;

public class SettingsScreen extends AbstractContainerScreen<SettingsContainerMenu<?>> {
    private InventoryScrollPanel inventoryScrollPanel;
    private int linhasVisiveis;

    public SettingsScreen(SettingsContainerMenu<?> menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        updateDimensionsAndSlotPositions(height);
        super.init();
        // O painel de rolagem so existe quando nem todas as linhas cabem.
        inventoryScrollPanel = null;
        if (getMenu().getNumberOfRows() > getNumberOfVisibleRows()) {
            inventoryScrollPanel = new InventoryScrollPanel(leftPos + 7, topPos + 17, getNumberOfVisibleRows());
            renderables.add(inventoryScrollPanel);
        }
        initializeTemplatePersistanceControl();
    }

    protected void updateDimensionsAndSlotPositions(int height) {
        linhasVisiveis = Math.min((height - StorageScreenBase.ALTURA_SEM_LINHAS) / 18, getMenu().getNumberOfRows());
        imageHeight = StorageScreenBase.ALTURA_SEM_LINHAS + linhasVisiveis * 18;
        inventoryLabelY = imageHeight - 94;
    }

    public int getNumberOfVisibleRows() {
        return linhasVisiveis;
    }

    // Botoes de salvar e carregar modelo, a direita da tela.
    private void initializeTemplatePersistanceControl() {
        Position posicao = new Position(leftPos + imageWidth + 4, topPos + 17);
        addControle(posicao.x(), posicao.y(), 18, 38);
    }

    @Override
    protected boolean isSlotVisivel(int indice) {
        return indice < getNumberOfVisibleRows() * 9;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // A flat COR_FUNDO rectangle takes the place of the textured background that the real
        // settings screen draws.
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, StorageScreenBase.COR_FUNDO);
        drawSlotBg(guiGraphics, leftPos, topPos, getNumberOfVisibleRows() * 9);
    }

    protected void drawSlotBg(GuiGraphics guiGraphics, int x, int y, int slotCount) {
        GuiHelper.renderSlotsBackground(guiGraphics, x + 7, y + 17, 9, slotCount / 9, slotCount % 9);
    }
}
