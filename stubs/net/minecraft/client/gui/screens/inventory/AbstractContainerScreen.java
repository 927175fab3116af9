// Stand-in da tela de conteiner do Minecraft: fundo, controles, slots e rotulo pintados como retangulos.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public static final int COR_SLOT = 0xFFB0B0B0;
    public static final int COR_ROTULO = 0xFF404040;
    public static final int COR_CONTROLE = 0xFF3060C0;

    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected int width;
    protected int height;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY = imageHeight - 94;
    protected final List<Renderable> renderables = new ArrayList<>();
    private final T menu;

    /**
     * The inventory and title are dropped here. Minecraft's screen keeps the title and takes its
     * player inventory label from the inventory.
     */
    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    public int getXSize() {
        return imageWidth;
    }

    public int getYSize() {
        return imageHeight;
    }

    // Como o jogo abre a tela: a janela fica com esse tamanho e os controles sao refeitos.
    public void init(Minecraft minecraft, int width, int height) {
        // Minecraft's Screen.init leaves the game window alone. This stub writes the width into
        // the shared window so that getGuiScaledWidth returns it.
        minecraft.getWindow().setGuiScaledWidth(width);
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected void addControle(int x, int y, int largura, int altura) {
        renderables.add((g, mouseX, mouseY, partialTick) -> g.fill(x, y, x + largura, y + altura, COR_CONTROLE));
    }

    protected boolean isSlotVisivel(int indice) {
        return true;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        for (Renderable controle : renderables) {
            controle.render(guiGraphics, mouseX, mouseY, partialTick);
        }
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.getSlot(i);
            if (isSlotVisivel(i)) {
                guiGraphics.fill(leftPos + slot.x, topPos + slot.y, leftPos + slot.x + 16, topPos + slot.y + 16, COR_SLOT);
            }
        }
        // O texto do rotulo do inventario vira uma barra escura.
        guiGraphics.fill(leftPos + inventoryLabelX, topPos + inventoryLabelY,
                leftPos + inventoryLabelX + 40, topPos + inventoryLabelY + 8, COR_ROTULO);
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
}
