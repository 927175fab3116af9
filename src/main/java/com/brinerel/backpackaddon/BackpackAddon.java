package com.brinerel.backpackaddon;

import net.neoforged.fml.common.Mod;

/**
 * Mod Backpack Addon.
 *
 * Reorganiza as interfaces do Sophisticated Backpacks via mixins: a mochila
 * mostra so as linhas que cabem e o inventario do jogador fica num painel
 * proprio ao lado dela.
 */
@Mod(BackpackAddon.MOD_ID)
public class BackpackAddon {
    /** MODID do nosso mod. */
    public static final String MOD_ID = "backpackaddon";
}
