// Stand-in do cliente do Minecraft: so a instancia unica e a sua janela.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

public class Minecraft {
    private static final Minecraft INSTANCIA = new Minecraft();

    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCIA;
    }

    public Window getWindow() {
        return window;
    }
}
