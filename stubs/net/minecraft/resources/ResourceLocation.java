// Stand-in do endereco de recurso (textura) do Minecraft: um tipo simples, sem conteudo.
package net.minecraft.resources;

public class ResourceLocation {
}
