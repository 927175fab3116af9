package com.brinerel.backpackaddon.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Permite escrever os campos x/y de um Slot de qualquer lugar. O jogo usa
 * esses campos para desenhar e validar cliques; mexemos neles para mover o
 * inventario do jogador.
 */
@Mixin(Slot.class)
public interface SlotAccessor {
    // @Mutable: o Slot declara x e y como campos finais; isso libera a escrita.
    @Mutable
    @Accessor("x")
    void ladoALado$setX(int x);

    /**
     * Without these setters, the player slots could not be moved, because Slot has no writable
     * position.
     */
    @Mutable
    @Accessor("y")
    void ladoALado$setY(int y);
}
