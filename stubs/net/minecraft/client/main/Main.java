// Stand-in do inicio do jogo: carrega o mod, abre a tela da mochila ou a de ajustes e pinta um frame num PNG.
package net.minecraft.client.main;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.p3pp3rf1y.sophisticatedcore.client.gui.SettingsScreen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.SettingsContainerMenu;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

public class Main {
    /**
     * Unlike the game's main, which parses command-line options, this ignores args and reads
     * width, height, rows, screen, upgrades and out from system properties.
     */
    public static void main(String[] args) throws IOException {
        int largura = Integer.getInteger("width");
        int altura = Integer.getInteger("height");
        int linhas = Integer.getInteger("rows");
        AbstractContainerScreen<?> tela;
        if (System.getProperty("screen").equals("settings")) {
            tela = new SettingsScreen(new SettingsContainerMenu<>(linhas), new Inventory(), new Component());
        } else {
            StorageContainerMenuBase<?> menu = new StorageContainerMenuBase<>(linhas, Boolean.getBoolean("upgrades") ? 3 : 0);
            tela = new StorageScreenBase<>(menu, new Inventory(), new Component());
        }
        tela.init(Minecraft.getInstance(), largura, altura);
        GuiGraphics guiGraphics = new GuiGraphics(largura, altura);
        tela.render(guiGraphics, 0, 0, 0);
        guiGraphics.salvar(new File(System.getProperty("out")));
        int linhasVisiveis = tela instanceof SettingsScreen ajustes
                ? ajustes.getNumberOfVisibleRows() : ((StorageScreenBase<?>) tela).getNumberOfVisibleRows();
        System.out.println("leftPos=" + tela.getGuiLeft() + " topPos=" + tela.getGuiTop() + " imageWidth=" + tela.getXSize()
                + " imageHeight=" + tela.getYSize() + " visibleRows=" + linhasVisiveis);
    }
}
