// Stand-in do texto do Minecraft: um tipo simples, sem conteudo.
package net.minecraft.network.chat;

public class Component {
}
