// Stand-in do Renderable do Minecraft: um controle que a tela pinta a cada frame.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
