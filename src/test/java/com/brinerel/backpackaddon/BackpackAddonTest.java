/*
 * Opens the mod's backpack and settings screens at chosen window sizes and checks their layout by
 * reading back pixels of one rendered frame. Each test builds a screen from a row count and an
 * upgrade count. It opens it with abrir, then checks slot coordinates, sizes, visible rows and
 * colours at offsets from the screen's top-left corner. abrir stores the graphics and the screen
 * in fields that pixel and temCor read, so every pixel check refers to the most recently opened
 * screen.
 */
package com.brinerel.backpackaddon;

import static net.minecraft.client.gui.screens.inventory.AbstractContainerScreen.COR_CONTROLE;
import static net.minecraft.client.gui.screens.inventory.AbstractContainerScreen.COR_ROTULO;
import static net.minecraft.client.gui.screens.inventory.AbstractContainerScreen.COR_SLOT;
import static net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase.COR_FUNDO;
import static net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper.COR_MOLDURA;
import static org.junit.jupiter.api.Assertions.*;

import carregador.CarregadorDeClasses;
import com.brinerel.backpackaddon.mixin.SlotAccessor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.client.gui.SettingsScreen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.SettingsContainerMenu;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;
import org.junit.jupiter.api.Test;

// As telas passam pelos mixins como o carregador os aplica (o surefire usa o carregador de stubs/).
class BackpackAddonTest {
    private static final int PRETO = 0xFF000000;
    // Primeiro slot do jogador numa janela de 480: mochila 176 + aba 21 + espaco 2 + 8 px.
    private static final int X_SLOT_JOGADOR = 207;

    /**
     * Set by abrir and read by pixel and temCor, so they always describe the last screen opened.
     */
    private GuiGraphics g;
    private AbstractContainerScreen<?> tela;

    private static StorageScreenBase<?> mochila(int linhas, int upgrades) {
        return new StorageScreenBase<>(new StorageContainerMenuBase<>(linhas, upgrades), new Inventory(), new Component());
    }

    private static SettingsScreen ajustes(int linhas) {
        return new SettingsScreen(new SettingsContainerMenu<>(linhas), new Inventory(), new Component());
    }

    // Abre a tela como o jogo e pinta um frame.
    private <T extends AbstractContainerScreen<?>> T abrir(T tela, int largura, int altura) {
        tela.init(Minecraft.getInstance(), largura, altura);
        g = new GuiGraphics(largura, altura);
        tela.render(g, 0, 0, 0);
        this.tela = tela;
        return tela;
    }

    // Cor do pixel relativo ao canto da ultima tela aberta.
    private int pixel(int x, int y) {
        return g.getPixel(tela.getGuiLeft() + x, tela.getGuiTop() + y);
    }

    private boolean temCor(int cor) {
        // Walks the image row by row, with i % 480 as x and i / 480 as y, over a fixed 480 by 270
        // area. It only fits frames opened at that size; a smaller image makes getPixel throw.
        return IntStream.range(0, 480 * 270).anyMatch(i -> g.getPixel(i % 480, i / 480) == cor);
    }

    @Test
    void modCarrega() {
        // Exactly one @Mod object must have been built, and it must be a BackpackAddon.
        assertEquals(List.of(BackpackAddon.class), CarregadorDeClasses.MODS.stream().map(Object::getClass).toList());
        // O Slot so vira SlotAccessor se a config do mods.toml foi aplicada.
        Slot slot = new Slot(1, 2);
        ((SlotAccessor) slot).ladoALado$setX(30);
        ((SlotAccessor) slot).ladoALado$setY(40);
        assertEquals(List.of(30, 40), List.of(slot.x, slot.y));
    }

    @Test
    void mochilaNaEsquerdaComInventarioAoLado() {
        // Height 270 leaves (270 - 114) / 18 = 8 visible rows out of 9. The 9 * 9 = 81 storage
        // slots come first, so slot 81 is the first player slot.
        StorageScreenBase<?> mochila = abrir(mochila(9, 0), 480, 270);
        assertEquals(Layout.MARGEM_ESQUERDA, mochila.getGuiLeft());
        assertEquals(8, mochila.getNumberOfVisibleRows());
        assertEquals(COR_MOLDURA, pixel(7, 17));
        // Row index 8, the ninth storage row, is hidden, so no slot fill may appear at y 18 + 8 *
        // 18 + 1.
        assertNotEquals(COR_SLOT, pixel(9, 18 + 8 * 18 + 1));
        assertEquals(X_SLOT_JOGADOR, mochila.getMenu().getSlot(81).x);
        assertEquals(88, mochila.getMenu().getSlot(81).y);
        // Slot 81 + 27 is the first hotbar slot, 58 pixels below the first main-inventory row.
        assertEquals(146, mochila.getMenu().getSlot(81 + 27).y);
        assertEquals(COR_ROTULO, pixel(X_SLOT_JOGADOR, 76));
        assertEquals(COR_CONTROLE, pixel(176, 4));
        assertEquals(PRETO, pixel(50, 0));
        assertEquals(PRETO, pixel(X_SLOT_JOGADOR + 50, Layout.DESCER_INVENTARIO));
        // The stub's flat background colour must appear nowhere in the frame.
        assertFalse(temCor(COR_FUNDO));
    }

    @Test
    void ajustesSoComAGrade() {
        SettingsScreen ajustes = abrir(ajustes(9), 480, 270);
        assertEquals(8, ajustes.getNumberOfVisibleRows());
        assertEquals(Layout.alturaMochila(8), ajustes.getYSize());
        assertFalse(temCor(COR_ROTULO));
        // Together with the next two checks, this pins the control's top-left corner at exactly
        // (-22, 4), left of the screen.
        assertEquals(COR_CONTROLE, pixel(-22, 4));
        assertNotEquals(COR_CONTROLE, pixel(-23, 4));
        assertNotEquals(COR_CONTROLE, pixel(-22, 3));
        assertEquals(PRETO, pixel(50, 0));
        assertFalse(temCor(COR_FUNDO));
    }

    @Test
    void alturasComLinhasNuncaNegativasEPisoDe170() {
        // (90 - 114) / 18 is -1 in Java integer division, yet the visible row count must still
        // come out as 0.
        assertEquals(0, abrir(mochila(9, 0), 480, 90).getNumberOfVisibleRows());
        assertEquals(0, abrir(ajustes(9), 480, 90).getNumberOfVisibleRows());
        // tela now holds the settings screen opened on the previous line.
        assertEquals(Layout.alturaMochila(0), tela.getYSize());
        // Two rows would give 114 + 2 * 18 = 150, but the height must not drop below 170.
        assertEquals(170, abrir(mochila(2, 0), 480, 400).getYSize());
    }

    @Test
    void janelaLargaCentralizaOJogadorEUpgradesEmpurramAMochila() {
        StorageScreenBase<?> mochila = abrir(mochila(3, 3), 800, 270);
        // Three upgrade slots push the backpack right by the upgrade column's width.
        assertEquals(Layout.MARGEM_ESQUERDA + Layout.LARGURA_COLUNA_UPGRADES, mochila.getGuiLeft());
        // (800 - 176) / 2 + 30 = 342 na tela, com os slots 8 px para dentro.
        assertEquals(342 + 8, mochila.getGuiLeft() + mochila.getMenu().getSlot(27).x);
    }

    @Test
    void slotsDoJogadorVoltamDepoisDoReposicionamento() throws Exception {
        StorageScreenBase<?> mochila = abrir(mochila(3, 0), 480, 270);
        // Re-running the stub's own repositioning through reflection must leave the mod's
        // player-slot positions in place. With 3 rows, slot 27 is the first player slot.
        Method reposicionar = StorageScreenBase.class.getDeclaredMethod("updatePlayerSlotsPositions");
        reposicionar.setAccessible(true);
        reposicionar.invoke(mochila);
        assertEquals(X_SLOT_JOGADOR, mochila.getMenu().getSlot(27).x);
        assertEquals(146, mochila.getMenu().getSlot(27 + 27).y);
    }

    @Test
    void ordenarEBuscaPelaLarguraDaMochila() {
        abrir(mochila(3, 0), 480, 270);
        // With width 176, the sort button spans x 145 to 169 and the search box starts at 81. Both
        // are therefore placed by the backpack width, even though getXSize is wider.
        assertEquals(COR_CONTROLE, pixel(176 - 8, 4));
        assertEquals(COR_CONTROLE, pixel(176 - 95, 4));
        assertEquals(X_SLOT_JOGADOR - 8 + Layout.LARGURA_INVENTARIO, tela.getXSize());
    }

    @Test
    void fundoDosSlotsDosAjustesSoSemPainelDeRolagem() {
        abrir(ajustes(3), 480, 270);
        // Three rows fit, so no scroll panel is created and the screen itself draws the frame at
        // the third row.
        assertEquals(COR_MOLDURA, pixel(7, 17 + 2 * 18));
        // Com 4 linhas visiveis, o painel pinta as 4 e a tela nao pinta as outras.
        abrir(ajustes(9), 480, 200);
        // (200 - 114) / 18 = 4, fewer than the 9 rows, so the scroll panel exists and covers rows
        // 0 to 3.
        assertEquals(COR_MOLDURA, pixel(7, 17 + 3 * 18));
        assertNotEquals(COR_MOLDURA, pixel(7, 17 + 4 * 18));
    }
}
