// Stand-in da tela da mochila do mod de armazenamento: as linhas que cabem, o inventario do jogador embaixo e os controles.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.awt.Rectangle;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

public class StorageScreenBase<S extends StorageContainerMenuBase<?>> extends AbstractContainerScreen<S> {
    // A textura do fundo original vira um retangulo desta cor.
    public static final int COR_FUNDO = 0xFFC0A070;
    // Altura da tela sem as linhas do armazenamento: titulo, rotulo e inventario do jogador.
    static final int ALTURA_SEM_LINHAS = 114;

    private int linhasVisiveis;
    private int transferenciaX;
    private int transferenciaY;

    public StorageScreenBase(S menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        updateDimensionsAndSlotPositions(height);
        super.init();
        addSortButtons();
        addSearchBox();
        initUpgradeSettingsControl();
        renderables.add((g, mouseX, mouseY, partialTick) -> g.fill(leftPos + transferenciaX, topPos + transferenciaY,
                leftPos + transferenciaX + 22, topPos + transferenciaY + 8, COR_CONTROLE));
    }

    protected void updateDimensionsAndSlotPositions(int height) {
        linhasVisiveis = Math.min((height - ALTURA_SEM_LINHAS) / 18, getMenu().getNumberOfRows());
        imageWidth = 176;
        imageHeight = ALTURA_SEM_LINHAS + linhasVisiveis * 18;
        inventoryLabelY = imageHeight - 94;
        updatePlayerSlotsPositions();
        updateTransferButtonsPositions();
    }

    // O inventario do jogador fica embaixo da grade, como numa tela centralizada.
    protected void updatePlayerSlotsPositions() {
        int primeiroSlot = getMenu().getInventorySlotsSize() - 36;
        for (int i = 0; i < 36; i++) {
            int y = i < 27 ? imageHeight - 82 + i / 9 * 18 : imageHeight - 24;
            getMenu().slots.set(primeiroSlot + i, new Slot(8 + i % 9 * 18, y));
        }
    }

    // Os botoes de transferencia ficam na linha do rotulo do inventario, na ponta direita.
    private void updateTransferButtonsPositions() {
        transferenciaX = inventoryLabelX + 124;
        transferenciaY = inventoryLabelY;
    }

    public int getNumberOfVisibleRows() {
        return linhasVisiveis;
    }

    // A coluna de upgrades fica a esquerda de leftPos.
    public Optional<Rectangle> getUpgradeSlotsRectangle() {
        int upgrades = getMenu().slots.size() - getMenu().getInventorySlotsSize();
        return Optional.of(new Rectangle(-25, 0, 25, 14 + upgrades * 18)).filter(r -> upgrades > 0);
    }

    protected void addSortButtons() {
        addControle(leftPos + imageWidth - 31, topPos + 4, 24, 11);
    }

    protected void addSearchBox() {
        addControle(leftPos + imageWidth - 95, topPos + 4, 60, 11);
    }

    // Aba encostada na lateral direita da tela.
    protected void initUpgradeSettingsControl() {
        Position posicao = new Position(leftPos + imageWidth, topPos + 4);
        addControle(posicao.x(), posicao.y(), 21, 22);
    }

    // A grade mostra so as linhas visiveis; as outras esperam a rolagem.
    @Override
    protected boolean isSlotVisivel(int indice) {
        return indice >= getMenu().getNumberOfRows() * 9 || indice < getNumberOfVisibleRows() * 9;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Posicao centralizada pela largura inteira da tela.
        int x = (width - imageWidth) / 2;
        drawInventoryBg(guiGraphics, x, topPos, new ResourceLocation());
        drawSlotBg(guiGraphics, x, topPos, getNumberOfVisibleRows() * 9);
    }

    protected void drawInventoryBg(GuiGraphics guiGraphics, int x, int y, ResourceLocation textureName) {
        guiGraphics.fill(x, y, x + imageWidth, y + imageHeight, COR_FUNDO);
    }

    protected void drawSlotBg(GuiGraphics guiGraphics, int x, int y, int visibleSlotsCount) {
        GuiHelper.renderSlotsBackground(guiGraphics, x + 7, y + 17, 9, visibleSlotsCount / 9, visibleSlotsCount % 9);
    }
}
