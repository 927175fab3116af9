// Stand-in da janela do jogo: so a largura ja escalada pela interface.
package com.mojang.blaze3d.platform;

public class Window {
    private int larguraEscalada;

    public int getGuiScaledWidth() {
        return larguraEscalada;
    }

    public void setGuiScaledWidth(int largura) {
        larguraEscalada = largura;
    }
}
