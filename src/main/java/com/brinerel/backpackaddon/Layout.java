package com.brinerel.backpackaddon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;

/**
 * Numeros da interface, todos em um unico lugar.
 *
 * A mochila fica encostada na borda esquerda e o inventario do jogador
 * ganha um painel proprio a direita dela.
 */
public final class Layout {
    // Distancia do painel da mochila ate a borda esquerda da tela.
    public static final int MARGEM_ESQUERDA = 4;

    // Quantos pixels o painel do inventario do jogador fica abaixo do topo
    // da interface.
    public static final int DESCER_INVENTARIO = 70;

    // Quantos pixels o inventario do jogador anda pra DIREITA em relacao a
    // posicao centralizada na janela.
    public static final int MOVER_INVENTARIO_DIREITA = 30;

    // Espaco entre a mochila e o inventario do jogador.
    public static final int ESPACO = 2;

    // Largura da coluna de upgrades quando a mochila tem.
    public static final int LARGURA_COLUNA_UPGRADES = 25;

    // Largura de uma aba encostada na lateral da mochila.
    public static final int LARGURA_ABA = 21;

    // Tamanho do painel do inventario do jogador, fixo: 9 colunas e 3 linhas
    // de slots mais a barra de hotbar.
    public static final int LARGURA_INVENTARIO = 176;
    /**
     * Height covers the label strip, three slot rows and the hotbar row; the hotbar background
     * starts at y + 75, so 18 px rows end near 93.
     */
    public static final int ALTURA_INVENTARIO = 100;

    private Layout() {
    }

    /** Altura real da mochila com N linhas de items. */
    public static int alturaMochila(int linhasVisiveis) {
        // Example: 6 rows give 24 + 6 * 18 = 132 px. With 0 rows only the 24 px header and border
        // remain.
        return 24 + linhasVisiveis * 18;
    }

    /**
     * Altura total da interface (mochila + inventario juntos): a altura da
     * mochila, mas nunca menos que 170.
     */
    public static int alturaTotal(int linhasVisiveis) {
        // The 170 px floor keeps room for the player panel, which starts 70 px down and is 100 px
        // tall, so 70 + 100 = 170.
        return Math.max(alturaMochila(linhasVisiveis), 170);
    }

    /**
     * X de comeco do inventario do jogador, relativo a leftPos.
     *
     * Regras:
     *   - Centralizado na janela inteira e deslocado MOVER_INVENTARIO_DIREITA
     *     pra direita.
     *   - Mas nunca antes de mochila+aba+ESPACO, para nao cobrir a mochila.
     */
    public static int xInventario(int larguraMochila, int leftPos) {
        int larguraDaJanela = Minecraft.getInstance().getWindow().getGuiScaledWidth();

        // Example: a scaled width of 480 gives (480 - 176) / 2 + 30 = 182 in screen coordinates,
        // before leftPos is subtracted.
        int xCentralizadoNaJanela = (larguraDaJanela - LARGURA_INVENTARIO) / 2 + MOVER_INVENTARIO_DIREITA;

        // The tab width is always reserved, even when the backpack has no tab.
        int xMinimo = larguraMochila + LARGURA_ABA + ESPACO;

        // Usa o maior para que o conteudo nunca passe por cima da mochila.
        return Math.max(xCentralizadoNaJanela - leftPos, xMinimo);
    }

    /** Desenha o painel do inventario do jogador com o fundo dos slots. */
    public static void desenharPainelInventario(GuiGraphics g, int x, int y) {
        desenharPainel(g, x, y, LARGURA_INVENTARIO, ALTURA_INVENTARIO);
        // Three rows of nine slot backgrounds begin 7 px in and 17 px down, one pixel before the
        // slots placed at +8 and +18.
        GuiHelper.renderSlotsBackground(g, x + 7, y + 17, 9, 3, 0);
        // The hotbar row sits at y + 75, matching the slot y of 76 set in the storage mixin.
        GuiHelper.renderSlotsBackground(g, x + 7, y + 75, 9, 1, 0);
    }

    /**
     * Pinta um painel com borda em relevo: fundo cinza, luz em cima/esquerda,
     * sombra em baixo/direita e contorno preto com cantos arredondados.
     */
    public static void desenharPainel(GuiGraphics g, int x, int y, int w, int h) {
        final int PRETO = 0xFF000000;
        final int BRANCO = 0xFFFFFFFF;
        final int CINZA = 0xFFC6C6C6;
        final int SOMBRA = 0xFF555555;

        // These two overlapping fills leave the four corner pixels empty, which gives the rounded
        // outline.
        g.fill(x + 1, y + 2, x + w - 1, y + h - 2, CINZA);
        g.fill(x + 2, y + 1, x + w - 2, y + h - 1, CINZA);
        g.fill(x + 2, y + 1, x + w - 3, y + 3, BRANCO);
        g.fill(x + 1, y + 2, x + 3, y + h - 3, BRANCO);
        g.fill(x + 3, y + h - 3, x + w - 2, y + h - 1, SOMBRA);
        g.fill(x + w - 3, y + 3, x + w - 1, y + h - 2, SOMBRA);
        // The black border fills are drawn last so they stay on top of the light and shadow
        // strips.
        g.fill(x + 2, y, x + w - 2, y + 1, PRETO);
        g.fill(x + 2, y + h - 1, x + w - 2, y + h, PRETO);
        g.fill(x, y + 2, x + 1, y + h - 2, PRETO);
        g.fill(x + w - 1, y + 2, x + w, y + h - 2, PRETO);
        g.fill(x + 1, y + 1, x + 2, y + 2, PRETO);
        g.fill(x + w - 2, y + 1, x + w - 1, y + 2, PRETO);
        g.fill(x + 1, y + h - 2, x + 2, y + h - 1, PRETO);
        g.fill(x + w - 2, y + h - 2, x + w - 1, y + h - 1, PRETO);
    }
}
