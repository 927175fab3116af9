package com.brinerel.backpackaddon.mixin;

import com.brinerel.backpackaddon.Layout;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.p3pp3rf1y.sophisticatedcore.client.gui.SettingsScreen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.InventoryScrollPanel;
import net.p3pp3rf1y.sophisticatedcore.common.gui.SettingsContainerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SettingsScreen.class)
public abstract class SettingsScreenMixin extends AbstractContainerScreen<SettingsContainerMenu<?>> {

    @Shadow
    private InventoryScrollPanel inventoryScrollPanel;

    @Unique
    private static final int ladoALado$DISTANCIA_BOTOES_MODELO = 22;

    @Unique
    private int ladoALado$linhasVisiveis;

    private SettingsScreenMixin(SettingsContainerMenu<?> menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Shadow
    protected abstract void drawSlotBg(GuiGraphics guiGraphics, int leftPos, int topPos, int slotCount);

    // Limita as linhas exibidas ao que cabe na altura atual, reduz a altura
    // a da grade visivel e esconde o rotulo do inventario do jogador.
    @Inject(method = "updateDimensionsAndSlotPositions", at = @At("TAIL"))
    private void ladoALado$soAGrade(int displayWidth, CallbackInfo ci) {
        int linhasTotais = getMenu().getNumberOfRows();

        // Cada linha tem 18 px; o resto da interface ocupa 114 px.
        int linhasQueCabem = (imageHeight - 114) / 18;

        // If imageHeight is under 114, linhasQueCabem goes negative, and the clamp to 0 keeps the
        // visible row count valid.
        ladoALado$linhasVisiveis = Math.max(0, Math.min(linhasQueCabem, linhasTotais));
        // The height is rebuilt from the visible rows alone, so it no longer reserves space for
        // the player inventory.
        imageHeight = Layout.alturaMochila(ladoALado$linhasVisiveis);

        // Move o rotulo pra fora da tela em vez de apagar o texto.
        inventoryLabelX = -10_000;
        // The label is not cleared, and labels are drawn relative to leftPos/topPos; -10000 puts
        // it well off screen at any scale.
        inventoryLabelY = -10_000;
    }

    // Devolvemos o numero de linhas calculado acima.
    @Inject(method = "getNumberOfVisibleRows", at = @At("HEAD"), cancellable = true)
    private void ladoALado$linhasVisiveis(CallbackInfoReturnable<Integer> cir) {
        // The original method body never runs, so the grid and the height from soAGrade always
        // agree.
        cir.setReturnValue(ladoALado$linhasVisiveis);
    }

    // Os botoes de modelo ficam a esquerda do painel, 22 px antes dele e
    // 4 px abaixo do topo.
    @ModifyArg(
            method = "initializeTemplatePersistanceControl",
            at = @At(value = "INVOKE", target = "Lnet/p3pp3rf1y/sophisticatedcore/client/gui/utils/Position;<init>(II)V"),
            index = 0
    )
    private int ladoALado$botoesModeloX(int root) {
        return leftPos - ladoALado$DISTANCIA_BOTOES_MODELO;
    }

    @ModifyArg(
            method = "initializeTemplatePersistanceControl",
            at = @At(value = "INVOKE", target = "Lnet/p3pp3rf1y/sophisticatedcore/client/gui/utils/Position;<init>(II)V"),
            index = 1
    )
    private int ladoALado$botoesModeloY(int root) {
        return topPos + 4;
    }

    // Substitui o fundo pelo nosso painel; o fundo dos slots so e desenhado
    // aqui quando nao ha painel de rolagem.
    @Inject(method = "renderBg", at = @At("HEAD"), cancellable = true)
    private void ladoALado$desenharFundo(GuiGraphics g, float pt, int x, int y, CallbackInfo ci) {
        Layout.desenharPainel(g, leftPos, topPos, imageWidth, imageHeight);
        // When the scroll panel exists, it draws its own slot backgrounds, so drawing them here as
        // well would double them.
        if (inventoryScrollPanel == null) {
            drawSlotBg(g, leftPos, topPos, getMenu().getStorageInventorySlots().size());
        }
        // Cancelling skips the original background texture completely.
        ci.cancel();
    }
}
