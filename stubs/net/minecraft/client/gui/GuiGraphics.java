// Stand-in do renderizador do jogo: pinta retangulos numa imagem que pode ser salva como PNG.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class GuiGraphics {
    private final BufferedImage imagem;

    public GuiGraphics(int largura, int altura) {
        imagem = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_ARGB);
        // O mundo escurecido atras da tela.
        fill(0, 0, largura, altura, 0xFF202020);
    }

    /**
     * Reversed corners paint nothing; Minecraft's fill swaps them.
     */
    public void fill(int x1, int y1, int x2, int y2, int cor) {
        for (int x = Math.max(x1, 0); x < Math.min(x2, imagem.getWidth()); x++) {
            for (int y = Math.max(y1, 0); y < Math.min(y2, imagem.getHeight()); y++) {
                imagem.setRGB(x, y, cor);
            }
        }
    }

    public int getPixel(int x, int y) {
        return imagem.getRGB(x, y);
    }

    public void salvar(File arquivo) throws IOException {
        ImageIO.write(imagem, "png", arquivo);
    }
}
