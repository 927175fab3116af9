// Stand-in do inventario do jogador: um tipo simples, sem conteudo.
package net.minecraft.world.entity.player;

public class Inventory {
}
