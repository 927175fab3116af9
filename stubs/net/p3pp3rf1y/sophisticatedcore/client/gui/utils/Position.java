// Stand-in da posicao de controle do mod de armazenamento.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

public record Position(int x, int y) {
}
